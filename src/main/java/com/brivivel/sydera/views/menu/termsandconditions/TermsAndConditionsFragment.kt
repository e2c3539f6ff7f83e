/*
 * Shows the terms and conditions page of the mobile pages feed and builds its view with
 * findViewById rather than view binding. onAttach injects dependencies and logs an opened event.
 * onCreateView inflates the feed layout and looks up the text panel and toolbar views, and each
 * onStart logs a screen view and requests the feed. The toolbar back button goes through onReady.
 */
package com.brivivel.sydera.views.menu.termsandconditions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.google.android.material.appbar.AppBarLayout
import com.brivivel.sydera.R
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.views.common.component.SCTextView
import com.brivivel.sydera.views.mobilepagesfeed.MobilePagesFeedBaseFragment

class TermsAndConditionsFragment : MobilePagesFeedBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the base class is discarded; only the fragment_mobile_pages_feed
        // layout inflated below is returned.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_mobile_pages_feed, container, false)
        // textPanel, backButton and toolbarTitle are inherited fields that are filled in here.
        textPanel = view.findViewById<LinearLayout>(R.id.screenContainer)
        setUpToolbar(view)

        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must come before logging, since brivivelTagManager is injected here.
        createFragmentComponents().inject(this)

        // Logging here fires the event once per attach, not on every return through onStart.
        brivivelTagManager.logEvent(
            "mm_terms_of_use_opened"
        )
    }

    override fun onStart() {
        super.onStart()
        brivivelTagManager.logScreenView(
            title,
            TermsAndConditionsFragment::class.java.simpleName
        )
        getMobilePagesFeed()
        this.sendOpenScreenTag()
    }

    override fun onReady() {
        // The ?. call does nothing when there is no activity.
        activity?.onBackPressed()
    }

    override fun getPageID(): String {
        return "2"
    }

    override fun getTitle(): String {
        return getString(R.string.terms_and_conditions)
    }

    fun setUpToolbar(contentView: View) {
        backButton = contentView.findViewById<ImageView>(R.id.backButton)
        backButton?.setOnClickListener { onReady() }
        toolbarTitle = contentView.findViewById<SCTextView>(R.id.title)
        toolbarTitle?.text = title

        val mAppBarLayout = contentView.findViewById<AppBarLayout>(R.id.appBarLayout)
        // The layout must contain R.id.appBarLayout, since the result is used without a null
        // check.
        mAppBarLayout.applyWindowInsets(contentView, true)
    }

    override fun isBasketVisible(): Boolean {
        return false
    }
}
