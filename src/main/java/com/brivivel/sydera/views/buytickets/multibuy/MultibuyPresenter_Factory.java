package com.brivivel.sydera.views.buytickets.multibuy;

import com.brivivel.sydera.logic.BrivivelTagManager;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MultibuyPresenter_Factory implements Factory {
  /**
   * Supplies the BrivivelTagManager for each get(); a new presenter is built on every call.
   */
  private Provider managerProvider;

  public MultibuyPresenter_Factory(Provider managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MultibuyPresenter newInstance(BrivivelTagManager manager) {
 	 return new MultibuyPresenter(manager);
  }

  @Override
  public MultibuyPresenter get() {
    return newInstance((BrivivelTagManager) managerProvider.get());
  }
}
