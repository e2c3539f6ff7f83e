/*
 * Shows the customer's account screen: name, email with a verify banner, a marketing opt-in
 * switch, mobile number, a tappable list of saved addresses, and a touch ID section. Details load
 * when the notification rule state reports OK. detailsLoaded stops repeat loads until a non-OK
 * state or setUpPrivacyLink resets it. Address actions, opt-in changes and the verification email
 * call the account manager synchronously. The address and email actions then reload everything
 * through getUserAccountDetails, which rebuilds the address list from scratch. The remaining entry
 * points open other screens through the navigation provider.
 */
package com.sydera.views.account;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.sydera.R;
import com.sydera.logic.CustomerAccountManager;
import com.sydera.logic.NotificationAuditEventManager;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.logic.TouchIdManager;
import com.sydera.model.customeraccount.CustomerAddress;
import com.sydera.model.customeraccount.CustomerDetails;
import com.sydera.model.customeraccount.OperationResponse;
import com.sydera.model.customeraccount.StoreCustomerDetailsQuery;
import com.sydera.utils.SCAlertDialogBuilder;
import com.sydera.views.account.infoscreens.DeleteAddressOverlayFragment;
import com.sydera.views.account.infoscreens.DeleteAddressOverlayFragment_;
import com.sydera.views.alert.NoInternetConnectionAlertFragment_;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.base.SerializableFragmentBuilder;
import com.sydera.views.base.SingleFragmentActivity_;
import com.sydera.views.common.OperationSuccessFragment_;
import com.sydera.views.common.component.SCEditText;
import com.sydera.views.common.component.SCTextView;
import com.sydera.views.common.component.SCTextViewWithCustomLinkStyle;
import com.sydera.views.menu.PurchaseHistoryFragment_;
import com.sydera.views.menu.privacypolicy.PrivacyPolicyFragment_;

import java.util.List;

public class MyAccountFragment
        extends BaseFragmentWithTopBar {

    SCTextView nameView;
    SCTextView emailView;
    SCTextView mobileView;
    SCTextView touchIdDescription;
    ViewGroup verifyEmailContainer;
    ViewGroup addressesContainer;
    ViewGroup touchIdEnabledContainer;
    SwitchCompat marketingSwitch;
    SwitchCompat touchIdSwitch;
    View touchIdContainer;
    SCTextViewWithCustomLinkStyle privacyPolicyLink;
    CustomerAccountManager customerAccountManager;
    TouchIdManager touchIdManager;

    CustomerDetails customerDetails;
    /**
     * Stays false until setUpAccountDetails finishes with non-null details; a null result leaves
     * it false, so the next OK rule state retries the load.
     */
    private boolean detailsLoaded;

    @Override
    public boolean shouldStartAppSeeRecording() {
        return true;
    }

    @Override
    public String getTitle() {
        return getString(R.string.my_account);
    }

    void setUpPrivacyLink() {
        // Clearing the flag here means the next OK rule state triggers a fresh load of the
        // details.
        detailsLoaded = false;
        getNavigationProvider().updateActionBar();
        // Any link tap opens the privacy policy in a single-fragment activity started as a new
        // task and reports the click as handled; the url argument is not used.
        privacyPolicyLink.setOnLinkClickListener(url -> {
            SingleFragmentActivity_.intentFor(getContext())
                    .fragmentBuilder(new SerializableFragmentBuilder(PrivacyPolicyFragment_.newBuilder()))
                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .start();
            return true;
        });
    }

    @Override
    public void onResume() {
        appSeeUtils.logScreen("myAccount");
        hideKeyboard(new SCEditText(getContext()));
        super.onResume();
        sendOpenScreenTag();
        // The touch ID section is rebuilt on every resume, so coming back from the setup activity
        // opened by startTouchIdSetup reflects the scanner's new state.
        setUpTouchIdSection();
    }

    @Override
    public void onRuleStateChanged(NotificationAuditEventManager.RuleState newNetworkRuleState) {
        // Only an OK state triggers a load, and only while nothing is loaded. Any other state
        // clears the flag and moves to the no-connection screen, so the next OK state reloads.
        if (newNetworkRuleState == NotificationAuditEventManager.RuleState.OK) {
            if (!detailsLoaded) {
                getUserAccountDetails();
            }
        } else {
            detailsLoaded = false;
            getNavigationProvider().transitToFragmentBuilder(NoInternetConnectionAlertFragment_.builder());
        }
    }

    void getUserAccountDetails() {
        // Fetches the details synchronously and caches them in the field that the marketing
        // listener later updates; a null result only clears the address list.
        customerDetails = customerAccountManager.getCustomerDetails().getCustomerDetails();
        setUpAccountDetails(customerDetails);
    }

    void setUpAccountDetails(CustomerDetails customerDetails) {
        // Cleared before the null check, so stale address rows never outlive a failed load.
        addressesContainer.removeAllViews();
        if (customerDetails == null) {
            return;
        }
        //set up the fields
        //name
        final String title = customerDetails.getTitle() == null ? null : customerDetails.getTitle().name();
        // The title is the enum constant's name. For example, a constant MR with first name Ann
        // and last name Lee gives "MR Ann Lee", and a null title gives "Ann Lee".
        String name = (title == null ? "" : title + " ") + customerDetails.getFirstName() + " " + customerDetails.getLastName();
        nameView.setText(name);

        //email
        emailView.setText(customerDetails.getEmailAddress());
        // The banner shows only when the email is unverified and the manager does not flag it to
        // be hidden; either condition alone hides it.
        verifyEmailContainer.setVisibility(customerDetails.isEmailVerified() || customerAccountManager.isVerifyEmailToHide() ? View.GONE : View.VISIBLE);

        //marketing switch
        marketingSwitch.setChecked(customerDetails.isMarketingOptIn());
        // Each toggle first updates the cached details object and then sends the new value to the
        // account manager.
        marketingSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            customerDetails.setMarketingOptIn(isChecked);
            sendMarketingOptIn(isChecked);
        });

        //mobile
        mobileView.setText(customerDetails.getMobileNumber());
        getCustomerAddress();
        // Set only after the address rows are built, marking the load as complete for
        // onRuleStateChanged.
        detailsLoaded = true;
    }

    void sendMarketingOptIn(boolean isChecked) {
        StoreCustomerDetailsQuery.Builder builder = new StoreCustomerDetailsQuery.Builder();
        // The query carries only the opt-in value, so no other detail is sent with it.
        builder.marketingOptIn(isChecked);
        StoreCustomerDetailsQuery query = builder.build();
        OperationResponse response = customerAccountManager.updateDetails(query);
        // On success the switch is set to the value it already shows; CompoundButton fires the
        // listener only on a real change, so nothing is sent again. On failure the error is only
        // logged, and the switch and cached details keep the user's choice.
        if (response.success()) {
            setSwitchSendMeSCOffers(isChecked);
        } else {
            Log.e(className, "sendOptInAgreement: response error");

        }
    }

    void setSwitchSendMeSCOffers(boolean isChecked) {
        marketingSwitch.setChecked(isChecked);
    }

    void getCustomerAddress() {
        List<CustomerAddress> addressArray = customerAccountManager.getCustomerAddresses();
        setUpCusomerAddresses(addressArray);
    }

    void setUpCusomerAddresses(@Nullable List<CustomerAddress> addressArray) {
        // Rebuilt on every call; a null or empty list leaves the container empty.
        addressesContainer.removeAllViews();
        if (addressArray != null && !addressArray.isEmpty()) {
            for (CustomerAddress address : addressArray) {
                // Each row's click lambda captures its own loop address, so every row acts on the
                // address it displays.
                MyAccountAddressesSingleView addressView = MyAccountAddressesSingleView_.build(getActivity());
                addressView.setData(address);
                addressView.setOnClickListener(v -> {
                    // The default billing address gets a menu with only delete and edit; any other
                    // address also offers set-as-billing.
                    if (address.isDefaultBillingAddress()) {
                        setUpOnBillingAddressClick(address);
                    } else {
                        setUpOnAddressClick(address);
                    }
                });
                addressesContainer.addView(addressView);
            }
        }
    }

    private void setUpOnAddressClick(final CustomerAddress address) {
        new SCAlertDialogBuilder(getActivity())
                .addAction(new SCAlertDialogBuilder.SCAlertAction(getString(R.string.delete)) {

                    @Override
                    public void execute() {
                        confirmDeleteAddress(address);
                    }
                })
                .addAction(new SCAlertDialogBuilder.SCAlertAction(getString(R.string.edit)) {

                    @Override
                    public void execute() {
                        editAddress(address);
                    }
                })
                .addAction(new SCAlertDialogBuilder.SCAlertAction(getString(R.string.set_as_billing_address)) {

                    @Override
                    public void execute() {
                        setAsBillingAddress(address);
                    }
                })
                .show();
    }

    private void setUpOnBillingAddressClick(final CustomerAddress address) {
        new SCAlertDialogBuilder(getActivity())
                .addAction(new SCAlertDialogBuilder.SCAlertAction(getString(R.string.delete)) {

                    @Override
                    public void execute() {
                        confirmDeleteAddress(address);
                    }
                })
                .addAction(new SCAlertDialogBuilder.SCAlertAction(getString(R.string.edit)) {

                    @Override
                    public void execute() {
                        editAddress(address);
                    }
                })
                .show();
    }

    void confirmDeleteAddress(final CustomerAddress address) {
        DeleteAddressOverlayFragment fragment = DeleteAddressOverlayFragment_.builder().build();
        // Deletion happens only when the overlay calls this listener; opening the overlay alone
        // changes nothing.
        fragment.setOnDeleteAddressListener(() -> deleteAddress(address));
        getNavigationProvider().displayOverlay(fragment, true);
    }

    private void editAddress(CustomerAddress customerAddress) {
        getNavigationProvider().transitToFragmentBuilder(MyAccountAddAddressesFragment_.showManualAddressForm().address(customerAddress));
    }

    void deleteAddress(final CustomerAddress customerAddress) {
        OperationResponse operationResponse
                = customerAccountManager.deleteCustomerAddress(customerAddress);
        // A failed response shows a toast, and an attached error is logged separately, so a
        // response can trigger either, both or neither.
        if (!operationResponse.success()) {
            showError(getString(R.string.error_network_problem));
        }
        if (operationResponse.getError() != null) {
            Log.e(className,
                    "onClick: onClickDeleteAddress" + operationResponse.getError().getId() + " desc:" + operationResponse.getError().getDescription());
        }
        // Reloads in every case, so the rows match the manager's current addresses whatever the
        // outcome.
        getUserAccountDetails();
    }

    void setAsBillingAddress(final CustomerAddress customerAddress) {
        OperationResponse operationResponse = customerAccountManager.setDefaultBillingAddress(customerAddress);
        // Either failure signal shows the same network-problem toast; the details are reloaded
        // afterwards regardless.
        if (!operationResponse.success()) {
            showError(getString(R.string.error_network_problem));
        }
        if (operationResponse.getError() != null) {
            showError(getString(R.string.error_network_problem));
        }
        getUserAccountDetails();
    }

    void showError(String errorMsg) {
        // Errors reach the user as toasts through the base class.
        showToast(errorMsg);
    }

    void openEditAccount() {
        getNavigationProvider().transitToFragmentBuilder(EditMyAccountFragment_.showPasswordConfirmation());
    }

    void sendVerificationEmail() {
        OperationResponse operationResponse = customerAccountManager.sendVerificationEmail();
        if (!operationResponse.success()) {
            showError(getString(R.string.error_network_problem));
        } else {
            showEmailSentConfirmation();
            if (verifyEmailContainer != null) {
                // The hide is posted to the view's queue. When this runs on the main thread, it
                // executes after the synchronous reload below, so the banner stays hidden even if
                // the reloaded details are not yet marked verified.
                verifyEmailContainer.post(() -> verifyEmailContainer.setVisibility(View.GONE));
            }
        }
        if (operationResponse.getError() != null) {
            Log.e(className,
                    "onClick: sendVerificationEmail" + operationResponse.getError().getId() + " desc:" + operationResponse.getError().getDescription());
        }
        // Reloads whatever the outcome, which also resets the banner's visibility from the fresh
        // details.
        getUserAccountDetails();
    }

    void showEmailSentConfirmation() {
        OperationSuccessFragment_.FragmentBuilder_ builder = OperationSuccessFragment_.builder()
                .tag("emailVerificationAlert")
                .message(getString(R.string.confirmation_email_sent));
        getNavigationProvider().displayOverlay(builder.build(), false);
    }

    void openAddAddress() {
        getNavigationProvider().transitToFragmentBuilder(MyAccountAddAddressesFragment_.showManualAddressForm());
    }

    void openChangePassword() {
        getNavigationProvider().transitToFragmentBuilder(ChangePasswordFragment_.isFormValid());
    }

    void openPurchaseHistory() {
        getNavigationProvider().transitToFragmentBuilder(PurchaseHistoryFragment_.builder());
    }

    private void setUpTouchIdSection() {
        // No scanner hides the whole section. A scanner that is set up shows the toggle,
        // reflecting the enabled flag. Otherwise the toggle row is hidden and the description
        // shown, and the outer container's visibility is left as it was.
        if (!touchIdManager.isScannerAvailable()) {
            touchIdEnabledContainer.setVisibility(View.GONE);
            touchIdDescription.setVisibility(View.GONE);
            touchIdContainer.setVisibility(View.GONE);
        } else if (touchIdManager.isScannerSetupUp()) {
            touchIdEnabledContainer.setVisibility(View.VISIBLE);
            touchIdDescription.setVisibility(View.GONE);
            touchIdSwitch.setChecked(touchIdManager.isScannerEnabled());
            touchIdSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The enabled flag is written to the manager before tagging; the tag event differs
                // for on and off, and tagging is skipped when no tag manager is available.
                touchIdManager.setTouchIdEnabled(isChecked);
                BrivivelTagManager brivivelTagManager = getBrivivelTagManager();
                if (brivivelTagManager != null) {
                    if (isChecked) {
                        brivivelTagManager.sendTag("touchidEnableYesMyAccClickEvent", BrivivelTagManager.Tag.builder()
                                .googleTagName(getGoogleTagName())
                                .build());
                    } else {
                        brivivelTagManager.sendTag("touchidEnableNoMyAccClickEvent", BrivivelTagManager.Tag.builder()
                                .googleTagName(getGoogleTagName())
                                .build());
                    }
                }
            });
        } else {
            touchIdEnabledContainer.setVisibility(View.GONE);
            touchIdDescription.setVisibility(View.VISIBLE);
        }
    }

    void startTouchIdSetup() {
        // Starts the activity from the manager's setup intent; the tag that follows carries no
        // payload and is skipped when no tag manager is available.
        startActivity(touchIdManager.getSetupIntent());
        BrivivelTagManager brivivelTagManager = getBrivivelTagManager();
        if (brivivelTagManager != null) {
            brivivelTagManager.sendTag("touchidSetupMyAccClickEvent", null);
        }
    }
}
