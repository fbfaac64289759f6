package actions

import kotlin.jvm.internal.Ref

/** Merged small callbacks over a captured flag; [kind] picks the branch. */
class FlagReset(val kind: Int, val flag: Ref.BooleanRef) : Runnable {
    override fun run() {
        when (kind) {
            // Re-opens a throttled click (MainActivity's open-menu guidance).
            else -> flag.element = false
        }
    }
}
