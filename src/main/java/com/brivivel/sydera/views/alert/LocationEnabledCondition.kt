/*
 * Lets alert setup depend on location services being on. The enabled flag is an ObservableProperty
 * read once from context.isLocationEnabled() at construction and not updated here. openSettings
 * takes the user to the system location source screen.
 */
package com.brivivel.sydera.views.alert

import android.content.Context
import android.content.Intent
import com.brivivel.sydera.R
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.utils.framework.ObservableProperty
import com.brivivel.sydera.utils.isLocationEnabled

class LocationEnabledCondition(var context: Context, private var locationManager: LocationLiveData): SetAlertAllowedCondition {

    /**
     * Enabled state is whether location services are on when the condition is made.
     */
    private val enabledProperty = ObservableProperty(context.isLocationEnabled())
    override fun getEnabledProperty(): ObservableProperty<Boolean> = enabledProperty
    override fun getDisabledMessage(context: Context) = context.getString(R.string.location_info_need_to_be_on)
    override fun openSettings(context: Context) {
        // The constructor context is used, not the parameter. FLAG_ACTIVITY_NEW_TASK is needed
        // because starting an activity from a non-Activity context without it throws.
        this.context.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
