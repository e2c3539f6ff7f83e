/*
 * Subclass of SplashScreenActivity that sets up its dependencies and broadcast handling through
 * the AndroidAnnotations runtime. Before the base onCreate runs, init_ fills the inherited manager
 * and preference fields and registers two broadcast receivers, which onDestroy unregisters again.
 * Each setContentView variant notifies view-change listeners once the layout is in place. A result
 * for request code 125 is routed to onInitialized. The nested IntentBuilder_ builds launch intents
 * for this activity from a Context or from either kind of Fragment.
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

import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.FavouritesManager_;
import com.sydera.logic.UnregisteredUserInfoManager_;
import com.sydera.model.preferences.UIPrefs_;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.buy.CacheTicketManager_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SplashScreenActivity_ extends SplashScreenActivity
    implements HasViews
{

    /**
     * Collects the view-change listeners registered while it is the current notifier. The
     * setContentView overrides fire it so those listeners can look up views once the layout
     * exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final IntentFilter appUpdateFilter = new IntentFilter();
    /**
     * Forwards every broadcast matching appUpdateFilter to onAppNeedsUpdate. It is registered in
     * init_ and unregistered in onDestroy, so it only hears broadcasts between those two calls.
     */
    private final BroadcastReceiver appUpdateReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {
            onAppNeedsUpdate();
        }

    }
;
    private final IntentFilter connectionTimeoutFilter = new IntentFilter();
    private final BroadcastReceiver connectionTimeoutReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {
            onConnectionTimeout();
        }

    }
;

    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier makes any listener registered during init_ attach
        // here, and the previous notifier is restored afterwards. init_ runs before super.onCreate
        // so the inherited fields and receivers are already set when the base class's onCreate
        // runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        uiPrefs = new UIPrefs_(this);
        appSeeUtils = AppSeeUtils_.getInstance(this);
        unregisteredUserInfoManager = UnregisteredUserInfoManager_.getInstance(this);
        cacheTicketManager = CacheTicketManager_.getInstance(this);
        databaseManager = DatabaseManager_.getInstance(this);
        favouritesManager = FavouritesManager_.getInstance(this);
        // An IntentFilter matches a broadcast only if the broadcast's action equals one of the
        // added strings, so each receiver hears only its own action.
        appUpdateFilter.addAction("APP_NEEDS_UPDATE_BROADCAST");
        connectionTimeoutFilter.addAction("CONNECTION_TIMEOUT_BROADCAST_ACTION");
        // Every registration here is paired with an unregisterReceiver in onDestroy. Android
        // throws IllegalArgumentException when unregistering a receiver that is not registered, so
        // the two places must change together.
        registerReceiver(appUpdateReceiver, appUpdateFilter);
        registerReceiver(connectionTimeoutReceiver, connectionTimeoutFilter);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ createIntentBuilder(Context context) {
        return new IntentBuilder_(context);
    }

    public void onDestroy() {
        unregisterReceiver(appUpdateReceiver);
        unregisterReceiver(connectionTimeoutReceiver);
        super.onDestroy();
    }

    /**
     * The base class always sees the result first. After that, only request code 125 triggers
     * further work and every other code is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case 125: 
            onInitialized();
            break;

        default:
            break;
        }
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, com.sydera.views.start.SplashScreenActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The Context comes from fragment.getActivity(), so the fragment is expected to be
            // attached when this builder is created.
            super(fragment.getActivity(), com.sydera.views.start.SplashScreenActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), com.sydera.views.start.SplashScreenActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Picks the launcher by how the builder was made: a support Fragment first, then a
         * platform Fragment, then an Activity context. With any other Context it falls back to
         * startActivity, so no result comes back and requestCode has no effect.
         */
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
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

    }

}
