/*
 * Subclass of LostPropertyFragment that wires the lost-property report screen to its views,
 * services and threads. In onCreate it registers itself with an AndroidAnnotations
 * OnViewChangedNotifier, reads the isSuperTram argument, looks up the manager singletons and
 * restores draft form values. onViewCreated then triggers onViewChanged, which binds every field,
 * attaches click handlers and calls initialiseForm. UI overrides are posted to the main thread
 * through UiThreadExecutor, and most of them do nothing once viewDestroyed is set. retrieveAddress
 * and submitFeedback run on BackgroundExecutor, and onActivityResult feeds address and date picks
 * back into the form.
 */
package com.sydera.views.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.MobileSecureApiManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.OperatorsManagerDB_;
import com.sydera.logic.PCAPredictManager_;
import com.sydera.logic.SecureUserInfoManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.customeraccount.CustomerAddress;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.model.pcapredict.PCAAddress;
import com.sydera.model.pcapredict.PCARetrievedAddress;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.account.ManualAddressView;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.common.component.SCButton;
import com.sydera.views.common.component.SCTextView;
import com.sydera.views.common.component.SCTextViewWithCustomLinkStyle;
import com.sydera.views.field.FormEditField;
import com.sydera.views.field.FormEditHalfField;
import com.sydera.views.field.MoreLinesField;
import com.sydera.views.field.SpinnerForm;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class LostPropertyFragment_
    extends LostPropertyFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Listener registry used only during onCreate; notifyViewChanged in onViewCreated calls
     * onViewChanged on every listener registered with it, which here is this fragment.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root of the inflated layout; it is null before onCreateView and after onDestroyView, and
     * internalFindViewById then returns null for every id.
     */
    private View rootView;
    /**
     * Starts true, is cleared in onCreateView and is set again in onDestroyView; it is volatile so
     * that reads on any thread see the latest write, because posted UI tasks test it before
     * touching views.
     */
    private volatile boolean viewDestroyed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is a static slot: swapping in this fragment's notifier makes the
        // registerOnViewChangedListener call inside injectServices land here, and the previous one
        // is put back after super.onCreate so the slot is left as it was found.
        OnViewChangedNotifier previousNotifer = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the managers, isSuperTram and the restored saved* fields
        // are already set when the superclass's onCreate runs.
        injectServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifer);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast to the caller's type T is unchecked; a view of another class only fails with
        // ClassCastException where the result is assigned.
        return (rootView == null) ? null : ((T) rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may build its own view; screen_lost_property is inflated only when it
        // returns null, with attachToRoot false because the fragment manager adds the view to the
        // container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.screen_lost_property, container, false);
        }
        // From here the posted UI tasks are allowed to run their superclass calls.
        viewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference so the destroyed hierarchy is not kept alive; onViewChanged
        // binds them again on the next onViewCreated.
        rootView = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressView = null;
        dateField = null;
        colourField = null;
        nameField = null;
        emailField = null;
        mobileField = null;
        altPhoneField = null;
        postcodeField = null;
        busField = null;
        detailsField = null;
        addressContainer = null;
        findAddressContainer = null;
        progressContainer = null;
        typeSpinner = null;
        addressView = null;
        progressView = null;
        submitButton = null;
        hintText = null;
        privacyLink = null;
        // Set only after the references are cleared, so any UI task that runs later returns early
        // instead of using a null field.
        viewDestroyed = true;
    }

    /**
     * Needs the fragment to be attached, since every lookup goes through getActivity. The listener
     * is registered first, while the swapped-in notifier is active; restoreState comes last and
     * replaces the draft fields only when a saved bundle exists.
     */
    private void injectServices(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadArguments();
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        brivivelTagManager = BrivivelTagManager_.getInstance_(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance_(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance_(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance_(getActivity());
        networkManager = NetworkManager_.getInstance_(getActivity());
        errorManager = ErrorManager_.getInstance_(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance_(getActivity());
        databaseManager = DatabaseManager_.getInstance_(getActivity());
        notificationAuditManager = NotificationAuditEventManager_.getInstance_(getActivity());
        secureUserInfoManager = SecureUserInfoManager_.getInstance_(getActivity());
        operatorsManager = OperatorsManagerDB_.getInstance_(getActivity());
        mobileSecureApiManager = MobileSecureApiManager_.getInstance_(getActivity());
        opcoCodeHandler = OpcoCodeSpecialCaseHandler_.getInstance_(getActivity());
        pcaPredictManager = PCAPredictManager_.getInstance_(getActivity());
        restoreState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super.onViewCreated, so views are bound and listeners attached only once
        // the base class has set the view up.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LostPropertyFragment_.FragmentBuilder_ builder() {
        return new LostPropertyFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the id is missing from the inflated layout, and the cast
        // throws if the view has a different class.
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView));
        noNetworkAlertView = ((NoNetworkConnectionAlertView) hasViews.internalFindViewById(R.id.noNetworkConnectionAlertView));
        progressView = hasViews.internalFindViewById(R.id.progressBar);
        dateField = ((FormEditField) hasViews.internalFindViewById(R.id.fieldLostDate));
        colourField = ((FormEditField) hasViews.internalFindViewById(R.id.fieldColor));
        nameField = ((FormEditField) hasViews.internalFindViewById(R.id.fieldNameStar));
        emailField = ((FormEditField) hasViews.internalFindViewById(R.id.fieldEmailStar));
        mobileField = ((FormEditField) hasViews.internalFindViewById(R.id.fieldPhoneNoStar));
        altPhoneField = ((FormEditField) hasViews.internalFindViewById(R.id.fieldMobileNo));
        postcodeField = ((FormEditHalfField) hasViews.internalFindViewById(R.id.fieldPostCode));
        busField = ((MoreLinesField) hasViews.internalFindViewById(R.id.fieldWhichBusStar));
        detailsField = ((MoreLinesField) hasViews.internalFindViewById(R.id.fieldMoreInformation));
        addressContainer = ((ViewGroup) hasViews.internalFindViewById(R.id.enterAddressManuallyPanel));
        findAddressContainer = ((ViewGroup) hasViews.internalFindViewById(R.id.enterAddressManually));
        progressContainer = ((ViewGroup) hasViews.internalFindViewById(R.id.fieldLostDateOverlay));
        typeSpinner = ((SpinnerForm) hasViews.internalFindViewById(R.id.lostPropertySpinner));
        addressView = ((ManualAddressView) hasViews.internalFindViewById(R.id.manualAddressView));
        submitButton = ((SCButton) hasViews.internalFindViewById(R.id.btnSubmit));
        hintText = ((SCTextView) hasViews.internalFindViewById(R.id.lostPropertyPleaseMention));
        privacyLink = ((SCTextViewWithCustomLinkStyle) hasViews.internalFindViewById(R.id.privacyPolicyMessage));
        {
            // The find-address button is not kept in a field; its listener is attached only if the
            // layout contains it, and a tap calls onFindAddress.
            View view = hasViews.internalFindViewById(R.id.btnFindAddress);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        LostPropertyFragment_.this.onFindAddress();
                    }

                }
                );
            }
        }
        // A tap on the enterAddressManually container switches to manual address entry through
        // onManualEntry.
        if (findAddressContainer!= null) {
            findAddressContainer.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LostPropertyFragment_.this.onManualEntry();
                }

            }
            );
        }
        if (submitButton!= null) {
            submitButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LostPropertyFragment_.this.onSubmit();
                }

            }
            );
        }
        // progressContainer is bound to the lost-date overlay, so tapping the date field calls
        // onPickDate rather than opening the keyboard.
        if (progressContainer!= null) {
            progressContainer.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LostPropertyFragment_.this.onPickDate();
                }

            }
            );
        }
        // Runs after every field and listener is bound, so initialiseForm can use all of them.
        initialiseForm();
    }

    private void loadArguments() {
        Bundle args_ = getArguments();
        // isSuperTram keeps its field default when there are no arguments or the key is absent.
        if (args_!= null) {
            if (args_.containsKey("isSuperTram")) {
                isSuperTram = args_.getBoolean("isSuperTram");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the draft values held in the saved* fields, not the live field contents; every key
        // must match the ones read in restoreState.
        super.onSaveInstanceState(outState);
        outState.putString("savedLostDate", savedDate);
        outState.putString("savedWhatDidYouLose", savedExtra);
        outState.putString("savedColor", savedColour);
        outState.putString("savedNameStar", savedName);
        outState.putString("savedEmailStar", savedEmail);
        outState.putString("savedPhoneNoStar", savedMobile);
        outState.putString("savedMobileNo", savedAltPhone);
        outState.putString("savedPostCode", savedPostcode);
        outState.putString("savedWhichBusStar", savedBus);
        outState.putString("savedMoreInformation", savedDetails);
        outState.putSerializable("savedCustomerAddress", savedAddress);
        outState.putLong("savedTimeAsLong", selectedDateMillis);
    }

    private void restoreState(Bundle savedInstanceState) {
        // A null bundle means a first creation, and the draft fields keep their defaults.
        if (savedInstanceState == null) {
            return ;
        }
        savedDate = savedInstanceState.getString("savedLostDate");
        savedExtra = savedInstanceState.getString("savedWhatDidYouLose");
        savedColour = savedInstanceState.getString("savedColor");
        savedName = savedInstanceState.getString("savedNameStar");
        savedEmail = savedInstanceState.getString("savedEmailStar");
        savedMobile = savedInstanceState.getString("savedPhoneNoStar");
        savedAltPhone = savedInstanceState.getString("savedMobileNo");
        savedPostcode = savedInstanceState.getString("savedPostCode");
        savedBus = savedInstanceState.getString("savedWhichBusStar");
        savedDetails = savedInstanceState.getString("savedMoreInformation");
        savedAddress = ((CustomerAddress) savedInstanceState.getSerializable("savedCustomerAddress"));
        // Bundle.getLong returns 0 when the key is missing.
        selectedDateMillis = savedInstanceState.getLong("savedTimeAsLong");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 999 returns a picked address and 1002 returns a picked date; any other code
        // only reaches the superclass.
        switch (requestCode) {
            case  999 :
                // A null intent or a result with no extras is replaced by an empty Bundle, so the
                // lookup below reads from an empty bundle rather than calling a method on null.
                Bundle extras_ = ((data!= null)?data.getExtras():null);
                if (extras_ == null) {
                    extras_ = new Bundle();
                }
                final PCAAddress selectedAddress = ((PCAAddress) Parcels.unwrap(extras_.getParcelable("extra_address")));
                onAddressPicked(selectedAddress);
                break;
            case  1002 :
                Bundle extras_1 = ((data!= null)?data.getExtras():null);
                if (extras_1 == null) {
                    extras_1 = new Bundle();
                }
                // With no extras the value read here is 0, so a result without SelectedTime calls
                // setDate(0).
                final long time = extras_1.getLong("SelectedTime");
                setDate(time);
                break;
        }
    }

    @Override
    protected void showToast(final String msg) {
        // Always posted, even when already on the main thread, so the toast shows after the
        // current task finishes, and it is skipped if the view was destroyed in the meantime.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (viewDestroyed) {
                    return ;
                }
                LostPropertyFragment_.super.showToast(msg);
            }

        }
        , 0);
    }

    @Override
    protected void showToastResource(@StringRes final int textId) {
        // On the main thread the toast is shown at once; from another thread it is posted. In both
        // paths a destroyed view suppresses it.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (viewDestroyed) {
                return ;
            }
            super.showToastResource(textId);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (viewDestroyed) {
                        return ;
                    }
                    LostPropertyFragment_.super.showToastResource(textId);
                }

            }
            , 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String errorTitle) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (viewDestroyed) {
                    return ;
                }
                LostPropertyFragment_.super.showError(errorGroup, errorCode, errorTitle);
            }

        }
        , 0);
    }

    @Override
    public void onPageHidden() {
        // This override runs on the calling thread and only adds the destroyed-view check.
        if (viewDestroyed) {
            return ;
        }
        super.onPageHidden();
    }

    @Override
    public void showFavouriteProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (viewDestroyed) {
                    return ;
                }
                LostPropertyFragment_.super.showFavouriteProgress();
            }

        }
        , 0);
    }

    @Override
    public void hideFavouriteProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (viewDestroyed) {
                    return ;
                }
                LostPropertyFragment_.super.hideFavouriteProgress();
            }

        }
        , 0);
    }

    @Override
    protected void showToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (viewDestroyed) {
                    return ;
                }
                LostPropertyFragment_.super.showToolbarProgress();
            }

        }
        , 0);
    }

    @Override
    protected void hideToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (viewDestroyed) {
                    return ;
                }
                LostPropertyFragment_.super.hideToolbarProgress();
            }

        }
        , 0);
    }

    @Override
    protected void showToolbarBasket() {
        // Same pattern as showToastResource: runs directly on the main thread and is posted from
        // any other thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (viewDestroyed) {
                return ;
            }
            super.showToolbarBasket();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (viewDestroyed) {
                        return ;
                    }
                    LostPropertyFragment_.super.showToolbarBasket();
                }

            }
            , 0);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (viewDestroyed) {
                return ;
            }
            super.hideToolbarBasket();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (viewDestroyed) {
                        return ;
                    }
                    LostPropertyFragment_.super.hideToolbarBasket();
                }

            }
            , 0);
        }
    }

    @Override
    void setUpSelectedAddressDetails(final PCARetrievedAddress address) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (viewDestroyed) {
                    return ;
                }
                LostPropertyFragment_.super.setUpSelectedAddressDetails(address);
            }

        }
        , 0);
    }

    @Override
    void enableSubmit() {
        // Posted with a 500 ms delay, and viewDestroyed is checked when the task runs, so a view
        // destroyed during the wait keeps the button as it was.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (viewDestroyed) {
                    return ;
                }
                LostPropertyFragment_.super.enableSubmit();
            }

        }
        , 500);
    }

    @Override
    protected void setSubmitting(final boolean submitting) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (viewDestroyed) {
                    return ;
                }
                LostPropertyFragment_.super.setSubmitting(submitting);
            }

        }
        , 0);
    }

    @Override
    void onSubmitSuccess() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (viewDestroyed) {
                    return ;
                }
                LostPropertyFragment_.super.onSubmitSuccess();
            }

        }
        , 0);
    }

    @Override
    public void showNetworkAlert(final String message) {
        // Unlike the other posted calls, this one and the two after it have no viewDestroyed
        // check, so the superclass runs even after onDestroyView.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LostPropertyFragment_.super.showNetworkAlert(message);
            }

        }
        , 0);
    }

    @Override
    public void hideNetworkAlert() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LostPropertyFragment_.super.hideNetworkAlert();
            }

        }
        , 0);
    }

    @Override
    public void setLoading(final boolean loading) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LostPropertyFragment_.super.setLoading(loading);
            }

        }
        , 0);
    }

    @Override
    void retrieveAddress(final PCAAddress address) {
        // The superclass lookup runs on a background thread; any Throwable is handed to the
        // default uncaught exception handler instead of being lost inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LostPropertyFragment_.super.retrieveAddress(address);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void submitFeedback() {
        // Runs the submission off the main thread; the superclass can still call setSubmitting,
        // enableSubmit and onSubmitSuccess from here because those overrides post themselves back
        // to the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LostPropertyFragment_.super.submitFeedback();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Builder that fills the args bundle inherited from FragmentBuilder and hands it to each new
     * fragment.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder
    {


        @Override
        public LostPropertyFragment build() {
            LostPropertyFragment_ fragment_ = new LostPropertyFragment_();
            // The arguments are read back by loadArguments during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public LostPropertyFragment_.FragmentBuilder_ withSuperTram(boolean isSuperTram) {
            // Stored under the same key that loadArguments checks.
            args.putBoolean("isSuperTram", isSuperTram);
            return this;
        }

    }

}
