package com.brivivel.sydera.utils

import android.app.Activity
import android.view.WindowManager
import androidx.fragment.app.Fragment

/**
 * Keeps the screens that show tickets or card details out of screenshots and the recent-apps
 * preview by setting FLAG_SECURE on the host window while they are shown.
 */
class SecurityUtils {

    fun secureWindow(activity: Activity?) {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * For a fragment that may be called before its activity is handed in; falls back on the
     * fragment's own host.
     */
    fun secureWindow(fragment: Fragment, activity: Activity?) {
        secureWindow(activity ?: fragment.activity)
    }

    fun unsecureWindow(activity: Activity?) {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
