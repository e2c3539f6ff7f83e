/*
 * Shows the privacy policy page of the mobile pages feed. onCreate injects dependencies,
 * onViewCreated may hide the app bar based on the navigation arguments and then wires the toolbar,
 * and each onStart requests the feed and logs a screen view. Both the toolbar back button and
 * onReady leave the screen through the activity's back handling.
 */
package com.brivivel.sydera.views.menu.privacypolicy

import android.os.Bundle
import android.view.View

import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentMobilePagesFeedBinding
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.mobilepagesfeed.MobilePagesFeedBaseFragment

class PrivacyPolicyFragment : MobilePagesFeedBaseFragment(R.layout.fragment_mobile_pages_feed){

    private val viewBindingDelegate = FragmentViewBindingDelegate(
        this,
        FragmentMobilePagesFeedBinding::bind
    )
    private val viewBinding: FragmentMobilePagesFeedBinding by viewBindingDelegate

    override fun onStart() {
        super.onStart()
        // This runs on every start, so coming back to this screen requests the feed again.
        getMobilePagesFeed()
        brivivelTagManager.logScreenView(
            title,
            PrivacyPolicyFragment::class.java.simpleName
        )
        this.sendOpenScreenTag()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are absent when the fragment is opened without navigation args, and then the
        // app bar stays visible.
        arguments?.let {
            val argument = PrivacyPolicyFragmentArgs.fromBundle(it)
            if(argument.hideAppBar){
                viewBinding.appBar.visibility = View.GONE
            }
        }
        // Insets and the toolbar are still set up when the bar is GONE.
        viewBinding.appBar.applyWindowInsets(viewBinding.root, true)
        setUpToolbar()

    }

    override fun onReady() {
        // The back button in setUpToolbar also calls this method.
        requireActivity().onBackPressed()
    }

    override fun getPageID(): String {
        return "4"
    }

    override fun getTitle(): String {
        return getString(R.string.privacy_policy)
    }

    fun setUpToolbar(){
        viewBinding.toolbarBinding.backButton.setOnClickListener {  onReady() }
        viewBinding.toolbarBinding.titleText.text = this.title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, before onStart uses brivivelTagManager.
        createFragmentComponents().inject(this)
    }

}
