package com.brivivel.sydera.logic.usecase.planner;

import com.brivivel.sydera.logic.KmlRepository;

import fk.e_2;
import fk.j_2;

/**
 * Builds GetKmlUseCase around a KmlRepository.
 */
public final class GetKmlUseCase_Factory implements e_2 {
  private j_2 repositoryProvider;

  public static GetKmlUseCase newInstance(KmlRepository r) {
    return new GetKmlUseCase(r);
  }

  @Override
  public GetKmlUseCase get() {
    // Each call constructs a new use case instance.
    return newInstance((KmlRepository) repositoryProvider.get());
  }
}
