/*
 * Supplies NotificationHelper objects for Dagger, built from a Context obtained through the stored
 * provider.
 */
package com.brivivel.sydera.views.notification;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationHelper_Factory implements Factory<NotificationHelper> {
  /**
   * Queried on every get(), so each helper receives whatever Context the provider returns at that
   * moment.
   */
  private Provider<Context> contextProvider;

  public NotificationHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationHelper get() {
    // A new helper is created on each call.
    return newNotificationHelper(contextProvider.get());
  }

  /**
   * A static path that skips the provider, for callers that already hold a Context.
   */
  public static NotificationHelper newNotificationHelper(Context context) {
    return new NotificationHelper(context);
  }
}
