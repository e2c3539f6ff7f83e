/*
 * Turns MyLocationPickerActivity into a working screen by filling in its services, its saved
 * state, its views and an update listener. onCreate first assigns four manager fields, restores
 * the saved action-bar flag and registers a receiver. It then runs the superclass onCreate and
 * finally sets the location_picker_screen layout. Each setContentView overload hands the activity
 * to the injector once the layout is in place, and a(a_2) binds the toolbar views before inflating
 * the debug toolbar and showing the search fragment. The overlay and settings callbacks pass their
 * superclass call to b_2.a inside a Runnable instead of calling it directly.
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
import com.sydera.logic.SearchHistoryManager_;
import com.sydera.logic.location.SCLocationManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.utils.appsee.AppSeeUtils_;

import org.a.a.a.e;
import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class MyLocationPickerActivity_
    extends MyLocationPickerActivity
    implements a_2, b
{


    private final c injector = new c();

    private final IntentFilter updateFilter = new IntentFilter();

    /**
     * Registered in injectServices and unregistered in onDestroy, so it listens for the life of
     * the activity and forwards every matching broadcast to onAppNeedsUpdate.
     */
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {


        @Override
        public void onReceive(Context context, Intent intent) {
            MyLocationPickerActivity_.this.onAppNeedsUpdate();
        }

    }
    ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        c previousInjector = c.a(injector);
        // Runs before super.onCreate, so the manager fields and the restored actionBarSet flag are
        // already assigned when the superclass onCreate starts.
        injectServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousInjector);
        // The layout is set after c.a has been given back the value it returned before injection;
        // setContentView then passes this activity to injector.a.
        setContentView(R.layout.location_picker_screen);
    }

    @Override
    public<T extends View> T a(int id) {
        // Resolves ids through findViewById against the current content view; an id missing from
        // the layout gives null.
        return findViewById(id);
    }

    private void injectServices(Bundle savedInstanceState) {
        c.a(((b) this));
        this.appSeeUtils = AppSeeUtils_.a(this);
        this.networkManager = NetworkManager_.a(this);
        this.locationManager = SCLocationManager_.a(this);
        this.searchHistoryManager = SearchHistoryManager_.a(this);
        restoreState(savedInstanceState);
        // Only broadcasts with exactly this action reach onAppNeedsUpdate.
        updateFilter.addAction("APP_NEEDS_UPDATE_BROADCAST");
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

    public static MyLocationPickerActivity_.IntentBuilder_ intentBuilder(Fragment supportFragment) {
        return new MyLocationPickerActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void a(a_2 hasViews) {
        // Both view fields are assigned before inflateDebugToolbar and showSearchFragment are
        // called, so those calls see views from the layout just set.
        debugToolbarStub = ((ViewStub) hasViews.a(R.id.debugToolbarViewStub));
        toolbar = ((Toolbar) hasViews.a(R.id.toolbar));
        inflateDebugToolbar();
        showSearchFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home (up) button goes to goBack and is consumed by returning true; every
        // other item falls through to the superclass.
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
        // The key must match the one restoreState reads, otherwise the flag comes back as false
        // after recreation.
        outState.putBoolean("wasActionBarSet", actionBarSet);
    }

    private void restoreState(Bundle savedInstanceState) {
        // A null bundle means a fresh start, so actionBarSet keeps its field default.
        if (savedInstanceState == null) {
            return ;
        }
        actionBarSet = savedInstanceState.getBoolean("wasActionBarSet");
    }

    @Override
    public void onDestroy() {
        // Pairs with the registerReceiver call in injectServices and runs before the superclass
        // teardown.
        unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    @Override
    protected void showLoadingOverlay() {
        // Instead of calling super now, wraps the call in a Runnable for b_2.a with 0L. When it
        // runs therefore depends on b_2.a, and the other overlay variant, hideLoadingOverlay and
        // onSettingsUpdated are wrapped the same way.
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                MyLocationPickerActivity_.super.showLoadingOverlay();
            }

        }
        , 0L);
    }

    @Override
    protected void showLoadingOverlay(final boolean shouldBeModal) {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                // shouldBeModal is final so the Runnable can capture it.
                MyLocationPickerActivity_.super.showLoadingOverlay(shouldBeModal);
            }

        }
        , 0L);
    }

    @Override
    protected void hideLoadingOverlay() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                MyLocationPickerActivity_.super.hideLoadingOverlay();
            }

        }
        , 0L);
    }

    @Override
    public void onSettingsUpdated() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                MyLocationPickerActivity_.super.onSettingsUpdated();
            }

        }
        , 0L);
    }

    /**
     * Builds the launch intent from a context, a platform fragment or a support fragment; each
     * constructor sets at most one of the two fragment fields.
     */
    public static class IntentBuilder_
        extends org.a.a.a.a_2<MyLocationPickerActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment;
        private Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, MyLocationPickerActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), MyLocationPickerActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MyLocationPickerActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Starts from the most specific origin that was set: the support fragment first, then the
         * platform fragment, then b through ActivityCompat when b is an Activity. Any other b gets
         * a plain startActivity with no request code, so no result is delivered.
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
