/*
 * Wraps a UnityPlayer view in a FrameLayout that a host activity can place in its own layout, and
 * relays the host's lifecycle events to the player through reflective calls. The constructor first
 * runs the IL2CPP cache check, then builds the player with a lifecycle listener whose callbacks do
 * nothing, and adds the player view to fill the frame. Each public onHost method and destroyUnity
 * calls the matching public UnityPlayer method by name, so the host has to forward its own
 * activity callbacks to these methods for the player to receive them.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;

import a2.Strings;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 把 {@link UnityPlayer} 嵌入到宿主布局中，并把宿主的生命周期通过反射转发给它。
 */
public class EmbeddedUnityPlayer extends FrameLayout {
    private final View unityPlayerView;
    /**
     * The same instance as unityPlayerView, kept as an Object so the reflective calls in invoke
     * can use it as their receiver.
     */
    private final Object unityPlayer;
    private final Class<?> unityPlayerClass;

    public void destroyUnity() {
        invoke("destroy");
    }

    public void onHostConfigurationChanged(Configuration newConfig) {
        invoke("configurationChanged", Configuration.class, newConfig);
    }

    public void onHostLowMemory() {
        invoke("lowMemory");
    }

    public void onHostPause() {
        invoke("onPause");
    }

    public void onHostResume() {
        invoke("onResume");
    }

    public void onHostStart() {
        invoke("onStart");
    }

    public void onHostStop() {
        invoke("onStop");
    }

    public void onHostWindowFocusChanged(boolean hasFocus) {
        invoke("windowFocusChanged", Boolean.TYPE, hasFocus);
    }

    /**
     * A null parameterType selects the no-argument overload. Exceptions thrown inside the Unity
     * method arrive as InvocationTargetException, a ReflectiveOperationException, so they too
     * surface as IllegalStateException with the failing method name.
     */
    private void invoke(String name, Class<?> parameterType, Object argument) {
        try {
            Method method = parameterType == null
                    ? this.unityPlayerClass.getMethod(name)
                    : this.unityPlayerClass.getMethod(name, parameterType);
            if (parameterType == null) {
                method.invoke(this.unityPlayer);
            } else {
                method.invoke(this.unityPlayer, argument);
            }
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException(Strings.concat("Failed to call UnityPlayer.", name), exception);
        }
    }

    private void invoke(String name) {
        invoke(name, null, null);
    }

    public EmbeddedUnityPlayer(Activity hostActivity) {
        super(hostActivity);
        // Runs before the player is constructed, so a stale metadata cache is already deleted when
        // Unity starts reading it.
        UnityIl2CppCacheGuard.refreshIfNeeded(hostActivity.getApplicationContext());
        try {
            Activity previousActivity = UnityPlayer.currentActivity;
            this.unityPlayerClass = UnityPlayer.class;
            // Unity lifecycle callbacks are ignored.
            Object lifecycleProxy = Proxy.newProxyInstance(
                    IUnityPlayerLifecycleEvents.class.getClassLoader(),
                    new Class<?>[]{IUnityPlayerLifecycleEvents.class},
                    (proxy, method, args) -> null);

            Constructor<UnityPlayer> playerConstructor =
                    UnityPlayer.class.getConstructor(Context.class, IUnityPlayerLifecycleEvents.class);
            this.unityPlayer = playerConstructor.newInstance(hostActivity, lifecycleProxy);
            // The cast succeeds only because UnityPlayer is itself a View, which is what lets it
            // be added as a child below.
            this.unityPlayerView = (View) this.unityPlayer;
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException("Failed to create UnityPlayer from BuluForUnity AAR.", exception);
        }
        addView(this.unityPlayerView, new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
    }
}
