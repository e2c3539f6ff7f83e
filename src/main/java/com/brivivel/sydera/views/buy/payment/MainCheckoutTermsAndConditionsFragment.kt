/*
 * Shows a content page inside an app bar screen, with the body filled by the mobile pages feed
 * logic of the base class. onCreate injects dependencies. onCreateView inflates the layout, gives
 * the panel to the base class as textPanel and wires the toolbar. onStart then loads the feed and
 * logs the screen view.
 */
package com.brivivel.sydera.views.buy.payment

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

class MainCheckoutTermsAndConditionsFragment : MobilePagesFeedBaseFragment(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentComponents = createFragmentComponents()
        fragmentComponents.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view: View = inflater.inflate(R.layout.fragment_about_main,container, false)
        val panel = view.findViewById<LinearLayout>(R.id.panel)


        // The LinearLayout from the layout becomes the base class's container for page content.
        textPanel = panel

        val appBarLayout = view.findViewById<View>(R.id.toolbar_layout) as AppBarLayout

        setUpToolbar(view)

        // Passes top = true so the app bar is adjusted for the top window inset.
        appBarLayout.applyWindowInsets(view, top = true)

        return view
    }

    override fun onStart() {
        super.onStart()

        // Loads the mobile pages feed, which fills the panel with this page.
        getMobilePagesFeed()

        brivivelTagManager.logScreenView(title, MainCheckoutTermsAndConditionsFragment::class.java.simpleName)
        sendOpenScreenTag()
    }

    override fun getTitle() = getString(R.string.tandc)

    override fun onReady() {
        // The toolbar back button routes here, so tapping it behaves like a system back press.
        requireActivity().onBackPressed()
    }

    override fun getPageID(): String {
        return "3"
    }

    fun setUpToolbar(contentView: View){
        val backButton = contentView.findViewById(R.id.buyOptionsBack) as ImageView?
        this.backButton = backButton
        this.backButton?.setOnClickListener{ onReady() }
        val userdetailsTitle = contentView.findViewById(R.id.userdetailsTitle) as SCTextView?
        toolbarTitle = userdetailsTitle
        toolbarTitle?.text = getTitle()

    }

}
