/*
 * Shows the signed-in customer's account screen: name, email, mobile number, marketing opt-in,
 * biometric login setting, saved addresses and pay-as-you-go links. It loads details and addresses
 * on background threads through CustomerAccountManager, then fills the views on the main thread.
 * Child screens report back in three ways: activity result launchers, onActivityResult request
 * codes, and a navigation result key for address deletion. Each of these triggers a targeted
 * reload. customerDetails, addressList, selectedAddressUuid and detailsLoaded are shared between
 * the load callbacks and the click handlers, so handlers act on whatever the latest load left in
 * them.
 */
package com.brivivel.sydera.views.account

import com.brivivel.sydera.views.contactless.ContactlessActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.customer.CustomerDetails
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.BackendUrlProvider
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentMyAccountBinding
import com.brivivel.sydera.databinding.LayoutEmployerTravelSchemeBinding
import com.brivivel.sydera.databinding.ScreenMyAccountBinding
import com.brivivel.sydera.databinding.ToolbarWithoutRefreshBinding
import com.brivivel.sydera.events.LoginSuccessEvent
import com.brivivel.sydera.logic.BiometricPromptManager
import com.brivivel.sydera.logic.CustomerAccountManager
import com.brivivel.sydera.model.customeraccount.BooleanValueUpdate
import com.brivivel.sydera.model.customeraccount.CustomerAccountResponse
import com.brivivel.sydera.model.customeraccount.CustomerAddress
import com.brivivel.sydera.model.customeraccount.StoreCustomerDetailsQuery
import com.brivivel.sydera.model.customeraccount.StoreCustomerDetailsRequest
import com.brivivel.sydera.navigation.MenuNavigator
import com.brivivel.sydera.navigation.observeNavigationResult
import com.brivivel.sydera.utils.SCAlertDialogBuilder
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.handleUrlClicks
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar
import com.brivivel.sydera.views.common.OneActionBtnAndImageAdvisoryFragment
import com.brivivel.sydera.views.common.OperationSuccessFragment
import com.brivivel.sydera.views.common.component.SCTextView
import com.brivivel.sydera.views.menu.WebViewActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MyAccountFragment : BaseFragmentWithTopBar() {

    private lateinit var binding: FragmentMyAccountBinding
    private lateinit var screenBinding: ScreenMyAccountBinding

    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager

    @Inject
    lateinit var biometricPromptManager: BiometricPromptManager

    @Inject
    lateinit var customerAccountManager: CustomerAccountManager

    @Inject
    lateinit var backendUrlProvider: BackendUrlProvider

    /**
     * Stays null until getUserAccountDetails succeeds. While it is null, the biometric section is
     * hidden and change password goes straight to its screen.
     */
    private var customerDetails: CustomerDetails? = null
    /**
     * Last known address list. It is replaced by each non-empty fetch, or by the filtered list
     * after a delete, and it is what removeDeletedAddress filters.
     */
    private var addressList: MutableList<CustomerAddress>? = null
    /**
     * Set only when the user taps an address row flagged as default billing. setUpDefaultAddress
     * uses it as the fallback when a fetch returns nothing.
     */
    private var defaultBillingAddress: CustomerAddress? = null
    /**
     * Written by selectAddressForEdit before opening the delete screen. The requestDeleteAddress
     * result handler and removeDeletedAddress read it later to know which address to delete and
     * drop.
     */
    private var selectedAddressUuid: String? = null
    /**
     * Guards the notifications switch listener so that filling the switch from loaded data does
     * not send an update. It is reset in onCreateView and set true only after setUpAccountDetails
     * has set the switch.
     */
    private var detailsLoaded = false

    private var basketView: SCTextView? = null

    override fun getTitle(): String =
        getString(R.string.myAccount)

    private val navigator: MenuNavigator<MyAccountFragment> by lazy { MenuNavigator(this) }

    /**
     * Refetches the address list only when the add/edit address screen returns result code 14356;
     * any other result leaves the list as shown.
     */
    private val addAddressLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 14356) {
                getCustomerAddress()
            }
        }

    /**
     * When the account edit screen returns 14354, customer details are reloaded and
     * updateCorporateStatus(false) runs in the background.
     */
    private val accountResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 14354) {
                getUserAccountDetails()
                refreshAccountData()
            }
        }

    private fun openCorporateEnrollment() {
        navigator.navigateToCorporateEnrollment(null)
    }

    private fun openSecondaryScreen() {
        navigator.navigateToPurchaseHistory()
    }

    /**
     * The address is not deleted here; only its uuid is stored. The delete request is sent later,
     * when the delete screen posts the requestDeleteAddress navigation result.
     */
    fun selectAddressForEdit(customerAddress: CustomerAddress) {
        brivivelTagManager.logEvent("mm_delete_or_edit_address")
        selectedAddressUuid = customerAddress.addressUuid
        navigator.navigateToDeleteAddress(customerAddress)
    }

    fun selectBillingAddress(customerAddress: CustomerAddress) {
        brivivelTagManager.logEvent("mm_select_billing_address")
        // The flag is set on the caller's object before the request. storeAddress receives it
        // already marked as default billing, and on success the full list is refetched to show the
        // new state.
        customerAddress.defaultBillingAddress = true
        val disposable = Observable.fromCallable {
            customerAccountManager.storeAddress(customerAddress)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (response.success()) {
                        getCustomerAddress()
                    } else {
                        showError(getString(R.string.error_unknown))
                    }
                },
                { throwable -> CrashlyticsLogger.logException(throwable) }
            )
        addDisposable(disposable)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must run before any @Inject field is touched, and onAttach comes before
        // onCreateView and onViewCreated, where the injected managers are used.
        val fragmentComponent = createFragmentComponents()
        fragmentComponent.inject(this)
        brivivelTagManager.logEvent("mm_my_account_opened")
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        super.onCreateView(layoutInflater, viewGroup, bundle)
        binding = FragmentMyAccountBinding.inflate(layoutInflater, viewGroup, false)
        // The inner screen layout is bound from the included view's root, so both bindings refer
        // to the same view tree.
        screenBinding = ScreenMyAccountBinding.bind(binding.screenBinding.root)
        // Resetting here means a recreated view does not send a marketing update when the freshly
        // inflated switch is first filled.
        detailsLoaded = false
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        brivivelTagManager.logScreenView(title, MyAccountFragment::class.java.simpleName)
        binding.toolbarBinding.basketCount.gone()
        binding.toolbarBinding.basketButton.gone()
        sendOpenScreenTag()
        // On first resume customerDetails is usually still null, so this hides the section;
        // getUserAccountDetails calls it again once details arrive.
        setUpTouchIdSection()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.appBar.applyWindowInsets(binding.root, true)
        screenBinding.setupTouchId.setOnClickListener { this.enableTouchId() }

        screenBinding.emailNotVerifiedPanel.setOnClickListener { this.resendVerificationEmail() }

        // With details loaded, a user toggle updates the cached details and sends the new value to
        // the backend. Before loading, or with no details, the change is ignored locally and
        // remotely.
        screenBinding.notificationsSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (detailsLoaded) {
                val details = customerDetails ?: return@setOnCheckedChangeListener
                details.marketingOptIn = isChecked
                screenBinding.notificationsSwitch.isChecked = isChecked
                updateMarketingOptIn(isChecked)
            }
        }

        screenBinding.contactContainer.setOnClickListener { openChangeEmail() }

        bindAddAddressButton()
        bindChangePasswordButton()
        screenBinding.root.findViewById<View>(R.id.menuPurchaseHistory)
            .setOnClickListener { openSecondaryScreen() }
        setupCorporateEnrollmentView()
        setupPAYGPanel()
        // The tapped URL is ignored; any link in this text opens the help screen. Returning true
        // marks the click as handled.
        screenBinding.linkText.setOnLinkClickListener { url ->
            navigator.navigateToHelp()
            true
        }

        screenBinding.actionButton.setOnClickListener { this.showAccountClosureDialog() }

        setUpToolbar()

        // Loads once per view creation; the bus subscription reloads again after each
        // LoginSuccessEvent.
        loadAccountData()
        addDisposable(SCApplication.getInstance().bus.subscribe(EventBusConsumer()))

        // post delays the scroll until after layout, because paygPanel's top is not measured yet
        // at this point and would scroll to the wrong place.
        if (arguments != null && requireArguments().getBoolean("focus_payg_panel", false)) {
            screenBinding.scrollView.post {
                screenBinding.scrollView.smoothScrollTo(0, screenBinding.paygPanel.root.top)
            }
        }

        observeNavigationResult<Any>(
            currentDestinationId = R.id.myAccount_fragment,
            keys = arrayOf("requestDeleteAddress"),
        ) { _ ->
            if (!selectedAddressUuid.isNullOrEmpty()) {
                val disposable = Observable.fromCallable {
                    customerAccountManager.deleteAddress(selectedAddressUuid!!)
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response -> removeDeletedAddress(response) },
                        { throwable -> CrashlyticsLogger.logException(throwable) }
                    )
                addDisposable(disposable)
            }
        }
    }

    /**
     * Request 14353 reloads only the details when its result is 14354. Request 16400 reloads
     * details and addresses only on RESULT_OK with is_password_approved true; a missing intent or
     * extra counts as false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            14353 -> if (resultCode == 14354) {
                getUserAccountDetails()
            }

            16400 ->
                if (resultCode == Activity.RESULT_OK) {
                    val isPasswordApproved = intent?.getBooleanExtra("is_password_approved", false) ?: false
                    if (isPasswordApproved) {
                        // Reload account data now that password has been approved
                        loadAccountData()
                    }
                }
        }
    }

    private fun enableTouchId() {
        biometricPromptManager.openSecuritySettings(this)
        brivivelTagManager.logSelectContent("touchidSetupMyAccClickEvent")
    }

    private fun showAccountClosureDialog() {
        val confirmationAdvisoryFragment =
            AccountClosureConfirmationAdvisoryFragment.newInstance()
        // The first button only closes the dialog; the second closes it and opens the
        // close-account flow.
        confirmationAdvisoryFragment.firstBtnClickListener = { v -> v.dismissDialog() }
        confirmationAdvisoryFragment.secondBtnClickListener = { viewClicked ->
            viewClicked.dismissDialog()
            navigator.navigateToCloseAccount()
        }
        confirmationAdvisoryFragment.show(childFragmentManager, null)
    }

    /**
     * Picks one of three layouts. No details or a social account hides everything. No biometric
     * hardware also hides everything and logs mm_biometrics. Biometrics available shows the on/off
     * toggle. Hardware present but prompt unavailable shows the setup button instead.
     */
    private fun setUpTouchIdSection() {
        val details = customerDetails
        if (details == null || details.isSocialAccount()) {
            hideTouchIdSection()
            return
        }

        if (!biometricPromptManager.isBiometricPromptHardwareAvailable()) {
            brivivelTagManager.logEvent("mm_biometrics")
            hideTouchIdSection()
            return
        }

        if (biometricPromptManager.isBiometricPromptAvailable()) {
            screenBinding.enableTouchIdSection.visible()
            screenBinding.textFingerprintScanExplain.visible()
            screenBinding.setupTouchId.gone()
            // The switch is set before its listener is attached, so restoring the saved state does
            // not write it back.
            screenBinding.marketingSwitch.setChecked(biometricPromptManager.isBiometricPromptEnabled())
            screenBinding.marketingSwitch.setOnCheckedChangeListener { _, isChecked ->
                val disposable = Completable
                    .fromAction { biometricPromptManager.setBiometricPromptEnabled(isChecked) }
                    .subscribeOn(Schedulers.io())
                    .subscribe()
                addDisposable(disposable)
                if (isChecked) {
                    brivivelTagManager.logEvent("mm_setup_biometrics")
                }
            }
        } else {
            screenBinding.enableTouchIdSection.gone()
            screenBinding.textFingerprintScanExplain.visible()
            screenBinding.setupTouchId.visible()
        }
    }

    private fun hideTouchIdSection() {
        screenBinding.enableTouchIdSection.gone()
        screenBinding.setupTouchId.gone()
        screenBinding.textFingerprintScanExplain.gone()
    }

    private fun bindAddAddressButton() {
        screenBinding.actionLink.setOnClickListener { view ->
            brivivelTagManager.logEvent("mm_add_address")
            openAddAddress()
        }
    }

    private fun bindChangePasswordButton() {
        screenBinding.contactTitle.setOnClickListener { view ->
            brivivelTagManager.logEvent("mm_change_password")
            openChangePassword()
        }
    }

    private fun refreshAccountData() {
        // Fire-and-forget: the result of updateCorporateStatus(false) is neither observed nor
        // shown.
        val customerAccount = Completable.fromCallable {
            customerAccountManager.updateCorporateStatus(false)
        }
            .subscribeOn(Schedulers.io())
            .subscribe()
        addDisposable(customerAccount)
    }

    private fun getCustomerAddress() {
        addDisposable(
            Observable
                .fromCallable { customerAccountManager.customerAddresses }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ listInResponse ->
                    if (listInResponse.isNullOrEmpty()) {
                        setUpDefaultAddress()
                    } else {
                        addressList = listInResponse.toMutableList()
                        setUpCustomerAddresses(listInResponse)
                    }
                }) { throwable ->
                    CrashlyticsLogger.logException(throwable)
                    setUpDefaultAddress()
                }
        )
    }

    private fun getUserAccountDetails() {
        // Asks for fresh details first. If the response is not successful, the filter empties the
        // stream and switchIfEmpty falls back to the cached details. Details are applied only when
        // the chosen response contains them.
        val disposable = Observable.fromCallable { customerAccountManager.customerDetails }
            .filter { customerAccountResponse -> customerAccountResponse.success() }
            .switchIfEmpty(Observable.fromCallable { customerAccountManager.cachedCustomerDetails })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ customerAccountResponse ->
                val customerDetails = customerAccountResponse.customerDetails ?: return@subscribe
                this.customerDetails = customerDetails
                setUpAccountDetails(customerDetails)
                detailsLoaded = true
                // Re-run now that customerDetails is set, because the call from onResume saw null
                // and hid the section.
                setUpTouchIdSection()
            }, { throwable -> CrashlyticsLogger.logException(throwable) })
        addDisposable(disposable)
    }

    private fun updateMarketingOptIn(optIn: Boolean) {
        // Only marketingOptIn is wrapped in an update. The request carries just this one field,
        // and the store call's result is not observed.
        val request = StoreCustomerDetailsRequest(
            marketingOptIn = BooleanValueUpdate(optIn)
        )

        val query = StoreCustomerDetailsQuery(request)
        val updateOptIn = Completable.fromAction {
            customerAccountManager.storeCustomerDetails(
                query
            )
        }
            .subscribeOn(Schedulers.io())
            .subscribe()
        addDisposable(updateOptIn)
    }

    private fun showSocialAccountDialog(title: Int, message: Int, button: Int) {
        val mTitle: String = getString(title)
        val mBody: String = getString(message)
        val mBtnText: String = getString(button)

        val dialog = OneActionBtnAndImageAdvisoryFragment.newInstance(mTitle, mBody, null, mBtnText)
        dialog.setBtnOnClickListener {
            it.dismissDialog()
        }
        dialog.show(childFragmentManager, "OneActionBtnAndImageAdvisoryFragment")
    }

    private fun removeDeletedAddress(response: CustomerAccountResponse?) {
        // Does nothing unless the delete succeeded and a list was loaded. Otherwise the shown rows
        // stay as they are.
        if (response == null || !response.success() || addressList == null) return

        OperationSuccessFragment.newInstance(
            getString(R.string.addressDeletedSuccessfully)
        ).show(
            requireActivity().supportFragmentManager,
            "OperationSuccessFragment"
        )

        // Removes every address whose uuid matches the stored one, ignoring case. For example,
        // with uuids A1 and b2 stored as B2, only A1 is kept.
        addressList = addressList?.filter {
            !it.addressUuid.equals(selectedAddressUuid, ignoreCase = true)
        }?.toMutableList()

        setUpCustomerAddresses(addressList)
    }

    private fun showError(error: String) {
        showMessage(error)
    }

    private fun loadAccountData() {
        // When offline nothing is fetched and only a toast is shown; the screen keeps whatever it
        // displayed before.
        if (networkConnected) {
            getUserAccountDetails()
            getCustomerAddress()
        } else {
            showToast(R.string.error_unknown)
        }
    }

    private fun openAddAddress() {
        navigator.launchMyAccountAddress(addAddressLauncher, null)
    }

    private fun openChangePassword() {
        // Only an account known to be social gets the explanatory dialog; with no details loaded
        // yet, the user goes straight to change password.
        if (customerDetails != null && customerDetails!!.isSocialAccount()) {
            showSocialAccountDialog(
                R.string.changePasswordDialogTitle,
                R.string.changePasswordDialogMessage,
                R.string.gotIt
            )
        } else {
            navigator.navigateToChangePassword()
        }
    }

    private fun openChangeEmail() {
        navigator.launchMyAccountEdit(accountResultLauncher)
    }

    private fun openEditAddress(customerAddress: CustomerAddress) {
        brivivelTagManager.logEvent("mm_delete_or_edit_address")
        navigator.launchMyAccountAddress(addAddressLauncher, customerAddress)
    }

    private fun resendVerificationEmail() {
        addDisposable(
            Observable.fromCallable { customerAccountManager.resendVerificationEmail() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isSuccess ->
                    if (isSuccess) {
                        showSuccessMessage()
                        // The panel is hidden in a posted runnable, so it disappears after the
                        // success dialog has been shown.
                        screenBinding.emailNotVerifiedPanel.post {
                            screenBinding.emailNotVerifiedPanel.gone()
                        }
                    } else {
                        showError(getString(R.string.error_unknown))
                    }
                }, { throwable ->
                    CrashlyticsLogger.logException(throwable)
                })
        )
    }

    private fun showSuccessMessage() {
        OperationSuccessFragment.newInstance(getString(R.string.email_sent_pleeh))
            .show(requireActivity().supportFragmentManager, "OperationSuccessFragment")
    }

    private fun setUpAccountDetails(details: CustomerDetails) {
        // Names are also stored in SecureUserInfoManager, so each successful load refreshes the
        // stored values.
        secureUserInfoManager.firstName = details.firstName
        secureUserInfoManager.lastName = details.lastName

        // First and last name are joined with one space, for example "Ann" and "Lee" become "Ann
        // Lee".
        val name = "${details.firstName} ${details.lastName}"
        screenBinding.paymentsValue.text = name

        screenBinding.contactValue.text = details.emailAddress

        // The "not verified" panel is hidden when the backend says the email is verified, or when
        // the isVerifyEmailToHide flag is set, even if the email is still unverified.
        val isEmailVerified =
            details.emailVerified || secureUserInfoManager.isVerifyEmailToHide
        screenBinding.emailNotVerifiedPanel.visibility = if (isEmailVerified) View.GONE else View.VISIBLE

        screenBinding.paygTitle.text = details.mobileNumber
        screenBinding.notificationsSwitch.isChecked = details.marketingOptIn

        detailsLoaded = true
    }

    private fun setUpCustomerAddresses(list: List<CustomerAddress>?) {
        // Rebuilds the container from scratch on each call, so rows never duplicate. A null list
        // leaves it empty.
        screenBinding.detailsContainer.removeAllViews()

        list?.forEach { address ->
            val customerAddressView = MyAccountAddressesSingleView.create(requireContext()).apply {
                setData(address)
                setOnClickListener {
                    this@MyAccountFragment.brivivelTagManager.logEvent("mm_address_popover")
                    // Tapping the default billing address remembers it as the fallback and shows a
                    // menu without "make billing address". Other addresses get all three actions.
                    if (address.defaultBillingAddress) {
                        defaultBillingAddress = address
                        setUpOnBillingAddressClick(address)
                    } else {
                        setUpOnAddressClick(address)
                    }
                }
            }
            screenBinding.detailsContainer.addView(customerAddressView)
        }
    }

    private fun setUpDefaultAddress() {
        // If no default billing address was tapped yet, this does nothing and the container keeps
        // its previous rows.
        if (defaultBillingAddress != null) {
            addressList = mutableListOf(defaultBillingAddress!!)
            setUpCustomerAddresses(addressList)
        }
    }

    private fun setUpOnAddressClick(address: CustomerAddress) {
        SCAlertDialogBuilder(requireActivity())
            .addAction(object : SCAlertDialogBuilder.SCAlertAction(getString(R.string.delete)) {
                override fun onClick() = selectAddressForEdit(address)
            })
            .addAction(object : SCAlertDialogBuilder.SCAlertAction(getString(R.string.edit)) {
                override fun onClick() = openEditAddress(address)
            })
            .addAction(object : SCAlertDialogBuilder.SCAlertAction(getString(R.string.makeRegisteredBillingAddress)) {
                override fun onClick() = selectBillingAddress(address)
            })
            .show()
    }

    private fun setUpOnBillingAddressClick(address: CustomerAddress) {
        SCAlertDialogBuilder(requireActivity())
            .addAction(object : SCAlertDialogBuilder.SCAlertAction(getString(R.string.delete)) {
                override fun onClick() = selectAddressForEdit(address)
            })
            .addAction(object : SCAlertDialogBuilder.SCAlertAction(getString(R.string.edit)) {
                override fun onClick() = openEditAddress(address)
            })
            .show()
    }

    private fun setUpToolbar() {
        ToolbarWithoutRefreshBinding.bind(binding.toolbarBinding.root).apply {
            backButton.setOnClickListener {
                requireActivity().onBackPressed()
            }
            subtitleText.setText(title)
            // Keeps a reference to the toolbar title view in basketView.
            basketView = toolbarTitle
        }
    }

    private fun setupCorporateEnrollmentView() {
        LayoutEmployerTravelSchemeBinding.bind(screenBinding.employerTravelScheme.root).apply {
            root.visible()
            schemeRole.setOnClickListener { openCorporateEnrollment() }
        }
    }

    private fun setupPAYGPanel() {
        val panel = screenBinding.paygPanel.root
        panel.visible()

        val note = panel.findViewById<SCTextView>(R.id.paygPrivacyNote)
        // The privacy note is an HTML string resource with the PAYG backend URL filled in as a
        // format argument. Its links are rendered in compact mode and handled by handleUrlClicks.
        note.text = HtmlCompat.fromHtml(
            getString(
                R.string.payG_privacy_note,
                backendUrlProvider.getUrl(BackendUrlProvider.BackendUrls.WS_PAYG_URL)
            ),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        note.handleUrlClicks {
            note.tagManager?.logEvent("payg_please_note_link")
            openWebPage(it, getString(R.string.PAYG_privacy_note_title))
        }

        panel.findViewById<View>(R.id.paygManagePaymentCard)
            .setOnClickListener {
                brivivelTagManager.logEvent("payg_manage_payment_cards")
                // Both PAYG card entries open ContactlessActivity and differ only in the start
                // destination passed.
                startActivity(ContactlessActivity.createIntent(requireContext(), ContactlessActivity.StartDestination.CARDS))
            }

        panel.findViewById<View>(R.id.paygJourneysAndPayments)
            .setOnClickListener {
                brivivelTagManager.logEvent("payg_journeys_and_payments_tapped")
                startActivity(ContactlessActivity.createIntent(requireContext(), ContactlessActivity.StartDestination.JOURNEYS_PAYMENTS_CARDS))
            }

        panel.findViewById<View>(R.id.paygFindOutMore)
            .setOnClickListener {
                brivivelTagManager.logEvent("payg_find_out_more_about_tapped")
                openWebPage(getString(R.string.PAYG_find_out_more_about_url), getString(R.string.PAYG_privacy_note_title))
            }

        panel.findViewById<View>(R.id.paygContactUs)
            .setOnClickListener {
                brivivelTagManager.logEvent("payg_contact_us_tapped")
                openWebPage(getString(R.string.PAYG_contact_url), getString(R.string.contact_us))
            }
    }

    private fun openWebPage(url: String, title: String) {
        val context = requireContext()
        startActivity(WebViewActivity.createIntent(context, url, title))
    }

    private inner class EventBusConsumer : Consumer<Any> {
        override fun accept(event: Any) {
            // Only login success triggers a full reload of details and addresses; every other bus
            // event is ignored.
            if (event is LoginSuccessEvent) {
                loadAccountData()
            }
        }
    }

    companion object {
    }
}
