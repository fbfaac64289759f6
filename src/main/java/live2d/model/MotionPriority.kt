package live2d.model

/**
 * Motion priorities of the Cubism motion manager; the ordinal equals value, so a motion's
 * priority from the model settings indexes entries directly.
 */
enum class MotionPriority(val value: Int) {
    NONE(0),
    IDLE(1),
    NORMAL(2),
    FORCE(3),
}
