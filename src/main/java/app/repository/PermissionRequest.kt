package app.repository

import com.ixtabex.carpet.car.CarSourceSetup

/** The permissions one request asks for (MainShellActivity.requestLocationPermissions). */
class PermissionRequest(val permissionList: List<String>?) {
    val permissions: List<String>? get() = permissionList

    /** The permissions of a car source setup step; other steps ask for none. */
    constructor(setup: CarSourceSetup) : this((setup as? CarSourceSetup.RequestPermissions)?.permissions)
}
