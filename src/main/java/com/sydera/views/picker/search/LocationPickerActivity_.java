/*
 * Wires up the location picker at runtime: it injects manager singletons, reads the requester
 * extra, binds the views of location_picker_screen, shows the search fragment, and offers an
 * intent builder to launch it. onCreate runs initialize before the parent onCreate so the managers
 * exist first. The following setContentView fires the view-changed notifier, whose onViewChanged
 * binds the toolbar and debug stub and installs the search fragment before onStart uses the
 * toolbar. A receiver for the app-needs-update broadcast is registered during creation and
 * unregistered in onDestroy, and the overlay and settings callbacks are handed to the UI thread
 * executor.
 */
package com.sydera.views.picker.search;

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
import com.sydera.logic.FavouritesManager_;
import com.sydera.logic.SearchHistoryManager_;
import com.sydera.logic.location.SCLocationManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.utils.appsee.AppSeeUtils_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LocationPickerActivity_
    extends LocationPickerActivity
    implements HasViews, OnViewChangedListener {
  /**
   * Its own notifier keeps this activity's view listener apart from any notifier active elsewhere.
   */
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps in this instance's notifier for initialize and the parent onCreate, so the listener
    // registered in initialize attaches here, then puts back whichever notifier was active before.
    OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(injectionHelper);
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousValue);
    // Runs after super.onCreate, so the overridden setContentView fires onViewChanged with the
    // managers and state already in place.
    setContentView(R.layout.location_picker_screen);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return ((T) (findViewById(id)));
  }

  private void initialize(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) (this)));
    appSeeUtils = AppSeeUtils_.getInstance(this);
    networkManager = NetworkManager_.getInstance(this);
    locationManager = SCLocationManager_.getInstance(this);
    historyManager = SearchHistoryManager_.getInstance(this);
    favouritesManager = FavouritesManager_.getInstance(this);
    // The requester is read during creation, so getActionBarTitle already sees it when onStart
    // sets up the toolbar.
    readRequesterExtra();
    restoreActionBarState(savedInstanceState);
    appNeedsUpdateFilter.addAction("APP_NEEDS_UPDATE_BROADCAST");
    registerReceiver(appNeedsUpdateReceiver, appNeedsUpdateFilter);
  }

  @Override
  public void setContentView(int layoutResID) {
    // Every setContentView variant notifies, so onViewChanged binds the views again and shows a
    // new search fragment after each call.
    super.setContentView(layoutResID);
    injectionHelper.notifyViewChanged(((HasViews) (this)));
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    injectionHelper.notifyViewChanged(((HasViews) (this)));
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    injectionHelper.notifyViewChanged(((HasViews) (this)));
  }

  public static IntentBuilder_ createIntentBuilder(Fragment fragment) {
    return new IntentBuilder_(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    debugToolbarStub = ((ViewStub) (hasViews.internalFindViewById(R.id.debugToolbarViewStub)));
    // The toolbar has to be bound here, before onStart installs it as the action bar.
    toolbar = ((Toolbar) (hasViews.internalFindViewById(R.id.toolbar)));
    inflateDebugToolbar();
    showSearchFragment();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        goBack();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void readRequesterExtra() {
    final Bundle extras_ = getIntent().getExtras();
    // When the extra is absent the requester stays unchanged, so an intent without it keeps the
    // earlier value.
    if (extras_!= null && extras_.containsKey("requester")) {
      requester = extras_.getString("requester") ;
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Reading the extra again keeps the requester in step with the newest intent.
    readRequesterExtra();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved under wasActionBarSet, the key restoreActionBarState reads back; Bundle.getBoolean
    // yields false when the key is missing.
    outState.putBoolean("wasActionBarSet", actionBarSet);
  }

  private void restoreActionBarState(Bundle savedInstanceState_) {
    if (savedInstanceState_ == null) {
      return ;
    }
    actionBarSet = savedInstanceState_.getBoolean("wasActionBarSet");
  }

  @Override
  public void onDestroy() {
    // Pairs with the registration in initialize, so the receiver does not outlive the activity.
    unregisterReceiver(appNeedsUpdateReceiver);
    super.onDestroy();
  }

  private final IntentFilter appNeedsUpdateFilter = new IntentFilter();
  private final BroadcastReceiver appNeedsUpdateReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      onAppNeedsUpdate();
    }

  };

  // The overlay and settings callbacks below are posted to the UI thread.
  @Override
  protected void showLoadingOverlay() {
      UiThreadExecutor.runTask("", new Runnable() {
          @Override
          public void run() {
              LocationPickerActivity_.super.showLoadingOverlay();
          }
      }, ((long) 0));

  }

  @Override
  protected void showLoadingOverlay(final boolean timedOut) {
      UiThreadExecutor.runTask("", new Runnable() {
          @Override
          public void run() {
              LocationPickerActivity_.super.showLoadingOverlay(timedOut);
          }
      }, ((long) 0));

  }

  @Override
  protected void hideLoadingOverlay() {
      UiThreadExecutor.runTask("", new Runnable() {
          @Override
          public void run() {
              LocationPickerActivity_.super.hideLoadingOverlay();
          }
      }, ((long) 0));

  }

  @Override
  public void onSettingsUpdated() {
      UiThreadExecutor.runTask("", new Runnable() {
          @Override
          public void run() {
              LocationPickerActivity_.super.onSettingsUpdated();
          }
      }, ((long) 0));

  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<IntentBuilder_> {
    private android.app.Fragment fragment;
    private Fragment supportFragment;

    public IntentBuilder_(Context context) {
      super(context, LocationPickerActivity_.class);
    }

    public IntentBuilder_(android.app.Fragment fragment) {
      super(fragment.getActivity(), LocationPickerActivity_.class);
      this.fragment = fragment ;
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), LocationPickerActivity_.class);
      supportFragment = fragment ;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Launches through the support fragment first, then the platform fragment, then an Activity
      // context. A plain context can only start the activity without a result, so requestCode is
      // unused on that path, and the support-fragment path does not pass lastOptions.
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

    public IntentBuilder_ requester(String requester) {
      // Sets the requester extra that readRequesterExtra picks up when the activity starts.
      return super.extra("requester", requester);
    }

  }

}
