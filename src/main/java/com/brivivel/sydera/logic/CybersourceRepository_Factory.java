/*
 * Supplies CybersourceRepository instances from four Providers: a BpsClient, a CybersourceClient,
 * and the two mappers for capture contexts and transient tokens. Factory instances come only from
 * create, since the constructor is private. newInstance builds a repository from ready values, and
 * get() resolves the providers and delegates to it.
 */
package com.brivivel.sydera.logic;

import com.brivivel.sydera.logic.mapper.mapper.CaptureContextMapper;
import com.brivivel.sydera.logic.mapper.mapper.TransientTokenMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.brivivel.bps.network.BpsClient;
import com.brivivel.bps.network.CybersourceClient;

public final class CybersourceRepository_Factory implements Factory<CybersourceRepository> {
  /**
   * Yields the BpsClient passed as newInstance's client argument.
   */
  private final Provider clientProvider;

  /**
   * Yields the CybersourceClient passed as newInstance's session argument.
   */
  private final Provider sessionProvider;

  private final Provider captureContextMapperProvider;

  private final Provider transientTokenMapperProvider;

  private CybersourceRepository_Factory(Provider clientProvider,
      Provider sessionProvider, Provider captureContextMapperProvider,
      Provider transientTokenMapperProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.captureContextMapperProvider = captureContextMapperProvider;
    this.transientTokenMapperProvider = transientTokenMapperProvider;
  }

  public static CybersourceRepository_Factory create(Provider clientProvider,
      Provider sessionProvider, Provider captureContextMapperProvider,
      Provider transientTokenMapperProvider) {
    return new CybersourceRepository_Factory(clientProvider, sessionProvider, captureContextMapperProvider, transientTokenMapperProvider);
  }

  public static CybersourceRepository newInstance(BpsClient client, CybersourceClient session,
      CaptureContextMapper captureContextMapper, TransientTokenMapper transientTokenMapper) {
    return new CybersourceRepository(client, session, captureContextMapper, transientTokenMapper);
  }

  /**
   * Resolves all four providers on each call, so every call returns a new repository.
   */
  @Override
  public CybersourceRepository get() {
    return newInstance((BpsClient) clientProvider.get(),
        (CybersourceClient) sessionProvider.get(),
        (CaptureContextMapper) captureContextMapperProvider.get(),
        (TransientTokenMapper) transientTokenMapperProvider.get());
  }
}
