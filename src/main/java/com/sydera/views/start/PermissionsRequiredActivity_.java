/*
 * Wires up PermissionsRequiredActivity. onCreate runs init_, which sets appSeeUtils and registers
 * a receiver for the APP_NEEDS_UPDATE_BROADCAST action, before the parent's onCreate, then
 * inflates the layout. Each setContentView overload passes this activity to
 * onViewChangedNotifier_, which leads to a(a_2) binding the goToSettings button. onDestroy
 * unregisters the receiver registered in init_. IntentBuilder_ launches the screen from a context,
 * a framework fragment or a support fragment.
 */
package com.sydera.views.start;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import com.sydera.R;
import com.sydera.utils.appsee.AppSeeUtils_;

import org.a.a.a.e;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class PermissionsRequiredActivity_ extends PermissionsRequiredActivity
        implements a_2, b {

    private final c onViewChangedNotifier_ = new c();
    private final IntentFilter appNeedsUpdateIntentFilter_ = new IntentFilter();
    /**
     * Forwards every matching broadcast to onAppNeedsUpdate from the base activity; it is
     * registered from init_ until onDestroy.
     */
    private final BroadcastReceiver appNeedsUpdateReceiver_ = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PermissionsRequiredActivity_.this.onAppNeedsUpdate();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ and super.onCreate run between the two c.a calls; the value c.a returns here is
        // handed back to c.a after them.
        c previousNotifier = c.a(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousNotifier);
        // Inflating through the overridden setContentView is what triggers the button binding.
        setContentView(R.layout.screen_permissions_required);
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        c.a((b) this);
        appSeeUtils = AppSeeUtils_.getInstance(this);
        appNeedsUpdateIntentFilter_.addAction("APP_NEEDS_UPDATE_BROADCAST");
        // Registered before super.onCreate and paired with the unregisterReceiver in onDestroy, so
        // each created instance registers once.
        registerReceiver(appNeedsUpdateReceiver_, appNeedsUpdateIntentFilter_);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.a((a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.a((a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.a((a_2) this);
    }

    public static IntentBuilder_ intentBuilder(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void a(a_2 hasViews) {
        // A layout without goToSettings is tolerated; the null check just skips the listener.
        View view_goToSettings = hasViews.a(R.id.goToSettings);
        if (view_goToSettings != null) {
            view_goToSettings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PermissionsRequiredActivity_.this.goToSettings();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Must balance the registerReceiver in init_; Android throws IllegalArgumentException when
        // unregistering a receiver that is not registered.
        unregisterReceiver(appNeedsUpdateReceiver_);
        super.onDestroy();
    }

    /**
     * fragment and supportFragment remember which constructor was used, so the launch and its
     * result go through that fragment.
     */
    public static class IntentBuilder_ extends org.a.a.a.a_2<IntentBuilder_> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, PermissionsRequiredActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PermissionsRequiredActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PermissionsRequiredActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public e a(int requestCode) {
            if (supportFragment != null) {
                // The support-fragment call takes no options argument, unlike the other branches.
                supportFragment.startActivityForResult(c, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(c, requestCode, a);
            } else if (b instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) b), c, requestCode, a);
            } else {
                b.startActivity(c, a);
            }
            return new e(b);
        }
    }

}
