/*
 * Feeds each setup step to resolve in order; the first false aborts, and an empty list returns
 * true.
 */
package com.ixtabex.carpet.car

suspend fun CarSource.setup(resolve: suspend (CarSourceSetup) -> Boolean): Boolean {
    val setups = provideSetupSteps()
    setups.forEach {
        if (!resolve(it)) {
            return false
        }
    }
    return true
}
