/*
 * Binds ViewModelFactory as ViewModelProvider.Factory and adds JourneyDetailsSlidingViewModel to
 * the ViewModel map under its own class key.
 */
package com.brivivel.sydera.dagger.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brivivel.sydera.dagger.mapkeys.ViewModelKey
import com.brivivel.sydera.views.core.mvvm.ViewModelFactory
import com.brivivel.sydera.views.planner.slidingpanel.JourneyDetailsSlidingViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {
    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * Each further view model needs another such method with a distinct key, since duplicate map
     * keys fail the Dagger build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(JourneyDetailsSlidingViewModel::class)
    abstract fun splashViewModel(journeyDetailsSlidingViewModel: JourneyDetailsSlidingViewModel): ViewModel

}
