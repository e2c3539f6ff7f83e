/*
 * Singleton subclass of CustomerAccountManager. On first request it fills every collaborator field
 * from the other managers' singletons and reads the prompt window length from resources. It runs
 * clearUserData and resetSession on BackgroundExecutor, so logout, clearUserData and resetSession
 * return before their work is done. It also requires getCustomerAddresses to be called off the
 * main thread.
 */
package com.sydera.logic;

import android.content.Context;
import android.support.annotation.Nullable;

import com.sydera.R;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.location.MyLocationManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.customeraccount.CustomerAddress;
import com.sydera.views.buy.CacheTicketManager_;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomerAccountManager_
    extends CustomerAccountManager
{
    private Context rootContext;
    private static CustomerAccountManager_ instance;

    /**
     * Creates the single instance lazily from the application context. The library's view-change
     * notifier is set to null while construction and init run, then the previous notifier is
     * restored.
     */
    public static CustomerAccountManager_ getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier contextAwareCallback = OnViewChangedNotifier.replaceNotifier(null);
            instance = new CustomerAccountManager_(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(contextAwareCallback);
        }
        return instance;
    }

    private void init() {
        // Sets promptPasswordSessionTime so that isPasswordPromptRequired has a value to unbox;
        // the remaining lines fill every field the base class reads.
        promptPasswordSessionTime = rootContext .getResources().getInteger(R.integer.prompt_password_session_time_seconds);
        networkManager = NetworkManager_.getInstance(rootContext);
        serviceFactory = SCServiceFactory_.getInstance(rootContext);
        secureUserInfoManager = SecureUserInfoManager_.getInstance(rootContext);
        authenticationManager = AuthenticationManager_.getInstance(rootContext);
        locationManager = MyLocationManager_.getInstance(rootContext);
        cacheTicketManager = CacheTicketManager_.getInstance(rootContext);
        favouritesManager = FavouritesManager_.getInstance(rootContext);
        missingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(rootContext);
        context = rootContext;
    }

    private CustomerAccountManager_(Context context) {
        this.rootContext = context;
    }

    @Override
    protected void clearUserData(final boolean logout_) {
        // The base work runs as a background task, and any throwable is handed to the default
        // uncaught-exception handler instead of being dropped.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CustomerAccountManager_.super.clearUserData(logout_);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void resetSession() {
        // Token refresh and the favourites and basket reloads run on the background executor in
        // the same way as clearUserData.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CustomerAccountManager_.super.resetSession();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    @Nullable
    public List<CustomerAddress> getCustomerAddresses() {
        // checkBgThread rejects a call made on any thread other than a background one. Because
        // getBillingAddress calls this method, the same rule applies to it.
        BackgroundExecutor.checkBgThread();
        return super.getCustomerAddresses();
    }

}
