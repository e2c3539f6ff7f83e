/*
 * Shows a dialog whose title and optional go-to-basket button come from fragment arguments.
 * newInstance stores both values in the arguments bundle, onCreate copies them into fields, and
 * onViewCreated applies them to the bound views, so the fields hold their defaults until onCreate
 * has run. The go-to-basket action dismisses the dialog first and then hands off to a tab
 * navigator.
 */
package com.brivivel.sydera.views.buy.infoscreens

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentTooManyTicketsSelectedBinding
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.utils.requireBoolean
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class TooManyTicketsFragment : BaseDialogFragment(R.layout.fragment_too_many_tickets_selected) {

    private val binding: FragmentTooManyTicketsSelectedBinding by FragmentViewBindingDelegate(this, FragmentTooManyTicketsSelectedBinding::bind)
    /**
     * Created on first use, so a TabNavigator is built only once the go-to-basket button is
     * tapped.
     */
    private val navigatorLazy = lazy { createNavigator(this) }
    private val navigator: TabNavigator<TooManyTicketsFragment>
        get() = navigatorLazy.value
    private var showGoToBasketBtn = false
    private var message: String? = null

    companion object {

        private const val ARGUMENT_KEY_MESSAGE = "message"
        private const val ARGUMENT_IS_SHOW_GO_TO_BASKET_BUTTON = "isShowGoToBasketBtn"

        /**
         * Creates a new instance of [TooManyTicketsFragment]
         *
         * @param isShowGoToBasketBtn      Should we show go to basket button.
         */
        fun newInstance(isShowGoToBasketBtn: Boolean, message: String?): TooManyTicketsFragment {
            // The values go into the arguments bundle rather than fields, so the framework
            // restores them if the fragment is recreated.
            return TooManyTicketsFragment().apply {
                arguments = bundleOf(
                    ARGUMENT_IS_SHOW_GO_TO_BASKET_BUTTON to isShowGoToBasketBtn,
                    ARGUMENT_KEY_MESSAGE to message
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Logs an analytics event each time the fragment is attached, before any view exists.
        brivivelTagManager.logEvent("cnp_max_tickets_added")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showGoToBasketBtn = arguments.requireBoolean(ARGUMENT_IS_SHOW_GO_TO_BASKET_BUTTON)
        message = arguments?.getString(ARGUMENT_KEY_MESSAGE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            // A null message, for example when newInstance was given null, falls back to the
            // default sorry text.
            title.text = message ?: getString(R.string.text_sorry_many_tickets_selected)
            goToBasketTextView.visibility = if (showGoToBasketBtn) View.VISIBLE else View.GONE
            goToBasketTextView.setOnClickListener { goToBasket() }
            positiveButton.setOnClickListener { dismissDialog() }
        }
    }

    private fun goToBasket() {
        dismissDialog()
        navigator.navigateToBasket()
    }

    private fun createNavigator(fragment: TooManyTicketsFragment) = TabNavigator<TooManyTicketsFragment>(fragment)


}
