/*
 * Builds SearchHistoryManager instances by taking the Context from its Provider at every get()
 * call and passing it to create, which also works with a caller's own Context.
 */
package com.brivivel.sydera.logic;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchHistoryManager_Factory implements Factory<SearchHistoryManager> {
  private Provider contextProvider;

  public SearchHistoryManager_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static SearchHistoryManager create(Context context) {
    return new SearchHistoryManager(context);
  }

  @Override
  public SearchHistoryManager get() {
    return create((Context) contextProvider.get());
  }
}
