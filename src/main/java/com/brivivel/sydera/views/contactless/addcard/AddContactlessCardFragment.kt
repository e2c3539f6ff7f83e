/*
 * Screen for linking a contactless card through a web page loaded in a WebView. The page reports
 * back through a JavaScript bridge named Android, and the value from a successful result is posted
 * to the main thread and passed to presenter.linkCard. The presenter then drives the screen
 * through the AddContactlessCardView methods: loading state, showing or hiding the web view, and
 * the success, already-linked or error outcome. Success and error open a two-button dialog through
 * MenuNavigator and listen for its result under TAG. On confirmation they either leave for the
 * menu or retry with the same nonce.
 */
package com.brivivel.sydera.views.contactless.addcard

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentAddContactlessCardBinding
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.model.contactless.ContactlessCard
import com.brivivel.sydera.navigation.MenuNavigator
import com.brivivel.sydera.navigation.observeNavigationResult
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.common.OneActionBtnAndImageAdvisoryFragment
import timber.log.Timber

class AddContactlessCardFragment :
    BasePresenterFragment<AddContactlessCardPresenter, AddContactlessCardView, EmptyViewState>(R.layout.fragment_add_contactless_card),
    AddContactlessCardView {

    private val viewBinding by FragmentViewBindingDelegate(this, FragmentAddContactlessCardBinding::bind)
    /**
     * Lazy, so it is built from the fragment on first use rather than when the fragment is
     * constructed.
     */
    private val navigator by lazy { MenuNavigator(this) }

    override fun onPresenterReady(presenter: AddContactlessCardPresenter) {}

    /**
     * A new factory is built each time this property is read.
     */
    override val presenterFactory: PresenterFactory<AddContactlessCardPresenter> get() {
        return AddContactlessCardsPresenterFactory(SCApplication.getInstance())
    }

    /**
     * Logs the screen view after the base class handles onResume.
     */
    override fun onResume() {
        super.onResume()
        brivivelTagManager.logScreenView(
            getString(R.string.screen_title_addPaymentcard),
            AddContactlessCardFragment::class.java.simpleName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // JavaScript must be on for the loaded page to run and to reach the bridge registered
        // below.
        viewBinding.webView.settings.javaScriptEnabled = true
        // The bridge object is exposed to page scripts under the name Android, so the page calls
        // Android.jsCallback(message, result).
        viewBinding.webView.addJavascriptInterface(
            WebInterface { nonce ->
                // the JavaScript callback is not on the main thread, so hand the nonce over to it
                Handler(Looper.getMainLooper()).post {
                    Timber.d("Nonce received successfully: %s", nonce)
                    // Because of the post, linkCard runs later on the main thread rather than
                    // inside the JavaScript call.
                    presenter.linkCard(nonce)
                }
            },
            "Android"
        )
        // The URL is loaded after the bridge is added, so the page can see the Android object from
        // its first load.
        viewBinding.webView.loadUrl(getString(R.string.waymb_url))

        viewBinding.appBar.applyWindowInsets(viewBinding.root, true)

        setUpToolbar()
    }

    private fun setUpToolbar() {
        with(viewBinding.toolbar) {
            subtitleText.text = getString(R.string.contactlessJourneyHistory_toolbar_title)
            backButton.setOnClickListener { navigator.handleBack() }
            basketCount.gone()
            basketButton.gone()
        }
    }

    override fun setLoading(loading: Boolean) {
        if (loading) {
            viewBinding.progressBar.visible()
        } else {
            viewBinding.progressBar.gone()
        }
    }

    /**
     * On this screen the web form is the submit step, so enabling or disabling it shows or removes
     * the WebView; gone also frees its layout space.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        if (enabled) {
            viewBinding.webView.visible()
        } else {
            viewBinding.webView.gone()
        }
    }

    override fun showLinkedCard(card: ContactlessCard) {
        with(navigator) {
            navigateToTwoActionButtonFromMenu(
                title = getString(R.string.addContactless_success_dialog_title),
                description = getString(R.string.addContactless_success_dialog_subtitle),
                primaryButton = getString(R.string.addContactless_success_dialog_ok_btn),
                secondaryButton = getString(R.string.addContactless_success_dialog_back_btn),
                iconResId = R.drawable.tick_circle,
                navigationResult = TAG
            )

            // The observer is keyed to this fragment's destination and to TAG. Only a RESULT_OK
            // result from the dialog moves on to the menu; any other result leaves the user on
            // this screen.
            observeNavigationResult<Int>(R.id.addContactlessCardFragment, arrayOf(TAG)) {
                if (it.second == Activity.RESULT_OK) {
                    onCardAdded(card)
                }
            }
        }
    }

    override fun showAlreadyLinkedError() {
        // Unlike the success and error cases, this dialog is shown as a child fragment instead of
        // through navigation, and its button goes back from this screen.
        val fragment = OneActionBtnAndImageAdvisoryFragment.newInstance(
            title = getString(R.string.addContactless_linkedBefore_dialog_title),
            iconResId = R.drawable.ic_cards_s,
            btnText = getString(R.string.btn_close)
        )
        fragment.setBtnOnClickListener {
            navigator.handleBack()
        }
        fragment.show(
            childFragmentManager,
            "OneActionBtnAndImageAdvisoryFragment"
        )
    }

    /**
     * The failed nonce is kept so a retry can send it again without reloading the web page.
     */
    override fun showError(nonce: String) {
        with(navigator) {
            navigateToTwoActionButtonFromMenu(
                title = getString(R.string.addContactless_error_dialog_title),
                description = getString(R.string.addContactless_error_dialog_message),
                primaryButton = getString(R.string.btn_tryAgain),
                secondaryButton = getString(R.string.btn_close),
                iconResId = -1,
                navigationResult = TAG
            )
            observeNavigationResult<Int>(R.id.addContactlessCardFragment, arrayOf(TAG)) {
                if (it.second == Activity.RESULT_OK) {
                    // Try again resubmits the same nonce through onNonceReceived, not through
                    // linkCard.
                    presenter.onNonceReceived(nonce)
                }
            }
        }
    }

    private fun onCardAdded(card: ContactlessCard) {
        navigator.navigateToMenuAfterAccountUpdate()
    }

    private class WebInterface(private val callback: (String) -> Unit) {
        @JavascriptInterface
        fun jsCallback(resultMessage: String, result: String) {
            Timber.d(
                "JS callback method, result message: %s, result - %s",
                resultMessage,
                result
            )
            // Any message other than exactly success is only logged: the result is not forwarded,
            // and the screen is not told.
            if (resultMessage == "success") {
                callback.invoke(result)
            }
        }
    }
}
