/*
 * Dagger subcomponent for activity-level injection. A builder takes the SCActivity instance, and
 * build yields a component that fills the @Inject members of the listed activity types. The
 * component also hands out builders for the fragment-level subcomponent. Bindings marked
 * ActivityScope are shared only within one built component instance.
 */
package com.brivivel.sydera.dagger.components

import com.brivivel.sydera.dagger.scopes.ActivityScope
import com.brivivel.sydera.views.account.educationalestablishment.EducationalEstablishmentSearchActivity
import com.brivivel.sydera.views.account.register.LoginRegisterActivity
import com.brivivel.sydera.views.base.BaseSingleFragmentActivity
import com.brivivel.sydera.views.base.SCActivity
import com.brivivel.sydera.views.buy.MyBasketActivity
import com.brivivel.sydera.views.home.HomeLocationPickerActivity
import com.brivivel.sydera.views.home.MyLocationPickerActivity
import com.brivivel.sydera.views.home.TabActivity
import com.brivivel.sydera.views.home.WorkLocationPickerActivity
import com.brivivel.sydera.views.menu.MenuActivity
import com.brivivel.sydera.views.menu.WebViewActivity
import com.brivivel.sydera.views.picker.area.AreaPickerActivity
import com.brivivel.sydera.views.picker.search.BaseLocationPickerActivity
import com.brivivel.sydera.views.picker.search.LocationPickerActivity
import com.brivivel.sydera.views.planner.JourneyActivity
import com.brivivel.sydera.views.planner.recentjourneys.RecentJourneyPickerActivity
import com.brivivel.sydera.views.splash.SplashScreenActivity
import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Provider

@ActivityScope
@Subcomponent
interface ActivityComponents {

    @Subcomponent.Builder
    interface Builder {

        fun activity(@BindsInstance activity: SCActivity): Builder

        fun build(): ActivityComponents
    }

    fun inject(target: BaseSingleFragmentActivity)
    fun inject(target: EducationalEstablishmentSearchActivity)
    fun inject(target: LoginRegisterActivity)
    /**
     * Dagger picks the overload by the argument's declared type. A subclass passed here gets only
     * the fields declared on SCActivity and its supertypes, not its own.
     */
    fun inject(target: SCActivity)
    fun inject(target: MyBasketActivity)
    fun inject(target: HomeLocationPickerActivity)
    fun inject(target: MyLocationPickerActivity)
    fun inject(target: TabActivity)
    fun inject(target: WorkLocationPickerActivity)
    fun inject(target: MenuActivity)
    fun inject(target: WebViewActivity)
    fun inject(target: AreaPickerActivity)
    /**
     * This also serves LocationPickerActivity's supertype fields when called with that static
     * type. The separate overload below is needed for LocationPickerActivity's own fields.
     */
    fun inject(target: BaseLocationPickerActivity)
    fun inject(target: LocationPickerActivity)
    fun inject(target: JourneyActivity)
    fun inject(target: RecentJourneyPickerActivity)
    fun inject(target: SplashScreenActivity)
    /**
     * Wrapped in a Provider so that each get returns a fresh builder rather than a shared one.
     */
    fun fragmentsComponentsBuilder(): Provider<FragmentComponents.Builder>

}
