/*
 * Supplies NavDestinationMapper objects to Dagger. The mapper takes no dependencies, so get() and
 * newInstance() simply build a new one on every call.
 */
package com.brivivel.sydera.navigation;

import dagger.internal.Factory;

public final class NavDestinationMapper_Factory implements Factory<NavDestinationMapper> {
  @Override
  public NavDestinationMapper get() {
    return newInstance();
  }

  public static NavDestinationMapper newInstance() {
    return new NavDestinationMapper();
  }

  private static final class InstanceHolder {
    static final NavDestinationMapper_Factory INSTANCE = new NavDestinationMapper_Factory();
  }
}
