/*
 * Builds PermissionsManagerImpl, which takes no dependencies, so the factory has no state and one
 * shared factory instance is enough.
 */
package com.brivivel.core.permissions;

import dagger.internal.Factory;

public final class PermissionsManagerImpl_Factory implements Factory {
  @Override
  public PermissionsManagerImpl get() {
    return newInstance();
  }

  public static PermissionsManagerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PermissionsManagerImpl newInstance() {
    return new PermissionsManagerImpl();
  }

  /**
   * The JVM initializes this holder on the first call to create, so that single factory is created
   * lazily; get still makes a new manager on each call.
   */
  private static final class InstanceHolder {
    static final PermissionsManagerImpl_Factory INSTANCE = new PermissionsManagerImpl_Factory();
  }
}
