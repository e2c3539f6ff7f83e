package com.brivivel.sydera.views.buytickets.multibuy;

import com.brivivel.sydera.logic.BrivivelTagManager;

import fk.e_2;
import fk.j_2;

@SuppressWarnings("unchecked")
public final class MultibuyPresenter_Factory implements e_2 {
  /**
   * Supplies the BrivivelTagManager for each get(); a new presenter is built on every call.
   */
  private j_2 managerProvider;

  public static MultibuyPresenter newInstance(BrivivelTagManager manager) {
 	 return new MultibuyPresenter(manager);
  }

  @Override
  public MultibuyPresenter get() {
    return newInstance((BrivivelTagManager) managerProvider.get());
  }
}
