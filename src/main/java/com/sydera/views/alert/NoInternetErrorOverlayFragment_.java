/*
 * Subclass of the no-internet error overlay that prepares dependencies in onCreate, supplies the
 * content view, and binds views once the view exists. onCreate points the view-change notifier at
 * this fragment while init_ registers it and sets the manager fields. onViewCreated then fires
 * onViewChanged, which binds the missing-tickets view and sends OK taps to onOkClicked. The dead_
 * flag, false only while a view exists, gates the toast and error overrides, which run on the main
 * thread. builder() yields instances that carry the builder's argument bundle.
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

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.buy.CacheTicketManager_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NoInternetErrorOverlayFragment_
    extends NoInternetErrorOverlayFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Starts true so tasks posted before onCreateView are ignored; volatile because main-thread
     * tasks read what the lifecycle callbacks write.
     */
    private volatile boolean dead_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Temporarily installs this fragment's notifier so the registration in init_ attaches to
        // it, then restores the prior notifier after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Called first so the managers exist before the parent's onCreate runs.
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
        // The parent's view wins; fragment_no_internet_layout is inflated only if the parent
        // returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_no_internet_layout, container, false);
        }
        dead_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view reference and marks the fragment dead so queued tasks stop
        // touching the UI.
        super.onDestroyView();
        contentView_ = null;
        missingTicketsAlertView = null;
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
        // Binding happens here, after the hierarchy exists, because internalFindViewById reads
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static NoInternetErrorOverlayFragment_.FragmentBuilder_ builder() {
        return new NoInternetErrorOverlayFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView));
        // The OK listener is attached only if the layout contains that view.
        View view_okTextView = hasViews.internalFindViewById(R.id.okTextView);
        if (view_okTextView!= null) {
            view_okTextView.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onOkClicked();
                }




            });
        }
    }

    @Override
    protected void showToast(final String message) {
        // Posted even from the main thread; dead_ is checked when the task runs, not when it is
        // posted.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                if (!dead_) {
                    NoInternetErrorOverlayFragment_.super.showToast(message);
                }
            }




        }
        , 0);
    }

    @Override
    protected void showToastResource(@StringRes final int stringId) {
        // Runs immediately on the main thread and is posted otherwise; in both cases it is skipped
        // when no view is live.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!dead_) {
                super.showToastResource(stringId);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                public void run() {
                    if (!dead_) {
                        NoInternetErrorOverlayFragment_.super.showToastResource(stringId);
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
                    NoInternetErrorOverlayFragment_.super.showError(group, subCode, message);
                }
            }




        }
        , 0);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<NoInternetErrorOverlayFragment_.FragmentBuilder_, NoInternetErrorOverlayFragment>
    {


        @Override
        public NoInternetErrorOverlayFragment build() {
            // Builds the subclass so the lifecycle wiring applies, and passes on the collected
            // arguments.
            NoInternetErrorOverlayFragment_ fragment_ = new NoInternetErrorOverlayFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
