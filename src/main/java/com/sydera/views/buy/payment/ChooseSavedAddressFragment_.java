/*
 * Subclass that runs the address picker's lifecycle and view lookup. onCreate reads the arguments
 * and fetches the service singletons before the base onCreate runs, and onCreateView supplies
 * rootView and clears viewDestroyed. a(a_2) assigns the view fields, wires the done button and
 * then calls setUpRecyclerView. onDestroyView drops the view references and sets viewDestroyed
 * again. The base UI methods are overridden to wrap their work in a Runnable passed to b_2.a, and
 * most of them skip that work once the view is gone. The nested builder packs the arguments that
 * readArguments later unpacks.
 */
package com.sydera.views.buy.payment;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class ChooseSavedAddressFragment_ extends ChooseSavedAddressFragment implements a_2, b
{
    private final c bindingHelper = new c();
    private View rootView;
    /**
     * Starts true, so UI calls that arrive before onCreateView are skipped. It is volatile so that
     * a write made by the lifecycle methods is seen by whichever thread later reads it, including
     * inside the Runnables.
     */
    private volatile boolean viewDestroyed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        c oldContext = c.a(bindingHelper);
        // initServices runs before super.onCreate, so the arguments and services such as
        // appSeeUtils are already set when the base onCreate runs.
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(oldContext);
    }

    @Override
    public <T extends View> T a(int id) {
        // Returns null before onCreateView and after onDestroyView, because rootView is set only
        // between them. An id missing from the layout also gives null.
        return (rootView == null) ? null : (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may build its own view. Only when it returns null is
        // screen_choose_saved_address inflated, and it is not attached to container because the
        // fragment system attaches the returned view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.screen_choose_saved_address, container, false);
        }
        viewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these stops the fragment from holding views of a destroyed hierarchy; the next
        // onCreateView and binding assign them again.
        rootView = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        recyclerView = null;
        // Set last, so any UI Runnable that checks the flag after this point does nothing.
        this.viewDestroyed = true;
    }

    private void initServices(Bundle savedInstanceState) {
        c.a((b) this);
        // Must run here, before the views are bound, because setUpRecyclerView reads addressObject
        // and selectedPosition.
        readArguments();
        // onCreate runs after the fragment is attached, so getActivity has an activity to return
        // here.
        inputMethodManager = ((InputMethodManager)(getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)));
        brivivelTagManager = BrivivelTagManager_.getInstance(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance(getActivity());
        networkManager = NetworkManager_.getInstance(getActivity());
        errorManager = ErrorManager_.getInstance(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(getActivity());
        databaseManager = DatabaseManager_.getInstance(getActivity());
        notificationAuditManager = NotificationAuditEventManager_.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindingHelper.a((a_2) this);
    }

    public static ChooseSavedAddressFragment_.FragmentBuilder_ builder() {
        return new ChooseSavedAddressFragment_.FragmentBuilder_();
    }

    @Override
    public void a(a_2 hasViews) {
        // Each lookup goes through hasViews.a with a layout id, and an id missing from the layout
        // leaves that field null.
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.a(R.id.myMissingTicketsAlertView));
        noNetworkAlertView = ((NoNetworkConnectionAlertView) hasViews.a(R.id.noNetworkConnectionAlertView));
        progressBar = ((ProgressBar) hasViews.a(R.id.progressBar));
        recyclerView = ((RecyclerView) hasViews.a(R.id.recycler));
        View view_buttonDone = hasViews.a(R.id.buttonDone);
        // The done button gets its listener only when the layout contains it, and its clicks go to
        // onDoneClicked.
        if (view_buttonDone!= null) {
            view_buttonDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChooseSavedAddressFragment_.this.onDoneClicked();
                }
            });
        }
        // Runs after recyclerView is assigned above, because setUpRecyclerView gives it a layout
        // manager and an adapter.
        setUpRecyclerView();
    }

    private void readArguments() {
        // These keys must match the ones FragmentBuilder_ writes, and a missing key leaves the
        // field at its default: null for addressObject, 0 for selectedPosition. For example,
        // withSelectedPosition(2) stores 2, which becomes selectedPosition and checks row 2.
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("chooseSavedAddressObject")) {
                addressObject = ((ChooseSavedAddressObject) args.getSerializable("chooseSavedAddressObject"));
            }
            if (args.containsKey("selectedAddressPosition")) {
                selectedPosition = args.getInt("selectedAddressPosition");
            }
        }
    }

    @Override
    protected void showToast(final String message) {
        // The Runnable checks viewDestroyed when it runs, not when showToast is called; if the
        // flag is true at that moment, the toast is skipped.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!ChooseSavedAddressFragment_.this.viewDestroyed) {
                    ChooseSavedAddressFragment_.super.showToast(message);
                }
            }
        }, 0);
    }

    @Override
    protected void showToastResource(@StringRes final int resourceId) {
        // On the main thread the base method is called at once, guarded by viewDestroyed. From any
        // other thread the call is wrapped in a Runnable for b_2.a with the same guard.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToastResource(resourceId);
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!ChooseSavedAddressFragment_.this.viewDestroyed) {
                        ChooseSavedAddressFragment_.super.showToastResource(resourceId);
                    }
                }
            }, 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String body, final String nodeName) {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!ChooseSavedAddressFragment_.this.viewDestroyed) {
                    ChooseSavedAddressFragment_.super.showError(errorGroup, body, nodeName);
                }
            }
        }, 0);
    }

    @Override
    public void onPageHidden() {
        // Runs on the calling thread, and only while the view exists.
        if (!viewDestroyed) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        // Same pattern as showToast: the base call is wrapped for b_2.a and skipped if
        // viewDestroyed is true when the Runnable runs.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!ChooseSavedAddressFragment_.this.viewDestroyed) {
                    ChooseSavedAddressFragment_.super.showFavouriteProgress();
                }
            }
        }, 0);
    }

    @Override
    public void hideFavouriteProgress() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!ChooseSavedAddressFragment_.this.viewDestroyed) {
                    ChooseSavedAddressFragment_.super.hideFavouriteProgress();
                }
            }
        }, 0);
    }

    @Override
    protected void showToolbarProgress() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!ChooseSavedAddressFragment_.this.viewDestroyed) {
                    ChooseSavedAddressFragment_.super.showToolbarProgress();
                }
            }
        }, 0);
    }

    @Override
    protected void hideToolbarProgress() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!ChooseSavedAddressFragment_.this.viewDestroyed) {
                    ChooseSavedAddressFragment_.super.hideToolbarProgress();
                }
            }
        }, 0);
    }

    @Override
    protected void showToolbarBasket() {
        // Same thread split as showToastResource, both here and in hideToolbarBasket.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!ChooseSavedAddressFragment_.this.viewDestroyed) {
                        ChooseSavedAddressFragment_.super.showToolbarBasket();
                    }
                }
            }, 0);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.hideToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!ChooseSavedAddressFragment_.this.viewDestroyed) {
                        ChooseSavedAddressFragment_.super.hideToolbarBasket();
                    }
                }
            }, 0);
        }
    }

    @Override
    public void showNetworkAlert(final String alertMessage) {
        // Unlike the methods above, this Runnable calls the base method without checking
        // viewDestroyed, and so do hideNetworkAlert and setLoading.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                ChooseSavedAddressFragment_.super.showNetworkAlert(alertMessage);
            }
        }, 0);
    }

    @Override
    public void hideNetworkAlert() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                ChooseSavedAddressFragment_.super.hideNetworkAlert();
            }
        }, 0);
    }

    @Override
    public void setLoading(final boolean loading) {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                ChooseSavedAddressFragment_.super.setLoading(loading);
            }
        }, 0);
    }

    /**
     * Collects the arguments in the inherited bundle a and creates the fragment with them
     * attached.
     */
    public static class FragmentBuilder_
        extends org.a.a.a.c
    {
        @Override
        public Object b() {
            // Returns the same fragment as build, typed as Object.
            return build();
        }

        public ChooseSavedAddressFragment build() {
            ChooseSavedAddressFragment_ fragment_ = new ChooseSavedAddressFragment_();
            // The arguments are set before the fragment is returned, so readArguments finds them
            // in onCreate.
            fragment_.setArguments(a);
            return fragment_;
        }

        public ChooseSavedAddressFragment_.FragmentBuilder_ withAddressObject(ChooseSavedAddressObject addressObject) {
            // Stored under the key that readArguments looks for; putSerializable needs a
            // Serializable object, which ChooseSavedAddressObject declares itself to be.
            a.putSerializable("chooseSavedAddressObject", addressObject);
            return this;
        }

        public ChooseSavedAddressFragment_.FragmentBuilder_ withSelectedPosition(int selectedPosition) {
            a.putInt("selectedAddressPosition", selectedPosition);
            return this;
        }
    }
}
