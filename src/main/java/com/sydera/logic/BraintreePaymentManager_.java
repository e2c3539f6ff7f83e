/*
 * Builds the shared BraintreePaymentManager_ from the application context. On the first
 * getInstance call it reads three boolean resource flags and fetches each collaborator from its
 * own factory. It then calls clearState. Later calls return the same object.
 */
package com.sydera.logic;

import android.content.Context;
import android.content.res.Resources;

import com.sydera.R;
import com.sydera.logic.network.GoogleApiWithWalletClientHelper_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.preferences.UIPrefs_;
import com.sydera.views.buy.CacheTicketManager_;

import org.a.a.c.c;

/**
 * Holds the application context used by createAndroidPayMethod to fill the inherited fields.
 */
public final class BraintreePaymentManager_ extends BraintreePaymentManager {
    private Context context;

    private BraintreePaymentManager_(Context context) {
        this.context = context;
    }

    /**
     * Only the first call constructs and wires the instance. Contexts passed on later calls are
     * not used.
     */
    public static BraintreePaymentManager_ getInstance(Context context) {
        if (instance_ == null) {
            c scope = c.a((c) null);
            instance_ = new BraintreePaymentManager_(context.getApplicationContext());
            instance_.createAndroidPayMethod();
            c.a(scope);
        }
        return instance_;
    }

    private static BraintreePaymentManager_ instance_;

    /**
     * Despite its name, this method only wires fields. trackPurchases, useFakeNonce and
     * allowNotReady come from R.bool resources. A new UIPrefs_ is created here, while the other
     * collaborators come from their shared getInstance or create calls.
     */
    private void createAndroidPayMethod() {
        final Resources resources = context.getResources();
        uiPrefs = new UIPrefs_(context);
        trackPurchases = resources.getBoolean(R.bool.appsflyer_send_allowed);
        useFakeNonce = resources.getBoolean(R.bool.use_fake_android_pay_nonce);
        allowNotReady = resources.getBoolean(R.bool.mock_android_pay_availability);
        serviceFactory = SCServiceFactory_.getInstance(context);
        secureUserInfoManager = SecureUserInfoManager_.getInstance(context);
        customerAccountManager = CustomerAccountManager_.getInstance(context);
        cacheTicketManager = CacheTicketManager_.getInstance(context);
        googleApiWalletHelper = GoogleApiWithWalletClientHelper_.create(context);
        appsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(context);
        networkManager = NetworkManager_.getInstance(context);
        databaseManager = DatabaseManager_.getInstance(context);
        appContext = context;
        // Runs last, so the state it resets sees every collaborator already assigned.
        clearState();
    }

}
