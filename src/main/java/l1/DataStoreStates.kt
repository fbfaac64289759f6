package l1

// DataStore's cached-state classes under the names the flow code uses. DataStore's own State
// classes are final and internal, so Java cannot name or extend them; these mirror them: a is
// the version, b the data or the exception.

/** A DataStore's cached state; [a] is its version. */
sealed class p0_2<T>(@JvmField val a: Int)

/** A state holding the data read ([b]) and its version. */
class c_2<T>(@JvmField val b: T, version: Int) : p0_2<T>(version)

/** A state holding the exception the read failed with ([b]). */
class j0_2<T>(@JvmField val b: Throwable, version: Int) : p0_2<T>(version)

/** The state of a closed DataStore ([b] the exception it was closed with). */
class g0_2<T>(@JvmField val b: Throwable) : p0_2<T>(Int.MAX_VALUE)

/** The state before the first read; [b] is the only instance. */
class q0_2 private constructor() : p0_2<Any?>(-1) {
    companion object {
        @JvmField
        val b = q0_2()
    }
}

/** Any other state (none is expected). */
class i0_2<T>(version: Int) : p0_2<T>(version)
