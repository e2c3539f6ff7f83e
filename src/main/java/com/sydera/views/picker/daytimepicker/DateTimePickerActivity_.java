/*
 * Adds dependency lookup, intent-extra and saved-state handling, view binding and click wiring to
 * DateTimePickerActivity. onCreate passes onViewChangedNotifier_ to c.a and keeps the returned
 * value. It then runs init_ before super.onCreate, gives the kept value back to c.a, and only then
 * sets the layout. Each setContentView overload passes this to the notifier. The receiver
 * registered in init_ is unregistered in onDestroy. IntentBuilder_ writes extras under the same
 * keys that injectExtras_ reads.
 */
package com.sydera.views.picker.daytimepicker;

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
import com.sydera.logic.MobileSecureApiManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.common.component.InnerPageTabsBar;

import org.a.a.a.e;
import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class DateTimePickerActivity_
    extends DateTimePickerActivity
    implements a_2, b
{

    /**
     * Passed to c.a at the start of onCreate and given this after every setContentView overload.
     */
    private final c onViewChangedNotifier_ = new c();
    private final IntentFilter intentFilter = new IntentFilter();
    /**
     * While registered, each APP_NEEDS_UPDATE_BROADCAST calls onAppNeedsUpdate on this activity.
     */
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            DateTimePickerActivity_.this.onAppNeedsUpdate();
        }

    };

    public DateTimePickerActivity_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps whatever c.a returns so the same value can be handed back once init_ and the
        // superclass onCreate have run.
        c previousNotifier = c.a(onViewChangedNotifier_);
        // Runs before super.onCreate, so the managers, timeProvider, extras and the restored
        // wasActionbarSet are already set when the superclass onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousNotifier);
        // The layout is set only after the notifier value is restored, so the setContentView
        // override below passes this to onViewChangedNotifier_.a.
        setContentView(R.layout.screen_daytimepicker);
    }

    @Override
    public <T extends View> T a(int id) {
        // Unchecked cast to whatever type the caller assigns to. A view of another class fails
        // with ClassCastException at that assignment, and an id missing from the layout gives
        // null.
        return ((T)(findViewById(id)));
    }

    private void init_(Bundle savedInstanceState) {
        c.a((b) this);
        appSeeUtils = AppSeeUtils_.getInstance(this);
        networkManager = NetworkManager_.getInstance(this);
        timeProvider = SystemTimeProvider_.create(this);
        apiManager = MobileSecureApiManager_.getInstance(this);
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
        // The action is added and the receiver registered on every init_; onDestroy must
        // unregister the receiver to balance this.
        intentFilter.addAction("APP_NEEDS_UPDATE_BROADCAST");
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

    public static DateTimePickerActivity_ .IntentBuilder_ intentBuilderFor(Fragment supportFragment) {
        return new DateTimePickerActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void a(a_2 hasViews) {
        // Fields are filled by id from the current layout; an id absent from it leaves the field
        // null, since a(int) returns findViewById's result unchanged.
        debugToolbarStub = ((ViewStub) hasViews.a(R.id.debugToolbarViewStub));
        dayPicker = ((NumberPicker) hasViews.a(R.id.datePicker));
        hourPicker = ((NumberPicker) hasViews.a(R.id.hourPicker));
        minutePicker = ((NumberPicker) hasViews.a(R.id.minutePicker));
        toolbar = ((Toolbar) hasViews.a(R.id.toolbar));
        tabsBar = ((InnerPageTabsBar) hasViews.a(R.id.tabsPanel));
        {
            View view = hasViews.a(R.id.buttonDone);
            // The Done button is optional: with no such view no listener is set and
            // finishWithSelection is never reached this way.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        DateTimePickerActivity_.this.finishWithSelection();
                    }

                });
            }
        }
        // Both calls come after every field is bound, so they can rely on debugToolbarStub,
        // toolbar and tabsBar.
        inflateDebugToolbar();
        setupTabs();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes through finishWithNoSelection instead of the superclass
        // handling; any other item falls through.
        if (item.getItemId() == android.R.id.home) {
            finishWithNoSelection();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void injectExtras_() {
        // Each field is copied only when its key is present, so a missing key keeps the field's
        // prior value. A null extras bundle leaves all four fields untouched.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("startingDate")) {
                startingDate = extras_.getLong("startingDate");
            }
            if (extras_.containsKey("type")) {
                // A "type" extra holding another Serializable class throws ClassCastException
                // here.
                type = ((DateTimePickerActivity.TargetTimeType) extras_.getSerializable("type"));
            }
            if (extras_.containsKey("showLaveArrive")) {
                showLaveArrive = extras_.getBoolean("showLaveArrive");
            }
            if (extras_.containsKey("titleResID")) {
                titleResID = extras_.getInt("titleResID");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so a replacement intent updates the same four fields.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Only wasActionbarSet is saved; restoreSavedInstanceState_ reads it back under the same
        // key.
        bundle.putBoolean("wasActionbarSet", wasActionbarSet);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A first launch has no saved bundle, so wasActionbarSet keeps its default.
        if (savedInstanceState == null) {
            return;
        }
        wasActionbarSet = savedInstanceState.getBoolean("wasActionbarSet");
    }

    @Override
    public void onDestroy() {
        // Pairs with registerReceiver in init_; Android throws IllegalArgumentException when
        // unregistering a receiver that is not registered.
        unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    @Override
    protected void showLoadingOverlay() {
        // The superclass body is not called directly but wrapped in a Runnable passed to b_2.a
        // with "" and 0L. updateUiState, hideLoadingOverlay, refreshUi and updatePickers use the
        // same wrapping.
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                DateTimePickerActivity_.super.showLoadingOverlay();
            }

        }, 0L);
    }

    @Override
    protected void updateUiState(final boolean state) {
        // state is final so the anonymous Runnable can capture it; value in updatePickers is final
        // for the same reason.
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                DateTimePickerActivity_.super.updateUiState(state);
            }

        }, 0L);
    }

    @Override
    protected void hideLoadingOverlay() {
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                DateTimePickerActivity_.super.hideLoadingOverlay();
            }

        }, 0L);
    }

    @Override
    public void refreshUi() {
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                DateTimePickerActivity_.super.refreshUi();
            }

        }, 0L);
    }

    @Override
    void updatePickers(final int value) {
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                DateTimePickerActivity_.super.updatePickers(value);
            }

        }, 0L);
    }

    @Override
    void getDataPickerSettingsFromDynamicSettings() {
        // Any Throwable from the superclass method is handed to the default uncaught exception
        // handler of the current thread instead of propagating out of a().
        org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0L, "") {

            @Override
            public void a() {
                try {
                    DateTimePickerActivity_.super.getDataPickerSettingsFromDynamicSettings();
                } catch (final Throwable throwable) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        });
    }

    /**
     * a(int) picks exactly one launcher, checked in this order: support fragment, framework
     * fragment, Activity context, then any other Context.
     */
    public static class IntentBuilder_
        extends org.a.a.a.a_2<DateTimePickerActivity_ .IntentBuilder_>
    {

        private android.app.Fragment fragment;
        private Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, DateTimePickerActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The context passed on is the fragment's host activity, so the fragment should be
            // attached when the builder is created.
            super(fragment.getActivity(), DateTimePickerActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), DateTimePickerActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public e a(int requestCode) {
            // Only the support-fragment branch omits the a argument. With a non-Activity context
            // the screen starts without a result and requestCode goes unused.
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

        public DateTimePickerActivity_ .IntentBuilder_ setStartingDate(long startingDate) {
            // Each setter's key must equal the one injectExtras_ checks, so renaming either side
            // alone drops that extra silently.
            return super.a("startingDate", startingDate);
        }

        public DateTimePickerActivity_ .IntentBuilder_ setType(DateTimePickerActivity.TargetTimeType type) {
            return super.a("type", type);
        }

        public DateTimePickerActivity_ .IntentBuilder_ setShowLaveArrive(boolean showLaveArrive) {
            return super.a("showLaveArrive", showLaveArrive);
        }

        public DateTimePickerActivity_ .IntentBuilder_ setTitleResId(int titleResId) {
            return super.a("titleResID", titleResId);
        }

    }

}
