/*
 * Runs the checkout screen: it lists the basket's tickets in a RecyclerView, shows totals,
 * discount codes and payment buttons, and passes user actions to MainCheckoutPresenter. The
 * fragment is also the presenter's MainCheckoutView, so results come back as calls such as
 * showTickets, showBasket and showPaymentMethod. The order of setup matters: onAttach injects the
 * lateinit dependencies, onViewCreated wires the click and Rx listeners, and setupTicketList
 * installs the adapter. Every method that casts itemsRecyclerView.adapter or its
 * LinearLayoutManager depends on setupTicketList having run first. Payment screens report back
 * through onActivityResult by request code. Basket changes are logged to brivivelTagManager and
 * kept in step with firebaseAnalyticsCache.
 */
package com.brivivel.sydera.views.buy.payment.maincheckout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivivel.bps.models.gpay.PaymentMethods
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.preferences.FirebaseAnalyticsCachePrefs
import com.brivivel.core.model.tickets.BundleDiscountSettings
import com.brivivel.sydera.EcommerceItem
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentMainCheckoutBinding
import com.brivivel.sydera.logic.PaymentMethodItem
import com.brivivel.sydera.logic.BrivivelTagManager.TagBundle
import com.brivivel.sydera.logic.TakePaymentRepository
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.logic.usecase.basket.DiscountCodeWithSaving
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase.BasketUI
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase.GroupedBasketItems
import com.brivivel.sydera.model.customeraccount.CustomerAddress
import com.brivivel.sydera.model.tickets.discounts.DiscountCode
import com.brivivel.sydera.navigation.BasketNavigator
import com.brivivel.sydera.navigation.observeNavigationResult
import com.brivivel.sydera.utils.collapse
import com.brivivel.sydera.utils.expand
import com.brivivel.sydera.utils.getPriceString
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.rotateFrom0ToMinus180
import com.brivivel.sydera.utils.rotateFromMinus180To0
import com.brivivel.sydera.utils.toDp
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.reactive.Optional
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.buy.MyBasketActivity
import com.brivivel.sydera.views.buy.payment.maincheckout.BoughtTicketCardListener.TicketAddedObserver
import com.brivivel.sydera.views.buy.payment.maincheckout.BoughtTicketCardListener.TicketRemovedObserver
import com.brivivel.sydera.views.buy.takepayment.PaymentMethod
import com.brivivel.sydera.views.buy.takepayment.TakePaymentResultHandler
import com.brivivel.sydera.views.buy.takepayment.TakePaymentResultListener
import javax.inject.Inject
import com.google.android.material.divider.MaterialDividerItemDecoration

/**
 * Implements the presenter's view interface itself, so the base class can give this fragment to
 * the presenter as its view; the layout comes from R.layout.fragment_main_checkout.
 */
class MainCheckoutFragment :
    BasePresenterFragment<MainCheckoutPresenter, MainCheckoutPresenter.MainCheckoutView, EmptyViewState>(
        R.layout.fragment_main_checkout
    ), MainCheckoutPresenter.MainCheckoutView {

    /**
     * Every viewBinding access goes through this delegate, which binds the fragment's view with
     * FragmentMainCheckoutBinding::bind.
     */
    private val viewBindingDelegate = FragmentViewBindingDelegate(
        this, FragmentMainCheckoutBinding::bind
    )
    private val viewBinding by viewBindingDelegate

    @Inject
    lateinit var takePaymentRepository: TakePaymentRepository

    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager

    /**
     * Holds cached per-ticket analytics data. logTicketEvent and trackBeginCheckout read it, and
     * the add and remove handlers change it.
     */
    @Inject
    lateinit var firebaseAnalyticsCache: FirebaseAnalyticsCachePrefs

    /**
     * Passed unchanged to paymentButtons.setupView each time showPaymentMethod runs.
     */
    @Inject
    lateinit var googleBaseAllowedPaymentMethods: List<PaymentMethods>

    /**
     * Built on first use and bound to this fragment; the same instance serves all later
     * navigation.
     */
    private val navigatorLazy: BasketNavigator<MainCheckoutFragment> by lazy {
        BasketNavigator(this@MainCheckoutFragment)
    }
    private val navigator get() = navigatorLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            // Asks the presenter to reload the basket, passing false.
            refreshBasketBanner.setOnClickListener { presenter.refreshBasket(false) }
            detailsText.setOnClickListener { openTermsAndConditions() }

            // Register a disposable, so that it is cancelled on view destruction
            addDisposable(paymentButtons.changePaymentMethodClicked.subscribe { finishNavigation() })
            // Only the CARD type goes on to the new-card screen; any other type returns without
            // doing anything.
            addDisposable(paymentButtons.addPaymentMethod.subscribe { paymentType ->
                if (paymentType !== PaymentMethodItem.PaymentType.CARD) return@subscribe
                (requireActivity() as MyBasketActivity).setSuccessfulPaymentTag(presenter.paymentSuccessfulEventTag)
                navigator?.navigateToNewCard()
            })
            // The presenter chooses what follows from the tapped payment type; startTakePayment
            // and startGooglePayment are the view calls it can make.
            addDisposable(paymentButtons.payNow.subscribe { paymentType ->
                presenter.selectPaymentType(paymentType)
            })

            addDiscountImageView.setOnClickListener { toggleDiscountField() }
            // Sends the typed code as a String, or null when the field's text is null.
            submitButton.setOnClickListener { presenter.applyDiscountCode(promoCodeEditText.text?.toString()) }
            // Tapping the divider clears the typed discount code.
            divider.setOnClickListener { promoCodeEditText.text = null }

            chevronUp.setOnClickListener { scrollTicketsUp() }
            chevronDown.setOnClickListener { scrollTicketsDown() }
        }
    }

    /**
     * When the top visible row is fully shown, it scrolls one row further up. When it is cut off,
     * it scrolls to that row to reveal it. Example: first visible 3 and first complete 3 gives 2.
     * First visible 3 and first complete 4 gives 3. First visible 0 and first complete 0 gives -1,
     * which takeIf turns into 0. An empty list reports -1 for both and also ends at 0.
     */
    private fun scrollTicketsUp() {
        viewBinding.itemsRecyclerView.apply {

            val index =
                if ((layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()) {
                    (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        .minus(1).takeIf { it >= 0 } ?: 0
                } else (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

            smoothScrollToPosition(index)
        }
    }

    /**
     * Works like scrollTicketsUp but downward. When the bottom visible row is fully shown, it
     * targets the next row. Example: last visible 5 and last complete 5 gives 6, while last
     * visible 5 and last complete 4 scrolls to 5 to reveal the cut-off row.
     */
    private fun scrollTicketsDown() {
        viewBinding.itemsRecyclerView.apply {

            val index =
                if ((layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()) {
                    (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        .plus(1)
                } else (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

            smoothScrollToPosition(index)
        }
    }

    /**
     * Switches the discount entry field between visible and gone, turns the arrow to match, and
     * then works out the chevrons again for the new layout.
     */
    private fun toggleDiscountField() {
        viewBinding.apply {
            if (discountCodeFieldLayout.isVisible) {
                discountCodeFieldLayout.gone()
                addDiscountImageView.rotateFromMinus180To0()
            } else {
                discountCodeFieldLayout.visible()
                addDiscountImageView.rotateFrom0ToMinus180()
            }

            (itemsRecyclerView.adapter as MainCheckoutTicketRecyclerAdapter)
                .apply { updateScrollChevrons(itemCount) }
        }
    }

    /**
     * Every result is logged first, including unknown request codes and cancellations, with the
     * code appended to the event name. For example, request 2002 is logged as
     * "braintree_request_code2002". After that it dispatches on the request code. Codes 2002 and
     * 2003 are the two codes that startTakePayment picks.
     */
    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resultCode, data)
        brivivelTagManager.logEvent("braintree_request_code$reqCode")
        if (resultCode == Activity.RESULT_OK) {
            brivivelTagManager.logEvent("braintree_result_code_ok")
        } else {
            brivivelTagManager.logEvent("braintree_result_code$resultCode")
        }
        when (reqCode) {
            // Payment method added
            2001 ->
                if (resultCode == Activity.RESULT_OK) {
                    // Drops the cached payment methods so the newly added one is loaded, then
                    // opens the change-payment-method screen. A result other than RESULT_OK is
                    // ignored here.
                    takePaymentRepository.clearPaymentMethodCache()
                    finishNavigation()
                }
            2002 -> handlePaymentResult(resultCode, data, false)
            2003 -> handlePaymentResult(resultCode, data, true)
            // Google Pay
            4001 ->
                if (resultCode == Activity.RESULT_OK) {
                    // With null data, all three values are null. A missing SCA extra defaults to
                    // true. The presenter receives whatever comes out, including nulls.
                    val paymentToken = data?.getStringExtra("EXTRA_GOOGLE_PAY_TOKEN")
                    val billingAddress =
                        data?.getSerializableExtra("EXTRA_GOOGLE_PAY_BILLING_ADDRESS") as CustomerAddress?
                    val scaRequired = data?.getBooleanExtra("EXTRA_GOOGLE_PAY_SCA_REQUIRED", true)
                    presenter.onGooglePayReady(paymentToken, billingAddress, scaRequired)
                }
            else -> {}
        }
    }

    private fun openTermsAndConditions() {
        brivivelTagManager.logEvent("cnp_validation_tnc")
        navigator?.navigateToMobileTerms()
    }

    /**
     * The up chevron shows when the first completely visible position is above 0. The down chevron
     * hides when the last completely visible index plus one reaches totalItemCount. Example with 5
     * items: last complete 4 gives 5 ≥ 5, so it is hidden, and last complete 2 gives 3 < 5, so it
     * shows. An empty list reports -1 for both, which hides both chevrons.
     */
    private fun updateScrollChevrons(
        totalItemCount: Int,
    ) {
        viewBinding.apply {
            chevronUp.visibility =
                if ((itemsRecyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() > 0) View.VISIBLE else View.GONE
            chevronDown.visibility =
                if ((itemsRecyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() + 1 >= totalItemCount) View.GONE else View.VISIBLE
        }
    }

    override fun setDiscountLayoutVisible(visible: Boolean) {
        viewBinding.discountLayout.isVisible = visible
    }

    override fun setDiscountCodeLayoutVisible(visible: Boolean) {
        viewBinding.discountCodeLayout.isVisible = visible
    }

    /**
     * The presenter calls this when the checkout is done, and the navigator then goes back.
     */
    override fun onReady() {
        navigator?.handleBack()
    }

    override fun hideDiscountCodeField() {
        viewBinding.discountCodeFieldLayout.gone()
        viewBinding.addDiscountImageView.rotateFromMinus180To0()
    }

    override fun showPaymentMethodErrorRes(msgRes: Int) {
        showErrorAlert(getString(msgRes))
    }

    override fun setPaymentButtonsEnabled(enabled: Boolean) {
        viewBinding.paymentButtons.setButtonsEnabled(enabled)
    }

    /**
     * Must run before showTickets, showBasket, showPaymentMethod or toggleDiscountField. Each of
     * those casts itemsRecyclerView.adapter to MainCheckoutTicketRecyclerAdapter, and the cast
     * fails while no adapter is set.
     */
    override fun setupTicketList(isHiCap: Boolean) {
        viewBinding.apply {
            val adapter = MainCheckoutTicketRecyclerAdapter(isHiCap)
            adapter.setListener(object : BoughtTicketCardListener {
                // Removes a whole group. The value is the price times the count, so 3 tickets at 5
                // give 15. totalCount true makes logTicketEvent report the full count and leave
                // the cache alone. removeAllTicketData then clears the cache before the presenter
                // removes the group.
                override fun onRemoveTicketRequested(
                    basketItem: GroupedBasketItems?,
                    observer: TicketRemovedObserver,
                ) {
                    basketItem?.run {
                        logTicketEvent(
                            basketItem, FirebaseAnalytics.Event.REMOVE_FROM_CART,
                            bundleOf(
                                "currency" to "GBP",
                                "value" to ticket.ticketPrice * count
                            ), true
                        )
                        firebaseAnalyticsCache.removeAllTicketData(ticket.ticketUuid)
                        presenter.removeTicket(this, observer)
                    }
                }

                override fun onTicketClicked(basketItem: GroupedBasketItems?) {
                    basketItem?.run { navigator?.navigateToTicketsTermsAndConditions(ticket) }
                }

                override fun onBundleDiscountSelected(
                    basketItem: GroupedBasketItems,
                    discount: BundleDiscountSettings,
                ) {
                    presenter.trackSelectMultiBuyBox(basketItem, discount)
                }

                override fun onMultiBuyStepperSelected(basketItem: GroupedBasketItems) {
                    presenter.trackSelectMultiBuyStepper(basketItem)
                }

                // Removes a single unit. The logged value is one ticket's price and the quantity
                // is 1. With totalCount false, logTicketEvent also calls removeTicketData for this
                // ticket.
                override fun onRemoveTicketQuantity(
                    basketItem: GroupedBasketItems?,
                    observer: TicketRemovedObserver,
                    maxUnifiedCount: Int,
                ) {
                    basketItem?.run {
                        brivivelTagManager.logSelectContent(
                            "deletedTicketClickEvent",
                            TagBundle.create().setScreenName(getGoogleTagName())
                                .setTicketId(ticket.ticketUuid).bundle
                        )
                        logTicketEvent(
                            basketItem, FirebaseAnalytics.Event.REMOVE_FROM_CART,
                            bundleOf(
                                "currency" to "GBP",
                                "value" to ticket.ticketPrice
                            ), false
                        )
                        presenter.removeBasketItem(this, observer, maxUnifiedCount)
                    }
                }

                // Adds a single unit. Logging ADD_TO_CART through logTicketEvent also raises the
                // cached quantity. An extra af_add_to_cart purchase-tracking event records
                // quantity 1 at the ticket price.
                override fun onAddTicketQuantity(
                    basketItem: GroupedBasketItems?,
                    observer: TicketAddedObserver,
                    maxUnifiedCount: Int,
                ) {
                    basketItem?.run {
                        brivivelTagManager.logSelectContent(
                            "addAgainTicketClickEvent",
                            TagBundle.create().setScreenName(getGoogleTagName())
                                .setTicketId(ticket.ticketUuid).bundle
                        )
                        logTicketEvent(
                            basketItem, FirebaseAnalytics.Event.ADD_TO_CART,
                            bundleOf(
                                "currency" to "GBP",
                                "value" to ticket.ticketPrice
                            ), false
                        )

                        analyticsAppsFlyerManager.trackPurchase(
                            "af_add_to_cart", quantity = listOf(1),
                            price = listOf(ticket.ticketPrice),
                            contentId = listOf(ticket.ticketUuid),
                            content = listOf(ticket.ticketName),
                            contentType = listOf("product"),
                            currency = "GBP"
                        )

                        presenter.addTicket(this, observer, maxUnifiedCount)
                    }
                }

                // Does not remove the code at once; the removal happens only after the user
                // confirms in the dialog.
                override fun onDiscountRemoved(code: DiscountCode) {
                    brivivelTagManager.logEvent("cnp_remove_confirmation")
                    showRemoveDiscountConfirmation(code)
                }
            })
            itemsRecyclerView.apply {
                // The scroll helpers and updateScrollChevrons cast layoutManager to
                // LinearLayoutManager, so it has to stay this type.
                layoutManager = LinearLayoutManager(requireContext())
                addItemDecoration(
                    MaterialDividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL).apply {
                        setDividerInsetEnd(0)
                        // Divider lines start 12 units in from the start edge, converted with
                        // toDp, and run to the end edge.
                        setDividerInsetStart(12.toDp(requireContext()))
                    }
                )
                // Recomputes the chevrons on every scroll so they follow which rows are fully in
                // view.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        (itemsRecyclerView.adapter as MainCheckoutTicketRecyclerAdapter)
                            .apply { updateScrollChevrons(itemCount) }
                    }

                })
                this.adapter = adapter
                // Turns off nested scrolling, so the list does not take part in scrolling with its
                // parents.
                isNestedScrollingEnabled = false
                descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            }
        }
    }

    override fun showBlueErrorAlert(message: String) {
        navigator?.navigateToBlueErrorAlert("", message, null)
    }

    override fun showBlueErrorAlertRes(msgRes: Int) {
        showBlueErrorAlert(getString(msgRes))
    }

    override fun showMessage(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Tells the base class that this screen hides the basket and shows a back button.
     */
    override fun isBasketVisible(): Boolean {
        return false
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun showTicketNoLongerExists() {
        navigator?.navigateToTicketNoLongerExists()
    }

    override fun showDiscountCodeErrorRes(resMessage: Int) {
        viewBinding.discountCodeError.visible()
        viewBinding.discountCodeError.setText(resMessage)
    }

    override fun showDiscountCodeError(message: String) {
        viewBinding.discountCodeError.visible()
        viewBinding.discountCodeError.text = message
    }

    /**
     * Animates only when the state actually changes. It expands only when the banner is not
     * already VISIBLE and collapses only when it is not already GONE, so repeated calls do not
     * replay the animation.
     */
    override fun setRefreshBannerVisible(visible: Boolean) {
        viewBinding.apply {
            if (visible && refreshBasketBanner.visibility != View.VISIBLE) {
                refreshBasketBanner.expand()
            } else if (!visible && refreshBasketBanner.visibility != View.GONE) {
                refreshBasketBanner.collapse()
            }
        }
    }

    override fun finishActivity() {
        requireActivity().finish()
    }

    /**
     * The footer counts units, not groups. Two groups with counts 2 and 3 give a total of 5, and 5
     * selects the plural form and fills the number. The header row is hidden when the adapter
     * holds one item or none.
     */
    override fun showTickets(items: List<GroupedBasketItems>) {
        viewBinding.apply {
            progressBar.gone()
            (itemsRecyclerView.adapter as MainCheckoutTicketRecyclerAdapter).setTicketList(items)
            val total = items.sumOf { it.count }
            footerText.text = resources.getQuantityString(
                R.plurals.footer_items_for_price, total, total
            )
            updateScrollChevrons(items.size)
            viewPagerHeaderLayout.visibility =
                if ((itemsRecyclerView.adapter as MainCheckoutTicketRecyclerAdapter).itemCount <= 1) View.GONE else View.VISIBLE
        }
    }

    override fun showTooManyTickets(message: String?) {
        navigator?.navigateToTooManyTickets(false, message)
    }

    /**
     * Only the first applied discount code is shown. The subtotal and discount rows appear only
     * when that code exists. A BASKET code also shows basketDiscountView with its own remove
     * action. Any code that is not BUNDLE is put into the entry field, which is then opened.
     */
    override fun showBasket(basketUI: BasketUI) {
        viewBinding.apply {
            val appliedDiscountCodeWithSaving = basketUI.allAppliedDiscountCodesWithSaving
                .firstOrNull()

            val discountCode = appliedDiscountCodeWithSaving?.discountCode?.discountCode
            val discountType = appliedDiscountCodeWithSaving?.discountCode?.discountType

            amountText.text = basketUI.discountedPrice.getPriceString(requireContext())

            // Counts basketItems across all groups, which is a different sum from the group counts
            // used in showTickets.
            val count = basketUI.groupedTickets.sumOf { it.basketItems.size }
            val textFormatter =
                resources.getQuantityString(R.plurals.footer_number_of_items, count)
            // For example, count 1 selects the singular form of the plural and puts 1 into it.
            amountValueText.text = String.format(textFormatter, count)
            subtotalLayout.isVisible = discountCode != null
            discountLayout.isVisible = discountCode != null

            basketDiscountView.isVisible = discountType == "BASKET"

            if (discountCode != null) {
                labelOne.text = basketUI.priceBeforeDiscount.getPriceString(requireContext())
                subtitleText.text =
                    getString(R.string.cnp_before_you_pay_discount_value, basketUI.basketDiscountAmount)

                discountCodeError.gone()

                if (discountType == "BASKET") {
                    // The !! holds because discountCode can be non-null only when
                    // appliedDiscountCodeWithSaving is non-null.
                    basketDiscountView.bind(
                        DiscountCodeWithSaving(
                            appliedDiscountCodeWithSaving!!.discountCode,
                            basketUI.basketDiscountAmount
                        ),
                        object : OnRemoveDiscountClick {
                            override fun onDiscountRemoveClick(discountCode: DiscountCode) {
                                showRemoveDiscountConfirmation(discountCode)
                            }
                        }
                    )
                }

                if (discountType != "BUNDLE") {
                    promoCodeEditText.setText(discountCode)
                    discountCodeFieldLayout.visible()
                }
            }
        }
    }

    override fun showPaymentMethod(paymentMethodOpt: Optional<out PaymentMethodItem>?) {
        viewBinding.apply {
            // The error text shows only when the Optional holds a method whose type is FREE; a
            // null or empty Optional hides it.
            errorText.isVisible =
                paymentMethodOpt?.hasValue() == true &&
                        paymentMethodOpt.value?.paymentType == PaymentMethodItem.PaymentType.FREE

            paymentButtons.setupView(
                paymentMethodOpt,
                takePaymentRepository,
                googleBaseAllowedPaymentMethods
            )

            tagPaymentMethodState(paymentMethodOpt)

            updateScrollChevrons(
                (itemsRecyclerView.adapter as MainCheckoutTicketRecyclerAdapter).itemCount
            )
        }
    }

    /**
     * A null Optional logs that no payment method was added. An Optional with a value logs that a
     * method was preselected, and logs again if that method has expired. A non-null but empty
     * Optional logs nothing.
     */
    private fun tagPaymentMethodState(paymentMethodOpt: Optional<out PaymentMethodItem>?) {
        if (paymentMethodOpt == null) {
            brivivelTagManager.logEvent("cnp_no_payment_method_added")
        } else if (paymentMethodOpt.hasValue()) {
            brivivelTagManager.logEvent("cnp_native_preselected")
            if (paymentMethodOpt.value?.isExpired == true) {
                brivivelTagManager.logEvent("cnp_expired_card")
            }
        }
    }

    override fun getTitle(): String =
        getString(R.string.cnp_title)

    /**
     * Stores the success tag and the presenter's Firebase purchase data on the host activity
     * before launching the payment screen. ZeroCost methods use 2003 and all others use 2002.
     * onActivityResult turns these back into the isZeroCost flag.
     */
    override fun startTakePayment(paymentMethod: PaymentMethod, successfulPurchaseTag: Bundle) {
        val activity = requireActivity() as MyBasketActivity
        activity.setSuccessfulPaymentTag(successfulPurchaseTag)
        val bundle = presenter.firebasePurchaseEventData
        activity.setFirebaseProductsParams(bundle)
        val requestCode =
            if (paymentMethod is PaymentMethod.BpsPaymentMethod.ZeroCost) 2003 else 2002
        navigator?.startTakePayment(this, requestCode, paymentMethod)
    }

    /**
     * The caller chooses the request code; onActivityResult reads the Google Pay extras only for
     * 4001.
     */
    override fun startGooglePayment(
        totalPrice: String,
        requestCode: Int,
        successfulPurchaseTag: Bundle
    ) {
        (requireActivity() as MyBasketActivity).setSuccessfulPaymentTag(successfulPurchaseTag)
        navigator?.startGooglePay(this, totalPrice, requestCode)
    }

    /**
     * Hands the result to a new TakePaymentResultHandler with the host activity as its listener,
     * so the host must implement TakePaymentResultListener.
     */
    private fun handlePaymentResult(resultCode: Int, data: Intent?, isZeroCost: Boolean) {
        TakePaymentResultHandler().handleResult(
            resultCode,
            data,
            isZeroCost,
            requireActivity() as TakePaymentResultListener
        )
    }

    /**
     * Shows a dialog with delete and cancel buttons, then watches R.id.action_str under TAG for
     * the chosen result. Only a result of -1 removes the code, and only when the code's string is
     * non-null.
     */
    fun showRemoveDiscountConfirmation(discountCode: DiscountCode) {
        navigator.showTwoActionButtonDialog(
            getString(R.string.confirm_alert_remove_discount_message),
            "",
            getString(R.string.general_delete),
            getString(R.string.general_cancel),
            -1,
            TAG
        )
        observeNavigationResult<Int>(R.id.action_str, TAG) { (_, result) ->
            if (result?.toInt() == -1 /* OK */) discountCode.discountCode?.run {
                presenter.removeDiscountCode(
                    this
                )
            }
        }
    }

    override fun showMessageRes(msgRes: Int) {
        showMessage(getString(msgRes))
    }

    /**
     * Uses the same blue alert as showBlueErrorAlert, with an empty first argument and no third.
     */
    override fun showErrorAlert(msh: String) {
        navigator?.navigateToBlueErrorAlert("", msh, null)
    }

    /**
     * Runs after a payment method is added with RESULT_OK and when the change-payment-method
     * control is tapped.
     */
    private fun finishNavigation() {
        navigator?.navigateToChangePaymentMethod()
    }

    /**
     * Builds one product bundle for each group that has cached analytics data; groups without
     * cached data are left out. The index is the group's position found with indexOf. The products
     * and the presenter's purchase data go to the host. BEGIN_CHECKOUT is then logged with that
     * data's value and coupon, which default to 0.0 and "".
     */
    fun trackBeginCheckout(items: List<GroupedBasketItems>) {
        val products = ArrayList<Bundle>()
        items.forEach {
            val ticket = it.ticket
            val ticketValues =
                firebaseAnalyticsCache.getTicketData(ticket.ticketUuid)

            ticketValues?.run {
                products.add(
                    EcommerceItem(
                        originalListId, originalListId, ticket.ticketUuid, ticket.ticketName,
                        items.indexOf(it), itemCategory, ticket.ticketProductType,
                        ticket.passengerClassString,
                        ticket.durationCategory.toString(), cityName,
                        EcommerceItem.fromFulfilmentType(ticket.ticketFulfilmentType), ticket.ticketPrice.toDouble(),
                        it.count, "", ""
                    ).toBundle()
                )
            }
        }

        val bundle = presenter.firebasePurchaseEventData
        (requireActivity() as MyBasketActivity).setFirebaseProductsArray(products, bundle)

        val params = Bundle()
        params.putString("currency", "GBP")
        params.putFloat("value", bundle.getFloat("value", 0.0f))
        params.putString("coupon", bundle.getString("coupon", ""))

        brivivelTagManager.logEcommerceEvent(
            FirebaseAnalytics.Event.BEGIN_CHECKOUT,
            products, params
        )
    }

    /**
     * Builds one item bundle. Missing cache fields become "", the index is always 0, and the
     * quantity is the group count when totalCount is set and 1 otherwise. The bundle is built
     * before the cache changes, so it carries the values cached before this event. A whole-group
     * REMOVE_FROM_CART does not change the cache here, because its caller clears it.
     */
    fun logTicketEvent(
        it: GroupedBasketItems,
        eventName: String,
        params: Bundle? = null,
        totalCount: Boolean = false,
    ) {
        val ticket = it.ticket
        val ticketValues = firebaseAnalyticsCache.getTicketData(ticket.ticketUuid)
        val bundle = EcommerceItem(
            ticketValues?.originalListId ?: "",
            ticketValues?.originalListId ?: "",
            ticket.ticketUuid, ticket.ticketName, 0,
            ticketValues?.itemCategory ?: "",
            ticket.ticketProductType,
            ticket.passengerClassString,
            ticket.durationCategory.toString(),
            ticketValues?.cityName ?: "",
            EcommerceItem.fromFulfilmentType(ticket.ticketFulfilmentType), ticket.ticketPrice.toDouble(),
            if (totalCount) it.count else 1, "", ""
        ).toBundle()

        if (eventName == FirebaseAnalytics.Event.REMOVE_FROM_CART && !totalCount) {
            firebaseAnalyticsCache.removeTicketData(ticket.ticketUuid)
        } else if (eventName == FirebaseAnalytics.Event.ADD_TO_CART) {
            firebaseAnalyticsCache.increaseTicketQuantity(ticket.ticketUuid)
        }

        brivivelTagManager.logEcommerceEvent(eventName, listOf(bundle), params)
    }

    /**
     * Each basket load reported by the presenter starts a BEGIN_CHECKOUT log. The toolbar is
     * updated only when the host is a MyBasketActivity.
     */
    override fun onStart() {
        super.onStart()
        presenter.setOnBasketItemsLoadedListener {
            trackBeginCheckout(it)
        }
        val className = MainCheckoutFragment::class.java.getSimpleName()
        brivivelTagManager.logScreenView(title, className)
        if (activity is MyBasketActivity) {
            (activity as MyBasketActivity).updateToolbar(title, true, true)
        }
        sendOpenScreenTag()
    }

    /**
     * Creates a new factory on each read, using the application context; it needs an attached
     * activity.
     */
    override val presenterFactory: PresenterFactory<MainCheckoutPresenter> get() {
        val applicationContext = requireActivity().applicationContext
        return MainCheckoutPresenterFactory(applicationContext)
    }

    override fun onPresenterReady(presenter: MainCheckoutPresenter) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injects here so every @Inject field is set before onViewCreated and onStart use it.
        createFragmentComponents().inject(this)
    }

    companion object
}
