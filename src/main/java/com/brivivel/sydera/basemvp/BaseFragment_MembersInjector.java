package com.brivivel.sydera.basemvp;

import dagger.MembersInjector;

/**
 * Sets the presenter of a fragment; the generics mirror those of the dialog injector.
 */
public final class BaseFragment_MembersInjector<V extends BaseView, P extends BasePresenter<V>> implements MembersInjector {
  public static void injectPresenter(BaseFragment instance,
      BasePresenter presenter) {
    instance.presenter = presenter;
  }
}
