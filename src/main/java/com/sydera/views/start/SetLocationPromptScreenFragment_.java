/*
 * Wires up SetLocationPromptScreenFragment. init_, called from onCreate, reads the closeOnSkip
 * argument, fetches the manager singletons from the activity, then restores saved state.
 * onCreateView inflates the prompt layout and onViewCreated triggers a(a_2), which binds the alert
 * view and the three buttons. viewDestroyed_ tracks whether a view exists, and the overridden
 * toast, error, skip, fallback and delivery methods pass their work to b_2.a as runnables that do
 * nothing once the view is gone. FragmentBuilder_ creates instances carrying a closeOnSkip
 * argument.
 */
package com.sydera.views.start;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.location.SCLocationManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.common.SCLocation;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;
import org.parceler.e;

public final class SetLocationPromptScreenFragment_ extends SetLocationPromptScreenFragment
        implements a_2, b {

    private View rootView;
    private final c onViewChangedNotifier_ = new c();
    /**
     * Starts true and is cleared only in onCreateView, so queued runnables that run before a view
     * exists or after onDestroyView do nothing. It is volatile so that the runnables see the
     * latest write whatever thread they run on.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        c previousNotifier = c.a(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int id) {
        // Returns null before onCreateView and after onDestroyView, which the binding code treats
        // as absent buttons.
        return ((rootView == null) ? null : (T) rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Prefers a view from the parent class and inflates the prompt layout only when that
        // returns null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.screen_set_location_prompt, container, false);
        }
        viewDestroyed_ = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Cleared together with rootView so the fragment keeps no reference into the destroyed
        // hierarchy.
        missingTicketsAlertView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        c.a((b) this);
        readArguments();
        // getActivity is dereferenced directly, so init_ requires the fragment to be attached when
        // onCreate runs.
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        brivivelTagManager = BrivivelTagManager_.getInstance(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance(getActivity());
        networkManager = NetworkManager_.getInstance(getActivity());
        errorManager = ErrorManager_.getInstance(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(getActivity());
        locationManager = SCLocationManager_.getInstance(getActivity());
        // Runs after readArguments, so a saved closeOnSkip overrides the argument value.
        restoreState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here because a(int) searches only rootView, which exists only from
        // onCreateView on.
        onViewChangedNotifier_.a((a_2) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void a(a_2 finder) {
        // Missing views come back null; each listener is set only when its button is present.
        missingTicketsAlertView = ((MyMissingTicketsAlertView) finder.a(R.id.myMissingTicketsAlertView));
        View view_buttonUseCurrentLocation = finder.a(R.id.buttonUseCurrentLocation);
        View view_buttonPickLocation = finder.a(R.id.buttonPickLocation);
        View view_buttonSkip = finder.a(R.id.buttonSkip);

        if (view_buttonUseCurrentLocation != null) {
            view_buttonUseCurrentLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetLocationPromptScreenFragment_.this.buttonUseCurrentLocation();
                }
            });
        }
        if (view_buttonPickLocation != null) {
            view_buttonPickLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetLocationPromptScreenFragment_.this.buttonPickLocation();
                }
            });
        }
        if (view_buttonSkip != null) {
            view_buttonSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetLocationPromptScreenFragment_.this.buttonSkip();
                }
            });
        }
    }

    private void readArguments() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey("closeOnSkip")) {
                // Stays at its default false when the key is absent.
                closeOnSkip = args_.getBoolean("closeOnSkip");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so restoreState keeps the choice across recreation.
        outState.putBoolean("closeOnSkip", closeOnSkip);
    }

    private void restoreState(final Bundle savedInstanceState) {

        if (savedInstanceState == null) {
            return;
        }
        // getBoolean yields false if the key is absent from the saved bundle.
        closeOnSkip = savedInstanceState.getBoolean("closeOnSkip");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1008:
                // A cancelled pick can deliver a null intent; an empty bundle is substituted so
                // the lookup below never dereferences null.
                Bundle bundle = (data != null && data.getExtras() != null) ? data.getExtras() : new Bundle();
                SCLocation myLocation = e.a(bundle.getParcelable("UserLocation"));
                selectLocation(myLocation);
                break;
            // Other request codes, including 666 from the search screen, are ignored here.
            default:
                break;
        }
    }

    @Override
    protected void showToast(final String msg) {
        // Passed to b_2.a with zero delay. The view check happens when the runnable runs, not when
        // it was queued.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed_) {
                    SetLocationPromptScreenFragment_.super.showToast(msg);
                }
            }
        }, 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // On the main thread the toast is shown at once if the view exists; from any other thread
        // it goes through b_2.a like the other methods.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showToastResource(resId);
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        SetLocationPromptScreenFragment_.super.showToastResource(resId);
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorType, final String tag, final String errorMessage) {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed_) {
                    SetLocationPromptScreenFragment_.super.showError(errorType, tag, errorMessage);
                }
            }
        }, 0L);
    }

    @Override
    void buttonSkip() {
        // The parent's skip logic runs only while the view exists, so a skip handled after
        // onDestroyView neither dismisses nor finishes.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed_) {
                    SetLocationPromptScreenFragment_.super.buttonSkip();
                }
            }
        }, 0L);
    }

    @Override
    void fallbackToSearch() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed_) {
                    SetLocationPromptScreenFragment_.super.fallbackToSearch();
                }
            }
        }, 0L);
    }

    @Override
    void deliverLocation(final SCLocation location) {
        // If the view is destroyed before the runnable runs, both the listener call and the
        // dismissal are skipped and the location is dropped.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed_) {
                    SetLocationPromptScreenFragment_.super.deliverLocation(location);
                }
            }
        }, 0L);
    }

    /**
     * closeOnSkip stores the flag under the same key readArguments reads, and build attaches those
     * arguments to a new instance.
     */
    public static class FragmentBuilder_ extends org.a.a.a.c {

        @Override
        public Object b() {
            // Delegates to build so the generic entry point yields the same fragment.
            return build();
        }

        public SetLocationPromptScreenFragment build() {
            SetLocationPromptScreenFragment_ fragment_ = new SetLocationPromptScreenFragment_();
            fragment_.setArguments(a);
            return fragment_;
        }

        public FragmentBuilder_ closeOnSkip(boolean closeOnSkip) {
            a.putBoolean("closeOnSkip", closeOnSkip);
            return this;
        }

    }

}
