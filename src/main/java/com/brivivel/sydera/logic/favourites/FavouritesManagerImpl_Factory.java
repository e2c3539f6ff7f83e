/*
 * Assembles FavouritesManagerImpl from six dependencies: the remote and local favourites
 * repositories, the tag manager, the secure user info manager, the network state repository and UI
 * preferences. The constructor is private, so callers obtain the factory through create(). get()
 * then reads every provider once and forwards the results, in that fixed order, to newInstance().
 * newInstance() is the single place that calls the FavouritesManagerImpl constructor, so code that
 * already holds the objects can skip the providers.
 */
package com.brivivel.sydera.logic.favourites;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.model.preferences.UIPrefs;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class FavouritesManagerImpl_Factory implements Factory {
  private final Provider remoteRepositoryProvider;

  private final Provider localRepositoryProvider;

  private final Provider tagManagerProvider;

  private final Provider userInfoManagerProvider;

  private final Provider networkStateRepositoryProvider;

  private final Provider prefsProvider;

  /**
   * The parameter order here must match create() and the field assignments. Swapping two providers
   * still compiles, because all six share the raw Provider type, but the casts in get() then
   * fail.
   */
  private FavouritesManagerImpl_Factory(Provider remoteRepositoryProvider,
      Provider localRepositoryProvider,
      Provider tagManagerProvider,
      Provider userInfoManagerProvider,
      Provider networkStateRepositoryProvider,
      Provider prefsProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.tagManagerProvider = tagManagerProvider;
    this.userInfoManagerProvider = userInfoManagerProvider;
    this.networkStateRepositoryProvider = networkStateRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public FavouritesManagerImpl get() {
    // Providers are queried left to right on every call, and a new manager is built each time;
    // whether the dependencies are shared depends only on what the providers return.
    return newInstance((RemoteFavouritesRepository) remoteRepositoryProvider.get(), (LocalFavouritesRepository) localRepositoryProvider.get(), (BrivivelTagManager) tagManagerProvider.get(), (SecureUserInfoManager) userInfoManagerProvider.get(), (NetworkStateRepository) networkStateRepositoryProvider.get(), (UIPrefs) prefsProvider.get());
  }

  /**
   * Public entry point for building the factory. It only stores the providers and calls none of
   * them, so no dependency is created until get() runs.
   */
  public static FavouritesManagerImpl_Factory create(
      Provider remoteRepositoryProvider,
      Provider localRepositoryProvider,
      Provider tagManagerProvider,
      Provider userInfoManagerProvider,
      Provider networkStateRepositoryProvider,
      Provider prefsProvider) {
    return new FavouritesManagerImpl_Factory(remoteRepositoryProvider, localRepositoryProvider, tagManagerProvider, userInfoManagerProvider, networkStateRepositoryProvider, prefsProvider);
  }

  public static FavouritesManagerImpl newInstance(RemoteFavouritesRepository remoteRepository,
      LocalFavouritesRepository localRepository, BrivivelTagManager tagManager,
      SecureUserInfoManager userInfoManager, NetworkStateRepository networkStateRepository,
      UIPrefs prefs) {
    return new FavouritesManagerImpl(remoteRepository, localRepository, tagManager, userInfoManager, networkStateRepository, prefs);
  }
}
