package com.brivivel.sydera.views.plannernew

import android.widget.EditText
import com.brivivel.sydera.OnScreen
import com.brivivel.sydera.R
import com.brivivel.sydera.views.plannernew.legdetails.LegDetailsFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The new planner from the favourites' plan button: two places typed and picked, planned, a journey's details and its bus leg. */
@RunWith(RobolectricTestRunner::class)
class NewPlannerTest {

    @get:Rule val host = OnScreen.Host()

    private fun pick(field: Int, typed: String, place: String) {
        OnScreen.view<EditText>(field).apply { requestFocus(); setText(typed) }
        OnScreen.click(place)
    }

    @Test
    fun plansFromTheFavouritesPlanButton() {
        val tab = OnScreen.start()
        OnScreen.drawer(tab, "Favourites")
        OnScreen.click("Label add jounry")
        pick(R.id.secondEditText, "museum", "City Museum")
        pick(R.id.firstEditText, "library", "Central Library")
        OnScreen.view<android.view.View>(R.id.third_button).performClick()
        // The results screen names the journey's ends and lists the journeys found for them.
        OnScreen.awaitText(OnScreen.app.getString(R.string.journey_planner_header))
        // A West City bus between stops near the museum and the library (which one depends on the hour), for an adult single.
        OnScreen.awaitText(OnScreen.app.getString(R.string.single_buy_tickets_price, 2.0))
        OnScreen.view<android.view.View>(R.id.cellSearchRowMapRv).performClick()
        OnScreen.awaitText(OnScreen.app.getString(R.string.otp_journey_details_header))
        // The details list the legs: the bus leg's service and its "show on map", which opens the leg's details.
        OnScreen.awaitText(OnScreen.app.getString(R.string.otp_journey_details_buy_all_tickets, 2.0))
        OnScreen.find { it.id == R.id.arrivalText && it.hasOnClickListeners() }.first().performClick()
        OnScreen.await { tab.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is LegDetailsFragment && it.isResumed } }
        OnScreen.awaitText(OnScreen.app.getString(R.string.leg_details_title))
    }
}
