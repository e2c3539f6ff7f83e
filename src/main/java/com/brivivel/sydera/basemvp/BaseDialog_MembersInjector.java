package com.brivivel.sydera.basemvp;

import dagger.MembersInjector;

/**
 * Sets the presenter of a dialog; the generic bounds tie the presenter to its view type.
 */
public final class BaseDialog_MembersInjector<V extends BaseView, P extends BasePresenter<V>> implements MembersInjector<BaseDialog<V, P>> {
  // This injector holds no providers; the presenter is set through the static inject method.
  @Override
  public void injectMembers(BaseDialog<V, P> instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectPresenter(BaseDialog instance,
      BasePresenter presenter) {
    instance.presenter = presenter;
  }
}
