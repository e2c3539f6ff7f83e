/*
 * Supplies a NotificationHelper built from the application object by
 * AppModules.Companion.providesNotificationHelper; get() resolves the SCApplication from its
 * single provider on each call and passes it on.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.views.notification.NotificationHelper;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvidesNotificationHelperFactory implements Factory<NotificationHelper> {
  private final Provider<SCApplication> appProvider;

  private AppModules_Companion_ProvidesNotificationHelperFactory(
      Provider<SCApplication> appProvider) {
    this.appProvider = appProvider;
  }

  public static AppModules_Companion_ProvidesNotificationHelperFactory create(
      Provider<SCApplication> appProvider) {
    return new AppModules_Companion_ProvidesNotificationHelperFactory(appProvider);
  }

  public static NotificationHelper providesNotificationHelper(SCApplication app) {
    // Throws NullPointerException when the module method returns null, so get() never hands out a
    // null helper.
    return Preconditions.checkNotNull(AppModules.Companion.providesNotificationHelper(app));
  }

  @Override
  public NotificationHelper get() {
    return providesNotificationHelper(appProvider.get());
  }
}
