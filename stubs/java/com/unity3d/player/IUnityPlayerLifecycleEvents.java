// Stand-in for Unity as a Library (unity-classes.jar of the BuluForUnity AAR): the player's
// lifecycle listener. No engine runs, so nothing is ever reported to it.
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
}
