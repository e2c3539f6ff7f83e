/*
 * Shows an alert fragment asking the user to enable location. Its settings action opens either the
 * app's permission settings or the system location source settings. showDialog decides which one
 * when the dialog is built, and the click listener uses that choice.
 */
package com.brivivel.sydera.views.alert

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import com.brivivel.sydera.R
import com.brivivel.sydera.utils.hasLocationStatePermission
import com.brivivel.sydera.utils.startPermissionLocationSettingsActivity
import com.brivivel.sydera.utils.startSourceLocationSettingsActivity
import com.brivivel.sydera.views.common.BlueErrorWithAltActionAlertFragment

class LocationPermissionRequestDialog(private val context: Context) {

    /**
     * The view argument is passed from the click but not read.
     */
    private fun openLocationSettingsFor(permissionMissing: Boolean, context: Context, view: View) {

        // A missing permission wins: the user is sent to grant it first, before being sent to
        // switch location on.
        if (permissionMissing)
            context.startPermissionLocationSettingsActivity()
        else
            context.startSourceLocationSettingsActivity()
    }

    fun showDialog(fragmentManager: FragmentManager, cancelEnable: Boolean = true) {

        // Checked once, when the dialog is shown. If permission changes while the dialog is open,
        // the click still follows the old value.
        val permissionMissing = !context.hasLocationStatePermission()

        // cancelEnable passes straight through to the fragment, so callers can make the prompt
        // non-cancelable.
        val dialog = BlueErrorWithAltActionAlertFragment.newInstance(
            context.getString(R.string.location_enabled_are_you_sure),
            context.getString(R.string.location_enabled_sure_info),
            context.getString(R.string.go_to_settings),
            context.getString(R.string.take_to_map),
            cancelEnable
        )

        dialog.findLocationClick = View.OnClickListener {
            openLocationSettingsFor(permissionMissing, context, it)

        }

        // The fragment's TAG is used as the transaction tag.
        dialog.show(
            fragmentManager,
            BlueErrorWithAltActionAlertFragment.TAG
        )

    }
}
