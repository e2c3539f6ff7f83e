/*
 * Extends MyAccountFragment by wiring its managers, views and click handlers into the inherited
 * fields, and by wrapping many inherited methods so their work is routed through helper calls.
 * onCreate swaps viewNotifier in through c.a around initManagers and the inherited onCreate.
 * onCreateView keeps the root view so a(int) can look up children, and onViewCreated hands this to
 * viewNotifier.a; a(a_2) binds the view fields and listeners. Most display methods give b_2.a a
 * Runnable that calls the inherited method only while viewDestroyed is false, and the data methods
 * give org.a.a.a_2.a a task that sends any Throwable to the default uncaught-exception handler.
 * onDestroyView clears every bound view field and the root view.
 */
package com.sydera.views.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.CustomerAccountManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.TouchIdManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.customeraccount.CustomerAddress;
import com.sydera.model.customeraccount.CustomerDetails;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.common.component.SCTextView;
import com.sydera.views.common.component.SCTextViewWithCustomLinkStyle;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import java.util.List;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class MyAccountFragment_
    extends MyAccountFragment
    implements a_2, b
{

    /**
     * Swapped in through c.a for the length of onCreate, and given this in onViewCreated.
     */
    private final c viewNotifier = new c();
    /**
     * Set by onCreateView and cleared by onDestroyView; a(int) reads it to find child views.
     */
    private View rootView;
    // true while the fragment has no view; UI callbacks are skipped then
    private volatile boolean viewDestroyed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The c returned by this call is passed back to c.a after the inherited onCreate, so the
        // swap covers only initManagers and super.onCreate.
        c previousNotifier = c.a(viewNotifier);
        // Runs before the inherited onCreate so that every manager field is already set when the
        // parent's onCreate reads it.
        initManagers(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int id) {
        // Returns null before onCreateView and after onDestroyView; otherwise searches the root
        // view, and the caller's cast decides T.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inherited onCreateView may supply the view itself; screen_my_account is inflated
        // only when it returns null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // attachToRoot is false because the fragment machinery adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.screen_my_account, container, false);
        }
        // Cleared only once a root view exists, so queued UI runnables start passing their checks
        // from here on.
        viewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The inherited teardown runs first, while the view fields still point at the old
        // hierarchy.
        super.onDestroyView();
        // Clearing each view reference lets the destroyed hierarchy be freed while the fragment
        // instance lives on.
        rootView = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        nameView = null;
        emailView = null;
        mobileView = null;
        touchIdDescription = null;
        verifyEmailContainer = null;
        addressesContainer = null;
        touchIdEnabledContainer = null;
        marketingSwitch = null;
        touchIdSwitch = null;
        touchIdContainer = null;
        privacyPolicyLink = null;
        // Set last, so any runnable that runs after this skips its inherited UI call.
        viewDestroyed = true;
    }

    /**
     * Needs an attached activity, since every manager is fetched with getActivity(); onCreate is
     * the only caller here.
     */
    private void initManagers(Bundle savedInstanceState) {
        // Called before any manager lookup.
        c.a(((b) this));
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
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
        touchIdManager = TouchIdManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after the inherited onViewCreated has run.
        viewNotifier.a(((a_2) this));
    }

    /**
     * Creates a FragmentBuilder_, whose build() returns this subclass rather than the bare parent.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Each lookup returns null when the id is absent, so every listener below is attached only
     * behind a null check. The 14 fields are cast to their widget types, except touchIdContainer,
     * which stays a plain View.
     */
    @Override
    public void a(a_2 hasViews) {
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.a(R.id.myMissingTicketsAlertView));
        noNetworkAlertView = ((NoNetworkConnectionAlertView) hasViews.a(R.id.noNetworkConnectionAlertView));
        progressBar = ((ProgressBar) hasViews.a(R.id.progressBar));
        nameView = ((SCTextView) hasViews.a(R.id.name));
        emailView = ((SCTextView) hasViews.a(R.id.email));
        mobileView = ((SCTextView) hasViews.a(R.id.mobileNo));
        touchIdDescription = ((SCTextView) hasViews.a(R.id.setupTouchId));
        verifyEmailContainer = ((ViewGroup) hasViews.a(R.id.emailNotVerifiedPanel));
        addressesContainer = ((ViewGroup) hasViews.a(R.id.addressesContainer));
        touchIdEnabledContainer = ((ViewGroup) hasViews.a(R.id.enableTouchIdSection));
        marketingSwitch = ((SwitchCompat) hasViews.a(R.id.switchSendMeSCOffers));
        touchIdSwitch = ((SwitchCompat) hasViews.a(R.id.switchFingerprintScan));
        touchIdContainer = hasViews.a(R.id.textFingerprintScanExplain);
        privacyPolicyLink = ((SCTextViewWithCustomLinkStyle) hasViews.a(R.id.sendMeSCOffers));
        // These six views are used only to attach click listeners and are not kept in fields.
        View view_btnEdit = hasViews.a(R.id.btnEdit);
        View view_addAnAddresses = hasViews.a(R.id.addAnAddresses);
        View view_changePassword = hasViews.a(R.id.changePassword);
        View view_changePasswordChevronRight = hasViews.a(R.id.changePasswordChevronRight);
        View view_seePurchaseHistory = hasViews.a(R.id.seePurchaseHistory);
        View view_seePurchaseHistoryChevronRight = hasViews.a(R.id.seePurchaseHistoryChevronRight);
        if (view_btnEdit!= null) {
            view_btnEdit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyAccountFragment_.this.openEditAccount();
                }

            });
        }
        // verifyEmailContainer is both a bound field and a click target; tapping the whole panel
        // sends the verification email.
        if (verifyEmailContainer!= null) {
            verifyEmailContainer.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyAccountFragment_.this.sendVerificationEmail();
                }

            });
        }
        if (view_addAnAddresses!= null) {
            view_addAnAddresses.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyAccountFragment_.this.openAddAddress();
                }

            });
        }
        if (view_changePassword!= null) {
            view_changePassword.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyAccountFragment_.this.openChangePassword();
                }

            });
        }
        // The chevron gets the same action as its row, so a tap on either opens the
        // change-password screen.
        if (view_changePasswordChevronRight!= null) {
            view_changePasswordChevronRight.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyAccountFragment_.this.openChangePassword();
                }

            });
        }
        if (view_seePurchaseHistory!= null) {
            view_seePurchaseHistory.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyAccountFragment_.this.openPurchaseHistory();
                }

            });
        }
        // As with change password, the row and its chevron both open the purchase history.
        if (view_seePurchaseHistoryChevronRight!= null) {
            view_seePurchaseHistoryChevronRight.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyAccountFragment_.this.openPurchaseHistory();
                }

            });
        }
        if (touchIdDescription!= null) {
            // Tapping the Touch ID description text starts the setup flow.
            touchIdDescription.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyAccountFragment_.this.startTouchIdSetup();
                }

            });
        }
        // Called after every field above is bound, so the inherited method sees privacyPolicyLink
        // set, or null if the id is missing from the layout.
        setUpPrivacyLink();
    }

    @Override
    protected void showToast(final String message) {
        // Every call goes through b_2.a, even from the main thread, unlike showToastResource
        // below.
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                // Checked when the runnable runs rather than when it is queued, because the view
                // may be destroyed in between.
                if (!viewDestroyed) {
                    MyAccountFragment_.super.showToast(message);
                }
            }

        }, 0);
    }

    @Override
    protected void showToastResource(@StringRes final int messageResource) {
        // On the main thread the inherited method is called at once, skipped only if the view is
        // gone; from any other thread the call is wrapped and handed to b_2.a.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToastResource(messageResource);
            }
        } else {
            b_2.a("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed) {
                        MyAccountFragment_.super.showToastResource(messageResource);
                    }
                }

            }, 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errR, final String errorMessage) {
        // All three arguments are captured as finals and passed unchanged to the inherited method.
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    MyAccountFragment_.super.showError(errorGroup, errR, errorMessage);
                }
            }

        }, 0);
    }

    @Override
    public void onPageHidden() {
        // Runs on the calling thread, with only the viewDestroyed guard.
        if (!viewDestroyed) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    MyAccountFragment_.super.showFavouriteProgress();
                }
            }

        }, 0);
    }

    @Override
    public void hideFavouriteProgress() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    MyAccountFragment_.super.hideFavouriteProgress();
                }
            }

        }, 0);
    }

    @Override
    protected void showToolbarProgress() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    MyAccountFragment_.super.showToolbarProgress();
                }
            }

        }, 0);
    }

    @Override
    protected void hideToolbarProgress() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    MyAccountFragment_.super.hideToolbarProgress();
                }
            }

        }, 0);
    }

    @Override
    protected void showToolbarBasket() {
        // Same thread test as showToastResource: direct call on the main thread, wrapped call
        // otherwise.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed) {
                        MyAccountFragment_.super.showToolbarBasket();
                    }
                }

            }, 0);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        // Mirrors showToolbarBasket, with the same guard for each path.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.hideToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed) {
                        MyAccountFragment_.super.hideToolbarBasket();
                    }
                }

            }, 0);
        }
    }

    @Override
    void setUpAccountDetails(final CustomerDetails customerDetails) {
        // The CustomerDetails reference is captured and read only when the runnable runs.
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    MyAccountFragment_.super.setUpAccountDetails(customerDetails);
                }
            }

        }, 0);
    }

    @Override
    void setSwitchSendMeSCOffers(final boolean isAllowToSendMarketing) {
        // The flag is captured as a final, so the switch gets the value passed at call time.
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    MyAccountFragment_.super.setSwitchSendMeSCOffers(isAllowToSendMarketing);
                }
            }

        }, 0);
    }

    @Override
    void setUpCusomerAddresses(@Nullable final List<CustomerAddress> customerAddresses) {
        // The list may be null and is passed through as is; the inherited method handles that
        // case.
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    MyAccountFragment_.super.setUpCusomerAddresses(customerAddresses);
                }
            }

        }, 0);
    }

    /**
     * Single-message variant, routed the same way as the three-argument showError.
     */
    @Override
    void showError(final String message) {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    MyAccountFragment_.super.showError(message);
                }
            }

        }, 0);
    }

    @Override
    void showEmailSentConfirmation() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    MyAccountFragment_.super.showEmailSentConfirmation();
                }
            }

        }, 0);
    }

    @Override
    public void showNetworkAlert(final String message) {
        b_2.a("", new Runnable() {


            // Unlike the guarded methods above, no viewDestroyed check is made before the
            // inherited call.
            @Override
            public void run() {
                MyAccountFragment_.super.showNetworkAlert(message);
            }

        }, 0);
    }

    @Override
    public void hideNetworkAlert() {
        // As with showNetworkAlert, the inherited call runs with no viewDestroyed check.
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                MyAccountFragment_.super.hideNetworkAlert();
            }

        }, 0);
    }

    @Override
    public void setLoading(final boolean loading) {
        // Also unguarded; the loading flag is captured when this method is called.
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                MyAccountFragment_.super.setLoading(loading);
            }

        }, 0);
    }

    @Override
    void getUserAccountDetails() {
        // The inherited call is wrapped in an a_3 task handed to org.a.a.a_2.a, not run on the
        // calling thread.
        org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0, "") {


            @Override
            public void a() {
                try {
                    MyAccountFragment_.super.getUserAccountDetails();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void sendMarketingOptIn(final boolean isAllow) {
        // Same task-and-catch wrapping as getUserAccountDetails, carrying the captured opt-in
        // flag.
        org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0, "") {


            @Override
            public void a() {
                try {
                    MyAccountFragment_.super.sendMarketingOptIn(isAllow);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void getCustomerAddress() {
        // Address fetch, wrapped the same way; results come back through the UI-side methods
        // above.
        org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0, "") {


            @Override
            public void a() {
                try {
                    MyAccountFragment_.super.getCustomerAddress();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void confirmDeleteAddress(final CustomerAddress customerAddress) {
        // The address is captured as a final and handed unchanged to the inherited confirmation
        // step.
        org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0, "") {


            @Override
            public void a() {
                try {
                    MyAccountFragment_.super.confirmDeleteAddress(customerAddress);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void deleteAddress(final CustomerAddress customerAddress) {
        // Delete request for the captured address, with failures sent to the default handler.
        org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0, "") {


            @Override
            public void a() {
                try {
                    MyAccountFragment_.super.deleteAddress(customerAddress);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void setAsBillingAddress(final CustomerAddress customerAddress) {
        // Billing-address update for the captured address, wrapped like the other data methods.
        org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0, "") {


            @Override
            public void a() {
                try {
                    MyAccountFragment_.super.setAsBillingAddress(customerAddress);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void sendVerificationEmail() {
        // Also reached from the verifyEmailContainer click, so a tap does not block the calling
        // thread on the request.
        org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0, "") {


            @Override
            public void a() {
                try {
                    MyAccountFragment_.super.sendVerificationEmail();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Builds the fragment as a MyAccountFragment_, so the wiring in this class applies to every
     * instance it makes.
     */
    public static class FragmentBuilder_
        extends org.a.a.a.c
    {


        @Override
        public Object b() {
            // Returns the same fragment build() does, typed as Object.
            return build();
        }

        public MyAccountFragment build() {
            MyAccountFragment_ fragment_ = new MyAccountFragment_();
            // The inherited field a becomes the fragment's arguments bundle.
            fragment_.setArguments(a);
            return fragment_;
        }

    }

}
