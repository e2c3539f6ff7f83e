/*
 * Extends LoginRegisterActivity with manager wiring, intent extras, saved state and view binding.
 * onCreate sets up managers, extras and an app-update broadcast receiver, runs the base onCreate,
 * then sets the single-fragment layout. Each setContentView override fires onViewChanged, which
 * binds the container views, inflates the debug toolbar and calls setupViews. Overlay and
 * visibility changes are posted to the main thread, and resetSession runs on the background
 * executor. IntentBuilder_ starts this activity from a context, platform fragment or support
 * fragment.
 */
package com.sydera.views.account;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.sydera.R;
import com.sydera.logic.CustomerAccountManager_;
import com.sydera.logic.LoginManager_;
import com.sydera.logic.location.SetLocationPromptManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.base.SerializableFragmentBuilder;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class LoginRegisterActivity_ extends LoginRegisterActivity implements HasViews, OnViewChangedListener {

    /**
     * Own notifier so that only this activity's view lookups drive its onViewChanged.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    private final IntentFilter appUpdateFilter = new IntentFilter();

    /**
     * Any broadcast matching appUpdateFilter calls onAppNeedsUpdate; the receiver is registered in
     * initServices and unregistered in onDestroy.
     */
    private final BroadcastReceiver appUpdateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            LoginRegisterActivity_.this.onAppNeedsUpdate();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the previous notifier is restored; the listener is still attached to this
        // instance's notifier, which setContentView notifies directly.
        setContentView(R.layout.activity_single_fragment_no_action_bar);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void initServices(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appSeeUtils = AppSeeUtils_.getInstance_(this);
        networkManager = NetworkManager_.getInstance_(this);
        loginManager = LoginManager_.getInstance_(this);
        locationPromptManager = SetLocationPromptManager_.getInstance_(this);
        customerAccountManager = CustomerAccountManager_.getInstance_(this);

        // Extras are read before restoreState, so a saved loginFromWhere overrides the intent's
        // value on recreation.
        readExtras();

        restoreState(savedInstanceState);
        // The action is added before registering, because the filter is only read at registration
        // time.
        appUpdateFilter.addAction("APP_NEEDS_UPDATE_BROADCAST");
        registerReceiver(appUpdateReceiver, appUpdateFilter);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies after the content is set, so onViewChanged can find
        // the new views.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    public static IntentBuilder_ builder(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ builder(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        debugToolbarStub = hasViews.internalFindViewById(R.id.debugToolbarViewStub);
        mainView = hasViews.internalFindViewById(R.id.fragmentContainer);
        overlayView = hasViews.internalFindViewById(R.id.overlayBGContainer);
        focusView = hasViews.internalFindViewById(R.id.overlayContainer);
        // Called only after the container views are bound, because the debug toolbar stub and the
        // setup work depend on them.
        inflateDebugToolbar();
        setupViews();
    }

    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("fragmentBuilder")) {
                // The builder arrives wrapped as a Parcelable and is unwrapped with Parceler
                // before the cast.
                fragmentBuilder = ((SerializableFragmentBuilder) ( Parcels.unwrap(extras_.getParcelable("fragmentBuilder")) ));
            }
            if (extras_.containsKey("showLocationPromptScreen")) {
                showLocationPrompt = extras_.getBoolean("showLocationPromptScreen");
            }
            if (extras_.containsKey("loginFromWhere")) {
                loginFromWhere = extras_.getString("loginFromWhere");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading here lets a new intent delivered to this instance replace the extras read in
        // onCreate.
        readExtras();
    }

    @Override
    public void onSaveInstanceState(Bundle outState_) {
        super.onSaveInstanceState(outState_);
        // Only loginFromWhere is saved; showLocationPrompt and fragmentBuilder are read again from
        // the intent extras when the activity is recreated.
        outState_.putString("loginFromWhere", loginFromWhere);
    }

    private void restoreState(Bundle savedInstanceState_) {
        if (savedInstanceState_ == null) {
            return;
        }

        loginFromWhere = savedInstanceState_.getString("loginFromWhere");
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, balancing the registration made in initServices for
        // every created instance.
        unregisterReceiver(appUpdateReceiver);
        super.onDestroy();
    }

    @Override
    protected void showLoadingOverlay() {
        // Overlay and visibility changes are always posted to the main thread, so callers may use
        // them from background work; unlike the fragment, no destroyed check is made.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                LoginRegisterActivity_.super.showLoadingOverlay();
            }
        }, 0);
    }

    @Override
    protected void showLoadingOverlay(final boolean hideOverlay) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                LoginRegisterActivity_.super.showLoadingOverlay(hideOverlay);
            }
        }, 0);
    }

    @Override
    protected void hideLoadingOverlay() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                LoginRegisterActivity_.super.hideLoadingOverlay();
            }
        }, 0);
    }

    @Override
    public void onSettingsUpdated() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                LoginRegisterActivity_.super.onSettingsUpdated();
            }
        }, 0);
    }

    @Override
    protected void setMainUIVisibility(final int visibility) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                LoginRegisterActivity_.super.setMainUIVisibility(visibility);
            }
        }, 0);
    }

    @Override
    void resetSession() {
        // The account refresh runs off the main thread, so the login callback that calls it
        // carries on without waiting for the refresh.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    LoginRegisterActivity_.super.resetSession();
                } catch (Throwable exception) {
                    // Passes failures to the default uncaught exception handler so they surface
                    // like a crash on an ordinary thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }
        });
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        private android.app.Fragment fragment;
        private Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, LoginRegisterActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // Uses the fragment's activity as the context, so the fragment must already be
            // attached.
            super(fragment.getActivity(), LoginRegisterActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(Fragment supportFragment) {
            super(supportFragment.getActivity(), LoginRegisterActivity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Precedence: support fragment, then platform fragment, then an Activity context; a
            // plain context cannot receive results, so it falls back to startActivity and the
            // request code is not used.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ loginFromWhere(String loginFromWhere) {
            // Stored under the same key that readExtras reads back into loginFromWhere.
            return ((IntentBuilder_) super.extra("loginFromWhere", loginFromWhere));
        }
    }
}
