/*
 * Adds dependency lookup, receiver registration and view wiring to NoPassengersSelectedActivity.
 * onCreate passes onViewChangedNotifier_ to c.a, runs init_ before super.onCreate, gives the kept
 * value back to c.a, then sets screen_no_passengers_selected. Every setContentView overload passes
 * this to the notifier. The receiver registered in init_ is unregistered in onDestroy.
 * PassengersPickerActivity starts this screen through IntentBuilder_ with a request code when the
 * passenger total is zero.
 */
package com.sydera.views.picker.passengers;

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

public final class NoPassengersSelectedActivity_
    extends NoPassengersSelectedActivity
    implements a_2, b
{

    /**
     * Passed to c.a in onCreate and handed this after every setContentView overload.
     */
    private final c onViewChangedNotifier_ = new c();
    private final IntentFilter intentFilter = new IntentFilter();
    /**
     * Calls onAppNeedsUpdate for each APP_NEEDS_UPDATE_BROADCAST received between init_ and
     * onDestroy.
     */
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            NoPassengersSelectedActivity_.this.onAppNeedsUpdate();
        }

    };

    public NoPassengersSelectedActivity_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saves the value c.a returns so it can be handed back after super.onCreate.
        c previousNotifier = c.a(onViewChangedNotifier_);
        // Must precede super.onCreate so appSeeUtils and networkManager are set before the
        // superclass onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousNotifier);
        // Set after the notifier value is restored, so the override below passes this to
        // onViewChangedNotifier_.a.
        setContentView(R.layout.screen_no_passengers_selected);
    }

    @Override
    public <T extends View> T a(int id) {
        // Unchecked cast to whatever type the caller assigns to; null when the id is not in the
        // layout.
        return ((T)(findViewById(id)));
    }

    private void init_(Bundle savedInstanceState) {
        c.a((b) this);
        appSeeUtils = AppSeeUtils_.getInstance(this);
        networkManager = NetworkManager_.getInstance(this);
        intentFilter.addAction("APP_NEEDS_UPDATE_BROADCAST");
        // Paired with unregisterReceiver in onDestroy; both must stay so the receiver is released
        // with the activity.
        registerReceiver(updateReceiver, intentFilter);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.a(((a_2) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.a(((a_2) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.a(((a_2) this));
    }

    public static NoPassengersSelectedActivity_ .IntentBuilder_ intentBuilderFor(Context context) {
        return new NoPassengersSelectedActivity_ .IntentBuilder_(context);
    }

    @Override
    public void a(a_2 hasViews) {
        debugToolbarStub = ((ViewStub) hasViews.a(R.id.debugToolbarViewStub));
        {
            // Tapping OK only reaches finish through closeActivity; nothing here sets a result for
            // the caller.
            View view = hasViews.a(R.id.btnOK);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        NoPassengersSelectedActivity_.this.closeActivity();
                    }

                });
            }
        }
        {
            View view = hasViews.a(R.id.mainPanel);
            if (view!= null) {
                // Returning true consumes every touch on mainPanel, so the event is not passed on
                // to the panel's own onTouchEvent or its parents, whatever onPanelTouched does.
                view.setOnTouchListener(new View.OnTouchListener() {


                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        NoPassengersSelectedActivity_.this.onPanelTouched();
                        return true;
                    }

                });
            }
        }
        // Runs after debugToolbarStub is bound, so the stub is available to it.
        inflateDebugToolbar();
    }

    @Override
    public void onDestroy() {
        // Balances registerReceiver in init_; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    @Override
    protected void showLoadingOverlay() {
        // The superclass body is wrapped in a Runnable passed to b_2.a with "" and 0L. The three
        // overrides below use the same wrapping.
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                NoPassengersSelectedActivity_.super.showLoadingOverlay();
            }

        }, 0L);
    }

    @Override
    protected void updateUiState(final boolean state) {
        // state is final so the anonymous Runnable can capture it.
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                NoPassengersSelectedActivity_.super.updateUiState(state);
            }

        }, 0L);
    }

    @Override
    protected void hideLoadingOverlay() {
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                NoPassengersSelectedActivity_.super.hideLoadingOverlay();
            }

        }, 0L);
    }

    @Override
    public void refreshUi() {
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                NoPassengersSelectedActivity_.super.refreshUi();
            }

        }, 0L);
    }

    /**
     * a(int) picks one launcher, checked in this order: support fragment, framework fragment,
     * Activity context, then any other Context.
     */
    public static class IntentBuilder_
        extends org.a.a.a.a_2<NoPassengersSelectedActivity_ .IntentBuilder_>
    {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        /**
         * Used by intentBuilderFor; both fragment fields stay null, so a(int) launches from the
         * context.
         */
        public IntentBuilder_(Context context) {
            super(context, NoPassengersSelectedActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as context, so the fragment should be attached
            // when this runs.
            super(fragment.getActivity(), NoPassengersSelectedActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), NoPassengersSelectedActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public e a(int requestCode) {
            // With a context that is not an Activity, the screen starts without a result and
            // requestCode is ignored.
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
