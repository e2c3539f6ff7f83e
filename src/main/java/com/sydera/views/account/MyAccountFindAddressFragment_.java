/*
 * Wraps the address-search fragment with lifecycle wiring. onCreate gathers manager singletons and
 * the arguments. onCreateView supplies the layout, and onViewCreated fires a notifier whose
 * listener binds the view fields, hooks up the cancel button and starts the address search. Most
 * UI overrides are queued onto the main thread and forward to the superclass only while the view
 * exists. The active flag tracks that in inverted form: it is false between onCreateView and
 * onDestroyView and true otherwise. searchAddresses runs on a background executor instead. A
 * nested builder writes the postcode and new-card flag into the argument bundle that readArguments
 * later reads back.
 */
package com.sydera.views.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.PCAPredictManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.model.pcapredict.PCAAddress;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.common.component.SCTextView;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyAccountFindAddressFragment_ extends MyAccountFindAddressFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Private notifier, so the listener registered during onCreate is attached to this instance
     * and not to whatever notifier was current; onViewCreated fires it once the content view
     * exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Written by the view lifecycle callbacks and read inside the queued runnables and
     * onPageHidden; volatile makes each write visible to whichever thread checks it. It starts
     * true, so gated calls made before onCreateView are dropped.
     */
    private volatile boolean active = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier while init_ runs, so the registerOnViewChangedListener
        // call inside it lands here; the previous notifier is restored once super.onCreate has
        // finished.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the manager fields and argument values are already
        // populated when the superclass's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so view lookups made in those
        // windows find nothing.
        return (T)((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to inflating the search layout only when the superclass returns no view;
        // attachToRoot is false because the fragment host attaches the returned view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.screen_my_account_find_address, container, false);
        }
        // Opens the gate that the queued UI overrides check before forwarding.
        active = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the root and every bound view so later queued work cannot reach detached views,
        // then closes the gate again.
        contentView_ = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        addressListPanel = null;
        noResultsView = null;
        headerView = null;
        active = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
        // getActivity() must be non-null here, which holds because onCreate is called only after
        // the fragment is attached.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        brivivelTagManager = BrivivelTagManager_.getInstance_(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance_(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance_(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance_(getActivity());
        networkManager = NetworkManager_.getInstance_(getActivity());
        errorManager = ErrorManager_.getInstance_(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance_(getActivity());
        databaseManager = DatabaseManager_.getInstance_(getActivity());
        notificationAuditManager = NotificationAuditEventManager_.getInstance_(getActivity());
        predictManager = PCAPredictManager_.getInstance_(getActivity());
    }

    /**
     * Looks up each view field by id from the inflated root; an id missing from the layout leaves
     * that field null, and the cancel listener is attached only if its button exists.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        missingTicketsAlertView = (MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView);
        noNetworkAlertView = (NoNetworkConnectionAlertView) hasViews.internalFindViewById(R.id.noNetworkConnectionAlertView);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progressBar);
        addressListPanel = (ViewGroup) hasViews.internalFindViewById(R.id.addressesContainer);
        noResultsView = (SCTextView) hasViews.internalFindViewById(R.id.noResults);
        headerView = (SCTextView) hasViews.internalFindViewById(R.id.selectYourAddressText);
        {
            View view = hasViews.internalFindViewById(R.id.btnCancel);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        cancelSelection();
                    }

                }
                );
            }
        }
        // Called last, after every view field is assigned, so the search setup can use them.
        setupAddressSearch();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Super runs first so the base class finishes its view setup, and then the notifier calls
        // onViewChanged on this fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MyAccountFindAddressFragment_.FragmentBuilder_ builder() {
        return new MyAccountFindAddressFragment_.FragmentBuilder_();
    }

    /**
     * The keys must match the ones FragmentBuilder_ writes. A missing key leaves the field's
     * current value, and a null bundle skips both reads.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("postCode")) {
                searchPostcode = args.getString("postCode");
            }
            if (args.containsKey("fromNewCard")) {
                isSelectingAddress = args.getBoolean("fromNewCard");
            }
        }
    }

    @Override
    protected void showToast(final String message) {
        // Always queued, even when called from the main thread, so the toast appears after the
        // current main-thread task ends; it is dropped if the view is gone by then.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!active) {
                    MyAccountFindAddressFragment_.super.showToast(message);
                }
            }

        }
        , 0);
    }

    @Override
    protected void showToastResource(@StringRes final int message) {
        // Runs inline when already on the main thread and queues otherwise; in both cases the gate
        // is read on the main thread just before forwarding.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!active) {
                super.showToastResource(message);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!active) {
                        MyAccountFindAddressFragment_.super.showToastResource(message);
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String error) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!active) {
                    MyAccountFindAddressFragment_.super.showError(errorGroup, errorCode, error);
                }
            }

        }
        , 0);
    }

    @Override
    public void onPageHidden() {
        // Checks the gate on the caller's thread, with no queuing, unlike the neighbouring
        // overrides.
        if (!active) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!active) {
                    MyAccountFindAddressFragment_.super.showFavouriteProgress();
                }
            }

        }
        , 0);
    }

    @Override
    public void hideFavouriteProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!active) {
                    MyAccountFindAddressFragment_.super.hideFavouriteProgress();
                }
            }

        }
        , 0);
    }

    @Override
    protected void showToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!active) {
                    MyAccountFindAddressFragment_.super.showToolbarProgress();
                }
            }

        }
        , 0);
    }

    @Override
    protected void hideToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!active) {
                    MyAccountFindAddressFragment_.super.hideToolbarProgress();
                }
            }

        }
        , 0);
    }

    @Override
    protected void showToolbarBasket() {
        // Same pattern as showToastResource: inline on the main thread, queued from any other
        // thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!active) {
                super.showToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!active) {
                        MyAccountFindAddressFragment_.super.showToolbarBasket();
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!active) {
                super.hideToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!active) {
                        MyAccountFindAddressFragment_.super.hideToolbarBasket();
                    }
                }

            }
            , 0);
        }
    }

    @Override
    void showAddressList(final List<PCAAddress> response) {
        // The runnable captures the list, so results handed over from another thread are rendered
        // on the main thread; if the view was destroyed in the meantime, the results are
        // discarded.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!active) {
                    MyAccountFindAddressFragment_.super.showAddressList(response);
                }
            }

        }
        , 0);
    }

    @Override
    void showNoResults() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!active) {
                    MyAccountFindAddressFragment_.super.showNoResults();
                }
            }

        }
        , 0);
    }

    @Override
    public void showNetworkAlert(final String message) {
        // The network-alert and loading overrides below are queued but not gated, so they reach
        // the superclass whether or not a view is present.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyAccountFindAddressFragment_.super.showNetworkAlert(message);
            }

        }
        , 0);
    }

    @Override
    public void hideNetworkAlert() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyAccountFindAddressFragment_.super.hideNetworkAlert();
            }

        }
        , 0);
    }

    @Override
    public void setLoading(final boolean loading) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyAccountFindAddressFragment_.super.setLoading(loading);
            }

        }
        , 0);
    }

    @Override
    void searchAddresses() {
        // Moves the superclass search off the calling thread onto a background task with an empty
        // id and serial and no delay; concurrent calls are not serialized, because the serial is
        // empty.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
        {


            @Override
            public void execute() {
                try {
                    MyAccountFindAddressFragment_.super.searchAddresses();
                } catch (Throwable e) {
                    // Any throwable, errors included, is passed to the default uncaught handler
                    // together with the worker thread, so the executor does not swallow it
                    // silently.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Builds instances of this subclass so the lifecycle wiring above applies; each setter writes
     * into the inherited args bundle and returns the builder for chaining.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<MyAccountFindAddressFragment_.FragmentBuilder_, MyAccountFindAddressFragment>
    {


        @Override
        public MyAccountFindAddressFragment build() {
            MyAccountFindAddressFragment_ fragment = new MyAccountFindAddressFragment_();
            // The bundle is attached before the fragment is returned, so readArguments finds it
            // during onCreate.
            fragment.setArguments(args);
            return fragment;
        }

        public MyAccountFindAddressFragment_.FragmentBuilder_ setPostCode(String postCode) {
            args.putString("postCode", postCode);
            return this;
        }

        public MyAccountFindAddressFragment_.FragmentBuilder_ setFromNewCard(boolean fromNewCard) {
            args.putBoolean("fromNewCard", fromNewCard);
            return this;
        }

    }

}
