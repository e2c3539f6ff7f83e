/*
 * Shows an app-update prompt and reports the user's choice through two optional callbacks. The
 * later button and the app icon run onDismissClicked and close the dialog. The update button runs
 * onLinkClicked, closes the dialog, then opens WebViewActivity with the update link and title
 * taken from string resources. Callers get an instance from create() and assign the callbacks
 * themselves.
 */
package com.brivivel.sydera.views.alert

import android.os.Bundle
import android.view.View
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.DialogAppUpdateBinding
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment
import com.brivivel.sydera.views.menu.WebViewActivity

class AppUpdateDialogFragment : BaseDialogFragment(R.layout.dialog_app_update) {

    private val binding by FragmentViewBindingDelegate(this, DialogAppUpdateBinding::bind)

    /**
     * Both callbacks may stay null; the buttons then only dismiss, or dismiss and open the link.
     */
    var onDismissClicked: (() -> Unit)? = null
    var onLinkClicked: (() -> Unit)? = null

    private fun AppUpdateDialogFragment.dismissWithCallback() {
        onDismissClicked?.invoke()
        dismiss()
    }

    private fun AppUpdateDialogFragment.openLinkWithCallback() {
        onLinkClicked?.invoke()
        dismiss()
        startActivity(WebViewActivity.createIntent(
            requireContext(),
            getString(R.string.app_update_link),
            getString(R.string.app_update_content_title)
        ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            laterButton.setOnClickListener { dismissWithCallback() }
            updateButton.setOnClickListener { openLinkWithCallback() }
            appIcon.setOnClickListener { dismissWithCallback() }
        }
    }

    companion object {
        fun create(): AppUpdateDialogFragment = AppUpdateDialogFragment()
    }
}
