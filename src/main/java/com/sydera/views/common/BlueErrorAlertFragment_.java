/*
 * Concrete BlueErrorAlertFragment that wires up the base class. onCreate injects managers from the
 * activity and reads title, text and appSeeScreenName from the arguments. onCreateView inflates
 * screen_blue_error_alert unless the superclass returned a view. onViewCreated hands this fragment
 * to onViewChangedNotifier_, and a(hasViews) looks up the views, attaches listeners and calls
 * bindContent. FragmentBuilder_ writes the same argument keys that readArguments_ reads. Toasts
 * and errors are delivered through b_2.a and dropped once the view is destroyed.
 */
package com.sydera.views.common;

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
import com.sydera.views.common.component.SCTextView;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class BlueErrorAlertFragment_
    extends BlueErrorAlertFragment
    implements a_2, b
{

    private View rootView;
    private final c onViewChangedNotifier_ = new c();
    /**
     * Starts true and stays true except between onCreateView and onDestroyView. It is volatile
     * because posted runnables read it.
     */
    private volatile boolean viewDestroyed_ = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onViewChangedNotifier_ is made current while dependencies are injected, so c.a(this) in
        // injectDependencies works against it. The previous notifier is restored afterwards.
        c previousNotifier = c.a(onViewChangedNotifier_);
        injectDependencies();
        super.onCreate(savedInstanceState);
        c.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int id) {
        // Returns null before onCreateView and after onDestroyView, because rootView is cleared
        // there.
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes precedence; the layout is inflated only when it returns
        // null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.screen_blue_error_alert, container, false);
        }
        viewDestroyed_ = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // All view references are cleared and the destroyed flag is set, so pending toasts and
        // errors are skipped.
        super.onDestroyView();
        rootView = null;
        missingTicketsAlertView = null;
        alertTitle = null;
        alertText = null;
        viewDestroyed_ = true;
    }

    /**
     * Uses getActivity(), so it must run while the fragment is attached, as it is during onCreate.
     */
    private void injectDependencies() {
        c.a(this);
        readArguments_();
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService("input_method"));
        brivivelTagManager = BrivivelTagManager_.getInstance_(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance_(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance_(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance_(getActivity());
        networkManager = NetworkManager_.getInstance_(getActivity());
        errorManager = ErrorManager_.getInstance_(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.a(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void a(a_2 hasViews) {
        // A view that is missing from the layout is skipped when listeners are attached.
        // bindContent runs last, after alertTitle and alertText have been looked up.
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.a(R.id.myMissingTicketsAlertView));
        alertTitle = ((SCTextView) hasViews.a(R.id.alertTitle));
        alertText = ((SCTextView) hasViews.a(R.id.alertText));
        View view_btnOK = (View) hasViews.a(R.id.btnOK);
        View view_mainPanel = (View) hasViews.a(R.id.mainPanel);
        if (view_btnOK != null) {
            view_btnOK.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BlueErrorAlertFragment_.this.onOkClicked();
                }

            });
        }
        if (view_mainPanel != null) {
            view_mainPanel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BlueErrorAlertFragment_.this.onPanelClicked();
                }

            });
            view_mainPanel.setOnTouchListener(new View.OnTouchListener() {


                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    BlueErrorAlertFragment_.this.onPanelTouched();
                    // Returning true consumes every touch on the main panel, so touches do not
                    // reach views behind it.
                    return true;
                }

            });
        }
        bindContent();
    }

    private void readArguments_() {
        Bundle args = getArguments();
        // Missing arguments leave the fields null, which bindContent treats as content to hide.
        if (args!= null) {
            if (args.containsKey("title")) {
                title = args.getString("title");
            }
            if (args.containsKey("text")) {
                text = args.getString("text");
            }
            if (args.containsKey("appSeeScreenName")) {
                appSeeScreenName = args.getString("appSeeScreenName");
            }
        }
    }

    @Override
    protected void showToast(final String message) {
        // The toast is always posted through b_2.a with zero delay. viewDestroyed_ is checked when
        // the runnable runs, so a view destroyed in the meantime drops the toast.
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BlueErrorAlertFragment_.super.showToast(message);
                }
            }
        }
        , 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int message) {
        // On the main looper thread the toast is shown directly; from any other thread it is
        // posted like showToast.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showToastResource(message) ;
            }
        } else {
            b_2.a("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BlueErrorAlertFragment_.super.showToastResource(message) ;
                    }
                }
            }
            , 0L);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup eg, final String errorCode, final String errorTitle) {
        // Errors are always posted, with the same destroyed-view check at run time.
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BlueErrorAlertFragment_.super.showError(eg, errorCode, errorTitle) ;
                }
            }
        }
        , 0L);
    }

    /**
     * Builds the fragment by filling a, the argument Bundle from the superclass, with the keys
     * that readArguments_ reads back.
     */
    public static class FragmentBuilder_
        extends org.a.a.a.c
    {

        @Override
        public Object b() {
            return build();
        }

        public BlueErrorAlertFragment build() {
            BlueErrorAlertFragment_ fragment_ = new BlueErrorAlertFragment_();
            // Every setter writes into the same bundle, so whatever was set before build becomes
            // the fragment's arguments.
            fragment_.setArguments(a);
            return fragment_;
        }

        public FragmentBuilder_ withTitle(String title) {
            a.putString("title", title);
            return this;
        }

        public FragmentBuilder_ withText(String text) {
            a.putString("text", text);
            return this;
        }

        public FragmentBuilder_ withAppSeeScreenName(String appSeeScreenName) {
            a.putString("appSeeScreenName", appSeeScreenName);
            return this;
        }

    }

}
