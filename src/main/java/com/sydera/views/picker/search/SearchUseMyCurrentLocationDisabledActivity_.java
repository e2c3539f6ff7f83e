/*
 * Subclass of SearchUseMyCurrentLocationDisabledActivity that supplies its dependencies, layout,
 * listeners and launch helper. onCreate runs init before the superclass onCreate, so appSeeUtils
 * and networkManager are set and the update receiver is registered first, and then sets the
 * content view. Each setContentView overload hands the activity to viewNotifier, and a(a_2) binds
 * the debug toolbar stub and the click and touch listeners. The receiver registered in init is
 * unregistered in onDestroy. The loading-overlay and settings overrides pass the superclass call
 * to b_2.a as a Runnable, with an empty string and zero delay.
 */
package com.sydera.views.picker.search;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.sydera.R;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.utils.appsee.AppSeeUtils_;

import org.a.a.a.e;
import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class SearchUseMyCurrentLocationDisabledActivity_ extends SearchUseMyCurrentLocationDisabledActivity implements a_2, b {
    private final c viewNotifier = new c();
    /**
     * Forwards the APP_NEEDS_UPDATE_BROADCAST action to onAppNeedsUpdate while it is registered,
     * from init until onDestroy.
     */
    private final IntentFilter updateFilter = new IntentFilter();
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            SearchUseMyCurrentLocationDisabledActivity_.this.onAppNeedsUpdate();
        }
    };

    /**
     * init runs before super.onCreate so that fields the superclass may read, such as appSeeUtils,
     * are already set; the content view is set only after c.a has been given back the earlier
     * value.
     */
    public void onCreate(Bundle savedInstanceState) {
        c previousNotifier = c.a(this.viewNotifier);
        this.init(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousNotifier);
        this.setContentView(R.layout.screen_search_use_my_current_location_disabled);
    }

    @Override
    public <T extends View> T a(int id) {
        return this.findViewById(id);
    }

    /**
     * Registration here is matched by the unregisterReceiver call in onDestroy.
     */
    private void init(Bundle savedInstanceState) {
        c.a((b) this);
        this.appSeeUtils = AppSeeUtils_.getInstance(this);
        this.networkManager = NetworkManager_.getInstance(this);
        this.updateFilter.addAction("APP_NEEDS_UPDATE_BROADCAST");
        this.registerReceiver(this.updateReceiver, this.updateFilter);
    }

    /**
     * Every way of setting content reaches viewNotifier once the new views are in place.
     */
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewNotifier.a((a_2) this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewNotifier.a((a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewNotifier.a((a_2) this);
    }

    /**
     * Entry point for starting this screen; the builder's a(int) launches it from a context, an
     * activity or a fragment.
     */
    public static SearchUseMyCurrentLocationDisabledActivity_.IntentBuilder_ intentBuilder(Context context) {
        return new SearchUseMyCurrentLocationDisabledActivity_.IntentBuilder_(context);
    }

    /**
     * Listeners are attached only to views the layout contains. The mainPanel listener returns
     * true, so touches on the panel are consumed and go no further. inflateDebugToolbar runs after
     * debugToolbarStub has been looked up.
     */
    @Override
    public void a(a_2 hasViews) {
        debugToolbarStub = (ViewStub) hasViews.a(R.id.debugToolbarViewStub);

        View btnAllowAccess = hasViews.a(R.id.btnAllowAccess);
        View btnNotNow = hasViews.a(R.id.btnNotNow);
        View mainPanel = hasViews.a(R.id.mainPanel);

        if (btnAllowAccess != null) {
            btnAllowAccess.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SearchUseMyCurrentLocationDisabledActivity_.this.openLocationSettings();
                }
            });
        }

        if (btnNotNow != null) {
            btnNotNow.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SearchUseMyCurrentLocationDisabledActivity_.this.dismiss();
                }
            });
        }

        if (mainPanel != null) {
            mainPanel.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    SearchUseMyCurrentLocationDisabledActivity_.this.onBackgroundTouched();
                    return true;
                }
            });
        }

        this.inflateDebugToolbar();
    }

    /**
     * Unregisters before the superclass teardown, pairing with the registration in init.
     */
    @Override
    public void onDestroy() {
        this.unregisterReceiver(this.updateReceiver);
        super.onDestroy();
    }

    /**
     * Instead of calling the superclass directly, the call is wrapped in a Runnable and passed to
     * b_2.a with an empty string and zero delay; the three overrides below follow the same
     * pattern.
     */
    @Override
    protected void showLoadingOverlay() {
        b_2.a("", new Runnable() {
            public void run() {
                SearchUseMyCurrentLocationDisabledActivity_.super.showLoadingOverlay();
            }
        }, 0L);
    }

    /**
     * animated is final so that the anonymous Runnable can capture it.
     */
    @Override
    protected void showLoadingOverlay(final boolean animated) {
        b_2.a("", new Runnable() {
            public void run() {
                SearchUseMyCurrentLocationDisabledActivity_.super.showLoadingOverlay(animated);
            }
        }, 0L);
    }

    @Override
    protected void hideLoadingOverlay() {
        b_2.a("", new Runnable() {
            public void run() {
                SearchUseMyCurrentLocationDisabledActivity_.super.hideLoadingOverlay();
            }
        }, 0L);
    }

    @Override
    public void onSettingsUpdated() {
        b_2.a("", new Runnable() {
            public void run() {
                SearchUseMyCurrentLocationDisabledActivity_.super.onSettingsUpdated();
            }
        }, 0L);
    }

    /**
     * Launch helper that remembers the fragment, if any, it was created from.
     */
    public static class IntentBuilder_ extends org.a.a.a.a_2<SearchUseMyCurrentLocationDisabledActivity_.IntentBuilder_> {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, SearchUseMyCurrentLocationDisabledActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SearchUseMyCurrentLocationDisabledActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SearchUseMyCurrentLocationDisabledActivity_.class);
            this.supportFragment = fragment;
        }

        /**
         * The launch route is chosen in this order: support fragment, framework fragment, a this.b
         * that is an Activity, and otherwise plain startActivity, where requestCode is not used.
         * For example, a builder made from a support Fragment always uses that fragment's
         * startActivityForResult and passes only this.c and requestCode, without this.a.
         */
        public e a(int requestCode) {
            if (this.supportFragment != null) {
                this.supportFragment.startActivityForResult(this.c, requestCode);
            } else if (this.fragment != null) {
                this.fragment.startActivityForResult(this.c, requestCode, this.a);
            } else if (this.b instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.b, this.c, requestCode, this.a);
            } else {
                this.b.startActivity(this.c, this.a);
            }

            return new e(this.b);
        }
    }
}
