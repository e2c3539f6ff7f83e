package com.brivivel.sydera.views.plannernew

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.dagger.components.ActivityComponents
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.planner.PlanConnection
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.home.TabActivity
import com.brivivel.sydera.views.planner.JourneyPoint
import com.brivivel.sydera.views.plannernew.results.JourneyPlannerResultsFragment
import com.brivivel.sydera.views.plannernew.results.JourneyPlannerResultsView
import org.robolectric.Robolectric
import java.lang.reflect.Proxy

/** A journey planned with the new planner, as its planner and results screens do it; the screens after it read it from the app's store. */
class Planned(val app: SCApplication) {

    val activity: ActivityComponents = app.createActivityComponents(Robolectric.buildActivity(TabActivity::class.java).get())

    fun journey(from: SCLocation, to: SCLocation): PlanConnection {
        val planner = JourneyPlannerFragmentNew().also { app.createFragmentComponents(activity, it).inject(it) }.presenter
        val results = JourneyPlannerResultsFragment().also { app.createFragmentComponents(activity, it).inject(it) }.presenter
        var plan: PlanConnection? = null
        results.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(JourneyPlannerResultsView::class.java)) { _, method, args ->
            if (method.name == "showItinerary") plan = args[0] as PlanConnection
            null
        } as JourneyPlannerResultsView)
        planner.setLocationAccordingJourneyPoint(from, JourneyPoint.ORIGIN)
        planner.setLocationAccordingJourneyPoint(to, JourneyPoint.DESTINATION)
        results.search(includesOtherOperators = false)
        SignedIn.await { plan != null }
        return plan!!
    }

    companion object {
        fun place(name: String, lat: Double, lon: Double) = SCLocation(SCLocation.LocationCategory.Address, GeoCode(lat, lon), name)
        /** A short walk from the Station Approach stop, and from the General Hospital stop: service 1 outbound links them. */
        val nearStation = place("Temple Way", 51.4490, -2.5820)
        val nearHospital = place("Hospital Lane", 51.4686, -2.5950)
    }
}
