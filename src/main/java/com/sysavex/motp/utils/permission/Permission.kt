package com.sysavex.motp.utils.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.util.UUID

/**
 * Checks runtime permissions and requests the missing ones. Requests need the context to be an
 * activity; with any other context the missing permissions are reported as denied.
 */
class Permission(private val context: Context) {
    private var permissions: Array<String> = arrayOf()
    private var permissionListener: PermissionListener? = null

    fun setPermissions(permissions: Array<String>): Permission {
        this.permissions = permissions
        return this
    }

    fun setPermissionListener(permissionListener: PermissionListener): Permission {
        this.permissionListener = permissionListener
        return this
    }

    fun check() {
        val notGranted = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (notGranted.isEmpty()) {
            permissionListener?.onPermissionGranted()
            return
        }

        val activity = context as? ComponentActivity
        if (activity == null) {
            permissionListener?.onPermissionDenied(ArrayList(notGranted))
            return
        }

        // Registered without a lifecycle owner, so this works in any state; the one-shot key is
        // unregistered when the result arrives.
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "Permission_" + UUID.randomUUID(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            val denied = ArrayList(notGranted.filter { result[it] != true })
            if (denied.isEmpty()) {
                permissionListener?.onPermissionGranted()
            } else {
                permissionListener?.onPermissionDenied(denied)
            }
        }
        launcher.launch(notGranted.toTypedArray())
    }
}
