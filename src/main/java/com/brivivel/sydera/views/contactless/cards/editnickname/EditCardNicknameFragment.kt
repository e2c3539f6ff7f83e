/*
 * Screen for editing a contactless card's nickname. It fills the title and input from the card
 * passed as a navigation argument. It keeps a character counter, a clear button and the save
 * button in step with the input. Save and delete go to the presenter by card UUID. The presenter
 * answers through EditCardNicknameView with loading, closing via the menu navigator, or an inline
 * error that depends on whether the limit was reached or the name is a duplicate. Each action
 * first hides the previous error.
 */
package com.brivivel.sydera.views.contactless.cards.editnickname

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import androidx.navigation.fragment.navArgs
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentEditCardNicknameBinding
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.navigation.MenuNavigator
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.visibleOrGone
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.common.AfterTextChangedWatcher

class EditCardNicknameFragment : BasePresenterFragment<EditCardNicknamePresenter, EditCardNicknameView, EmptyViewState>(R.layout.fragment_edit_card_nickname), EditCardNicknameView {

    private val navigator: MenuNavigator<EditCardNicknameFragment> by lazy {
        MenuNavigator(this)
    }

    private val args: EditCardNicknameFragmentArgs by navArgs()

    private val viewBinding: FragmentEditCardNicknameBinding by FragmentViewBindingDelegate(this, FragmentEditCardNicknameBinding::bind)

    override val presenterFactory: PresenterFactory<EditCardNicknamePresenter> get() {
        // Builds a new factory on every access of this property.
        return EditCardNicknamePresenterFactory(SCApplication.getInstance())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        brivivelTagManager.logScreenView(getString(R.string.title_edit_card_nickname), EditCardNicknameFragment::class.java.simpleName)

        viewBinding.run {
            titleText.text = getString(R.string.edit_card_nickname_title, args.selectedCard.lastFourDigits)
            // The watcher is added after this setText, so a prefilled nickname does not update the
            // counter, clear button or save button until the first edit.
            args.selectedCard.nickname?.let { nicknameInput.setText(it) }
            nicknameInput.addTextChangedListener(object: AfterTextChangedWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    val length = s?.length ?: 0
                    // Shows the current length against 25, e.g. "7/25"; this watcher does not cap
                    // the length.
                    counterText.text = "$length/25"
                    btnClear.visibleOrGone(length > 0)
                    // Save is enabled only while the text is non-empty, so an empty nickname
                    // cannot be submitted from here.
                    secondaryButton.isEnabled = length > 0
                }
            })
            nicknameInput.requestFocus()

            btnClear.setOnClickListener { onClearClicked() }
            secondaryButton.setOnClickListener { onSaveClicked() }
            primaryButton.setOnClickListener { onDeleteClicked() }
        }
    }

    private fun FragmentEditCardNicknameBinding.onClearClicked() {
        errorMessage.gone()
        // Clearing fires the watcher with length 0, which hides the clear button and disables
        // save.
        nicknameInput.text?.clear()
    }

    private fun FragmentEditCardNicknameBinding.onSaveClicked() {
        errorMessage.gone()
        // Sends the text as typed, without trimming, so a name of only spaces passes the non-empty
        // check.
        presenter.editCardNickname(args.selectedCard.uuid, nicknameInput.text.toString())
    }

    private fun FragmentEditCardNicknameBinding.onDeleteClicked() {
        errorMessage.gone()
        presenter.removeCardNickname(args.selectedCard.uuid)
    }

    override fun onPresenterReady(presenter: EditCardNicknamePresenter) {}

    override fun closeScreen() {
        navigator.handleBack()
    }

    override fun setLoading(loading: Boolean) {
        viewBinding.progressBar.visibleOrGone(loading)
    }

    override fun showNicknameError(isLimitReached: Boolean) {
        val title = getString(R.string.edit_card_nickname_error_title)
        val nickname = getString(if (isLimitReached) {
            R.string.edit_card_nickname_limit_exceeded_error
        } else {
            R.string.edit_card_nickname_duplicate_error
        })
        // Title, a blank line, the message and a trailing newline. The bold span runs from 0 to
        // title.length, so only the title is bold.
        val text = "$title\n\n$nickname\n"
        val spannableString = SpannableString(text)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding.errorMessage.run {
            this.text = spannableString
            visible()
        }
    }
}
