/*
 * Creates NewCardPresenter instances from five providers, one for each constructor argument. get()
 * asks every provider for a value on each call and passes the values to newInstance in constructor
 * order, so every call builds a new presenter. Whether the dependencies themselves are new or
 * shared depends on the providers passed in. newInstance can also be called directly with
 * ready-made objects, bypassing the providers.
 */
package com.brivivel.sydera.views.buy.payment.newcard;

import com.brivivel.core.model.preferences.FirebaseAnalyticsCachePrefs;
import com.brivivel.sydera.logic.LoqateRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase;
import com.brivivel.sydera.logic.usecase.cybersource.GetTransientTokenUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewCardPresenter_Factory implements Factory<NewCardPresenter> {
    /**
     * Providers are set only in the constructor; get() reads them on each call rather than caching
     * their values.
     */
    private Provider<LoqateRepository> loqateRepositoryProvider;

    private Provider<GetTransientTokenUseCase> getTransientTokenUseCaseProvider;

    private Provider<FirebaseAnalyticsCachePrefs> prefsProvider;

    private Provider<GetBasketItemsGroupedUseCase> getBasketItemsGroupedUseCaseProvider;

    private Provider<BrivivelTagManager> brivivelTagManagerProvider;

    public NewCardPresenter_Factory(Provider<LoqateRepository> loqateRepositoryProvider, Provider<GetTransientTokenUseCase> getTransientTokenUseCaseProvider, Provider<FirebaseAnalyticsCachePrefs> prefsProvider, Provider<GetBasketItemsGroupedUseCase> getBasketItemsGroupedUseCaseProvider, Provider<BrivivelTagManager> brivivelTagManagerProvider) {
        this.loqateRepositoryProvider = loqateRepositoryProvider;
        this.getTransientTokenUseCaseProvider = getTransientTokenUseCaseProvider;
        this.prefsProvider = prefsProvider;
        this.getBasketItemsGroupedUseCaseProvider = getBasketItemsGroupedUseCaseProvider;
        this.brivivelTagManagerProvider = brivivelTagManagerProvider;
    }

    /**
     * Arguments are passed positionally, so changing the NewCardPresenter constructor's parameter
     * order means changing this call to match.
     */
    public static NewCardPresenter newInstance(LoqateRepository loqateRepository, GetTransientTokenUseCase getTransientTokenUseCase, FirebaseAnalyticsCachePrefs prefs, GetBasketItemsGroupedUseCase getBasketItemsGroupedUseCase, BrivivelTagManager tagManager) {
        return new NewCardPresenter(loqateRepository, getTransientTokenUseCase, prefs, getBasketItemsGroupedUseCase, tagManager);
    }

    @Override
    public NewCardPresenter get() {
        // The providers are called in argument order, loqate repository first and tag manager
        // last, and each call produces a new presenter.
        return newInstance(loqateRepositoryProvider.get(), getTransientTokenUseCaseProvider.get(), prefsProvider.get(), getBasketItemsGroupedUseCaseProvider.get(), brivivelTagManagerProvider.get());
    }
}
