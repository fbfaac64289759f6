/*
 * Setup steps a CarSource can ask for, such as a request for the listed permissions.
 */
package com.ixtabex.carpet.car

sealed interface CarSourceSetup {
    data class RequestPermissions(val permissions: List<String>) : CarSourceSetup
}
