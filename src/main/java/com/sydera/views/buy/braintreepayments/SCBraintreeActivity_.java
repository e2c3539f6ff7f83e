/*
 * Wires SCBraintreeActivity into its runtime. In onCreate, init_ sets the resource flag and
 * managers, reads the launch extras into fields, restores customerUuid and registers two broadcast
 * receivers, all before the superclass onCreate runs; the screen_braintree layout is set
 * afterwards. The receivers turn the device-data broadcasts into storeInVault and handleDeviceData
 * calls, and onDestroy unregisters them. getClientToken, saveToVault and takePayment are moved
 * onto BackgroundExecutor threads, while resetPayment and showError are posted to the UI thread.
 * IntentBuilder_ writes the same extra keys that injectExtras_ reads and starts the activity for a
 * result.
 */
package com.sydera.views.buy.braintreepayments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.sydera.R;
import com.sydera.logic.BraintreePaymentManager_;
import com.sydera.logic.CustomerAccountManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.SecureUserInfoManager_;
import com.sydera.logic.TicketManager_;
import com.sydera.model.customeraccount.CustomerAddress;
import com.sydera.model.customeraccount.ErrorInfo;
import com.sydera.views.buy.CacheTicketManager_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SCBraintreeActivity_ extends SCBraintreeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects view-change listeners. Each setContentView overload notifies it, which reaches
     * onViewChanged and from there afterViews.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current one while init_ and super.onCreate run, so
        // the registerOnViewChangedListener call in init_ lands on it. The previous notifier is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers notifyViewChanged, which runs afterViews.
        setContentView(R.layout.screen_braintree);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Must be set before super.onCreate, which reads it to decide whether to start tracking.
        appFlyerSendAllowed = getResources().getBoolean(R.bool.appsflyer_send_allowed);
        braintreePaymentManager_ = BraintreePaymentManager_.getInstance_(this);
        errorManager_ = ErrorManager_.getInstance_(this);
        secureUserInfoManager_ = SecureUserInfoManager_.getInstance_(this);
        ticketManager = TicketManager_.getInstance_(this);
        customerAccountManager = CustomerAccountManager_.getInstance_(this);
        cacheTicketManager = CacheTicketManager_.getInstance_(this);
        // Extras are injected before super.onCreate so that every field is set before any
        // superclass lifecycle code runs.
        injectExtras_();
        restoreCustomerUuid(savedInstanceState);
        // Both receivers are registered on every create, which is why onDestroy unregisters them
        // both unconditionally.
        registerNonceReceiver();
        registerBasketReceiver();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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

    public static SCBraintreeActivity_.IntentBuilder_ intentBuilder(Fragment supportFragment) {
        return new SCBraintreeActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * A field changes only when its key is present. A missing key, or no extras at all, leaves the
     * default; for example paymentMethod stays 0 and saveNewAddress stays false.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("paymentMethod")) {
                paymentMethod = extras_.getInt("paymentMethod");
            }
            if (extras_.containsKey("billingAddress")) {
                billingAddress = ((CustomerAddress) extras_.getSerializable("billingAddress"));
            }
            if (extras_.containsKey("basketUuid")) {
                basketUuid = (extras_.getString("basketUuid"));
            }
            if (extras_.containsKey("merchantReference")) {
                merchantReference = (extras_.getString("merchantReference"));
            }
            if (extras_.containsKey("cardholderName")) {
                cardholderName = (extras_.getString("cardholderName"));
            }
            if (extras_.containsKey("freeTransaction")) {
                freeTransaction = extras_.getBoolean("freeTransaction");
            }
            if (extras_.containsKey("saveNewAddress")) {
                saveNewAddress = extras_.getBoolean("saveNewAddress");
            }
            if (extras_.containsKey("paymentMethodUuid")) {
                paymentMethodUuid = (extras_.getString("paymentMethodUuid"));
            }
            if (extras_.containsKey("cardBuilder")) {
                cardBuilder = ((CardBuilder) extras_.getParcelable("cardBuilder"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only customerUuid is saved, under the key customerUUID that restoreCustomerUuid reads
        // back.
        outState.putString("customerUUID", this.customerUuid);
    }

    private void restoreCustomerUuid(Bundle savedInstanceState) {
        // On a fresh start there is no saved bundle, so customerUuid is left unchanged.
        if (savedInstanceState == null) {
            return;
        }
        this.customerUuid = savedInstanceState.getString("customerUUID");
    }

    private final IntentFilter nonceFilter = new IntentFilter();
    private final BroadcastReceiver nonceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without extras is treated as an empty bundle, which gives null
            // deviceData and a null nonce.
            Bundle extras = ((intent.getExtras()!= null)?intent.getExtras(): new Bundle());
            String deviceData = extras.getString("deviceData");
            PaymentMethodNonce paymentMethodNonce = ((PaymentMethodNonce) extras.getParcelable("paymentMethodNonce"));
            // storeInVault hands off to saveToVault, which this class runs in the background.
            storeInVault(deviceData, paymentMethodNonce);
        }
    };

    private void registerNonceReceiver() {
        nonceFilter.addAction("ON_PAYMENT_NONCE_DEVICE_DATA");
        // Registered during onCreate and unregistered in onDestroy, so nonce results are received
        // only while this activity exists.
        registerReceiver(nonceReceiver, nonceFilter);
    }

    private final IntentFilter basketFilter = new IntentFilter();
    private final BroadcastReceiver basketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = ((intent.getExtras()!= null)?intent.getExtras(): new Bundle());
            String deviceData = extras.getString("deviceData");
            // handleDeviceData calls takePayment, which this class moves to a background thread.
            handleDeviceData(deviceData);
        }
    };

    private void registerBasketReceiver() {
        basketFilter.addAction("ON_TAKE_BASKET_DEVICE_DATA_RECEIVED");
        registerReceiver(basketReceiver, basketFilter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(nonceReceiver);
        unregisterReceiver(basketReceiver);
        super.onDestroy();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // afterViews runs each time a content view is set, because every setContentView overload
        // notifies.
        afterViews();
    }

    @Override
    protected void resetPayment() {
        // Posts the base resetPayment to the UI thread with no delay, so it can be called from
        // background threads.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SCBraintreeActivity_.super.resetPayment();
            }

        }
        , 0L);
    }

    @Override
    void showError(final ErrorInfo errorInfo) {
        // Posts showError to the UI thread with no delay, because the background vault and payment
        // calls may call it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SCBraintreeActivity_.super.showError(errorInfo);
            }

        }
        , 0L);
    }

    @Override
    protected void getClientToken() {
        // Runs the base getClientToken on a background thread. Any Throwable is passed to the
        // default uncaught exception handler so that it is not swallowed by the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    SCBraintreeActivity_.super.getClientToken();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void saveToVault(final PaymentMethodNonce paymentMethodNonce, final String deviceData) {
        // The vault store makes a synchronous call in the superclass, so it runs here off the UI
        // thread. The superclass's setResult and finish are then called from that thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    SCBraintreeActivity_.super.saveToVault(paymentMethodNonce, deviceData);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void takePayment(final String deviceData) {
        // Same background move for payment. Only the order-number subscription inside the
        // superclass switches back to the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    SCBraintreeActivity_.super.takePayment(deviceData);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Builds the launch intent with typed extras and picks how to start the activity.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<SCBraintreeActivity_.IntentBuilder_> {

        private Fragment supportFragment;
        private android.app.Fragment platformFragment;

        public IntentBuilder_(Context context) {
            super(context, SCBraintreeActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), SCBraintreeActivity_.class);
            platformFragment = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SCBraintreeActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is support fragment, then platform fragment, then an Activity context
            // through ActivityCompat. A context that is not an Activity uses startActivity, so no
            // result is delivered and requestCode has no effect.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (platformFragment!= null) {
                    // lastOptions is passed on this path and the Activity path, but not on the
                    // support fragment path.
                    platformFragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Each with method writes the key that injectExtras_ reads. For example,
         * withPaymentMethod(2) makes startPaymentFlow tokenize the card.
         */
        public SCBraintreeActivity_.IntentBuilder_ withPaymentMethod(int paymentMethod) {
            return super.extra("paymentMethod", paymentMethod);
        }

        public SCBraintreeActivity_.IntentBuilder_ withBillingAddress(CustomerAddress billingAddress) {
            return super.extra("billingAddress", billingAddress);
        }

        public SCBraintreeActivity_.IntentBuilder_ withBasketUuid(String basketUuid) {
            return super.extra("basketUuid", basketUuid);
        }

        public SCBraintreeActivity_.IntentBuilder_ withMerchantReference(String merchantReference) {
            return super.extra("merchantReference", merchantReference);
        }

        public SCBraintreeActivity_.IntentBuilder_ withCardholderName(String cardholderName) {
            return super.extra("cardholderName", cardholderName);
        }

        public SCBraintreeActivity_.IntentBuilder_ withFreeTransaction(boolean freeTransaction) {
            return super.extra("freeTransaction", freeTransaction);
        }

        public SCBraintreeActivity_.IntentBuilder_ withSaveNewAddress(boolean saveNewAddress) {
            return super.extra("saveNewAddress", saveNewAddress);
        }

        public SCBraintreeActivity_.IntentBuilder_ withPaymentMethodUuid(String paymentMethodUuid) {
            return super.extra("paymentMethodUuid", paymentMethodUuid);
        }

        /**
         * CardBuilder is stored as a Parcelable and read back with getParcelable.
         */
        public SCBraintreeActivity_.IntentBuilder_ withCardBuilder(CardBuilder cardBuilder) {
            return super.extra("cardBuilder", cardBuilder);
        }

    }

}
