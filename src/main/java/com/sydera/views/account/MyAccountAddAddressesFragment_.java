/*
 * Runs the add-address screen on top of MyAccountAddAddressesFragment, adding lifecycle wiring,
 * view binding and overrides that route UI and work calls. In onCreate it reads the optional
 * "address" argument, gets its managers through getActivity() and restores saved form values.
 * onCreateView supplies the layout, onViewCreated hands the fragment to viewChangeNotifier, and
 * a(org.a.a.c.a_2) binds views, attaches click handlers and then calls setUpView. Most UI wrappers
 * share the viewDestroyed_ flag: they check it again just before calling the base method, so
 * queued work does not touch a released view. FragmentBuilder_ creates instances and carries the
 * "address" argument.
 */
package com.sydera.views.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.CustomerAccountManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.PCAPredictManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.customeraccount.CustomerAddress;
import com.sydera.model.pcapredict.PCAAddress;
import com.sydera.model.pcapredict.PCARetrievedAddress;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.field.FormEditField;
import com.sydera.views.field.FormEditHalfErrorTopField;
import com.sydera.views.field.FormEditHalfField;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import org.parceler.Parcels;

public final class MyAccountAddAddressesFragment_ extends MyAccountAddAddressesFragment implements org.a.a.c.a_2, org.a.a.c.b {
    /**
     * The fragment registers itself with this one object in both roles: as org.a.a.c.b in
     * injectServices and as org.a.a.c.a_2 in onViewCreated.
     */
    private final org.a.a.c.c viewChangeNotifier = new org.a.a.c.c();
    /**
     * Root view of the screen. It is non-null only between onCreateView and onDestroyView, which
     * is why a(int) returns null outside that window.
     */
    private android.view.View contentView_;
    /**
     * Because the field is volatile, a write in onCreateView or onDestroyView is visible to any
     * thread that reads it later, including the Runnables passed to org.a.a.b_2.a.
     */
    private volatile boolean viewDestroyed_ = true; // true while the fragment has no view

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value the first static call returns is passed back to the second one afterwards. So
        // the notifier set here is in place only while injectServices and the base onCreate run,
        // and the earlier one is restored when creation ends.
        org.a.a.c.c previousNotifier = org.a.a.c.c.a(viewChangeNotifier);
        // Injection runs before super.onCreate, so the base class already has the argument
        // address, the managers and the restored values when its onCreate runs.
        injectServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.a.c.c.a(previousNotifier);
    }

    @Override
    public <T extends android.view.View> T a(int id) {
        // Used during binding. It returns null instead of throwing when there is no content view,
        // such as before onCreateView or after onDestroyView, so a lookup made then leaves the
        // target field null.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        // The base class may provide its own view. The screen_my_account_add_addresses layout is
        // inflated only when it returns null, and it is not attached (false) because the
        // fragment's container adds the returned view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(com.sydera.R.layout.screen_my_account_add_addresses, container, false);
        }
        // The flag is cleared only once a root view exists, which lets the guarded wrappers below
        // reach their base methods again.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Each bound view reference is dropped after the base teardown, so the fragment keeps no
        // reference to the old view hierarchy once its view is gone.
        super.onDestroyView();
        contentView_ = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        containerView = null;
        aliasField = null;
        firstNameField = null;
        lastNameField = null;
        postCodeField = null;
        postCodeFieldHalfError = null;
        manualAddressView = null;
        manualAddressContainer = null;
        findAddressContainer = null;
        // Set last, so any queued Runnable that runs after this point skips its base call.
        viewDestroyed_ = true;
    }

    private void injectServices(Bundle savedInstanceState) {
        // Registers this fragment in its org.a.a.c.b role. Its a(org.a.a.c.a_2) method is where
        // the fields are bound from a view source.
        viewChangeNotifier.a((org.a.a.c.b) this);
        // Reads the "address" argument first, so customerAddress is already set when
        // super.onCreate runs.
        validateForm();
        // getActivity() must be non-null here; this runs inside onCreate, while the fragment is
        // attached to its activity.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Each manager is obtained through its own getInstance_ call with the current activity.
        brivivelTagManager = BrivivelTagManager_.getInstance_(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance_(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance_(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance_(getActivity());
        networkManager = NetworkManager_.getInstance_(getActivity());
        errorManager = ErrorManager_.getInstance_(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance_(getActivity());
        databaseManager = DatabaseManager_.getInstance_(getActivity());
        notificationAuditManager = NotificationAuditEventManager_.getInstance_(getActivity());
        customerAccountManager = CustomerAccountManager_.getInstance_(getActivity());
        pcaPredictManager = PCAPredictManager_.getInstance_(getActivity());
        restoreSavedState(savedInstanceState);
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passed in its view-lookup role only after the base onViewCreated, when contentView_ is
        // already set, so a(int) can find child views.
        viewChangeNotifier.a((org.a.a.c.a_2) this);
    }

    /**
     * Creates a builder for this fragment.
     */
    public static FragmentBuilder_ showManualAddressForm() {
        return new FragmentBuilder_();
    }

    @Override
    public void a(org.a.a.c.a_2 hasViews) {
        // Every lookup goes through hasViews, so an ID that is not found leaves the field null
        // rather than failing here. The casts still throw ClassCastException if an ID belongs to a
        // view of another type.
        this.missingTicketsAlertView = (MyMissingTicketsAlertView) hasViews.a(com.sydera.R.id.myMissingTicketsAlertView);
        this.noNetworkAlertView = (NoNetworkConnectionAlertView) hasViews.a(com.sydera.R.id.noNetworkConnectionAlertView);
        this.progressBar = (ProgressBar) hasViews.a(com.sydera.R.id.progressBar);
        this.containerView = (ViewGroup) hasViews.a(com.sydera.R.id.mainPanel);
        this.aliasField = (FormEditField) hasViews.a(com.sydera.R.id.fieldAddressNickname);
        this.firstNameField = (FormEditField) hasViews.a(com.sydera.R.id.fieldFirstName);
        this.lastNameField = (FormEditField) hasViews.a(com.sydera.R.id.fieldLastName);
        this.postCodeField = (FormEditHalfField) hasViews.a(com.sydera.R.id.fieldPostCode);
        this.postCodeFieldHalfError = (FormEditHalfErrorTopField) hasViews.a(com.sydera.R.id.fieldPostCodeStar);
        this.manualAddressView = (ManualAddressView) hasViews.a(com.sydera.R.id.manualAddressView);
        this.manualAddressContainer = (ViewGroup) hasViews.a(com.sydera.R.id.enterAddressManuallyPanel);
        this.findAddressContainer = (ViewGroup) hasViews.a(com.sydera.R.id.enterAddressManually);
        // The two buttons are needed only to attach listeners, so they are held in locals rather
        // than fields.
        View view_btnFindAddress = hasViews.a(com.sydera.R.id.btnFindAddress);
        View view_btnSave = hasViews.a(com.sydera.R.id.btnSave);
        // The null checks skip listener setup when the layout has no such view, so a layout
        // without btnFindAddress or btnSave still binds.
        if (view_btnFindAddress != null) {
            view_btnFindAddress.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    MyAccountAddAddressesFragment_.this.openFindAddress();
                }
            });
        }
        // findAddressContainer is the enterAddressManually view. Tapping it opens manual entry,
        // while btnFindAddress opens the address finder.
        if (findAddressContainer != null) {
            findAddressContainer.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    MyAccountAddAddressesFragment_.this.showManualEntry();
                }
            });
        }
        if (view_btnSave != null) {
            view_btnSave.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    MyAccountAddAddressesFragment_.this.saveAddress();
                }
            });
        }
        // Called after every field and listener is set, so setUpView can use them.
        setUpView();
    }

    /**
     * Copies only the optional "address" argument into customerAddress. With no arguments, or
     * without that key, the field keeps its current value.
     */
    private void validateForm() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey("address")) {
                // The key matches FragmentBuilder_.address, which writes this entry.
                customerAddress = ((CustomerAddress) args_.getSerializable("address"));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the saved* fields, not the text currently in the views. savedAlias goes under
        // "savedNickName", so any key change must also be made in restoreSavedState.
        outState.putString("savedNickName", savedAlias);
        outState.putString("savedFirstName", savedFirstName);
        outState.putString("savedLastName", savedLastName);
        outState.putString("savedPostCode", savedPostCode);
        outState.putSerializable("savedManualAddress", savedManualAddress);
    }

    private void restoreSavedState(Bundle savedInstanceState) {
        // The bundle is null on first creation, so nothing is restored and the saved* fields keep
        // their initial values.
        if (savedInstanceState == null) {
            return;
        }
        savedAlias = savedInstanceState.getString("savedNickName");
        savedFirstName = savedInstanceState.getString("savedFirstName");
        savedLastName = savedInstanceState.getString("savedLastName");
        savedPostCode = savedInstanceState.getString("savedPostCode");
        // getSerializable returns null for a missing key, so an absent entry sets the field to
        // null.
        savedManualAddress = ((CustomerAddress) savedInstanceState.getSerializable("savedManualAddress"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is examined; resultCode is never read, so a RESULT_CANCELED reply
        // is handled the same way as RESULT_OK.
        switch (requestCode) {
            case 999:
                // When data or its extras are missing, an empty Bundle is used instead, so the
                // lookup below runs without a null check.
                Bundle bundle = (data != null && data.getExtras() != null) ? data.getExtras() : new Bundle();
                // The key matches the extra that
                // MyAccountFindAddressFragment.returnSelectedAddress writes with Parcels.wrap.
                PCAAddress address = Parcels.unwrap(bundle.getParcelable("extra_address"));
                onAddressPicked(address);
                break;
            case 1060:
                Bundle bundleSaveOption = data != null && data.getExtras() != null ? data.getExtras() : new Bundle();
                // getBoolean defaults to false, so a reply without "extra_should_save" is treated
                // as a choice not to save.
                boolean save = bundleSaveOption.getBoolean("extra_should_save");
                onSaveChoice(save);
                break;
            default:
                break;
        }
    }

    @Override
    protected void showToast(final java.lang.String message) {
        // Always queued through org.a.a.b_2.a with a 0L delay, even when called on the main
        // thread. The Runnable checks viewDestroyed_ again when it executes.
        org.a.a.b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed_) {
                    MyAccountAddAddressesFragment_.super.showToast(message);
                }
            }

        }, 0L);
    }

    @Override
    protected void showToastResource(@android.support.annotation.StringRes final int messageId) {
        // On the main thread the base method is called at once, still guarded by viewDestroyed_.
        // From any other thread the call is queued the same way as in showToast.
        if (Thread.currentThread() == android.os.Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showToastResource(messageId);
            }
        } else {
            org.a.a.b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MyAccountAddAddressesFragment_.super.showToastResource(messageId);
                    }
                }

            }, 0L);
        }
    }

    @Override
    protected void showError(final com.sydera.model.errorcodes.ErrorCodes.ErrorGroup group, final java.lang.String errorCode, final java.lang.String errorMessage) {
        org.a.a.b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed_) {
                    MyAccountAddAddressesFragment_.super.showError(group, errorCode, errorMessage);
                }
            }

        }, 0L);
    }

    @Override
    public void onPageHidden() {
        // Runs synchronously, and is skipped entirely while no view exists.
        if (!viewDestroyed_) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        org.a.a.b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed_) {
                    MyAccountAddAddressesFragment_.super.showFavouriteProgress();
                }
            }

        }, 0L);
    }

    @Override
    public void hideFavouriteProgress() {
        org.a.a.b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed_) {
                    MyAccountAddAddressesFragment_.super.hideFavouriteProgress();
                }
            }

        }, 0L);
    }

    @Override
    protected void showToolbarProgress() {
        org.a.a.b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed_) {
                    MyAccountAddAddressesFragment_.super.showToolbarProgress();
                }
            }

        }, 0L);
    }

    @Override
    protected void hideToolbarProgress() {
        org.a.a.b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed_) {
                    MyAccountAddAddressesFragment_.super.hideToolbarProgress();
                }
            }

        }, 0L);
    }

    @Override
    protected void showToolbarBasket() {
        // Uses the same main-thread shortcut as showToastResource, and hideToolbarBasket does too.
        if (Thread.currentThread() == android.os.Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showToolbarBasket();
            }
        } else {
            org.a.a.b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MyAccountAddAddressesFragment_.super.showToolbarBasket();
                    }
                }

            }, 0L);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        if (Thread.currentThread() == android.os.Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.hideToolbarBasket();
            }
        } else {
            org.a.a.b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MyAccountAddAddressesFragment_.super.hideToolbarBasket();
                    }
                }

            }, 0L);
        }
    }

    @Override
    void setUpSelectedAddressDetails(final PCARetrievedAddress address) {
        org.a.a.b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed_) {
                    MyAccountAddAddressesFragment_.super.setUpSelectedAddressDetails(address);
                }
            }

        }, 0L);
    }

    @Override
    void finishAfterSave() {
        org.a.a.b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed_) {
                    MyAccountAddAddressesFragment_.super.finishAfterSave();
                }
            }

        }, 0L);
    }

    @Override
    void closeScreen() {
        // Queued with a delay of 3100L instead of the 0L used elsewhere. The screen closes only if
        // the view still exists when the Runnable executes.
        org.a.a.b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed_) {
                    MyAccountAddAddressesFragment_.super.closeScreen();
                }
            }

        }, 3100L);
    }

    @Override
    public void showNetworkAlert(final java.lang.String text) {
        // Unlike the wrappers above, showNetworkAlert, hideNetworkAlert and setLoading do not
        // check viewDestroyed_, so the base method runs whether or not a view exists.
        org.a.a.b_2.a("", new Runnable() {
            @Override
            public void run() {
                MyAccountAddAddressesFragment_.super.showNetworkAlert(text);
            }

        }, 0L);
    }

    @Override
    public void hideNetworkAlert() {
        org.a.a.b_2.a("", new Runnable() {
            @Override
            public void run() {
                MyAccountAddAddressesFragment_.super.hideNetworkAlert();
            }

        }, 0L);
    }

    @Override
    public void setLoading(final boolean loading) {
        org.a.a.b_2.a("", new Runnable() {
            @Override
            public void run() {
                MyAccountAddAddressesFragment_.super.setLoading(loading);
            }

        }, 0L);
    }

    @Override
    void retrieveFullAddress(final PCAAddress address) {
        // The base retrieveFullAddress runs inside a() of an org.a.a.a_2.a_3 instance that is
        // passed to org.a.a.a_2.a. Any Throwable goes to the default uncaught exception handler
        // instead of propagating out of a().
        org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0L, "") {
            @Override
            public void a() {
                try {
                    MyAccountAddAddressesFragment_.super.retrieveFullAddress(address);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void persistAddress(final boolean shouldSave) {
        // Wrapped the same way as retrieveFullAddress, and it has no viewDestroyed_ check, so
        // persisting goes ahead even after the view is destroyed.
        org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0L, "") {
            @Override
            public void a() {
                try {
                    MyAccountAddAddressesFragment_.super.persistAddress(shouldSave);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * The inherited a receives each argument, and build passes it to setArguments.
     */
    public static class FragmentBuilder_ extends org.a.a.a.c {
        @Override
        public Object b() {
            return build();
        }

        /**
         * The declared return type is the base class, but every instance is a
         * MyAccountAddAddressesFragment_, so the lifecycle and thread wrappers above apply.
         */
        public MyAccountAddAddressesFragment build() {
            MyAccountAddAddressesFragment_ fragment_ = new MyAccountAddAddressesFragment_();
            fragment_.setArguments(a);
            return fragment_;
        }

        public FragmentBuilder_ address(CustomerAddress address) {
            // Stored under "address", the entry validateForm reads back during onCreate.
            a.putSerializable("address", address);
            return this;
        }

    }
}
