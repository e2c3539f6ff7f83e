/*
 * Sets the tag manager field on a dialog fragment. injectMembers takes one value from the provider
 * on each call and hands it to a static setter, which callers can also use directly.
 */
package com.brivivel.sydera.views.base;

import com.brivivel.sydera.logic.BrivivelTagManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<BrivivelTagManager> brivivelTagManagerProvider;

  public BaseDialogFragment_MembersInjector(Provider<BrivivelTagManager> brivivelTagManagerProvider) {
    this.brivivelTagManagerProvider = brivivelTagManagerProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(Provider<BrivivelTagManager> brivivelTagManagerProvider) {
    return new BaseDialogFragment_MembersInjector(brivivelTagManagerProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    // Calls get at injection time rather than in the constructor, so the provider decides per
    // fragment whether it supplies a new or a shared instance.
    injectBrivivelTagManager(instance, brivivelTagManagerProvider.get());
  }


  public static void injectBrivivelTagManager(BaseDialogFragment instance, BrivivelTagManager tagManager) {
    instance.brivivelTagManager = tagManager;
  }
}
