package com.brivivel.sydera.views.alert;

import android.content.Context;

import com.brivivel.sydera.utils.framework.BaseObservableProperty;
import com.brivivel.sydera.utils.framework.ObservableProperty;

/**
 * Compose multiple {@link SetAlertAllowedCondition}"s to one,
 * the multi condition is only allowed if all all its sub-conditions are allowed.
 */
public class AlertMultiCondition implements SetAlertAllowedCondition, ObservableProperty.Observer<Boolean> {

  private SetAlertAllowedCondition[] conditions;

  /**
   * Index of the first sub-condition found not allowed; -1 means none has failed yet.
   */
  private int failedIndex = -1;
  private ObservableProperty<Boolean> allowedProperty = new ObservableProperty<>(true);

  public AlertMultiCondition(SetAlertAllowedCondition... conditions) {
    this.conditions = conditions;

    for(SetAlertAllowedCondition condition : conditions) {
      // Each sub-condition change recomputes the combined value on the UI thread.
      condition.getEnabledProperty().addObserver(this, BaseObservableProperty.Option.OnUiThread);
    }
    updateAllowed();
  }

  private void updateAllowed() {
    boolean allowed = true;
    // Stops at the first failure, so getDisabledMessage and openSettings only ever address the earliest failing
    // condition. With no conditions the result stays true.
    for(int i =0; i < conditions.length; i++) {
      if(!conditions[i].getEnabledProperty().get()) {
        // failedIndex is not reset when all conditions pass, so it can still point at a condition
        // that is now allowed.
        failedIndex = i;
        allowed = false;
        break;
      }
    }

    allowedProperty.set(allowed);
  }

  @Override
  public ObservableProperty<Boolean> getEnabledProperty() {
    return allowedProperty;
  }

  @Override
  public void update(ObservableProperty<Boolean> observableProperty, Boolean aBoolean, Boolean t1) {
    updateAllowed();
  }

  @Override
  public String getDisabledMessage(Context context) {
    if(failedIndex != -1)
      return conditions[failedIndex].getDisabledMessage(context);
    return "";
  }

  @Override
  public void openSettings(Context context) {
    if(failedIndex != -1)
      conditions[failedIndex].openSettings(context);
  }
}
