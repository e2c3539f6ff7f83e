package com.brivivel.sydera.views.planner

import android.view.View
import android.widget.EditText
import com.brivivel.sydera.OnScreen
import com.brivivel.sydera.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The classic planner from the drawer: two places typed and picked from the suggestion rows, ready to plan. */
@RunWith(RobolectricTestRunner::class)
class ClassicPlannerTest {

    @get:Rule val host = OnScreen.Host()

    private fun pick(field: Int, typed: String, place: String) {
        OnScreen.view<EditText>(field).apply { requestFocus(); setText(typed) }
        OnScreen.click(place)
    }

    @Test
    fun plansFromTheDrawer() {
        val tab = OnScreen.start()
        OnScreen.drawer(tab, "Plan a journey")
        pick(R.id.secondEditText, "station", "Station Approach")
        pick(R.id.firstEditText, "hospital", "General Hospital")
        // Both ends picked: the fields hold them and the plan button shows.
        OnScreen.await { OnScreen.view<EditText>(R.id.secondEditText).text.toString() == "Station Approach" }
        OnScreen.await { OnScreen.view<EditText>(R.id.firstEditText).text.toString() == "General Hospital" }
        OnScreen.view<View>(R.id.planJourneyButton)
    }
}
