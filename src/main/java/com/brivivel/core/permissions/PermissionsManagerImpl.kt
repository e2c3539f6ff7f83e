/*
 * Decides which of the permissions declared in the app's manifest still need to be requested, then
 * asks for them through the activity. getMissingPermissions reads the declared list from the
 * package info, keeps those not yet granted, and filters them through isPermissionToGrant;
 * requestPermissions passes that list to the system.
 */
package com.brivivel.core.permissions

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionsManagerImpl : PermissionsManager {
    override fun isPermissionToGrant(permission: String): Boolean {
        // On Android 13 (TIRAMISU) and later, only the two location permissions count; the storage
        // permissions are not included there.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission == ACCESS_COARSE_LOCATION || permission == ACCESS_FINE_LOCATION
        } else {
            permission == ACCESS_COARSE_LOCATION ||
                permission == ACCESS_FINE_LOCATION ||
                permission == READ_EXTERNAL_STORAGE ||
                permission == WRITE_EXTERNAL_STORAGE
        }
    }

    /**
     * Both must be granted: coarse granted with fine denied returns false.
     */
    override fun isLocationPermissionGranted(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    override fun getMissingPermissions(activity: Activity?): List<String> {
        val list = ArrayList<String>()
        // A null activity, null package info or null requestedPermissions all give an empty list.
        activity?.packageManager?.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS)?.let { pi ->
            pi.requestedPermissions?.forEach { permission ->
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    // A declared but ungranted permission outside the set is dropped, e.g. a
                    // denied WRITE_EXTERNAL_STORAGE on API 33.
                    if (isPermissionToGrant(permission)) {
                        list.add(permission)
                    }
                }
            }
        }

        return list
    }

    override fun requestPermissions(activity: Activity, requestCodePermissions: Int) {
        // The missing list is rebuilt on each call and may be empty; the result arrives in the
        // activity's permission callback with this request code.
        ActivityCompat.requestPermissions(activity, getMissingPermissions(activity).toTypedArray(), requestCodePermissions)
    }
}
