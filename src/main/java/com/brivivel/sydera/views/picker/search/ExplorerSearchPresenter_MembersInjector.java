package com.brivivel.sydera.views.picker.search;

import com.brivivel.sydera.logic.TisServiceManager;

import ek.b_2;

/**
 * Holds the single field setter for ExplorerSearchPresenter.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class ExplorerSearchPresenter_MembersInjector implements b_2 {
  public static void injectTisServiceManager(ExplorerSearchPresenter instance,
                                             TisServiceManager tisServiceManager) {
    instance.tisServiceManager = tisServiceManager;
  }
}
