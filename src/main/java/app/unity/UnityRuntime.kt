package app.unity

/** Whether the room's Unity scene has reported ready (the room event UnityReady). */
object UnityRuntime {
    /** Set by the bridge when Unity sends unity.ready (RoomEvents.bridgeReady). */
    @JvmStatic
    var isReady: Boolean
        get() = app.event.RoomEvents.bridgeReady
        set(value) { app.event.RoomEvents.bridgeReady = value }
}
