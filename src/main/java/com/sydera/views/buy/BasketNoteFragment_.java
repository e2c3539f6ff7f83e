/*
 * Wires BasketNoteFragment into the Android fragment lifecycle. onCreate injects the manager
 * singletons through init_ while this fragment's own view-change notifier is installed.
 * onCreateView supplies the screen_basket_note layout, and onViewCreated fires that notifier so
 * that onViewChanged can look up the views and bind the OK and Cancel buttons to confirmAndProceed
 * and onCancelClicked. onActivityResult routes the password result to onPasswordChecked. The
 * message and error methods hand their work to the UI thread and drop it once the view has been
 * destroyed.
 */
package com.sydera.views.buy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.CustomerAccountManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.views.alert.MyMissingTicketsAlertView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BasketNoteFragment_
    extends BasketNoteFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes registerOnViewChangedListener inside init_
        // register on it; the previous notifier is restored afterwards so other components keep
        // their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private View contentView_;
    /**
     * Starts true so that messages queued before onCreateView are dropped; it is volatile because
     * the posted runnables read it when they run rather than when they were queued.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public <T
        extends View> T internalFindViewById(int resId) {
        // Before onCreateView or after onDestroyView every lookup yields null, so the null checks
        // in onViewChanged skip the bindings.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(resId));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the parent class takes precedence; the layout is inflated only when
        // the parent returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.screen_basket_note, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping view references here stops the destroyed hierarchy from being reached through
        // lookups or missingTicketsAlertView.
        contentView_ = null;
        missingTicketsAlertView = null;
        viewDestroyed_ = true;
    }

    public static BasketNoteFragment_.FragmentBuilder_ builder() {
        return new BasketNoteFragment_.FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs inside onCreate, so it relies on the fragment already being attached to an
        // activity.
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        brivivelTagManager = BrivivelTagManager_.getInstance_(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance_(getActivity());
        cacheManager = CacheTicketManager_.getInstance_(getActivity());
        networkManager = NetworkManager_.getInstance_(getActivity());
        errorManager = ErrorManager_.getInstance_(getActivity());
        missingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance_(getActivity());
        // Fills the field that confirmAndProceed reads in the parent class.
        customerAccountManager = CustomerAccountManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout simply leaves that button without a listener.
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView));
        View view_btnConfirm = hasViews.internalFindViewById(R.id.btnOK);
        View view_btnCancel = hasViews.internalFindViewById(R.id.btnCancel);
        if (view_btnConfirm!= null) {
            view_btnConfirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    confirmAndProceed();
                }

            });
        }
        if (view_btnCancel!= null) {
            view_btnCancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onCancelClicked();
                }

            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // password confirmation result
            case 1040:
                // A missing intent or missing extras becomes an empty Bundle, so getBoolean yields
                // false. For example, a cancelled confirmation activity counts as a failed check
                // and the overlay stays open.
                onPasswordChecked((((data!= null)&&(data.getExtras()!= null))?data.getExtras():new Bundle()).getBoolean("is_password_approved"));
                break;
            default:
                break;
        }
    }

    @Override
    protected void showTextMessage(final String message) {
        // The flag is checked when the task runs, not when it is queued, so a message posted just
        // before the view is torn down is discarded.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BasketNoteFragment_.super.showTextMessage(message);
                }
            }
        }, 0);
    }

    @Override
    protected void showMessage(final int resId) {
        // Same deferred pattern as showTextMessage, applied to string resources.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BasketNoteFragment_.super.showMessage(resId);
                }
            }
        }, 0);
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String serverErrorMessage) {
        // Same deferred pattern, applied to errors; all three values are captured as finals for
        // the runnable.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BasketNoteFragment_.super.showError(errorGroup, errorCode, serverErrorMessage);
                }
            }
        }, 0);
    }

    public static class FragmentBuilder_
        extends org.androidannotations.api.builder.FragmentBuilder<FragmentBuilder_, BasketNoteFragment>
    {


        @Override
        public BasketNoteFragment build() {
            // Instantiating the subclass, not the parent, is what gives the fragment the injection
            // and view wiring above; the builder's argument bundle is attached unchanged.
            BasketNoteFragment_ fragment_ = new BasketNoteFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
