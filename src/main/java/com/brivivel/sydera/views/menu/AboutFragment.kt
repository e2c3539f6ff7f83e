/*
 * Shows the about page through the inherited mobile-pages feed: the view inflated from
 * fragment_main supplies the inherited text panel and toolbar fields, and the title comes from a
 * string resource. Attaching injects dependencies and logs an open event; each start logs a screen
 * view, then fetches the feed and sends the open-screen tag.
 */
package com.brivivel.sydera.views.menu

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

class AboutFragment : MobilePagesFeedBaseFragment() {

    override fun getPageID(): String {
        return "1"
    }

    override fun getTitle(): String = getString(R.string.about_fragment_toolbar)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the base class is discarded; only its side effects are kept, and
        // this fragment's own layout is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_main, container, false)
        textPanel = view.findViewById<LinearLayout>(R.id.llMainView)
        setUpToolbar(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, unlike the open event in onAttach, so coming back to this
        // screen logs again and reloads the feed.
        brivivelTagManager.logScreenView(
            screenName = title,
            screenClass = AboutFragment::class.java.simpleName
        )
        getMobilePagesFeed()
        sendOpenScreenTag()
    }

    fun setUpToolbar(contentView: View) {
        backButton = contentView.findViewById<ImageView>(R.id.back_button)
        // Back goes through the activity's own back handling, the same path the system back button
        // takes.
        backButton?.setOnClickListener {
            requireActivity().onBackPressed()
        }
        toolbarTitle = contentView.findViewById<SCTextView>(R.id.toolbar_title)
        toolbarTitle?.text = title

        val appBarLayout = contentView.findViewById<AppBarLayout>(R.id.appbar)
        appBarLayout.applyWindowInsets(contentView, top = true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must run first, because brivivelTagManager is used on the next line.
        createFragmentComponents().inject(this)
        brivivelTagManager.logEvent("mm_about_the_app_opened")
    }
}
