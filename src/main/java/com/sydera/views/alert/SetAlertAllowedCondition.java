/*
 * Contract for a condition that gates alert setup: an observable allowed flag, plus a message and
 * a handler for the not-allowed case.
 */
package com.sydera.views.alert;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sydera.utils.framework.ObservableProperty;

public interface SetAlertAllowedCondition {

  String getNotAllowedMessage(Context context);
  void handleNotAllowed(Context context);

  @NonNull
  ObservableProperty<Boolean> allowedProperty();
}
