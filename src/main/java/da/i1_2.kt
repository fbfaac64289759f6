@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package da

/**
 * A launched kotlinx.coroutines.Job under its short name, handing every call to the job [a] it
 * wraps (g(cause) cancels it).
 */
class i1_2(@JvmField val a: kotlinx.coroutines.Job) : Job, kotlinx.coroutines.Job by a {
    override fun toString(): String = a.toString()
}
