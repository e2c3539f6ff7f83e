/*
 * Subclass of the stop-picking overlay that injects dependencies, inflates screen_set_up_alert
 * when the parent supplies no view, and binds the list, buttons and toolbar once the view exists.
 * onCreate briefly installs this fragment's notifier so that init_ registers it, and fills the
 * manager fields. onViewCreated then fires onViewChanged, which binds the fields, wires the
 * toolbar, set and remove actions, and finally calls bindStops. The dead_ flag, false only while a
 * view exists, gates the toast and error overrides. builder() yields instances that carry the
 * builder's argument bundle.
 */
package com.sydera.views.alert;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.common.component.SCButton;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PickBusStopForAlertFragment_
    extends PickBusStopForAlertFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Starts true so tasks posted before the view exists are dropped; volatile because posted
     * tasks read it on the main thread while lifecycle callbacks write it.
     */
    private volatile boolean dead_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ goes to onViewChangedNotifier_ because of this swap; the
        // previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before super.onCreate so the parent sees the managers; it needs an attached
        // activity.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the alert layout only when the parent supplies no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.screen_set_up_alert, container, false);
        }
        dead_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        missingTicketsAlertView = null;
        // Clearing the list and button references keeps later calls from reaching the destroyed
        // views, and dead_ turns queued tasks into no-ops.
        stopList = null;
        removeAlertButton = null;
        setAlertButton = null;
        dead_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        brivivelTagManager = BrivivelTagManager_.a(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.a(getActivity());
        cacheTicketManager = CacheTicketManager_.a(getActivity());
        appSeeUtils = AppSeeUtils_.a(getActivity());
        networkManager = NetworkManager_.a(getActivity());
        errorManager = ErrorManager_.a(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.a(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView));
        // Any id missing from the layout binds null, and each listener below is attached only when
        // its view exists.
        stopList = ((ListView) hasViews.internalFindViewById(R.id.list));
        removeAlertButton = ((SCButton) hasViews.internalFindViewById(R.id.btnRemoveAlert));
        setAlertButton = ((SCButton) hasViews.internalFindViewById(R.id.btnSetAlert));
        View view_toolbar = hasViews.internalFindViewById(R.id.toolbar);
        if (view_toolbar!= null) {
            // Tapping the toolbar cancels the selection, which dismisses the overlay.
            view_toolbar.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    cancelSelection();
                }




            });
        }
        if (setAlertButton!= null) {
            setAlertButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    confirmStop();
                }




            });
        }
        if (removeAlertButton!= null) {
            removeAlertButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    removeAlert();
                }




            });
        }
        // Runs last because bindStops uses stopList and removeAlertButton, bound just above, and
        // the data passed earlier to setData.
        bindStops();
    }

    @Override
    protected void showToast(final String message) {
        // Posted even from the main thread; dead_ is read when the task runs.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                if (!dead_) {
                    PickBusStopForAlertFragment_.super.showToast(message);
                }
            }




        }
        , 0);
    }

    @Override
    protected void showToastResource(@StringRes final int stringId) {
        // Runs synchronously on the main thread, so the toast from confirmStop's click handler is
        // shown before the overlay is dismissed; from other threads it is posted, and a dead
        // fragment shows nothing either way.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!dead_) {
                super.showToastResource(stringId);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                public void run() {
                    if (!dead_) {
                        PickBusStopForAlertFragment_.super.showToastResource(stringId);
                    }
                }




            }
            , 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup group, final String subCode, final String message) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                if (!dead_) {
                    PickBusStopForAlertFragment_.super.showError(group, subCode, message);
                }
            }




        }
        , 0);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PickBusStopForAlertFragment_.FragmentBuilder_, PickBusStopForAlertFragment>
    {


        @Override
        public PickBusStopForAlertFragment build() {
            // Returns the subclass so this wiring runs, and the arguments collected by the builder
            // go with it.
            PickBusStopForAlertFragment_ fragment_ = new PickBusStopForAlertFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
