/*
 * Asks the user for feedback in a dialog that works in two steps. Submit replaces the first
 * question with a yes / later choice. Yes opens the app's store page and later just closes the
 * dialog. The need-work button closes the dialog and opens the feedback web page through a
 * MenuNavigator that is built the first time it is used. Each of these three closing actions
 * dismisses the dialog before it starts anything else.
 */
package com.brivivel.sydera.views.menu.submenu.feedback

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FeedbackDialogFragmentBinding
import com.brivivel.sydera.navigation.MenuNavigator
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate

class FeedbackDialogFragment : DialogFragment(R.layout.feedback_dialog_fragment) {

    private val bindingDelegate =
        FragmentViewBindingDelegate(this, FeedbackDialogFragmentBinding::bind)
    private val binding: FeedbackDialogFragmentBinding by bindingDelegate
    /**
     * Held lazily so the MenuNavigator is built only when the feedback button is first used. The dialog is shown
     * through the fragment manager, outside any navigation graph, so it navigates with its activity's host.
     */
    private val navigatorLazy = lazy { createNavigator(this) }
    private val navigator by navigatorLazy

    private fun createNavigator(fragment: FeedbackDialogFragment) = MenuNavigator(fragment.requireActivity())

    // Hides the first question and shows the yes / later choice instead
    private fun FeedbackDialogFragmentBinding.showYesNoOptions(view: View) {
        // This reuses the are_you_sure_to_cancel_booking string resource as the second-step
        // subtitle.
        subtitleText.setText(R.string.are_you_sure_to_cancel_booking)
        feedbackDescriptionTextView.gone()
        // view is the submit button that was clicked, so hiding it removes the first-step action.
        view.gone()
        needWorkButton.gone()
        yesButton.visible()
        laterButton.visible()
    }

    private fun FeedbackDialogFragment.sendFeedbackEmail(view: View) {
        // Dismissing first means the dialog does not stay above the web view that the navigator
        // opens.
        dismiss()
        navigator.navigateToWebView(
            getString(R.string.feedback_url),
            getString(R.string.give_us_feedback)
        )
    }

    private fun FeedbackDialogFragment.dismissDialog(view: View) {
        dismiss()
    }

    // Opens this app's store page
    private fun FeedbackDialogFragment.openStoreReview(view: View) {
        dismiss()
        requireContext().startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse((requireContext().getString(R.string.google_store) + requireContext().packageName))
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and taps outside the dialog cannot close it, so the only ways out are the
        // need-work, later and yes buttons.
        isCancelable = false

        binding.apply {
            submitButton.setOnClickListener { view ->
                showYesNoOptions(view)
            }
            needWorkButton.setOnClickListener {
                // The this@FeedbackDialogFragment qualifier is needed because the receiver inside
                // binding.apply is the binding, while these extensions are declared on the
                // fragment.
                this@FeedbackDialogFragment.sendFeedbackEmail(it)
            }
            laterButton.setOnClickListener {
                this@FeedbackDialogFragment.dismissDialog(it)
            }
            yesButton.setOnClickListener {
                this@FeedbackDialogFragment.openStoreReview(it)
            }
        }
    }

    companion object {

    }
}
