package app.bear

/**
 * States of the pet's state machine in DefaultBearModel: not shown (NONE), idle, being dragged
 * while idle, and driving.
 */
enum class BearState {
    NONE,
    IDLE,
    IDLE_DRAGGING,
    DRIVING,
}
