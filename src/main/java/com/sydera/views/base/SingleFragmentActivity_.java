/*
 * Wires up SingleFragmentActivity: onCreate swaps bindingHelper in with c.a, runs init_ and the
 * superclass onCreate, puts the returned helper back, and then sets the layout. init_ fills
 * appSeeUtils and networkManager, reads the fragmentBuilder extra from the launching intent, and
 * registers a receiver for the update broadcast, which onDestroy unregisters. Each setContentView
 * overload passes this activity to bindingHelper.a, and a(a_2) takes the views by id before
 * calling onViewsBound and initFragments. IntentBuilder_ builds the launching intent and carries a
 * SerializableFragmentBuilder under the "fragmentBuilder" key.
 */
package com.sydera.views.base;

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
import com.sydera.logic.network.NetworkManager_;
import com.sydera.utils.appsee.AppSeeUtils_;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;
import org.parceler.Parcels;

public final class SingleFragmentActivity_
        extends SingleFragmentActivity
        implements a_2, b
{

    private final c bindingHelper = new c();
    private final IntentFilter intentFilter = new IntentFilter();
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {


        @Override
        public void onReceive(Context context, Intent intent) {
            onUpdateAvailable();
        }

    }
            ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs before super.onCreate, so the injected fields and fragmentBuilder are set by
        // the time the superclass onCreate runs.
        c previousBindingHelper = c.a(bindingHelper);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousBindingHelper);
        // The layout is set last and goes through the setContentView override below, which then
        // calls bindingHelper.a.
        setContentView(R.layout.activity_single_fragment);
    }

    @Override
    public <T extends View> T a(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        c.a(((b) this));
        appSeeUtils = AppSeeUtils_.getInstance_(this);
        networkManager = NetworkManager_.getInstance_(this);
        readFragmentBuilder();
        // init_ runs once per onCreate, so the action is added and the receiver registered once;
        // the matching unregisterReceiver call is in onDestroy.
        intentFilter.addAction("APP_NEEDS_UPDATE_BROADCAST");
        registerReceiver(updateReceiver, intentFilter);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindingHelper.a((a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindingHelper.a((a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindingHelper.a((a_2) this);
    }

    public static IntentBuilder_ intentFor(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intentFor(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void a(a_2 hasViews) {
        // The toolbar is bound here as well, which SingleFragmentActivity needs for
        // setSupportActionBar and for its accessibility changes; onViewsBound and initFragments
        // run only after all five fields are set.
        debugToolbarStub = ((ViewStub) hasViews.a(R.id.debugToolbarViewStub));
        mainView = ((ViewGroup) hasViews.a(R.id.fragmentContainer));
        overlayView = ((ViewGroup) hasViews.a(R.id.overlayBGContainer));
        focusView = ((ViewGroup) hasViews.a(R.id.overlayContainer));
        toolbar = ((Toolbar) hasViews.a(R.id.toolbar));
        onViewsBound();
        initFragments();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home button goes through goBack, so it gets the same overlay and
        // fragment handling as the system back key.
        if (item.getItemId() == android.R.id.home) {
            goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void readFragmentBuilder() {
        final Intent intent_ = getIntent();
        final Bundle extras_ = intent_.getExtras();
        // With no extras or no such key, fragmentBuilder keeps whatever value it had.
        if (extras_!= null) {
             if (extras_.containsKey("fragmentBuilder")) {
                 // Parcels.unwrap undoes the Parcels.wrap in IntentBuilder_.fragmentBuilder, so
                 // the key and the type here must match that method.
                 fragmentBuilder = (SerializableFragmentBuilder) Parcels.unwrap(extras_.getParcelable("fragmentBuilder"));
             }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reading again after super.setIntent lets a new intent's builder replace the current one;
        // a new intent without the key leaves the current one in place.
        super.setIntent(newIntent);
        readFragmentBuilder();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy pairs with the registration in init_.
        unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 666 is relayed, and handleResultCode passes only result 1003 on to
        // this activity's own caller.
        if (requestCode == 666) {
            handleResultCode(resultCode);
        }
    }

    @Override
    protected void showLoadingOverlay() {
        // Each of these overrides hands b_2.a a Runnable that calls the superclass version,
        // together with an empty string and 0, so b_2.a decides when the superclass method runs,
        // not the caller.
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                SingleFragmentActivity_.super.showLoadingOverlay();
            }

        }
        , 0);
    }

    @Override
    protected void showLoadingOverlay(final boolean replace) {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                SingleFragmentActivity_.super.showLoadingOverlay(replace);
            }

        }
        , 0);
    }

    @Override
    protected void hideLoadingOverlay() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                SingleFragmentActivity_.super.hideLoadingOverlay();
            }

        }
        , 0);
    }

    @Override
    public void onSettingsUpdated() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                SingleFragmentActivity_.super.onSettingsUpdated();
            }

        }
        , 0);
    }

    @Override
    protected void setMainUIVisibility(final int visibility) {
        // The captured visibility reaches SingleFragmentActivity.setMainUIVisibility, which also
        // updates the toolbar's accessibility.
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                SingleFragmentActivity_.super.setMainUIVisibility(visibility);
            }

        }
        , 0);
    }


    /**
     * The fragment constructors take their context from getActivity(), so the fragment has to be
     * attached when the builder is created.
     */
    public static class IntentBuilder_
            extends org.a.a.a.a_2<IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SingleFragmentActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), SingleFragmentActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SingleFragmentActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public org.a.a.a.e a(int requestCode) {
            if (fragmentSupport_!= null) {
                 fragmentSupport_.startActivityForResult(c, requestCode);
            } else {
                 if (fragment_!= null) {
                      fragment_.startActivityForResult(c, requestCode, a);
                 } else {
                      if (b instanceof Activity) {
                           ActivityCompat.startActivityForResult(((Activity) b), c, requestCode, a);
                      } else {
                           b.startActivity(c, a);
                      }
                 }
            }
            return new org.a.a.a.e(b);
        }

        public SingleFragmentActivity_.IntentBuilder_ fragmentBuilder(final SerializableFragmentBuilder fragmentBuilder) {
            // Stores the builder, wrapped by Parcels, under the key that readFragmentBuilder looks
            // up, and returns this builder so calls can be chained.
            return ((SingleFragmentActivity_.IntentBuilder_) super.a("fragmentBuilder", Parcels.wrap(fragmentBuilder)));
        }

    }

}
