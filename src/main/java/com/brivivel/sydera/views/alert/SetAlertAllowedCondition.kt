/*
 * Describes a precondition for setting alerts: an observable enabled state, a message shown while
 * it is off, and a settings action to resolve it.
 */
package com.brivivel.sydera.views.alert

import android.content.Context
import com.brivivel.sydera.utils.framework.ObservableProperty

interface SetAlertAllowedCondition {
    fun getEnabledProperty(): ObservableProperty<Boolean>
    fun getDisabledMessage(context: Context): String
    fun openSettings(context: Context)
}
