package com.sysavex.motp.utils.permission

interface PermissionListener {
    fun onPermissionGranted()

    /**
     * deniedPermissions holds the requested permissions that were not granted.
     */
    fun onPermissionDenied(deniedPermissions: ArrayList<String>)
}
