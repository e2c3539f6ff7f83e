/*
 * Fills a BaseActivity's injected fields when Dagger injects the activity: the seven members
 * declared on SCActivity are set through SCActivity_MembersInjector's static helpers, and the
 * presenter is set here. Each provider is asked once per injection, so an activity gets whatever
 * instance its provider returns at that moment. create() builds the injector from providers,
 * injectMembers does the work, and injectPresenter is static and takes the presenter directly.
 */
package com.brivivel.sydera.basemvp;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.preferences.CachePrefs;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.usecase.authetntication.GetPurchaseHistorySingleUseCase;
import com.brivivel.sydera.views.base.SCActivity_MembersInjector;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the presenter of an activity, after the SCActivity members; the generics mirror those of
 * the fragment injector.
 */
public final class BaseActivity_MembersInjector<V extends BaseView, P extends BasePresenter<V>> implements MembersInjector<BaseActivity<V, P>> {
  /**
   * Providers for the seven SCActivity members, kept in the order that injectMembers applies them.
   */
  private final Provider<CachePrefs> cachePrefsProvider;

  private final Provider<CacheTicketManager> cacheTicketManagerProvider;

  private final Provider<CustomerAccountManager> customerAccountManagerProvider;

  private final Provider<GetPurchaseHistorySingleUseCase> purchaseHistoryUseCaseProvider;

  private final Provider<NetworkStateRepository> networkStateRepositoryProvider;

  private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

  private final Provider<BrivivelTagManager> brivivelTagManagerProvider;

  /**
   * Typed by the generic P, so the injected presenter matches the activity's own presenter type.
   */
  private final Provider<P> presenterProvider;

  /**
   * The constructor is public; create() performs the same construction with V and P inferred from
   * the arguments.
   */
  public BaseActivity_MembersInjector(Provider<CachePrefs> cachePrefsProvider,
      Provider<CacheTicketManager> cacheTicketManagerProvider,
      Provider<CustomerAccountManager> customerAccountManagerProvider,
      Provider<GetPurchaseHistorySingleUseCase> purchaseHistoryUseCaseProvider,
      Provider<NetworkStateRepository> networkStateRepositoryProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider, Provider<P> presenterProvider) {
    this.cachePrefsProvider = cachePrefsProvider;
    this.cacheTicketManagerProvider = cacheTicketManagerProvider;
    this.customerAccountManagerProvider = customerAccountManagerProvider;
    this.purchaseHistoryUseCaseProvider = purchaseHistoryUseCaseProvider;
    this.networkStateRepositoryProvider = networkStateRepositoryProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.brivivelTagManagerProvider = brivivelTagManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns the injector typed as MembersInjector of BaseActivity<V, P>, so callers need not name
   * the concrete class.
   */
  public static <V extends BaseView, P extends BasePresenter<V>> MembersInjector<BaseActivity<V, P>> create(
      Provider<CachePrefs> cachePrefsProvider,
      Provider<CacheTicketManager> cacheTicketManagerProvider,
      Provider<CustomerAccountManager> customerAccountManagerProvider,
      Provider<GetPurchaseHistorySingleUseCase> purchaseHistoryUseCaseProvider,
      Provider<NetworkStateRepository> networkStateRepositoryProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider, Provider<P> presenterProvider) {
    return new BaseActivity_MembersInjector<V, P>(cachePrefsProvider, cacheTicketManagerProvider, customerAccountManagerProvider, purchaseHistoryUseCaseProvider, networkStateRepositoryProvider, secureUserInfoManagerProvider, brivivelTagManagerProvider, presenterProvider);
  }

  /**
   * The superclass members are set before the presenter, so every SCActivity dependency is already
   * in place when the presenter is assigned; a provider that throws stops injection and leaves the
   * later fields unset.
   */
  @Override
  public void injectMembers(BaseActivity<V, P> instance) {
    SCActivity_MembersInjector.injectCachePrefs(instance, cachePrefsProvider.get());
    SCActivity_MembersInjector.injectCacheTicketManager(instance, cacheTicketManagerProvider.get());
    SCActivity_MembersInjector.injectCustomerAccountManager(instance, customerAccountManagerProvider.get());
    SCActivity_MembersInjector.injectPurchaseHistoryUseCase(instance, purchaseHistoryUseCaseProvider.get());
    SCActivity_MembersInjector.injectNetworkStateRepository(instance, networkStateRepositoryProvider.get());
    SCActivity_MembersInjector.injectSecureUserInfoManager(instance, secureUserInfoManagerProvider.get());
    SCActivity_MembersInjector.injectBrivivelTagManager(instance, brivivelTagManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so presenter must stay visible to this
   * package; the bound on P ties the presenter to the activity's view type V.
   */
  public static <V extends BaseView, P extends BasePresenter<V>> void injectPresenter(
      BaseActivity<V, P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
