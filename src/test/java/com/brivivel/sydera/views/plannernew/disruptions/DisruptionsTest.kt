package com.brivivel.sydera.views.plannernew.disruptions

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.itinerary.Situation
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.plannernew.Planned
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import java.lang.reflect.Proxy

/** After planning, each bus leg carries its service and that service's disruptions, which the disruptions screen lists. */
@RunWith(RobolectricTestRunner::class)
class DisruptionsTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before fun start() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
    }
    @After fun stop() = backend.stop()

    @Test
    fun aBusLegListsItsServicesDisruptions() {
        val planned = Planned(app)
        val presenter = DisruptionsFragmentNew().also { app.createFragmentComponents(planned.activity, it).inject(it) }.presenter
        var shown: List<Situation>? = null
        presenter.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DisruptionsView::class.java)) { _, method, args ->
            @Suppress("UNCHECKED_CAST")
            if (method.name == "showDisruptions") shown = args[0] as List<Situation>?
            null
        } as DisruptionsView)
        fun disruptionsOfService1(plan: com.brivivel.sydera.model.planner.PlanConnection): List<String?> {
            val index = plan.edges!!.indexOfFirst { edge -> edge.node!!.legs!!.any { it.route?.shortName == "1" } }
            val legIndex = plan.edges!![index].node!!.legs!!.indexOfFirst { it.route?.shortName == "1" }
            shown = null
            presenter.loadDisruptions(index, legIndex)
            return shown!!.map { it.title }
        }

        // Service 1 outbound (WEST-1-O) is diverted in the stand-in's data; the leg got its service from the services search.
        val out = planned.journey(Planned.nearStation, Planned.nearHospital)
        assertEquals("WEST-1-O", out.edges!!.flatMap { it.node!!.legs!! }.first { it.route?.shortName == "1" }.brivivelService?.serviceId)
        assertEquals(listOf("Broad Street closed"), disruptionsOfService1(out))
        // The same number the other way (WEST-1-I) has none: a situation is only its own service's.
        assertEquals(emptyList<String>(), disruptionsOfService1(planned.journey(Planned.nearHospital, Planned.nearStation)))
    }
}
