/*
 * Completes WorkLocationPickerActivity at runtime. Before the superclass onCreate runs, it assigns
 * six service managers, restores three saved flags and registers a receiver for the app-update
 * broadcast; after it, the location_picker_screen layout is set. Every setContentView overload
 * passes the activity to the injector once the layout is in place, and a(a_2) binds the toolbar
 * views, inflates the debug toolbar and shows the search fragment. The overlay and settings
 * callbacks hand their superclass call to b_2.a in a Runnable rather than running it in place.
 */
package com.sydera.views.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.sydera.R;
import com.sydera.logic.LoginManager_;
import com.sydera.logic.SearchHistoryManager_;
import com.sydera.logic.SecureUserInfoManager_;
import com.sydera.logic.location.SCLocationManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.utils.appsee.AppSeeUtils_;

import org.a.a.a.e;
import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class WorkLocationPickerActivity_
    extends WorkLocationPickerActivity
    implements a_2, b
{


    private final c injector = new c();

    private final IntentFilter updateFilter = new IntentFilter();

    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {


        @Override
        public void onReceive(Context context, Intent intent) {
            WorkLocationPickerActivity_.this.onAppNeedsUpdate();
        }

    }
    ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value c.a returns here is kept and passed back to c.a after super.onCreate, so this
        // injector is given to c.a only around injection and the superclass onCreate.
        c previousInjector = c.a(injector);
        // Comes before super.onCreate, so the user-info and login managers and the restored login
        // flags are set by the time the superclass onCreate starts.
        injectServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousInjector);
        setContentView(R.layout.location_picker_screen);
    }

    @Override
    public<T extends View> T a(int id) {
        return findViewById(id);
    }

    private void injectServices(Bundle savedInstanceState) {
        c.a(((b) this));
        this.appSeeUtils = AppSeeUtils_.a(this);
        this.networkManager = NetworkManager_.a(this);
        this.locationManager = SCLocationManager_.a(this);
        this.searchHistoryManager = SearchHistoryManager_.a(this);
        this.userInfoManager = SecureUserInfoManager_.a(this);
        this.loginManager = LoginManager_.a(this);
        restoreState(savedInstanceState);
        updateFilter.addAction("APP_NEEDS_UPDATE_BROADCAST");
        // Registered during onCreate and undone in onDestroy; the filter holds just the update
        // broadcast action.
        registerReceiver(updateReceiver, updateFilter);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.a(((a_2) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.a(((a_2) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.a(((a_2) this));
    }

    /**
     * Factory for support-library fragments; the context and platform-fragment constructors are
     * called directly.
     */
    public static WorkLocationPickerActivity_.IntentBuilder_ intentBuilder(Fragment supportFragment) {
        return new WorkLocationPickerActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void a(a_2 hasViews) {
        debugToolbarStub = ((ViewStub) hasViews.a(R.id.debugToolbarViewStub));
        toolbar = ((Toolbar) hasViews.a(R.id.toolbar));
        inflateDebugToolbar();
        // The view fields are assigned before inflateDebugToolbar and showSearchFragment are
        // called.
        showSearchFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is routed to goBack and consumed; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            goBack();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("wasActionBarSet", actionBarSet);
        // restoreState reads these keys back; renaming one side alone makes that flag come back
        // false after recreation.
        outState.putBoolean("isLoggedIn", isLoggedIn);
        outState.putBoolean("wasAskingForLogin", wasAskingForLogin);
    }

    private void restoreState(Bundle savedInstanceState) {
        // First launch has no bundle, so all three flags keep their field defaults.
        if (savedInstanceState == null) {
            return ;
        }
        actionBarSet = savedInstanceState.getBoolean("wasActionBarSet");
        isLoggedIn = savedInstanceState.getBoolean("isLoggedIn");
        wasAskingForLogin = savedInstanceState.getBoolean("wasAskingForLogin");
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    @Override
    protected void showLoadingOverlay() {
        // Passes a Runnable calling the superclass method to b_2.a with 0L instead of calling it
        // now; both overlay variants, hideLoadingOverlay and onSettingsUpdated follow the same
        // pattern.
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                WorkLocationPickerActivity_.super.showLoadingOverlay();
            }

        }
        , 0L);
    }

    @Override
    protected void showLoadingOverlay(final boolean shouldBeModal) {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                WorkLocationPickerActivity_.super.showLoadingOverlay(shouldBeModal);
            }

        }
        , 0L);
    }

    @Override
    protected void hideLoadingOverlay() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                WorkLocationPickerActivity_.super.hideLoadingOverlay();
            }

        }
        , 0L);
    }

    @Override
    public void onSettingsUpdated() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                WorkLocationPickerActivity_.super.onSettingsUpdated();
            }

        }
        , 0L);
    }

    public static class IntentBuilder_
        extends org.a.a.a.a_2<WorkLocationPickerActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment;
        private Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, WorkLocationPickerActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), WorkLocationPickerActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), WorkLocationPickerActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Launch order is support fragment, then platform fragment, then b via ActivityCompat if b
         * is an Activity. Otherwise b.startActivity is used without a request code, so no result
         * is delivered.
         */
        @Override
        public e a(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(c, requestCode, a);
                } else {
                    if (b instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) b), c, requestCode, a);
                    } else {
                        b.startActivity(c, a);
                    }
                }
            }
            return new e(b);
        }

    }

}
