/*
 * Static methods for Dagger that each write one dependency into a field of a
 * FavouriteEditingPresenter: the favourites manager, the two home-or-work location use cases and
 * the secure user info manager. Each is a direct field assignment with no null check. The methods
 * share no state, can run in any order, and repeated calls replace earlier values.
 */
package com.brivivel.sydera.views.picker.search;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.usecase.favourites.DeleteHomeOrWorkLocationUseCase;
import com.brivivel.sydera.logic.usecase.favourites.UpdateHomeOrWorkLocationUseCase;

import dagger.MembersInjector;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class FavouriteEditingPresenter_MembersInjector {
  public static void injectFavouritesManager(FavouriteEditingPresenter instance,
                                             FavouritesManager favouritesManager) {
    instance.favouritesManager = favouritesManager;
  }

  // The update and delete use cases go into separate fields and are set by separate calls, so
  // setting one leaves the other as it was.
  public static void injectUpdateHomeOrWorkLocationUseCase(FavouriteEditingPresenter instance,
                                                           UpdateHomeOrWorkLocationUseCase updateHomeOrWorkLocationUseCase) {
    instance.updateHomeOrWorkLocationUseCase = updateHomeOrWorkLocationUseCase;
  }

  public static void injectDeleteHomeOrWorkLocationUseCase(FavouriteEditingPresenter instance,
                                                           DeleteHomeOrWorkLocationUseCase deleteHomeOrWorkLocationUseCase) {
    instance.deleteHomeOrWorkLocationUseCase = deleteHomeOrWorkLocationUseCase;
  }

  public static void injectSecureUserInfoManager(FavouriteEditingPresenter instance,
                                                 SecureUserInfoManager secureUserInfoManager) {
    instance.secureUserInfoManager = secureUserInfoManager;
  }
}
