/*
 * Turns a car-source setup request into a PermissionRequest, passes it to the injected
 * permissionSetup function and returns that function's Boolean answer.
 */
package app.repository

import com.ixtabex.carpet.car.CarSourceSetup

class PermissionRequestCollector(
    private val permissionSetup: suspend (PermissionRequest) -> Boolean,
) {
    /**
     * Suspends for as long as permissionSetup does; only the permission list is carried over.
     */
    suspend operator fun invoke(permissionHandler: CarSourceSetup): Boolean {
        return when (permissionHandler) {
            is CarSourceSetup.RequestPermissions -> {
                permissionSetup(
                    PermissionRequest(
                        permissionList = permissionHandler.permissions,
                    ),
                )
            }
        }
    }
}
