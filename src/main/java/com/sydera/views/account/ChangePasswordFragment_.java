/*
 * Subclass of ChangePasswordFragment that fills in its dependencies, binds its views from
 * screen_change_password, wires its two buttons, and moves selected methods onto the main thread
 * or a background executor. The lifecycle order is as follows: onCreate installs viewInjector and
 * injects services; onCreateView inflates and clears mAlreadyDestroyed; onViewCreated triggers
 * onViewChanged, which binds views and listeners and calls initFields. Most main-thread wrappers
 * check mAlreadyDestroyed, so results arriving after onDestroyView change nothing. Instances come
 * from builder(), which attaches the fragment arguments.
 */
package com.sydera.views.account;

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
import com.sydera.model.customeraccount.CustomerAccountResponse;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.field.RegisterFormEditField;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChangePasswordFragment_
    extends ChangePasswordFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view used by internalFindViewById. It is null before onCreateView and after
     * onDestroyView, so lookups outside that span return null.
     */
    private View contentView_;
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    /**
     * Starts true and is false only between onCreateView and onDestroyView. It is volatile so a
     * change made on one thread is seen by tasks running on others.
     */
    private volatile boolean mAlreadyDestroyed = true;

    public static ChangePasswordFragment_.FragmentBuilder_ builder() {
        return new ChangePasswordFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current, so that the registerOnViewChangedListener call
        // in injectServices lands on it. The previous notifier is restored after super.onCreate,
        // so the swap lasts only for this call.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        this.injectServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return contentView_ == null?null:contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the superclass takes precedence; the layout is inflated only when
        // super returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.screen_change_password, container, false);
        }
        mAlreadyDestroyed = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every bound view is dropped so no reference to the destroyed hierarchy remains. Setting
        // the flag makes tasks still queued skip their UI work.
        contentView_ = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        mainPanel = null;
        currentPasswordField = null;
        newPasswordField = null;
        passwordInfoContainer = null;
        changePasswordPanel = null;
        passwordChangedPanel = null;
        mAlreadyDestroyed = true;
    }

    private void injectServices(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Uses getActivity(), so this needs the fragment to be attached when onCreate runs. Each
        // manager is fetched through its getInstance_ factory with the activity.
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService("input_method"));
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
        customerAccountManager = CustomerAccountManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on the listeners registered in injectServices, which includes this
        // fragment.
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        missingTicketsAlertView = ((MyMissingTicketsAlertView) finder.internalFindViewById(R.id.myMissingTicketsAlertView));
        noNetworkAlertView = ((NoNetworkConnectionAlertView) finder.internalFindViewById(R.id.noNetworkConnectionAlertView));
        progressBar = ((ProgressBar) finder.internalFindViewById(R.id.progressBar));
        mainPanel = ((ViewGroup) finder.internalFindViewById(R.id.mainPanel));
        currentPasswordField = ((RegisterFormEditField) finder.internalFindViewById(R.id.fieldCurrentPassword));
        newPasswordField = ((RegisterFormEditField) finder.internalFindViewById(R.id.fieldNewPassword));
        passwordInfoContainer = ((ViewGroup) finder.internalFindViewById(R.id.passwordInfoContainer));
        changePasswordPanel = ((ViewGroup) finder.internalFindViewById(R.id.changePasswordPanel));
        passwordChangedPanel = ((ViewGroup) finder.internalFindViewById(R.id.passwordChangedPanel));
        View view_btnSave = finder.internalFindViewById(R.id.btnSave);
        View view_btnReturnToMyAccount = finder.internalFindViewById(R.id.btnReturnToMyAccount);
        // A button missing from the layout simply gets no listener instead of causing a crash.
        if (view_btnSave != null) {
            view_btnSave.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ChangePasswordFragment_.this.onSaveClicked();
                }

            });
        }
        if (view_btnReturnToMyAccount != null) {
            view_btnReturnToMyAccount.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ChangePasswordFragment_.this.onReturnClicked();
                }

            });
        }
        // Called last because initFields uses the fields bound just above.
        this.initFields();
    }

    @Override
    protected void showToast(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!mAlreadyDestroyed) {
                    ChangePasswordFragment_.super.showToast(message);
                }
            }

        }
        , 0);
    }

    @Override
    protected void showToastResource(@StringRes final int id) {
        // Runs at once on the main thread and is posted from any other thread; both paths skip the
        // toast once the view is destroyed.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!mAlreadyDestroyed) {
                super.showToastResource(id);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!mAlreadyDestroyed) {
                        ChangePasswordFragment_.super.showToastResource(id);
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorId, final String errorMessage) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!mAlreadyDestroyed) {
                    ChangePasswordFragment_.super.showError(errorGroup, errorId, errorMessage);
                }
            }

        }
        , 0);
    }

    /**
     * Called directly, with no posting, but still skipped after onDestroyView.
     */
    @Override
    public void onPageHidden() {
        if (!mAlreadyDestroyed) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        // Posted even from the main thread. onSaveClicked queues this before the background
        // request starts, so it reaches the main queue ahead of any hide posted after the
        // response.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!mAlreadyDestroyed) {
                    ChangePasswordFragment_.super.showFavouriteProgress();
                }
            }

        }
        , 0);
    }

    @Override
    public void hideFavouriteProgress() {
        // Every caller in the superclass reaches this through a posted task, so the hide runs on
        // the main thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!mAlreadyDestroyed) {
                    ChangePasswordFragment_.super.hideFavouriteProgress();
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
                if (!mAlreadyDestroyed) {
                    ChangePasswordFragment_.super.showToolbarProgress();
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
                if (!mAlreadyDestroyed) {
                    ChangePasswordFragment_.super.hideToolbarProgress();
                }
            }

        }
        , 0);
    }

    @Override
    protected void showToolbarBasket() {
        // Same pattern as showToastResource: direct on the main thread, posted otherwise.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!mAlreadyDestroyed) {
                super.showToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!mAlreadyDestroyed) {
                        ChangePasswordFragment_.super.showToolbarBasket();
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!mAlreadyDestroyed) {
                super.hideToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!mAlreadyDestroyed) {
                        ChangePasswordFragment_.super.hideToolbarBasket();
                    }
                }

            }
            , 0);
        }
    }

    @Override
    void afterUpdate(final boolean success) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!mAlreadyDestroyed) {
                    ChangePasswordFragment_.super.afterUpdate(success);
                }
            }

        }
        , 0);
    }

    @Override
    void handleAccountResponse(final CustomerAccountResponse response) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!mAlreadyDestroyed) {
                    ChangePasswordFragment_.super.handleAccountResponse(response);
                }
            }

        }
        , 0);
    }

    @Override
    public void showNetworkAlert(final String message) {
        // Unlike the progress wrappers, this one posts without checking mAlreadyDestroyed.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ChangePasswordFragment_.super.showNetworkAlert(message);
            }

        }
        , 0);
    }

    @Override
    public void hideNetworkAlert() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ChangePasswordFragment_.super.hideNetworkAlert();
            }

        }
        , 0);
    }

    @Override
    public void setLoading(final boolean loading) {
        // Also posts without the destroyed check.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ChangePasswordFragment_.super.setLoading(loading);
            }

        }
        , 0);
    }

    @Override
    void updatePassword(final String password) {
        // Runs the superclass body on BackgroundExecutor. Any Throwable goes to the default
        // uncaught-exception handler, because the executor thread has no caller to rethrow to.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ChangePasswordFragment_.super.updatePassword(password);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void verifyPassword(final String password) {
        // The same background dispatch is used for the verify call. Its result continues through
        // handleAccountResponse, which this class posts back to the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ChangePasswordFragment_.super.verifyPassword(password);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_ extends FragmentBuilder {

        @Override
        public ChangePasswordFragment build() {
            // Creates this subclass, not the base class, so the thread overrides and view binding
            // apply to built fragments.
            ChangePasswordFragment_ fragment_ = new ChangePasswordFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
