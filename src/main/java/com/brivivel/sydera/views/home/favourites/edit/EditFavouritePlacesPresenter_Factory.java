/*
 * Builds an EditFavouritePlacesPresenter from three providers. The constructor only stores them.
 * Each get() call pulls one value from each provider, in constructor order, and hands them to
 * newInstance, which calls the presenter's constructor. The providers are untyped, so get() casts
 * each result to the use case or tag manager type that constructor expects.
 */
package com.brivivel.sydera.views.home.favourites.edit;

import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.usecase.favourites.DeleteHomeOrWorkLocationUseCase;
import com.brivivel.sydera.logic.usecase.favourites.GetFavouriteLocationUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EditFavouritePlacesPresenter_Factory implements Factory {
  private Provider getFavouriteLocationUseCaseProvider;

  private Provider deleteHomeOrWorkLocationUseCaseProvider;

  private Provider brivivelTagManagerProvider;

  public EditFavouritePlacesPresenter_Factory(Provider getFavouriteLocationUseCaseProvider,
      Provider deleteHomeOrWorkLocationUseCaseProvider, Provider brivivelTagManagerProvider) {
    this.getFavouriteLocationUseCaseProvider = getFavouriteLocationUseCaseProvider;
    this.deleteHomeOrWorkLocationUseCaseProvider = deleteHomeOrWorkLocationUseCaseProvider;
    this.brivivelTagManagerProvider = brivivelTagManagerProvider;
  }

  /**
   * Lets code that already holds all three dependencies build the presenter directly, without
   * going through the providers.
   */
  public static EditFavouritePlacesPresenter newInstance(
      GetFavouriteLocationUseCase getFavouriteLocationUseCase,
      DeleteHomeOrWorkLocationUseCase deleteHomeOrWorkLocationUseCase,
      BrivivelTagManager brivivelTagManager) {
    return new EditFavouritePlacesPresenter(getFavouriteLocationUseCase, deleteHomeOrWorkLocationUseCase, brivivelTagManager);
  }

  @Override
  public EditFavouritePlacesPresenter get() {
    // A provider that returns an object of the wrong type fails here with a ClassCastException
    // before any presenter is created.
    return newInstance((GetFavouriteLocationUseCase) getFavouriteLocationUseCaseProvider.get(), (DeleteHomeOrWorkLocationUseCase) deleteHomeOrWorkLocationUseCaseProvider.get(), (BrivivelTagManager) brivivelTagManagerProvider.get());
  }

}
