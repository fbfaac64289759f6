@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package l1

// DataStore's cached-state classes under the names the flow code uses.

/** A DataStore's cached state. */
typealias p0_2<T> = androidx.datastore.core.State<T>

/** A state holding the data read and its version. */
typealias c_2<T> = androidx.datastore.core.Data<T>

/** A state holding the exception the read failed with. */
typealias j0_2<T> = androidx.datastore.core.ReadException<T>

/** The state of a closed DataStore. */
typealias g0_2<T> = androidx.datastore.core.Final<T>

/** The state before the first read. */
typealias q0_2 = androidx.datastore.core.UnInitialized

/** Any other state (none is expected). */
typealias i0_2<T> = androidx.datastore.core.State<T>
