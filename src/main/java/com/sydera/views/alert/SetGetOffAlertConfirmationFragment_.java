/*
 * Subclass of SetGetOffAlertConfirmationFragment that fills its manager fields and arguments in
 * onCreate, binds its views once the view exists, and moves toast and error calls onto the main
 * thread. onCreate runs init_, which registers this fragment with its own view-change notifier,
 * fetches the managers and reads the stop position and station name from the arguments. After
 * onViewCreated the notifier calls onViewChanged, which looks up the views, wires the OK button
 * and main panel, and calls updateMessages. onDestroyView drops the view references and raises
 * viewDestroyed_, which turns later queued UI calls into no-ops. FragmentBuilder_ creates the
 * fragment with its arguments.
 */
package com.sydera.views.alert;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.common.component.SCTextView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SetGetOffAlertConfirmationFragment_ extends SetGetOffAlertConfirmationFragment
        implements HasViews, OnViewChangedListener {

    /**
     * The notifier that onViewChanged is registered on; it is made current only while init_ and
     * super.onCreate run.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    // UI calls are skipped while no view exists
    private volatile boolean viewDestroyed_ = true;

    /**
     * Public no-argument constructor, which Android needs to recreate the fragment; arguments
     * travel only through the Bundle.
     */
    public SetGetOffAlertConfirmationFragment_() {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one so that registerOnViewChangedListener
        // inside init_ attaches to it; the previous notifier is put back after super.onCreate.
        // init_ runs first so the managers and argument fields are set before the superclass
        // onCreate uses them.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // A view from the superclass wins; the confirmation layout is inflated only when it
        // returns null. viewDestroyed_ goes false here, before onViewCreated, so UI calls queued
        // from then on run.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.screen_set_alert_confirmation, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // The superclass runs before the views are bound, so inside it the view fields are still
        // null; notifyViewChanged then calls onViewChanged.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onDestroyView() {
        // Clearing the fields lets the old view hierarchy be freed while the fragment lives on,
        // and viewDestroyed_ makes queued toast and error tasks skip.
        super.onDestroyView();
        contentView_ = null;
        missingTicketsAlertView = null;
        instructionText = null;
        detailText = null;
        viewDestroyed_ = true;
    }

    private void init_(final Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getActivity is used without a check, so this relies on onCreate running while the
        // fragment is attached.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        brivivelTagManager = BrivivelTagManager_.getInstance_(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance_(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance_(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance_(getActivity());
        networkManager = NetworkManager_.getInstance_(getActivity());
        errorManager = ErrorManager_.getInstance_(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance_(getActivity());
        readArguments();
    }

    @Override
    public <T extends View> T internalFindViewById(final int id) {
        // Returns null before onCreateView and after onDestroyView, so every lookup in
        // onViewChanged may yield null.
        return (contentView_ == null ? null : contentView_.findViewById(id));
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        // The casts assume these layout ids hold these view types; an id missing from the layout
        // leaves its field null.
        missingTicketsAlertView = (MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView);
        instructionText = (SCTextView) hasViews.internalFindViewById(R.id.whenSendAlertMsg);
        detailText = (SCTextView) hasViews.internalFindViewById(R.id.stationName);
        {
            View view = hasViews.internalFindViewById(R.id.btnOK);
            if (view != null) {
                // A click on the OK button calls cancel.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        SetGetOffAlertConfirmationFragment_.this.cancel();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.mainPanel);
            if (view != null) {
                // Every touch event that reaches the main panel calls confirm and is consumed by
                // returning true.
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(final View view, final MotionEvent motionEvent) {
                        SetGetOffAlertConfirmationFragment_.this.confirm();
                        return (true);
                    }
                });
            }
        }
        // Runs after all fields are bound, so updateMessages sees the new views and the argument
        // values read in onCreate.
        updateMessages();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // An absent key leaves the field at its prior value; for example a builder given only
            // setBusStopPosition(3) makes stopsUntilGetOff 3 and leaves stopName unchanged.
            if (args.containsKey("setUpAlertForBusStopPosition")) {
                stopsUntilGetOff = args.getInt("setUpAlertForBusStopPosition");
            }
            if (args.containsKey("alertStationName")) {
                stopName = args.getString("alertStationName");
            }
        }
    }

    @Override
    protected void showToast(final String text) {
        // Always posted to the main thread, even when already on it, so the toast shows after the
        // current task; it is dropped if the view was destroyed before the task runs.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!SetGetOffAlertConfirmationFragment_.this.viewDestroyed_) {
                    SetGetOffAlertConfirmationFragment_.super.showToast(text);
                }
            }
        }, 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int stringId) {
        // On the main thread the toast is shown at once; from any other thread it is posted.
        // Either way nothing shows once viewDestroyed_ is true.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showToastResource(stringId);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!SetGetOffAlertConfirmationFragment_.this.viewDestroyed_) {
                        SetGetOffAlertConfirmationFragment_.super.showToastResource(stringId);
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String message) {
        // Posted like showToast; the view check happens when the task runs, not when the call is
        // made.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!SetGetOffAlertConfirmationFragment_.this.viewDestroyed_) {
                    SetGetOffAlertConfirmationFragment_.super.showError(errorGroup, errorCode, message);
                }
            }
        }, 0L);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SetGetOffAlertConfirmationFragment> {


        @Override
        public SetGetOffAlertConfirmationFragment build() {
            // Builds the subclass so its onCreate fills the fields; the Bundle collected by the
            // setters becomes the arguments.
            SetGetOffAlertConfirmationFragment_ fragment = new SetGetOffAlertConfirmationFragment_();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * The key must match the one readArguments reads, or the value is ignored.
         */
        public FragmentBuilder_ setBusStopPosition(int stopPosition) {
            args.putInt("setUpAlertForBusStopPosition", stopPosition);
            return this;
        }

        public FragmentBuilder_ setAlertStationName(String name) {
            args.putString("alertStationName", name);
            return this;
        }
    }

}
