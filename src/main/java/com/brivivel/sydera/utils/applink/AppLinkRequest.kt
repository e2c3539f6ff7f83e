/*
 * Carries an app-link path, destination constant and optional result launcher.
 */
package com.brivivel.sydera.utils.applink

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

data class AppLinkRequest(val appLinkPath: String,
                          val destinationConst: Int,
                          val resultLauncher: ActivityResultLauncher<Intent>?) {
    /**
     * True only when a launcher was supplied.
     */
    fun isAuthenticationRequired(): Boolean = (resultLauncher != null)
}
