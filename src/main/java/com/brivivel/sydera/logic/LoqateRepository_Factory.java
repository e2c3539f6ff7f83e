/*
 * Builds LoqateRepository instances from a Context and a LoqateService. The providers are stored
 * at construction and read only inside get(), which returns a new repository on every call through
 * create.
 */
package com.brivivel.sydera.logic;

import android.content.Context;

import com.brivivel.sydera.service.LoqateService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoqateRepository_Factory implements Factory<LoqateRepository> {
  private Provider contextProvider;

  private Provider loqateServiceProvider;

  public LoqateRepository_Factory(Provider contextProvider, Provider loqateServiceProvider) {
    this.contextProvider = contextProvider;
    this.loqateServiceProvider = loqateServiceProvider;
  }

  public static LoqateRepository create(Context context, LoqateService loqateService) {
    return new LoqateRepository(context, loqateService);
  }

  @Override
  public LoqateRepository get() {
    return create((Context) contextProvider.get(),
        (LoqateService) loqateServiceProvider.get());
  }
}
