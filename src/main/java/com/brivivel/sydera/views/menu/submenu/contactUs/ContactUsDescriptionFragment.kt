/*
 * Shows a contact page whose link text points to a contact form URL from the injected repository,
 * or to a bundled string resource when the repository returns an empty string. Dependencies are
 * injected in onAttach, so the repository is ready by onViewCreated. onViewCreated fills the
 * texts, sends link taps to an analytics event and then sets up the toolbar, whose back button
 * hands control to the activity's back handling.
 */
package com.brivivel.sydera.views.menu.submenu.contactUs

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentContactUsDescriptionBinding
import com.brivivel.sydera.logic.SecureApiServiceRepository
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar
import javax.inject.Inject

class ContactUsDescriptionFragment: BaseFragmentWithTopBar(R.layout.fragment_contact_us_description) {

    @Inject
    lateinit var secureApiServiceRepository: SecureApiServiceRepository

    companion object {
        @JvmStatic
        fun newInstance(): ContactUsDescriptionFragment = ContactUsDescriptionFragment()
    }

    private val viewBinding by FragmentViewBindingDelegate(this, FragmentContactUsDescriptionBinding::bind)

    fun goBack() {
        requireActivity().onBackPressed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onViewCreated reads secureApiServiceRepository, because a lateinit field
        // throws if it is read before it is assigned.
        createFragmentComponents().inject(this)
    }

    private fun setUpToolbar() {
        with(viewBinding.toolbar) {
            titleText.text = getString(R.string.menu_item_contact_us)
            backButton.setOnClickListener { goBack() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            descriptionText.text = getString(R.string.menu_item_contact_us)
            // Without a LinkMovementMethod, the anchor produced by Html.fromHtml below would not
            // react to taps.
            linkText.movementMethod = LinkMovementMethod.getInstance()
            linkText.setOnLinkClickListener { onLinkClicked(it) }
            // Falls back to the bundled form URL when the repository has none
            val linkUrl = secureApiServiceRepository.getAppContactFormUrl().ifEmpty { getString(R.string.contact_us_form_url) }
            // The resource string is formatted with linkUrl as its argument and then parsed as
            // HTML, so the text carries a tappable link to that URL.
            linkText.text = Html.fromHtml(getString(R.string.contact_us_please_click_here_link, linkUrl), Html.FROM_HTML_MODE_LEGACY)
        }

        setUpToolbar()
    }

    /**
     * Logs the feedback-link event and returns false for every link.
     */
    private fun onLinkClicked(it: String): Boolean {
        brivivelTagManager.logEvent("mm_app_feedback_from_link_page")
        return false
    }

}
