/*
 * Supplies BuildConfigHelper objects to Dagger without dependencies. create() hands out one shared
 * factory held in InstanceHolder, while get() still builds a new helper on each call.
 */
package com.brivivel.sydera.utils;

import dagger.internal.Factory;

public final class BuildConfigHelper_Factory implements Factory<BuildConfigHelper> {
  @Override
  public BuildConfigHelper get() {
    return newInstance();
  }

  public static BuildConfigHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuildConfigHelper newInstance() {
    return new BuildConfigHelper();
  }

  private static final class InstanceHolder {
    static final BuildConfigHelper_Factory INSTANCE = new BuildConfigHelper_Factory();
  }
}
