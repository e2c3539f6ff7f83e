/*
 * Dialog that lists address matches for a postcode and hands the chosen one back to its caller.
 * When the view is created, it asks the presenter to search either the "postCode" bundle argument
 * or the navArgs postcode. The presenter answers through showAddresses or showNoResults. Tapping a
 * non-final row starts a further presenter search, while tapping a final address returns it as a
 * fragment result under REQUEST_ID and dismisses. The find button closes the dialog with a
 * cancelled result instead.
 */
package com.brivivel.sydera.views.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentMyAccountFindAddressBinding
import com.brivivel.sydera.logic.mvp.BasePresenterDialog
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.model.loqate.LoqateAddress
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.visibleOrGone
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import org.parceler.Parcels

class MyAccountFindAddressFragment : BasePresenterDialog<MyAccountFindAddressPresenter, MyAccountFindAddressView, EmptyViewState>(R.layout.fragment_my_account_find_address), MyAccountFindAddressView {

    private val binding by FragmentViewBindingDelegate(this, FragmentMyAccountFindAddressBinding::bind)

    private val navArgs: MyAccountFindAddressFragmentArgs by navArgs()

    private fun isFromNewCardFragment(): Boolean {
        return navArgs.fromNewCard
    }

    private fun returnAddress(address: LoqateAddress) {
        // The address is wrapped with Parcels, so the receiver must unwrap it with Parcels as
        // well.
        setFragmentResult(REQUEST_ID, bundleOf(EXTRA_ADDRESS to Parcels.wrap(address)))
        dismiss()
    }

    private fun closeWithoutResult() {
        setResultAndDismiss(Activity.RESULT_CANCELED, Intent())
    }

    override fun showAddresses(addressListFromPostCode: List<LoqateAddress>) {

        // Clears earlier rows, so a follow-up search from a partial address replaces the list
        // rather than adding to it.
        binding.addressesContainer.removeAllViews()

        for (address in addressListFromPostCode) {

            val view = SelectAddressSingleView(requireContext())
            val addressIsNotFinal = address.isAddressIsNotFinal()
            view.setAddressString(address)
            view.setChevronVisibility(addressIsNotFinal)

            // Partial addresses show a chevron and search again through the presenter. Final
            // addresses end the dialog with a result.
            if (addressIsNotFinal) {
                view.setOnClickListener { presenter.searchFromAddress(address) }
            } else {
                view.setOnClickListener { returnAddress(address) }
            }

            binding.addressesContainer.addView(view)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val postCode = arguments?.getString("postCode")
        // The raw "postCode" argument takes precedence over the generated navArgs value. A null
        // address means the search has no container id.
        if (postCode != null) presenter.searchPostCode(postCode, null)
        else presenter.searchPostCode(navArgs.postCode, null)

        binding.apply {
            // The prompt text is hidden when the dialog is opened from the new-card flow.
            selectYourAddressText.visibleOrGone(!isFromNewCardFragment())
            findButton.setOnClickListener { closeWithoutResult() }
        }
    }

    override fun showNoResults() {
        binding.apply {
            noResults.visible()
            addressesContainer.gone()
        }
    }

    override val presenterFactory: PresenterFactory<MyAccountFindAddressPresenter> get() {
        return MyAccountFindAddressPresenterFactory(requireActivity().application as SCApplication)
    }

    override fun onPresenterReady(presenter: MyAccountFindAddressPresenter) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getFragmentComponents()?.inject(this)
    }

    companion object {
        /**
         * Callers listen on this request key and read the wrapped LoqateAddress stored under
         * EXTRA_ADDRESS.
         */
        const val REQUEST_ID = "extra_find_address_request"
        const val EXTRA_ADDRESS = "extra_address"
    }
}
