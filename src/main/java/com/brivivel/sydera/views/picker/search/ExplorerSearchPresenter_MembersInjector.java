/*
 * Sets the tisServiceManager field of an ExplorerSearchPresenter by plain assignment in a single
 * static method, with no null check.
 */
package com.brivivel.sydera.views.picker.search;

import com.brivivel.sydera.logic.TisServiceManager;

import dagger.MembersInjector;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class ExplorerSearchPresenter_MembersInjector {
  // A second call overwrites the earlier value.
  public static void injectTisServiceManager(ExplorerSearchPresenter instance,
                                             TisServiceManager tisServiceManager) {
    instance.tisServiceManager = tisServiceManager;
  }
}
