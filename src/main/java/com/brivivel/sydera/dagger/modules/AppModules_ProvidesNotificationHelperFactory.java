/*
 * Wraps AppModules.providesNotificationHelper as a Dagger factory whose only input is the
 * SCApplication taken from contextProvider. get() resolves that provider on every call and builds
 * the helper through the module, with no caching here.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.views.notification.NotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModules_ProvidesNotificationHelperFactory implements Factory {
  private final Provider contextProvider;

  public AppModules_ProvidesNotificationHelperFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationHelper get() {
    return providesNotificationHelper((SCApplication) contextProvider.get());
  }

  public static AppModules_ProvidesNotificationHelperFactory create(Provider contextProvider) {
    return new AppModules_ProvidesNotificationHelperFactory(contextProvider);
  }

  // Throws a NullPointerException through checkNotNullFromProvides when the module returns null,
  // instead of handing null to the caller.
  public static NotificationHelper providesNotificationHelper(SCApplication context) {
    return (NotificationHelper) Preconditions.checkNotNullFromProvides(AppModules.providesNotificationHelper(context));
  }
}
