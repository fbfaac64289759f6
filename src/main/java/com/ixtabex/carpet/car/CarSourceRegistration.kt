/*
 * Records whether gear and speed signals were registered; hasAnySignal is true if either one was.
 */
package com.ixtabex.carpet.car

data class CarSourceRegistration(
    val gearRegistered: Boolean,
    val speedRegistered: Boolean,
) {
    val hasAnySignal: Boolean
        get() = gearRegistered || speedRegistered
}
