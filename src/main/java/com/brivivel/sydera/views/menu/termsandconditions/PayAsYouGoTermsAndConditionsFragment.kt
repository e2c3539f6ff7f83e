/*
 * Shows the pay-as-you-go terms entry of the mobile pages feed as a single content view. The
 * fragment inflates its own layout and reads the hideAppBar flag through
 * PrivacyPolicyFragmentArgs. It then wires the toolbar and requests the feed once the view exists.
 * When setUpView gets a response, it picks the entry whose id equals getPageID() and adds it to
 * the content container.
 */
package com.brivivel.sydera.views.menu.termsandconditions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brivivel.sydera.R
import com.brivivel.sydera.model.secureapi.MobilePagesFeedResponse
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.menu.privacypolicy.PrivacyPolicyFragmentArgs
import com.brivivel.sydera.views.mobilepagesfeed.MobilePagesFeedBaseFragment
import com.brivivel.sydera.views.mobilepagesfeed.MobilePagesFeedSingleView

import com.brivivel.sydera.databinding.FragmentMobilePagesFeedBinding

class PayAsYouGoTermsAndConditionsFragment : MobilePagesFeedBaseFragment() {

    private val viewBindingDelegate = FragmentViewBindingDelegate(
        this,
        FragmentMobilePagesFeedBinding::bind
    )
    private val viewBinding: FragmentMobilePagesFeedBinding by viewBindingDelegate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_single_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // requireArguments() cannot throw here, because the let block only runs when arguments
            // exist.
            val argument = PrivacyPolicyFragmentArgs.fromBundle(requireArguments())
            if(argument.hideAppBar){
                viewBinding.appBar.visibility = View.GONE
            }
        }
        setUpToolbar()
        // The request is made from onViewCreated, so it repeats whenever the view is recreated,
        // not on every start.
        getMobilePagesFeed()
    }

    override fun onReady() {
        // Checking activity first stops requireActivity() from throwing IllegalStateException when
        // the fragment is no longer attached.
        if(activity!=null){
            requireActivity().onBackPressed()
        }
    }

    override fun getPageID(): String {
        return "5"
    }

    override fun getTitle(): String {
        return getString(R.string.pay_as_you_go_terms_and_conditions)
    }

    fun setUpToolbar(){
        viewBinding.toolbarBinding.backButton.setOnClickListener {  onReady() }
        viewBinding.toolbarBinding.titleText.text = this.title
    }

    // Shows only the feed entry matching this page's id
    override fun setUpView(mobilePagesFeedResponse: MobilePagesFeedResponse) {
        // If no entry has id "5", nothing is added and the container stays as it was.
        mobilePagesFeedResponse.getObjectWithId(getPageID())?.let {
            // addView appends, so a second response adds a second copy instead of replacing the
            // first.
            viewBinding.screenBinding.contentContainer.addView(
                MobilePagesFeedSingleView.create(context).apply {
                    bind(
                        it
                    )
                }
            )
        }
    }

    companion object {

    }

}
