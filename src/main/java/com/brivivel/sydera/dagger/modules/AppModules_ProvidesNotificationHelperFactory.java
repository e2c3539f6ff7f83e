package com.brivivel.sydera.dagger.modules;

import Z5.a_2;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.views.notification.NotificationHelper;

import y5.d_2;
import y5.g_2;

/**
 * This factory has a single dependency, the application context, resolved again on every get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModules_ProvidesNotificationHelperFactory implements d_2 {
  private final a_2 contextProvider;

  public AppModules_ProvidesNotificationHelperFactory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationHelper get() {
    // The cast requires the bound context to be an SCApplication; a plain Context fails here at
    // runtime.
    return providesNotificationHelper((SCApplication) contextProvider.get());
  }

  public static AppModules_ProvidesNotificationHelperFactory create(a_2 contextProvider) {
    return new AppModules_ProvidesNotificationHelperFactory(contextProvider);
  }

  // This static entry point allows building with an explicit context, skipping the provider
  // lookup.
  public static NotificationHelper providesNotificationHelper(SCApplication context) {
    return (NotificationHelper) g_2.d(AppModules.providesNotificationHelper(context));
  }
}
