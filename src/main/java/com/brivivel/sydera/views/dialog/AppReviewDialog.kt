/*
 * Shows the app review prompt and passes its three clicks to the presenter, which either dismisses
 * or submits. The dialog also supplies what the presenter reads back: the primary button's visible
 * label, the page location from the navigation arguments, and a way to open a web page.
 */
package com.brivivel.sydera.views.dialog

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs

import com.brivivel.sydera.R
import com.brivivel.sydera.basemvp.BaseDialog
import com.brivivel.sydera.databinding.DialogAppReviewBinding
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.menu.WebViewActivity

class AppReviewDialog :
    BaseDialog<AppReviewView, AppReviewPresenter>(R.layout.dialog_app_review), AppReviewView {

    private val navArgs: AppReviewDialogArgs by navArgs()
    private val binding by FragmentViewBindingDelegate(this, DialogAppReviewBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentComponents.inject(this)
    }

    override fun dismissDialog() = dismiss()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            // Tapping the logo and tapping the secondary button both dismiss without opening the
            // review page.
            logoImage.setOnClickListener { presenter.dismissReview() }
            primaryButton.setOnClickListener { presenter.submitReview() }
            secondaryButton.setOnClickListener { presenter.dismissReview() }
        }
    }

    override fun getButtonLabel(): String {
        // Reports the text the button currently shows, so the logged label follows whatever string
        // the layout displays.
        return binding.primaryButton.text.toString()
    }

    override fun getPageLocation(): String {
        return navArgs.pageLocation.value
    }

    override fun openWebView(url: String, title: String) {
        startActivity(WebViewActivity.createIntent(requireContext(), url, title))
    }
}
