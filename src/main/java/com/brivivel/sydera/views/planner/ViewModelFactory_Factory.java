package com.brivivel.sydera.views.planner;

import androidx.lifecycle.e0_2;

import java.util.Map;

import xb.d_2;

import xc.a_2;

/**
 * Creates a ViewModelFactory from the provided creators map on each get call, so no instance is
 * cached.
 */
public final class ViewModelFactory_Factory implements d_2<ViewModelFactory> {
  private final a_2<Map<Class<? extends e0_2>, a_2<e0_2>>> creatorsProvider;

  public ViewModelFactory_Factory(a_2<Map<Class<? extends e0_2>, a_2<e0_2>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelFactory get() {
    // The map is fetched from the provider at call time, not when this factory is built.
    return newViewModelFactory(creatorsProvider.get());
  }

  public static ViewModelFactory_Factory create(
      a_2<Map<Class<? extends e0_2>, a_2<e0_2>>> creatorsProvider) {
    return new ViewModelFactory_Factory(creatorsProvider);
  }

  /**
   * Static path for building the factory directly from a ready map without going through a
   * provider.
   */
  public static ViewModelFactory newViewModelFactory(
      Map<Class<? extends e0_2>, a_2<e0_2>> creators) {
    return new ViewModelFactory(creators);
  }
}
