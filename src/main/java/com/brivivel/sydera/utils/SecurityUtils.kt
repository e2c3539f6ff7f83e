package com.brivivel.sydera.utils

import android.app.Activity
import android.view.WindowManager
import androidx.fragment.app.Fragment

/**
 * Keeps sensitive screens (card entry, active tickets) out of screenshots and the recent-apps
 * preview by marking the host window secure while they are shown.
 */
class SecurityUtils {

    fun secureWindow(activity: Activity?) {
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Secures the window only while the fragment is attached to it.
     */
    fun secureWindow(fragment: Fragment, activity: Activity?) {
        if (fragment.isAdded) {
            secureWindow(activity)
        }
    }

    fun unsecureWindow(activity: Activity?) {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
