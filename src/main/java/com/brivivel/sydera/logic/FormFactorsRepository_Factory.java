/*
 * Builds FormFactorsRepository, which takes no dependencies, so every create call shares one
 * factory instance.
 */
package com.brivivel.sydera.logic;

import dagger.internal.Factory;

public final class FormFactorsRepository_Factory implements Factory<FormFactorsRepository> {
  @Override
  public FormFactorsRepository get() {
    return newInstance();
  }

  public static FormFactorsRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FormFactorsRepository newInstance() {
    return new FormFactorsRepository();
  }

  /**
   * The holder class is initialized on first access to INSTANCE, so the shared factory is made
   * once and only when first needed.
   */
  private static final class InstanceHolder {
    static final FormFactorsRepository_Factory INSTANCE = new FormFactorsRepository_Factory();
  }
}
