/*
 * Aliases the SCActivity binding to plain Activity, so requests for Activity receive it, held once
 * per ActivityScope component.
 */
package com.brivivel.sydera.dagger.modules

import android.app.Activity

import com.brivivel.sydera.dagger.scopes.ActivityScope
import com.brivivel.sydera.views.base.SCActivity

import dagger.Binds
import dagger.Module

@Module
abstract class ActivityModules {
    @ActivityScope
    @Binds
    abstract fun providesActivity(scActivity: SCActivity): Activity
}
