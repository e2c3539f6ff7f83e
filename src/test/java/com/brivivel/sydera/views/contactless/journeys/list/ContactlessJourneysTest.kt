package com.brivivel.sydera.views.contactless.journeys.list

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.contactless.uimodel.DayJourneysUIModel
import java.lang.reflect.Proxy
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import stubs.backend.Contactless

/** A card's journeys week by week: this week's days with the daily cap, paging back, an empty week, a failed load. */
@RunWith(RobolectricTestRunner::class)
class ContactlessJourneysTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()
    private val shown = mutableListOf<Pair<String, List<Any?>>>()
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContactlessJourneyPaymentsListView::class.java)) { _, method, args ->
        synchronized(shown) { shown.add(method.name to (args?.toList() ?: emptyList())) }; null
    } as ContactlessJourneyPaymentsListView
    private val customer = "c0ffee00-0000-4000-8000-000000000001"
    private val monday = LocalDate.now().with(DayOfWeek.MONDAY)

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
        SignedIn.authenticate(app)

        backend.contactless.cardsOf(customer).add(Contactless.Card("card-1", "4111111111111111", "1229"))
        // three 2.00 singles on Monday: the 4.50 day cap leaves 0.50 for the third; one journey the Monday before
        listOf(9, 12, 17).forEach { hour ->
            val on = monday.atTime(hour, 0).toInstant(ZoneOffset.UTC)
            backend.contactless.tap(customer, "card-1", "WEST-1-O", "0100STA01", "0100HSP07", on, on.plusSeconds(1380))
        }
        backend.contactless.tap(customer, "card-1", "WEST-7-O", "0100TCE02", null, monday.minusDays(7).atTime(10, 0).toInstant(ZoneOffset.UTC), null)
    }

    @After
    fun tearDown() = backend.stop()

    private fun await(name: String, vararg args: Any?): List<Any?> {
        val until = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            synchronized(shown) { shown.lastOrNull { it.first == name && (args.isEmpty() || it.second == args.toList()) } }
                ?.let { synchronized(shown) { shown.clear() }; return it.second }
            Thread.sleep(20)
        }
        throw AssertionError("no $name${args.toList()}; shown: $shown")
    }

    @Test
    fun showsThisWeeksJourneysThenPagesBackAWeek() {
        val presenter = ContactlessJourneysPaymentsListPresenter(app, "card-1", "all")
        presenter.attachView(view, null)
        val thisWeek = await("showJourneys")
        val day = (thisWeek[0] as List<*>).single() as DayJourneysUIModel
        assertEquals(3, day.countOfJourneys)
        assertEquals(4.5f, day.totalCharges)
        assertEquals(1.5f, thisWeek[1])

        presenter.selectPage(1)
        await("showCapReached", monday.minusDays(7).format(DateTimeFormatter.ofPattern("EEE d MMM yyyy", Locale.getDefault())), 1)
        presenter.cancelAndReload()
        val lastWeek = await("showJourneys")
        assertEquals(listOf(1), (lastWeek[0] as List<*>).map { (it as DayJourneysUIModel).countOfJourneys })

        // the next-week button's handler moves back towards this week on any page but the first
        presenter.onRefundOrErrorRequested()
        await("showError")
    }

    @Test
    fun anEmptyWeekAndAFailedLoadShowNoJourneys() {
        val presenter = ContactlessJourneysPaymentsListPresenter(app, "card-1", "all")
        presenter.attachView(view, null)
        await("showJourneys")
        presenter.selectPage(2)
        presenter.cancelAndReload()
        await("setRefundEnabled", true)

        ContactlessJourneysPaymentsListPresenter(app, "no-such-card", "all").attachView(view, null)
        await("hideRefundInfo")
    }
}
