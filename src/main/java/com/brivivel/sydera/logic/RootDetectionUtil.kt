/*
 * Checks three signs of root access, stopping at the first one found, and builds a blocking dialog
 * for the caller to show. Nothing is cached: each call probes the build tags, the file system and
 * the installed packages again.
 */
package com.brivivel.sydera.logic

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Build
import com.brivivel.sydera.R
import java.io.File

/**
 * Tells whether the device is rooted (su binaries, a superuser app, a test-keys build) and builds
 * the warning shown on such a device.
 */
class RootDetectionUtil {

    /**
     * Evaluation stops at the first true check, so the package lookups run only when neither the
     * build tags nor the file paths point to root.
     */
    fun isDeviceRooted(context: Context): Boolean =
        hasTestKeys() || hasSuBinary() || hasSuperuserApp(context)

    /**
     * The warning can't be dismissed: its button closes the activity.
     */
    fun createRootWarningDialog(activity: Activity): AlertDialog =
        AlertDialog.Builder(activity)
            .setTitle(R.string.root_detected_title)
            .setMessage(R.string.root_detected_message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> activity.finish() }
            .create()

    /**
     * Build.TAGS can be null, in which case the comparison with true yields false.
     */
    private fun hasTestKeys(): Boolean = Build.TAGS?.contains("test-keys") == true

    private fun hasSuBinary(): Boolean = SU_PATHS.any { File(it).exists() }

    private fun hasSuperuserApp(context: Context): Boolean = SUPERUSER_PACKAGES.any {
        try {
            // getPackageInfo throws when the package is not installed, and the catch counts any
            // exception as the package being absent.
            context.packageManager.getPackageInfo(it, 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        private val SU_PATHS = listOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su"
        )
        private val SUPERUSER_PACKAGES = listOf(
            "eu.chainfire.supersu",
            "com.noshufou.android.su",
            "com.koushikdutta.superuser",
            "com.topjohnwu.magisk"
        )
    }
}
