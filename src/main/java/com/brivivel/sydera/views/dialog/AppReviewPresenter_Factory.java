/*
 * Dagger factory for AppReviewPresenter that holds one provider for each of the presenter's five
 * constructor arguments. Each get call asks every provider for a value and passes the results, in
 * order, to newInstance, which builds a new presenter.
 */
package com.brivivel.sydera.views.dialog;

import android.content.Context;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.review.ReviewManager;
import com.brivivel.sydera.model.preferences.UIPrefs;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppReviewPresenter_Factory implements Factory {
    private Provider contextProvider;
    private Provider prefsProvider;
    private Provider reviewManagerProvider;
    private Provider secureUserInfoManagerProvider;
    private Provider tagManagerProvider;

    /**
     * The parameter order puts the tag manager before the secure user info manager, which differs
     * from the field order; callers must follow this parameter order.
     */
    public AppReviewPresenter_Factory(Provider contextProvider, Provider prefsProvider, Provider reviewManagerProvider, Provider tagManagerProvider, Provider secureUserInfoManagerProvider) {
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
        this.reviewManagerProvider = reviewManagerProvider;
        this.tagManagerProvider = tagManagerProvider;
        this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    }

    public static AppReviewPresenter newInstance(Context context, UIPrefs uIPrefs, ReviewManager reviewManager, BrivivelTagManager brivivelTagManager, SecureUserInfoManager secureUserInfoManager) {
        return new AppReviewPresenter(context, uIPrefs, reviewManager, brivivelTagManager, secureUserInfoManager);
    }

    @Override
    public AppReviewPresenter get() {
        // Casts are unchecked, so a provider that returns the wrong type fails here with a
        // ClassCastException.
        return newInstance((Context) this.contextProvider.get(), (UIPrefs) this.prefsProvider.get(), (ReviewManager) this.reviewManagerProvider.get(), (BrivivelTagManager) this.tagManagerProvider.get(), (SecureUserInfoManager) this.secureUserInfoManagerProvider.get());
    }
}
