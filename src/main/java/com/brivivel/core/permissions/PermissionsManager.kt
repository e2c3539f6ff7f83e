/*
 * Contract for deciding which permissions the app asks for, checking location access, and listing
 * or requesting missing ones.
 */
package com.brivivel.core.permissions

import android.app.Activity
import android.content.Context

interface PermissionsManager {
    fun isPermissionToGrant(permission: String): Boolean
    fun isLocationPermissionGranted(context: Context): Boolean
    fun getMissingPermissions(activity: Activity?): List<String>
    fun requestPermissions(activity: Activity, requestCodePermissions: Int)
}
