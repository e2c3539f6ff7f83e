/*
 * Dialog shown when location is unavailable, with two choices: dismiss it, or jump to this app's
 * system settings page. The window background is made transparent, so only the inflated layout is
 * visible. Opening settings starts the settings activity first and then dismisses the dialog.
 */
package com.brivivel.sydera.views.home

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivivel.sydera.R
import com.brivivel.sydera.views.base.BaseDialogFragment

class NoLocationOverlayFragment : BaseDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base view is discarded; only the layout inflated below is returned.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_no_location_overlay, container, false)

        val explicitCancelButton = view.findViewById<View>(R.id.button_explicit_cancel)
        explicitCancelButton.setOnClickListener { dismissDialog() }

        // dialog may still be null at this point, in which case the background is left unchanged.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val settingsButton = view.findViewById<View>(R.id.button_settings)
        settingsButton.setOnClickListener {
            openAppSettings()
        }

        return view
    }

    /**
     * Opens the system's app-details settings screen for this package through a "package:" URI,
     * then dismisses the dialog.
     */
    private fun openAppSettings() {
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // If the fragment is detached, context is null and the URI is built with a null
            // package name.
            data = Uri.fromParts("package", context?.packageName, null)
        }.also {
            startActivity(it)
        }
        dismiss()
    }

    companion object {
        /**
         * Tag string for callers that show or find this dialog by tag.
         */
        var TAG: String = "NoLocationOverlayFragment"

        fun newInstance(): NoLocationOverlayFragment {
            return NoLocationOverlayFragment()
        }
    }
}
