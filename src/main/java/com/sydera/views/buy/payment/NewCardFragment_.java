/*
 * Hosts the card-entry screen by wrapping NewCardFragment with lifecycle wiring. onCreate looks up
 * the service objects and restores saved entry values. onCreateView inflates the layout, and
 * onViewCreated fires onViewChanged, which binds the view fields, attaches three click handlers
 * and then calls setUpViews. Most UI-facing overrides move the parent's method onto the main
 * thread and skip it once the view is gone, using the volatile viewDestroyed flag that
 * onCreateView clears and onDestroyView sets, while address and billing work goes to background
 * threads. onActivityResult turns result extras into typed arguments, and the nested builder makes
 * instances with an arguments Bundle.
 */
package com.sydera.views.buy.payment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.CustomerAccountManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.PCAPredictManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.braintreepayment.SCBraintreeError;
import com.sydera.model.customeraccount.CustomerAddress;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.model.pcapredict.PCAAddress;
import com.sydera.model.pcapredict.PCARetrievedAddress;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.account.ManualAddressView;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.common.component.SCCheckBox;
import com.sydera.views.field.CvvFormEditField;
import com.sydera.views.field.FormCardNumberField;
import com.sydera.views.field.FormEditExpiryDateField;
import com.sydera.views.field.FormEditField;
import com.sydera.views.field.FormEditHalfField;
import com.sydera.views.field.SpinnerForm;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

/**
 * newBuilder().build() returns an instance of this subclass, so fragments created through it get
 * every override below rather than the parent's plain behaviour.
 */
public final class NewCardFragment_
        extends NewCardFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Notifier owned by this fragment: onCreate makes it current while initServices registers this
     * fragment on it, and onViewCreated fires it, so onViewChanged runs once for each created
     * view.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    // true while no view is attached; UI updates are skipped then
    private volatile boolean viewDestroyed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The global notifier is swapped for viewInjector only around initServices and
        // super.onCreate, so listeners registered in that window attach to this fragment's
        // notifier; restoring the previous one afterwards leaves registrations made by other
        // components untouched.
        OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(viewInjector);
        // initServices runs before super.onCreate, so the parent already sees its managers and any
        // restored field values when its own onCreate code runs.
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousScope);

    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when rootView is null;
        // onViewChanged then gets null for every id, which is why the button wiring checks each
        // view before use.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    /**
     * Layout root held from onCreateView until onDestroyView; it is the only source for
     * internalFindViewById lookups.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used when it supplies one; otherwise the screen_new_card layout is
        // inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.screen_new_card, container, false);
        }
        // Cleared here, so from this point the view-guarded overrides below forward to the parent
        // again.
        viewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every view reference is dropped after the parent's onDestroyView, so the fragment
        // instance, which can outlive its view, holds nothing from the destroyed layout.
        rootView = null;
        myMissingTicketsAlertView = null;
        noNetworkConnectionAlertView = null;
        progressBar = null;
        nameOfCardField = null;
        firstNameField = null;
        lastNameField = null;
        cardNumberField = null;
        postCodeField = null;
        expiryDateField = null;
        genericCardErrorView = null;
        addressSpinner = null;
        billingAddressTitlePanel = null;
        cvvField = null;
        cardNumberDigestContainer = null;
        enterAddressManuallyPanel = null;
        enterAddressManually = null;
        billingAddressPanel = null;
        enterNewAddressPanel = null;
        saveToMyAddressCheckBox = null;
        chooseSavedAddressCheckBox = null;
        enterNewAddressCheckBox = null;
        manualAddressView = null;
        userAddressesOverlay = null;
        scrollView = null;
        // Set last; any UI task already queued through UiThreadExecutor reads this flag when it
        // runs and does nothing until the next onCreateView clears it.
        viewDestroyed = true;
    }

    private void initServices(Bundle savedInstanceState) {
        // Registers on whichever notifier onCreate installed, which at this point is viewInjector.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE; getActivity() must be
        // non-null here, which holds because this runs from onCreate while the fragment is
        // attached.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
        // Each manager and helper below is obtained from the host activity through a static call
        // on its companion class, before any view exists.
        brivivelTagManager = BrivivelTagManager_.a(this.getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.a(this.getActivity());
        cacheTicketManager = CacheTicketManager_.a(this.getActivity());
        appSeeUtils = AppSeeUtils_.a(this.getActivity());
        networkManager = NetworkManager_.a(this.getActivity());
        errorManager = ErrorManager_.a(this.getActivity());
        missingTicketsAlertManager = MyMissingTicketsAlertManager_.a(this.getActivity());
        databaseManager = DatabaseManager_.b(this.getActivity());
        notificationAuditEventManager = NotificationAuditEventManager_.a(this.getActivity());
        pcaPredictManager = PCAPredictManager_.a(this.getActivity());
        customerAccountManager = CustomerAccountManager_.a(this.getActivity());
        // Entry values are restored after all services are set, and only when a saved Bundle was
        // passed in.
        restoreState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding follows the parent's onViewCreated, so code the parent runs there sees the view
        // fields and click listeners not yet set.
        viewInjector.notifyViewChanged((HasViews) this);
    }

    /**
     * Entry point for creating instances; FragmentBuilder_.build returns this subclass.
     */
    public static FragmentBuilder_ newBuilder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Each lookup returns null when the id is missing from the inflated layout; the fields are
        // assigned regardless, while the click wiring below checks for null first.
        myMissingTicketsAlertView = (MyMissingTicketsAlertView) finder.internalFindViewById(R.id.myMissingTicketsAlertView);
        noNetworkConnectionAlertView = (NoNetworkConnectionAlertView) finder.internalFindViewById(R.id.noNetworkConnectionAlertView);
        progressBar = (ProgressBar) finder.internalFindViewById(R.id.progressBar);
        nameOfCardField = (FormEditField) finder.internalFindViewById(R.id.nameOfCardField);
        firstNameField = (FormEditField) finder.internalFindViewById(R.id.fieldFirstName);
        lastNameField = (FormEditField) finder.internalFindViewById(R.id.fieldLastName);
        cardNumberField = (FormCardNumberField) finder.internalFindViewById(R.id.fieldCardNumber);
        postCodeField = (FormEditHalfField) finder.internalFindViewById(R.id.fieldPostCode);
        expiryDateField = (FormEditExpiryDateField) finder.internalFindViewById(R.id.expiryDateField);
        genericCardErrorView = (TextView) finder.internalFindViewById(R.id.genericCardErrorTextView);
        addressSpinner = (SpinnerForm) finder.internalFindViewById(R.id.userAddressesSpinner);
        billingAddressTitlePanel = finder.internalFindViewById(R.id.billingAddressTitlePanel);
        cvvField = (CvvFormEditField) finder.internalFindViewById(R.id.cvvField);
        cardNumberDigestContainer = (ViewGroup) finder.internalFindViewById(R.id.cardNumberDigestContainer);
        enterAddressManuallyPanel = (ViewGroup) finder.internalFindViewById(R.id.enterAddressManuallyPanel);
        enterAddressManually = (ViewGroup) finder.internalFindViewById(R.id.enterAddressManually);
        billingAddressPanel = (ViewGroup) finder.internalFindViewById(R.id.billingAddressPanel);
        enterNewAddressPanel = (ViewGroup) finder.internalFindViewById(R.id.enterNewAddressPanel);
        saveToMyAddressCheckBox = (SCCheckBox) finder.internalFindViewById(R.id.cbSaveToMyAddress);
        chooseSavedAddressCheckBox = (SCCheckBox) finder.internalFindViewById(R.id.cbChooseASavedAddress);
        enterNewAddressCheckBox = (SCCheckBox) finder.internalFindViewById(R.id.cbEnterNewAddress);
        manualAddressView = (ManualAddressView) finder.internalFindViewById(R.id.manualAddressView);
        userAddressesOverlay = (ViewGroup) finder.internalFindViewById(R.id.userAddressesOverlay);
        scrollView = (ScrollView) finder.internalFindViewById(R.id.scrollView);
        // The find-address and save buttons are kept only as locals, since nothing else reads them
        // after their listeners are set.
        View view_find_address = finder.internalFindViewById(R.id.btnFindAddress);
        View view_btnSaveCard = finder.internalFindViewById(R.id.btnSaveCard);
        // btnFindAddress calls findAddress, the enterAddressManually panel calls
        // showManualAddressEntry and btnSaveCard calls saveCard; each listener is attached only if
        // its view exists.
        if (view_find_address != null) {
            view_find_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewCardFragment_.this.findAddress();
                }
            });
        }
        if (enterAddressManually != null) {
            enterAddressManually.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewCardFragment_.this.showManualAddressEntry();
                }
            });
        }
        if (view_btnSaveCard != null) {
            view_btnSaveCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewCardFragment_.this.saveCard();
                }
            });
        }
        // Called after all fields and listeners are in place, so setUpViews can rely on them.
        setUpViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The parent's state is saved first, then the entry values under fixed keys; restoreState
        // must read exactly the same keys, so renaming one here without the other silently loses
        // that value after recreation.
        super.onSaveInstanceState(outState);
        outState.putString("savedCardNumber", cardNumber);
        outState.putString("savedCardName", cardName);
        outState.putString("savedExpiryDateMM", expiryMonth);
        outState.putString("savedExpiryDateYY", expiryYear);
        outState.putString("savedCVVNumber", cvvNumber);
        outState.putString("savedFirstName", firstName);
        outState.putString("savedLastName", lastName);
        outState.putString("savedPostCode", postCode);
        // The manual address is stored as a Serializable and cast back to CustomerAddress in
        // restoreState.
        outState.putSerializable("savedManualAddress", manualAddress);
        outState.putInt("savedAddressSpinnerPosition", addressSpinnerPosition);
        outState.putBoolean("lockHideAddressManually", lockHideAddressManually);
        outState.putBoolean("iscbEnterNewAddressSelected", enterNewAddressSelected);
    }

    private void restoreState(Bundle savedInstanceState) {
        // On first creation the Bundle is null and all fields keep their initial values.
        if (savedInstanceState == null) {
            return;
        }
        cardNumber = savedInstanceState.getString("savedCardNumber");
        cardName = savedInstanceState.getString("savedCardName");
        expiryMonth = savedInstanceState.getString("savedExpiryDateMM");
        expiryYear = savedInstanceState.getString("savedExpiryDateYY");
        cvvNumber = savedInstanceState.getString("savedCVVNumber");
        firstName = savedInstanceState.getString("savedFirstName");
        lastName = savedInstanceState.getString("savedLastName");
        postCode = savedInstanceState.getString("savedPostCode");
        manualAddress = (CustomerAddress) savedInstanceState.getSerializable("savedManualAddress");
        // A missing key reads back as 0 for the spinner position and false for the two flags.
        addressSpinnerPosition = savedInstanceState.getInt("savedAddressSpinnerPosition");
        lockHideAddressManually = savedInstanceState.getBoolean("lockHideAddressManually");
        enterNewAddressSelected = savedInstanceState.getBoolean("iscbEnterNewAddressSelected");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parent sees every result first; only the five request codes below are then routed
        // here, and any other code is left to the parent.
        super.onActivityResult(requestCode, resultCode, data);
        // missing extras are read from an empty bundle
        switch (requestCode) {
            // Request code 999 carries a parceled PCAAddress under extra_address, which Parceler
            // unwraps before it goes to selectAddress.
            case 999:
                Bundle pca999_extras = null;
                if (data != null && data.getExtras() != null) {
                    pca999_extras = data.getExtras();
                } else {
                    pca999_extras = new Bundle();
                }
                selectAddress((PCAAddress) Parcels.unwrap(pca999_extras.getParcelable("extra_address")));
                break;
            // Request code 1060 forwards the result code and the extra_should_save flag, which
            // reads false when the extra is absent.
            case 1060:
                Bundle add1060_extras = null;
                if (data != null && data.getExtras() != null) {
                    add1060_extras = data.getExtras();
                } else {
                    add1060_extras = new Bundle();
                }
                handleAddressResult(resultCode, add1060_extras.getBoolean("extra_should_save"));
                break;
            // Request code 1051 passes extra_address_position to selectSavedAddress; a missing
            // extra gives position 0.
            case 1051:
                Bundle add1051_extras = null;
                if (data != null && data.getExtras() != null) {
                    add1051_extras = data.getExtras();
                } else {
                    add1051_extras = new Bundle();
                }
                selectSavedAddress(add1051_extras.getInt("extra_address_position"));
                break;
            case 2002:
                SCBraintreeError err_2002_extras_err = null;
                Bundle err_2002_extras = null;
                if (data != null && data.getExtras() != null) {
                    err_2002_extras = data.getExtras();
                } else {
                    err_2002_extras = new Bundle();
                }
                // A missing extraError yields null, which onBraintreeError receives with the
                // result code; that call is itself posted to the main thread, so it runs after
                // onActivityResult returns.
                err_2002_extras_err = (SCBraintreeError) err_2002_extras.getSerializable("extraError");
                onBraintreeError(resultCode, err_2002_extras_err);
                break;
            case 1070:
                // Request code 1070 hands over the raw Intent, which may be null, instead of an
                // extras Bundle.
                handleCardResult(resultCode, data);
                break;
        }
    }

    @Override
    protected void showErrorMessage(final String title) {
        // Posted with no delay even when already on the main thread, so the message appears after
        // the current main-thread work finishes, and only if the view still exists then.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!NewCardFragment_.this.viewDestroyed) {
                    NewCardFragment_.super.showErrorMessage(title);
                }
            }
        }, 0);
    }

    @Override
    protected void showErrorResource(@StringRes final int resId) {
        // On the main thread the parent runs at once if the view exists; from another thread the
        // call is posted and the view is checked again when it runs, since it may be destroyed in
        // between.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showErrorResource(resId);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!NewCardFragment_.this.viewDestroyed) {
                        NewCardFragment_.super.showErrorResource(resId);
                    }
                }
            }, 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String fallbackText) {
        // Same posted-and-guarded pattern as showErrorMessage, passing the error group, code and
        // fallback text through unchanged.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!NewCardFragment_.this.viewDestroyed) {
                    NewCardFragment_.super.showError(errorGroup, errorCode, fallbackText);
                }
            }
        }, 0);
    }

    @Override
    public void hideProgress() {
        // Unlike showProgress, this runs on the calling thread; only the viewDestroyed check is
        // added.
        if (!viewDestroyed) {
            super.hideProgress();
        }
    }

    @Override
    public void showProgress() {
        // Always posted, so showProgress followed at once by hideProgress on the main thread runs
        // in reverse: the hide happens immediately and the posted show runs afterwards.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!NewCardFragment_.this.viewDestroyed) {
                    NewCardFragment_.super.showProgress();
                }
            }
        }, 0);
    }

    @Override
    public void onPaymentSuccess() {
        // Payment start, success and failure callbacks all post to the main thread and are dropped
        // if the view has been destroyed by the time they run.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!NewCardFragment_.this.viewDestroyed) {
                    NewCardFragment_.super.onPaymentSuccess();
                }
            }
        }, 0);
    }

    @Override
    protected void onPaymentStarted() {
        // Posted and guarded like onPaymentSuccess.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!NewCardFragment_.this.viewDestroyed) {
                    NewCardFragment_.super.onPaymentStarted();
                }
            }
        }, 0);
    }

    @Override
    protected void onPaymentFailed() {
        // Posted and guarded like onPaymentSuccess.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!NewCardFragment_.this.viewDestroyed) {
                    NewCardFragment_.super.onPaymentFailed();
                }
            }
        }, 0);
    }

    @Override
    protected void showAddressLookup() {
        // Main-thread calls run directly; calls from other threads are posted and re-checked, as
        // in showErrorResource.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showAddressLookup();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!NewCardFragment_.this.viewDestroyed) {
                        NewCardFragment_.super.showAddressLookup();
                    }
                }
            }, 0);
        }
    }

    @Override
    protected void hideAddressLookup() {
        // Mirrors showAddressLookup with the same thread and view checks.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.hideAddressLookup();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!NewCardFragment_.this.viewDestroyed) {
                        NewCardFragment_.super.hideAddressLookup();
                    }
                }
            }, 0);
        }
    }

    @Override
    void setUpSelectedAddressDetails(final PCARetrievedAddress address) {
        // The retrieved address is captured by the posted task and handed to the parent on the
        // main thread if the view still exists.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!NewCardFragment_.this.viewDestroyed) {
                    NewCardFragment_.super.setUpSelectedAddressDetails(address);
                }
            }
        }, 0);
    }

    @Override
    void onAddressLookupError() {
        // Runs on a background thread after a 1000 ms delay, and the parent's handler is called
        // only if the view still exists when the delay ends.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 1000L, "") {
            @Override
            public void execute() {
                try {
                    if (!NewCardFragment_.this.viewDestroyed) {
                        NewCardFragment_.super.onAddressLookupError();
                    }
                } catch (Throwable e) {
                    // Anything thrown is passed to the default uncaught exception handler for the
                    // current thread, so a failure in the task is reported the same way as an
                    // uncaught exception on that thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void setUpLayoutWithBillingAddresses(@Nullable final List<CustomerAddress> addresses) {
        // The address list may be null and is passed through unchanged, directly on the main
        // thread or posted from any other thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.setUpLayoutWithBillingAddresses(addresses);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!NewCardFragment_.this.viewDestroyed) {
                        NewCardFragment_.super.setUpLayoutWithBillingAddresses(addresses);
                    }
                }
            }, 0);
        }
    }

    @Override
    void resetAddressFields() {
        // Runs on the calling thread and only adds the view check.
        if (!viewDestroyed) {
            super.resetAddressFields();
        }
    }

    @Override
    void setPostcodeStartText(final String text) {
        // Always posted to the main thread and guarded by the view check.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!NewCardFragment_.this.viewDestroyed) {
                    NewCardFragment_.super.setPostcodeStartText(text);
                }
            }
        }, 0);
    }

    @Override
    void onBraintreeError(final int resultCode, final SCBraintreeError scBraintreeError) {
        // Reached from request code 2002 in onActivityResult; posting makes the parent handle the
        // error after that method has returned.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!NewCardFragment_.this.viewDestroyed) {
                    NewCardFragment_.super.onBraintreeError(resultCode, scBraintreeError);
                }
            }
        }, 0);
    }

    @Override
    public void showMessage(final String message) {
        // Unlike the overrides above, this and the next two post without a viewDestroyed check, so
        // the parent's method runs even after onDestroyView.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                NewCardFragment_.super.showMessage(message);
            }
        }, 0);
    }

    @Override
    public void onCardSaved() {
        // Posted to the main thread with no view check.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                NewCardFragment_.super.onCardSaved();
            }
        }, 0);
    }

    @Override
    public void setLoading(final boolean loading) {
        // Posted to the main thread with no view check; the loading value is captured for the
        // task.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                NewCardFragment_.super.setLoading(loading);
            }
        }, 0);
    }

    @Override
    void applySelectedAddress(final PCAAddress selectedAddress) {
        // Runs the parent's method on a background thread with no delay and no view check;
        // failures go to the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    NewCardFragment_.super.applySelectedAddress(selectedAddress);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void getUserAddresses() {
        // Same background pattern as applySelectedAddress, with no arguments.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    NewCardFragment_.super.getUserAddresses();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void setBillingAddress(final CustomerAddress address, final boolean isEnterNewAddress) {
        // Same background pattern; both the address and the new-address flag are captured for the
        // task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    NewCardFragment_.super.setBillingAddress(address, isEnterNewAddress);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Builder returned by newBuilder; args is the arguments Bundle held by the parent builder
     * class.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder {

        @Override
        public NewCardFragment build() {
            // Creates this subclass rather than NewCardFragment and attaches the arguments before
            // returning it, so they are available from onCreate onward.
            NewCardFragment_ fragment_ = new NewCardFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
