/*
 * Builds KmlRepository instances around a KmlService fetched from its Provider at each get() call.
 * create builds one directly from a given service.
 */
package com.brivivel.sydera.logic;

import com.brivivel.sydera.service.KmlService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class KmlRepository_Factory implements Factory<KmlRepository> {
  private Provider kmlServiceProvider;

  public KmlRepository_Factory(Provider kmlServiceProvider) {
    this.kmlServiceProvider = kmlServiceProvider;
  }

  public static KmlRepository create(KmlService kmlService) {
    return new KmlRepository(kmlService);
  }

  @Override
  public KmlRepository get() {
    return create((KmlService) kmlServiceProvider.get());
  }
}
