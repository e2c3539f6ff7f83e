/*
 * Dagger factory for ChangePaymentMethodPresenter. The constructor stores seven providers, one per
 * presenter dependency. Each get call reads every provider once, casts the results to the
 * dependency types, and hands them to newInstance. newInstance then calls the presenter
 * constructor with the arguments in the same order.
 */
package com.brivivel.sydera.views.buy.payment.changemethod;

import com.brivivel.core.model.preferences.FirebaseAnalyticsCachePrefs;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.TakePaymentRepository;
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangePaymentMethodPresenter_Factory implements Factory {
    private Provider errorManagerProvider;

    private Provider applicationProvider;

    private Provider tagManagerProvider;

    private Provider repositoryProvider;

    private Provider prefsProvider;

    private Provider useCaseProvider;

    /**
     * The list arrives as a raw List, so no element type is checked anywhere in this factory; its
     * contents are whatever the bound provider returns.
     */
    private Provider listProvider;

    public ChangePaymentMethodPresenter_Factory(Provider errorManagerProvider, Provider applicationProvider, Provider tagManagerProvider, Provider repositoryProvider, Provider prefsProvider, Provider useCaseProvider, Provider listProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.applicationProvider = applicationProvider;
        this.tagManagerProvider = tagManagerProvider;
        this.repositoryProvider = repositoryProvider;
        this.prefsProvider = prefsProvider;
        this.useCaseProvider = useCaseProvider;
        this.listProvider = listProvider;
    }

    /**
     * Argument order here must match the provider order in get: error manager, application, tag
     * manager, payment repository, analytics cache prefs, basket use case, then the list.
     */
    public static ChangePaymentMethodPresenter newInstance(ErrorManager errorManager,
            SCApplication application, BrivivelTagManager brivivelTagManager,
            TakePaymentRepository repository, FirebaseAnalyticsCachePrefs firebaseAnalyticsCachePrefs,
            GetBasketItemsGroupedUseCase getBasketItemsGroupedUseCase, List list) {
        return new ChangePaymentMethodPresenter(errorManager, application, brivivelTagManager, repository, firebaseAnalyticsCachePrefs, getBasketItemsGroupedUseCase, list);
    }

    @Override
    public ChangePaymentMethodPresenter get() {
        // Each get reads fresh values from every provider, so whether the presenter shares
        // dependencies with other objects depends on how those providers are scoped.
        return newInstance(((ErrorManager) (errorManagerProvider.get())), ((SCApplication) (applicationProvider.get())), ((BrivivelTagManager) (tagManagerProvider.get())), ((TakePaymentRepository) (repositoryProvider.get())), ((FirebaseAnalyticsCachePrefs) (prefsProvider.get())), ((GetBasketItemsGroupedUseCase) (useCaseProvider.get())), ((List) (listProvider.get())));
    }
}
