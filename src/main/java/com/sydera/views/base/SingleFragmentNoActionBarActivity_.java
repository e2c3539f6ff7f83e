/*
 * Wires up SingleFragmentNoActionBarActivity the same way its toolbar sibling is wired, but with
 * the no-action-bar layout, no toolbar binding, and no handling for the home button or activity
 * results. onCreate swaps bindingHelper in with c.a around init_ and the superclass onCreate, and
 * then sets the layout, whose setContentView override calls bindingHelper.a. init_ injects the two
 * singletons, reads the "fragmentBuilder" extra and registers the update receiver, which onDestroy
 * releases. The static intentFor accepts only a support Fragment; the other IntentBuilder_
 * constructors are public and can be called directly.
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

public final class SingleFragmentNoActionBarActivity_
        extends SingleFragmentNoActionBarActivity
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
        // init_ has to run before super.onCreate so that fragmentBuilder and the injected fields
        // exist when the superclass onCreate runs; the returned helper is restored right after it.
        c previousBindingHelper = c.a(bindingHelper);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousBindingHelper);
        // Setting the layout at the end is what leads through the override below to
        // bindingHelper.a.
        setContentView(R.layout.activity_single_fragment_no_action_bar);
    }

    @Override
    public <T extends View> T a(int id) {
        // The generic return is an unchecked cast of findViewById, so a type mismatch surfaces at
        // the caller as ClassCastException, and an absent id yields null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        c.a(((b) this));
        appSeeUtils = AppSeeUtils_.getInstance_(this);
        networkManager = NetworkManager_.getInstance_(this);
        readFragmentBuilder();
        intentFilter.addAction("APP_NEEDS_UPDATE_BROADCAST");
        // Registered once per onCreate; onDestroy holds the only unregisterReceiver call.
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

    public static IntentBuilder_ intentFor(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void a(a_2 hasViews) {
        // Four views are bound, with no toolbar, and onViewsBound and initFragments run only after
        // all four fields are assigned.
        debugToolbarStub = ((ViewStub) hasViews.a(R.id.debugToolbarViewStub));
        mainView = ((ViewGroup) hasViews.a(R.id.fragmentContainer));
        overlayView = ((ViewGroup) hasViews.a(R.id.overlayBGContainer));
        focusView = ((ViewGroup) hasViews.a(R.id.overlayContainer));
        onViewsBound();
        initFragments();
    }

    private void readFragmentBuilder() {
        final Intent intent_ = getIntent();
        final Bundle extras_ = intent_.getExtras();
        // If the intent has no extras or lacks the key, fragmentBuilder is left unchanged.
        if (extras_!= null) {
             if (extras_.containsKey("fragmentBuilder")) {
                 // The key and type must match IntentBuilder_.fragmentBuilder, which stores the
                 // builder through Parcels.wrap.
                 fragmentBuilder = (SerializableFragmentBuilder) Parcels.unwrap(extras_.getParcelable("fragmentBuilder"));
             }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // The builder is read again from the replacement intent, but only when it carries the key.
        readFragmentBuilder();
    }

    @Override
    public void onDestroy() {
        // Released before super.onDestroy, pairing with registerReceiver in init_.
        unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    @Override
    protected void showLoadingOverlay() {
        // Like the other overlay and visibility overrides, this one calls the superclass method
        // only from a Runnable given to b_2.a with an empty string and 0, so b_2.a controls when
        // it runs.
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                SingleFragmentNoActionBarActivity_.super.showLoadingOverlay();
            }

        }
        , 0);
    }

    @Override
    protected void showLoadingOverlay(final boolean replace) {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                SingleFragmentNoActionBarActivity_.super.showLoadingOverlay(replace);
            }

        }
        , 0);
    }

    @Override
    protected void hideLoadingOverlay() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                SingleFragmentNoActionBarActivity_.super.hideLoadingOverlay();
            }

        }
        , 0);
    }

    @Override
    public void onSettingsUpdated() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                SingleFragmentNoActionBarActivity_.super.onSettingsUpdated();
            }

        }
        , 0);
    }

    @Override
    protected void setMainUIVisibility(final int visibility) {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                // In this class the superclass version is the plain BaseSingleFragmentActivity
                // one, with no toolbar to update.
                SingleFragmentNoActionBarActivity_.super.setMainUIVisibility(visibility);
            }

        }
        , 0);
    }


    /**
     * Constructors that take a fragment use its getActivity() as the context, so the fragment must
     * be attached at that time.
     */
    public static class IntentBuilder_
            extends org.a.a.a.a_2<IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SingleFragmentNoActionBarActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), SingleFragmentNoActionBarActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SingleFragmentNoActionBarActivity_.class);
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

        public SingleFragmentNoActionBarActivity_.IntentBuilder_ fragmentBuilder(final SerializableFragmentBuilder fragmentBuilder) {
            // Uses the same "fragmentBuilder" key as readFragmentBuilder, wraps the builder with
            // Parcels, and returns this builder for chaining.
            return ((SingleFragmentNoActionBarActivity_.IntentBuilder_) super.a("fragmentBuilder", Parcels.wrap(fragmentBuilder)));
        }

    }

}
