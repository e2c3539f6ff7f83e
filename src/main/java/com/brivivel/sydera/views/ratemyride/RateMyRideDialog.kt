/*
 * Dialog that asks the user to rate their ride. Each of its three controls passes the navigation
 * argument's uiModel to RateMyRidePresenter and then dismisses the dialog. Injection runs in
 * onAttach, before any view callback. The presenter fills in the greeting through setUserName.
 */
package com.brivivel.sydera.views.ratemyride

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.brivivel.sydera.R
import com.brivivel.sydera.basemvp.BaseDialog
import com.brivivel.sydera.databinding.DialogRateMyRideBinding
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate

class RateMyRideDialog : BaseDialog<RateMyRideView, RateMyRidePresenter>(R.layout.dialog_rate_my_ride), RateMyRideView {
    private val navigator by lazy { TabNavigator(this) }

    private val navArgs by navArgs<RateMyRideDialogArgs>()

    private val viewBinding by FragmentViewBindingDelegate(this, DialogRateMyRideBinding::bind)

    //region lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentComponents.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ){
        val dataTest = viewBinding
        super.onViewCreated(view, savedInstanceState)
        // The cancel button opens the feedback page and the submit button records not now; the
        // close image counts as a dismissal.
        dataTest.cancelButton.setOnClickListener(this::onLinkTapped)
        dataTest.submitButton.setOnClickListener(this::onNotNowTapped)
        dataTest.closeImage.setOnClickListener(this::onCloseTapped)
    }
    //endregion lifecycle

    //region UI callbacks

    private fun onLinkTapped(view: View) {
        val termsAndConditionsUrl = getString(R.string.feedback_url)
        navigator.openWebView(termsAndConditionsUrl)
        presenter.onLinkTapped(navArgs.uiModel)
        dismiss()
    }

    private fun onNotNowTapped(view: View) {
        presenter.onNotNow(navArgs.uiModel)
        dismiss()
    }

    private fun onCloseTapped(view: View) {
        presenter.onDismiss(navArgs.uiModel)
        dismiss()
    }

    //endregion

    //region view interface

    override fun setUserName(name: String) {
        // Formats the name into the subtitle string resource; the presenter calls this only when a
        // first name is stored.
        viewBinding.subtitleText.text = getString(R.string.rate_my_ride_subtitle, name)
    }
    //endregion

}
