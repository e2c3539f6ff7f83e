/*
 * Sets the presenter's six injected dependencies. Each static method assigns one value straight
 * into the matching package-private field, which is why this class sits in the same package. The
 * constructor stores six providers, one per dependency, in a fixed parameter order. Nothing shown
 * here reads those providers, and the static methods take their values directly.
 */
package com.brivivel.sydera.views.buy.basket;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase;
import com.brivivel.sydera.logic.usecase.basket.RefreshBasketUseCase;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import javax.inject.Provider;

public final class MyBasketPresenter_MembersInjector {
	private final Provider errorManagerProvider;
	private final Provider basketItemsUseCaseProvider;
	private final Provider cacheTicketManagerProvider;
	private final Provider refreshBasketUseCaseProvider;
	private final Provider secureUserInfoManagerProvider;
	private final Provider tagManagerProvider;

	/**
	 * The providers are stored as untyped Provider references, in the same order as the
	 * parameters.
	 */
	public MyBasketPresenter_MembersInjector(final Provider errorManagerProvider, final Provider basketItemsUseCaseProvider, final Provider cacheTicketManagerProvider, final Provider refreshBasketUseCaseProvider, final Provider secureUserInfoManagerProvider, final Provider tagManagerProvider) {
		this.errorManagerProvider = errorManagerProvider;
		this.basketItemsUseCaseProvider = basketItemsUseCaseProvider;
		this.cacheTicketManagerProvider = cacheTicketManagerProvider;
		this.refreshBasketUseCaseProvider = refreshBasketUseCaseProvider;
		this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
		this.tagManagerProvider = tagManagerProvider;
	}

	/**
	 * Each inject method overwrites the field without checks. A null passed in becomes the field
	 * value, and the presenter fails only when it later uses that dependency.
	 */
	public static void injectErrorManager(final MyBasketPresenter instance, final ErrorManager errorManager) {
		instance.errorManager = errorManager;
	}

	public static void injectBasketItemsUseCase(final MyBasketPresenter instance, final GetBasketItemsGroupedUseCase basketItemsUseCase) {
		instance.basketItemsUseCase = basketItemsUseCase;
	}

	public static void injectCacheTicketManager(final MyBasketPresenter instance, final CacheTicketManager cacheTicketManager) {
		instance.cacheTicketManager = cacheTicketManager;
	}

	/**
	 * The presenter disposes and re-executes this use case on each refresh, so one instance per
	 * presenter is assumed.
	 */
	public static void injectRefreshBasketUseCase(final MyBasketPresenter instance, final RefreshBasketUseCase refreshBasketUseCase) {
		instance.refreshBasketUseCase = refreshBasketUseCase;
	}

	public static void injectSecureUserInfoManager(final MyBasketPresenter instance, final SecureUserInfoManager secureUserInfoManager) {
		instance.secureUserInfoManager = secureUserInfoManager;
	}

	public static void injectTagManager(final MyBasketPresenter instance, final BrivivelTagManager tagManager) {
		instance.tagManager = tagManager;
	}
}
