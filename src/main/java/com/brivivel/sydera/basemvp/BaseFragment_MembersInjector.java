package com.brivivel.sydera.basemvp;

import dagger.MembersInjector;

/**
 * Sets the presenter of a fragment; the generics mirror those of the dialog injector.
 */
public final class BaseFragment_MembersInjector<V extends BaseView, P extends BasePresenter<V>> implements MembersInjector<BaseFragment<V, P>> {
  // This injector holds no providers; the presenter is set through the static inject method.
  @Override
  public void injectMembers(BaseFragment<V, P> instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectPresenter(BaseFragment instance,
      BasePresenter presenter) {
    instance.presenter = presenter;
  }
}
