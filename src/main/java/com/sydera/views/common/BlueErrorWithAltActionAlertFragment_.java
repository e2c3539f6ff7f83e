/*
 * Wraps BlueErrorWithAltActionAlertFragment with lifecycle wiring. onCreate reads the fragment
 * arguments and gets the managers from the activity, onCreateView supplies the alert layout, and
 * a(a_2) binds the title, message, two buttons and panel before calling bindContent. The private
 * destroyed flag is false only between onCreateView and onDestroyView, and the toast and error
 * overrides check it before reaching the base class. FragmentBuilder_ writes the argument keys
 * that readArguments checks, so values set through builder() become fields in onCreate.
 */
package com.sydera.views.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.common.component.SCButton;
import com.sydera.views.common.component.SCTextView;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class BlueErrorWithAltActionAlertFragment_ extends BlueErrorWithAltActionAlertFragment
    implements a_2, b
{

    /**
     * Installed around onCreate, and handed this fragment in onViewCreated.
     */
    private final c onViewChangedNotifier_ = new c();
    private View rootView;
    /**
     * Volatile because it is read inside runnables passed to b_2.a. Starting at true makes those
     * wrappers drop calls made before any view exists.
     */
    private volatile boolean destroyed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value c.a returns is kept and handed back to c.a after super.onCreate, so this
        // fragment's notifier brackets initServices and the base onCreate.
        c previousNotifier = c.a(onViewChangedNotifier_);
        // Runs before super.onCreate, so the argument fields and managers are already assigned
        // when the base onCreate executes.
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int id) {
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The base class may supply its own view; the alert layout is inflated only when it
        // returns null. attachToRoot is false because the fragment container adds the view itself.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.screen_blue_error_with_alt_action_alert, container, false);
        }
        // From here until onDestroyView, the toast and error wrappers call through to the base
        // class.
        destroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references lets the old view hierarchy be released while the fragment
        // object lives on. Any of them read after this point is null.
        rootView = null;
        missingTicketsAlertView = null;
        titleView = null;
        messageView = null;
        primaryButton = null;
        secondaryButton = null;
        destroyed = true;
    }

    private void initServices(Bundle savedInstanceState) {
        c.a((b) this);
        // Arguments are read before any manager is fetched. A key that is absent leaves its field
        // at its prior value.
        readArguments();
        // getActivity() must be non-null here; this holds in onCreate because the fragment is
        // attached by then.
        inputMethodManager = ((InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        brivivelTagManager = BrivivelTagManager_.a(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.a(getActivity());
        cacheTicketManager = CacheTicketManager_.a(getActivity());
        appSeeUtils = AppSeeUtils_.a(getActivity());
        networkManager = NetworkManager_.a(getActivity());
        errorManager = ErrorManager_.a(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.a(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base onViewCreated, passing this fragment as the view source.
        onViewChangedNotifier_.a((a_2) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void a(a_2 hasViews) {
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.a(R.id.myMissingTicketsAlertView));
        titleView = ((SCTextView) hasViews.a(R.id.alertTitle));
        messageView = ((SCTextView) hasViews.a(R.id.alertText));
        primaryButton = ((SCButton) hasViews.a(R.id.btnMain));
        secondaryButton = ((SCButton) hasViews.a(R.id.btnAlt));
        // mainPanel stays a local because only its listeners are needed.
        View view_mainPanel = hasViews.a(R.id.mainPanel);

        if (primaryButton!= null) {
            primaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BlueErrorWithAltActionAlertFragment_.this.onPrimaryClicked();
                }
            });
        }
        if (secondaryButton!= null) {
            secondaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BlueErrorWithAltActionAlertFragment_.this.onSecondaryClicked();
                }
            });
        }
        if (view_mainPanel!= null) {
            view_mainPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BlueErrorWithAltActionAlertFragment_.this.onPanelClicked();
                }
            });
            // The touch listener returns true and so consumes every event, including the one the
            // click listener above would need; in practice onPanelTouched runs and onPanelClicked
            // does not.
            view_mainPanel.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    BlueErrorWithAltActionAlertFragment_.this.onPanelTouched();
                    return true;
                }
            });
        }
        bindContent();
    }

    private void readArguments() {
        // A fragment created without setArguments gets null here, and every field keeps its
        // default.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("title")) {
                // getString returns null when the key maps to null, so a builder call with null
                // text clears the field.
                titleText = args.getString("title");
            }
            if (args.containsKey("text")) {
                messageText = args.getString("text");
            }
            if (args.containsKey("mainButtonTitle")) {
                primaryLabel = args.getString("mainButtonTitle");
            }
            if (args.containsKey("altButtonTitle")) {
                secondaryLabel = args.getString("altButtonTitle");
            }
        }
    }

    @Override
    protected void showToast(final String message) {
        // The call is always wrapped in a runnable with 0 as the last argument. destroyed is read
        // when the runnable runs, not when showToast is called.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    BlueErrorWithAltActionAlertFragment_.super.showToast(message);
                }
            }
        }, 0);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // On the main thread, the base method runs at once after the destroyed check. From any
        // other thread, the same check and call are deferred into a runnable, as in showToast.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!destroyed) {
                super.showToastResource(resId);
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!destroyed) {
                        BlueErrorWithAltActionAlertFragment_.super.showToastResource(resId);
                    }
                }
            }, 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup group, final String code, final String message) {
        // The three arguments are captured as finals. The base showError is skipped if the view
        // was destroyed by the time the runnable runs.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    BlueErrorWithAltActionAlertFragment_.super.showError(group, code, message);
                }
            }
        }, 0);
    }

    /**
     * Collects arguments in the same object that a() passes to setArguments. Its keys must match
     * the strings readArguments checks.
     */
    public static class FragmentBuilder_
        extends org.a.a.a.c
    {


        @Override
        public Object b() {
            // Lets code that only knows the builder's parent type obtain the fragment through b().
            return a();
        }

        public BlueErrorWithAltActionAlertFragment a() {
            BlueErrorWithAltActionAlertFragment_ fragment_ = new BlueErrorWithAltActionAlertFragment_();
            // Typed as the base class, but the object returned is this subclass with its lifecycle
            // wiring.
            fragment_.setArguments(a);
            return fragment_;
        }

        public FragmentBuilder_ a(String text) {
            // Stored under "text" and read back into messageText.
            a.putString("text", text);
            return this;
        }

        public FragmentBuilder_ b(String mainButtonTitle) {
            // Stored under "mainButtonTitle" and read back into primaryLabel.
            a.putString("mainButtonTitle", mainButtonTitle);
            return this;
        }

    }

}
