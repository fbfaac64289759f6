package app.unity

/** Whether the room's Unity scene has reported ready (the room event UnityReady). */
object UnityRuntime {
    @JvmField
    @Volatile
    var isReady: Boolean = false
}
