/*
 * A Dagger Factory that builds a ViewModelFactory from a provider of a map. The map links each
 * ViewModel class to the provider that makes it.
 */
package com.brivivel.sydera.views.planner;

import androidx.lifecycle.ViewModel;

import com.brivivel.sydera.views.core.mvvm.ViewModelFactory;

import java.util.Map;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ViewModelFactory_Factory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  /**
   * Each call asks creatorsProvider for the map again and returns a new ViewModelFactory, so
   * repeated calls do not share an instance.
   */
  @Override
  public ViewModelFactory get() {
    return newViewModelFactory(creatorsProvider.get());
  }

  public static ViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ViewModelFactory_Factory(creatorsProvider);
  }

  public static ViewModelFactory newViewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new ViewModelFactory(creators);
  }
}
