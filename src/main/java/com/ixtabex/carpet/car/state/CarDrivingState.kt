/*
 * Pairs a gear value with a speed as one immutable, value-compared snapshot.
 */
package com.ixtabex.carpet.car.state

data class CarDrivingState(
    val gear: CarGearName,
    val speed: Float,
)
