/*
 * Adds view binding, manager lookup and main-thread routing to the contact-us description screen.
 * During onCreate the fragment's own notifier is installed while init_ registers the fragment and
 * fills the manager fields from the activity, and the earlier notifier is restored afterwards. The
 * view is the parent's, or fragment_contact_us_description when the parent returns none. After
 * onViewCreated, the views are bound and setUpDescription fills the text. UI overrides are queued
 * on the main thread and skipped while no view is live, and builder() produces instances with the
 * builder's arguments.
 */
package com.sydera.views.menu.contactus;

import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContactUsDescriptionFragment_
    extends ContactUsDescriptionFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Non-null only from onCreateView until onDestroyView, and every id lookup depends on it.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * True outside the onCreateView–onDestroyView window. Queued tasks read it on the main thread
     * while other wrappers read it on the calling thread, which is why it is volatile.
     */
    private volatile boolean injectionCancelled_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier in around init_ and super.onCreate ties the registration to this
        // instance. The previous notifier is restored at the end.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // The managers are assigned before the parent's onCreate, so the parent can already use
        // them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        // No type check is made, so a wrong target type shows up as ClassCastException where the
        // result is assigned.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Falls back to inflating the layout only when the parent created no view. attachToRoot is
        // false, so the container adds it later.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_contact_us_description, container, false);
        }
        // Queued UI tasks may now call into the parent.
        injectionCancelled_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent is torn down before the references are cleared. Setting the flag last stops
        // tasks that are still queued.
        super.onDestroyView();
        contentView_ = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        title = null;
        description = null;
        injectionCancelled_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getActivity() must be non-null here. The string is the platform's input-method service
        // name.
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService("input_method"));
        // Every manager is looked up through its getInstance_ factory with the activity as
        // context.
        brivivelTagManager = BrivivelTagManager_.getInstance_(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance_(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance_(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance_(getActivity());
        networkManager = NetworkManager_.getInstance_(getActivity());
        errorManager = ErrorManager_.getInstance_(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance_(getActivity());
        databaseManager = DatabaseManager_.getInstance_(getActivity());
        notificationAuditManager = NotificationAuditEventManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this fragment, the listener registered on this notifier, once
        // the view hierarchy exists.
        this.onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Missing ids leave their fields null. Both title and description are bound before
        // setUpDescription reads description.
        missingTicketsAlertView = (MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView);
        noNetworkAlertView = (NoNetworkConnectionAlertView) hasViews.internalFindViewById(R.id.noNetworkConnectionAlertView);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progressBar);
        title = (TextView) hasViews.internalFindViewById(R.id.title);
        description = (TextView) hasViews.internalFindViewById(R.id.desc);
        setUpDescription();
    }

    @Override
    protected void showToast(final String message) {
        // Posted even from the main thread, so the toast shows only after the current task
        // completes.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                // Checked at run time, so a toast queued just before onDestroyView is dropped.
                if (!injectionCancelled_) {
                    ContactUsDescriptionFragment_.super.showToast(message);
                }
            }

        }
        , 0);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // On the main thread, this runs immediately behind the guard. Otherwise it is queued, and
        // the flag is checked again when the task runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!injectionCancelled_) {
                super.showToastResource(resId);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!injectionCancelled_) {
                        ContactUsDescriptionFragment_.super.showToastResource(resId);
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String messageType) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!injectionCancelled_) {
                    ContactUsDescriptionFragment_.super.showError(errorGroup, errorCode, messageType);
                }
            }

        }
        , 0);
    }

    @Override
    public void onPageHidden() {
        // No thread hop; the parent runs on the caller's thread only while the view is live.
        if (!injectionCancelled_) {
            ContactUsDescriptionFragment_.super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!injectionCancelled_) {
                    ContactUsDescriptionFragment_.super.showFavouriteProgress();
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
                if (!injectionCancelled_) {
                    ContactUsDescriptionFragment_.super.hideFavouriteProgress();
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
                if (!injectionCancelled_) {
                    ContactUsDescriptionFragment_.super.showToolbarProgress();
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
                if (!injectionCancelled_) {
                    ContactUsDescriptionFragment_.super.hideToolbarProgress();
                }
            }

        }
        , 0);
    }

    @Override
    protected void showToolbarBasket() {
        // Same split as showToastResource: inline on the main thread, queued from any other
        // thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!injectionCancelled_) {
                super.showToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!injectionCancelled_) {
                        ContactUsDescriptionFragment_.super.showToolbarBasket();
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!injectionCancelled_) {
                super.hideToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!injectionCancelled_) {
                        ContactUsDescriptionFragment_.super.hideToolbarBasket();
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Queued, but with no flag check, so the parent is called even if the view was destroyed
     * meanwhile. The same holds for hideNetworkAlert and setLoading.
     */
    @Override
    public void showNetworkAlert(final String errorMessage) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ContactUsDescriptionFragment_.super.showNetworkAlert(errorMessage);
            }

        }
        , 0);
    }

    @Override
    public void hideNetworkAlert() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ContactUsDescriptionFragment_.super.hideNetworkAlert();
            }

        }
        , 0);
    }

    @Override
    public void setLoading(final boolean state) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ContactUsDescriptionFragment_.super.setLoading(state);
            }

        }
        , 0);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ContactUsDescriptionFragment>
    {


        @Override
        public ContactUsDescriptionFragment build() {
            // Creates the subclass so that the binding and thread routing take effect. args comes
            // from the builder.
            ContactUsDescriptionFragment_ fragment_ = new ContactUsDescriptionFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
