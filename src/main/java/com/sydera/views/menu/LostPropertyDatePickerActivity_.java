/*
 * Binds LostPropertyDatePickerActivity to its layout and dependencies using AndroidAnnotations.
 * onCreate calls init_ before super.onCreate. init_ injects AppSee utils, the network manager and
 * the system time provider, restores the action-bar flag and registers a receiver for the
 * app-update broadcast. onCreate then sets the content view, whose override triggers onViewChanged
 * to look up the pickers, toolbar, debug toolbar stub and done button. The done button returns the
 * selected time, the home item returns with no time, and onDestroy unregisters the receiver.
 * Loading-overlay and settings callbacks are re-posted to the UI thread.
 */
package com.sydera.views.menu;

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
import android.widget.NumberPicker;

import com.sydera.R;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.picker.daytimepicker.SystemTimeProvider_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LostPropertyDatePickerActivity_ extends LostPropertyDatePickerActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final IntentFilter updateFilter_ = new IntentFilter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this activity's own notifier while init_ registers
        // this activity as a listener. The previous notifier is then put back, so the registration
        // lands on this instance's notifier only.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // The content view is set after super.onCreate; the setContentView override fires
        // onViewChanged, so every view field is assigned before onStart configures the pickers.
        setContentView(R.layout.screen_lost_property_date_picker);
    }

    /**
     * Builds the intent for this activity and starts it from whichever was supplied: a context, a
     * platform fragment or a support fragment. The result then goes back to that fragment or
     * activity.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        private android.app.Fragment fragment_;
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, LostPropertyDatePickerActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), LostPropertyDatePickerActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), LostPropertyDatePickerActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ == null) {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    }
                    else {
                        context.startActivity(intent, lastOptions);
                    }
                } else {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                }
            }
            return new PostActivityStarter(context);
        }

    }

    @Override
    public <T
        extends View >T internalFindViewById(int id) {
        // Unchecked cast: if the caller's target type does not match the view, a
        // ClassCastException is thrown where the result is assigned.
        return ((T) findViewById(id));
    }

    /**
     * Runs before super.onCreate, so the injected fields and the restored actionBarSet are ready
     * for the superclass and for onStart.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appSeeUtils = AppSeeUtils_.getInstance_(this);
        networkManager = NetworkManager_.getInstance_(this);
        timeProvider = SystemTimeProvider_.create(this);
        // Does nothing on a first launch, when the bundle is null.
        restoreState((savedInstanceState));
        updateFilter_.addAction("APP_NEEDS_UPDATE_BROADCAST");
        // This registration is paired with the unregisterReceiver call in onDestroy.
        registerReceiver(updateReceiver, updateFilter_);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * LostPropertyFragment uses this factory and starts the activity with request code 1002.
     */
    public static IntentBuilder_ intentFor(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout has no view with that id. Only the done button is
        // checked for null before use.
        debugToolbarStub = ((ViewStub) hasViews.internalFindViewById(R.id.debugToolbarViewStub));
        dayPicker = ((NumberPicker) hasViews.internalFindViewById(R.id.dayPicker));
        monthPicker = ((NumberPicker) hasViews.internalFindViewById(R.id.monthPicker));
        yearPicker = ((NumberPicker) hasViews.internalFindViewById(R.id.yearPicker));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        View view_buttonDone = hasViews.internalFindViewById(R.id.buttonDone);
        if (view_buttonDone!= null) {
            view_buttonDone.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LostPropertyDatePickerActivity_.this.returnSelectedTime();
                }

            }
            );
        }
        // Runs only after every view field above has been assigned.
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow ends the screen with the -1 "no date" result, not with a plain
        // back navigation.
        if (item.getItemId() == android.R.id.home) {
            returnWithoutTime();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // This key must match the one read in restoreState.
        savedInstanceState.putBoolean("wasActionbarSet", actionBarSet);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return ;
        }
        actionBarSet = savedInstanceState.getBoolean("wasActionbarSet");
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before super.onDestroy, which balances the registration
        // made in init_.
        unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {


        @Override
        public void onReceive(Context context, Intent intent) {
            LostPropertyDatePickerActivity_.this.onAppNeedsUpdate();
        }

    };

    @Override
    protected void showLoadingOverlay() {
        // Each of these overrides posts the superclass call to the UI thread with no delay under
        // an empty task id. They can therefore be called from another thread, but the superclass
        // work may run after the override has returned.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LostPropertyDatePickerActivity_.super.showLoadingOverlay();
            }

        }
        , 0L);
    }

    @Override
    protected void showLoadingOverlay(final boolean showWarningLabel) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LostPropertyDatePickerActivity_.super.showLoadingOverlay(showWarningLabel);
            }

        }
        , 0L);
    }

    @Override
    protected void hideLoadingOverlay() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LostPropertyDatePickerActivity_.super.hideLoadingOverlay();
            }

        }
        , 0L);
    }

    @Override
    public void onSettingsUpdated() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LostPropertyDatePickerActivity_.super.onSettingsUpdated();
            }

        }
        , 0L);
    }

}
