package com.brivivel.sydera.views.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.preferences.CachePrefs;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.dagger.components.ActivityComponents;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.usecase.authetntication.GetPurchaseHistorySingleUseCase;
import com.brivivel.sydera.model.customeraccount.PurchaseHistory;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import io.reactivex.disposables.CompositeDisposable;

/**
 *
 * This is the abstract base activity for the application. It extends {@link AppCompatActivity}
 * and provides features shared by all the activities in the application.
 */
public abstract class SCActivity extends AppCompatActivity {

    /** Class tag for logging */
    protected String logTag = this.getClass().getCanonicalName();

    /** Injected by Dagger (SCActivity_MembersInjector). */
    public CachePrefs cachePrefs;

    public CacheTicketManager cacheTicketManager;

    public CustomerAccountManager customerAccountManager;

    public GetPurchaseHistorySingleUseCase purchaseHistoryUseCase;

    public NetworkStateRepository networkStateRepository;

    public SecureUserInfoManager secureUserInfoManager;

    public BrivivelTagManager brivivelTagManager;

    /** Subscriptions that live as long as the activity; cleared in onDestroy. */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /** The activity's Dagger components, built once on first use. */
    private ActivityComponents activityComponents;

    /** This value is ued to determine if dynamic settings fragment should be called to fetch some values. */
    private boolean canAskForDynamicSettings = false;

    /**
     * boolean to avoid the issue when calling onBackPressed after
     * onSaveInstanceCalled.
     */
    boolean instanceStateSaved = false;

    public SCActivity() {
        super();
    }

    public SCActivity(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Gets the activity components, built through the application for this activity the first
     * time they are asked for, so every injection of this activity shares the activity scope.
     */
    public ActivityComponents getActivityComponent() {
        if (activityComponents == null) {
            activityComponents = ((SCApplication) getApplication()).createActivityComponents(this);
        }
        return activityComponents;
    }

    /**
     * Gets a value indicating whether dynamic settings fragment should be called to fetch some values.
     * @return {@code true} is dynamic settings information can be asked.
     */
    public boolean isCanAskForDynamicSettings() {
        return canAskForDynamicSettings;
    }

    /**
     * Sets a value indicating whether dynamic settings information can be asked from fragment.
     * @param canAskForDynamicSettings New value.
     */
    public void setCanAskForDynamicSettings(boolean canAskForDynamicSettings) {
        this.canAskForDynamicSettings = canAskForDynamicSettings;
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.clear();
        super.onDestroy();
    }

    /* (non-Javadoc)
     * @see androidx.fragment.app.FragmentActivity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Resuming means the state is live again, so back presses are allowed once more.
        instanceStateSaved = false;
    }

    /**
     * Hook for subclasses to react to updated dynamic settings; does nothing here.
     */
    public void onSettingsUpdated() {
        return;
    }

    /**
     * Looks up the customer's purchase history and hands the listener the number of purchases it
     * holds, the one just made included: the sum of its transaction counts. A failed lookup, or a
     * history without any count, hands it null.
     */
    protected void addPurchaseEventListener(BrivivelTagManager.PurchaseEventListener listener) {
        purchaseHistoryUseCase.executeSingle(
                response -> listener.onPurchaseEvent(countPurchases(response.getPurchaseHistory())),
                error -> listener.onPurchaseEvent(null),
                new GetPurchaseHistorySingleUseCase.GetPurchaseHistorySingleUseCaseParams(secureUserInfoManager.getCustomerUUID()));
    }

    private static Integer countPurchases(PurchaseHistory history) {
        Integer total = null;
        for (Integer count : new Integer[]{history.getTransactions3m(), history.getTransactions6m(),
                history.getTransactions9m(), history.getTransactions12mPlus()}) {
            if (count != null) {
                total = (total == null ? 0 : total) + count;
            }
        }
        return total;
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {

        // After state has been saved, fragment transactions in the default back handling can
        // throw, so the press is dropped.
        if (instanceStateSaved) {
            return;
        }

        super.onBackPressed();
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onRestoreInstanceState(android.os.Bundle)
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        instanceStateSaved = false;
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onSaveInstanceState(android.os.Bundle)
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Set after the super call so back presses are blocked until the next resume or restore.
        instanceStateSaved = true;
    }
}
