/*
 * Keeps a clock-error dialog in step with the device time check. When the user is logged in and
 * the manager reports the time as wrong, it shows a QRTicketActivationUnsuccessfulFragment with a
 * shortcut to the date settings. Otherwise it dismisses that dialog if one is showing. The
 * fragment tag is the key shared by the show and dismiss paths, so repeated calls neither stack
 * dialogs nor leave a stale one behind.
 */
package com.brivivel.sydera

import android.app.Activity
import android.content.Intent
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.views.base.BaseDialogFragment
import com.brivivel.sydera.views.home.mytickets.ActivationErrorArgs
import com.brivivel.sydera.views.home.mytickets.QRTicketActivationUnsuccessfulFragment

object DeviceTimeUtils {
    fun showDeviceTimeIncorrectDialogIfNeeded(
        activity: Activity,
        secureUserInfoManager: SecureUserInfoManager,
    ) {
        if (secureUserInfoManager.isLoggedIn && !secureUserInfoManager.isDeviceTimeCorrect()) {
            // Only an AppCompatActivity has the support fragment manager, so on any other Activity
            // nothing is shown. The tag lookup skips showing when a dialog with this tag already
            // exists.
            if (activity is AppCompatActivity
                && activity.supportFragmentManager.findFragmentByTag("QRTicketActivationUnsuccessfulFragment") == null
            ) {
                val args = ActivationErrorArgs.builder()
                    .setShowHeader(true)
                    .setShowClose(true)
                    .setShowRetry(false)
                    .setMessage(activity.getString(R.string.invalid_time_dialog_text))
                    .setShowIcon(true)
                    .setIconRes(com.brivivel.basemodule.R.drawable.sc_icon_error)
                    .build()
                val fragment = QRTicketActivationUnsuccessfulFragment.newInstance(args)
                fragment.setActivationUnsuccessfulListener(object :
                    QRTicketActivationUnsuccessfulFragment.ActivationUnsuccessfulListener {
                    // Sends the user to the system date and time settings so the clock can be
                    // corrected.
                    override fun onOpenDateSettings() {
                        val intent = Intent(Settings.ACTION_DATE_SETTINGS)
                        activity.startActivity(intent)
                    }

                    override fun onDismissed() {
                    }
                })
                fragment.show(
                    activity.supportFragmentManager,
                    "QRTicketActivationUnsuccessfulFragment"
                )
            }
        } else {
            // Reached when the user is logged out or the time is correct, so a dialog left over
            // from an earlier call is closed here.
            if (activity is AppCompatActivity) {
                val fragment =
                    activity.supportFragmentManager.findFragmentByTag("QRTicketActivationUnsuccessfulFragment") as? BaseDialogFragment
                fragment?.dismiss()
            }
        }
    }
}
