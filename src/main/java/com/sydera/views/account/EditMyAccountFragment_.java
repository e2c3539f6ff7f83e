/*
 * Extends the edit-account screen fragment with lifecycle plumbing. In onCreate it fetches shared
 * manager instances from the activity and registers for view binding; once the view exists,
 * onViewChanged looks up the form views, hooks up the save button and calls initScreen. Calls that
 * touch the UI are queued onto the main thread and dropped while viewDestroyed_ is true, a flag
 * that onCreateView clears and onDestroyView sets. getCurrentUserData and submitQuery instead run
 * on a background executor, and results from other screens arrive through onActivityResult and go
 * to saveIfConfirmed or onDialogResult. Instances come from builder(), so this subclass is what
 * gets created.
 */
package com.sydera.views.account;

import android.content.Context;
import android.content.Intent;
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
import com.sydera.logic.CustomerAccountManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.SecureUserInfoManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.customeraccount.CustomerDetails;
import com.sydera.model.customeraccount.OperationResponse;
import com.sydera.model.customeraccount.StoreCustomerDetailsQuery;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.field.RegisterFormEditField;
import com.sydera.views.field.RegisterFormMobileEditField;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditMyAccountFragment_
    extends EditMyAccountFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Each fragment has its own notifier, so the listener registered during onCreate belongs to
     * this fragment and fires only from its own onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view returned by onCreateView. It is null before that call and after onDestroyView,
     * which makes internalFindViewById return null at those times.
     */
    private View contentView_;
    // True while no view exists; UI-thread calls are skipped then.
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The library keeps one current notifier statically. Swapping ours in makes
        // registerOnViewChangedListener in injectServices land here, and restoring the previous
        // one afterwards leaves outer setup undisturbed. Services are injected before
        // super.onCreate so the base class can already use them.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // With no view every lookup yields null, so onViewChanged then binds nulls and attaches no
        // listeners.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the base class wins. The screen layout is inflated only when the base
        // class returns null, and it stays unattached because the fragment manager adds the view
        // to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.screen_edit_my_account, container, false);
        }
        // From here on, queued UI tasks are allowed to run.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Every bound view reference is cleared so the fragment does not hold the old hierarchy
        // while it lives on without a view. The flag makes tasks still queued from background work
        // return without touching the UI.
        super.onDestroyView();
        contentView_ = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        firstNameField = null;
        lastNameField = null;
        emailField = null;
        mobileField = null;
        titleButtons = null;
        contentView = null;
        viewDestroyed_ = true;
    }

    private void injectServices(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getActivity() must be non-null here, which holds because this runs from onCreate. Each
        // manager comes from its own getInstance_ with the activity as context.
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        this.brivivelTagManager = BrivivelTagManager_.getInstance_(getActivity());
        this.analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance_(getActivity());
        this.cacheTicketManager = CacheTicketManager_.getInstance_(getActivity());
        this.appSeeUtils = AppSeeUtils_.getInstance_(getActivity());
        this.networkManager = NetworkManager_.getInstance_(getActivity());
        this.errorManager = ErrorManager_.getInstance_(getActivity());
        this.myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance_(getActivity());
        this.databaseManager = DatabaseManager_.getInstance_(getActivity());
        this.notificationAuditManager = NotificationAuditEventManager_.getInstance_(getActivity());
        this.customerAccountManager = CustomerAccountManager_.getInstance_(getActivity());
        this.secureUserInfoManager = SecureUserInfoManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged for this fragment now that contentView_ is set, so lookups find the
        // inflated views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each view is found by id inside contentView_; an id missing from the layout leaves its
        // field null.
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView));
        noNetworkAlertView = ((NoNetworkConnectionAlertView) hasViews.internalFindViewById(R.id.noNetworkConnectionAlertView));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progressBar));
        firstNameField = ((RegisterFormEditField) hasViews.internalFindViewById(R.id.fieldFirstName));
        lastNameField = ((RegisterFormEditField) hasViews.internalFindViewById(R.id.fieldLastName));
        emailField = ((RegisterFormEditField) hasViews.internalFindViewById(R.id.fieldEmail));
        mobileField = ((RegisterFormMobileEditField) hasViews.internalFindViewById(R.id.fieldMobileNo));
        titleButtons = ((RegisterTitleButtonsView) hasViews.internalFindViewById(R.id.titlePanel));
        contentView = ((ViewGroup) hasViews.internalFindViewById(R.id.mainPanel));
        {
            // The save handler is attached only if the button exists, so a layout without it
            // simply has no save action.
            View view = hasViews.internalFindViewById(R.id.btnSave);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        EditMyAccountFragment_.this.onSaveClicked();
                    }

                }
                );
            }
        }
        // Called last, after every field above has been bound.
        initScreen();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code decides which extra is read, and other codes are ignored. A missing
        // Intent or extras bundle is replaced by an empty Bundle, so getBoolean returns false. For
        // example, a screen that returns no data makes isPasswordApproved false.
        switch (requestCode) {
            case 1040:
                Bundle extras_ = ((data!= null)?data.getExtras():null);
                if (extras_ == null) {
                    extras_ = new Bundle();
                }
                boolean isPasswordApproved = extras_.getBoolean("is_password_approved");
                saveIfConfirmed(isPasswordApproved);
                break;
            case 1050:
                Bundle extras0 = ((data!= null)?data.getExtras():null);
                if (extras0 == null) {
                    extras0 = new Bundle();
                }
                boolean shouldSave = extras0.getBoolean("extra_should_save");
                // Unlike the other case, resultCode is passed on along with the extra.
                onDialogResult(resultCode, shouldSave);
                break;
            default:
                break;
        }
    }

    @Override
    protected void showToast(final String message) {
        // This is always queued on the main thread, even when called from it. The toast therefore
        // appears after the current work finishes, and only if the view still exists by then.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    EditMyAccountFragment_.super.showToast(message);
                }
            }

        }, 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // A call already on the main thread runs at once instead of being queued, while a call
        // from any other thread is posted. Both paths check viewDestroyed_.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showToastResource(resId);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        EditMyAccountFragment_.super.showToastResource(resId);
                    }
                }

            }, 0L);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String title, final String message) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    EditMyAccountFragment_.super.showError(errorGroup, title, message);
                }
            }

        }, 0L);
    }

    @Override
    public void onPageHidden() {
        // Runs on the calling thread with no queuing; only the view check applies.
        if (!viewDestroyed_) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    EditMyAccountFragment_.super.showFavouriteProgress();
                }
            }

        }, 0L);
    }

    @Override
    public void hideFavouriteProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    EditMyAccountFragment_.super.hideFavouriteProgress();
                }
            }

        }, 0L);
    }

    @Override
    protected void showToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    EditMyAccountFragment_.super.showToolbarProgress();
                }
            }

        }, 0L);
    }

    @Override
    protected void hideToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    EditMyAccountFragment_.super.hideToolbarProgress();
                }
            }

        }, 0L);
    }

    @Override
    protected void showToolbarBasket() {
        // Uses the same thread test as showToastResource: it runs immediately on the main thread
        // and is posted otherwise.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        EditMyAccountFragment_.super.showToolbarBasket();
                    }
                }

            }, 0L);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.hideToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        EditMyAccountFragment_.super.hideToolbarBasket();
                    }
                }

            }, 0L);
        }
    }

    @Override
    void setUpViews(final CustomerDetails response) {
        // Lets the background load in getCurrentUserData hand its result here from any thread. The
        // views are filled on the main thread, and only while the view exists.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    EditMyAccountFragment_.super.setUpViews(response);
                }
            }

        }, 0L);
    }

    @Override
    void handleSaveResult() {
        // Save outcomes from submitQuery reach the UI through this method and handleSaveError,
        // each posted to the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    EditMyAccountFragment_.super.handleSaveResult();
                }
            }

        }, 0L);
    }

    @Override
    void goBack() {
        // Delayed by 3100 ms, so the base goBack runs about 3.1 seconds after the call. It is
        // skipped if the view has been destroyed in the meantime.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    EditMyAccountFragment_.super.goBack();
                }
            }

        }, 3100L);
    }

    @Override
    void handleSaveError(final OperationResponse response) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    EditMyAccountFragment_.super.handleSaveError(response);
                }
            }

        }, 0L);
    }

    @Override
    public void updatePassword(final String newPassword) {
        // Posted to the main thread. This call, hideNetworkAlert and setLoading run whether or not
        // the view exists.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                EditMyAccountFragment_.super.updatePassword(newPassword);
            }

        }, 0L);
    }

    @Override
    public void hideNetworkAlert() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                EditMyAccountFragment_.super.hideNetworkAlert();
            }

        }, 0L);
    }

    @Override
    public void setLoading(final boolean isLoading) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                EditMyAccountFragment_.super.setLoading(isLoading);
            }

        }, 0L);
    }

    @Override
    void getCurrentUserData() {
        // Runs the base load off the UI thread. Any Throwable is passed to the default uncaught
        // exception handler, so a failure there behaves like an uncaught exception instead of
        // vanishing inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    EditMyAccountFragment_.super.getCurrentUserData();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    void submitQuery(final StoreCustomerDetailsQuery query) {
        // The save request is sent off the UI thread in the same way, with failures going to the
        // default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    EditMyAccountFragment_.super.submitQuery(query);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, EditMyAccountFragment>
    {


        @Override
        public EditMyAccountFragment build() {
            // Builds this subclass rather than the base fragment, so the injection, view binding
            // and thread routing above apply. It also hands the fragment the arguments collected
            // by the builder.
            EditMyAccountFragment_ fragment_ = new EditMyAccountFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
