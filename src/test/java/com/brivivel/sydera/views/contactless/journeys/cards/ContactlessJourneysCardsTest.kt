package com.brivivel.sydera.views.contactless.journeys.cards

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.contactless.ContactlessCard
import com.brivivel.sydera.model.contactless.FormFactor
import com.brivivel.sydera.views.account.signin.SignedIn
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import stubs.backend.Contactless

/** Choosing a card and a device to see its journeys: a single card is chosen for the customer; no cards show the empty state. */
@RunWith(RobolectricTestRunner::class)
class ContactlessJourneysCardsTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()
    private val shown = mutableListOf<Pair<String, List<Any?>>>()
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContactlessJourneysPaymentsCardsView::class.java)) { _, method, args ->
        synchronized(shown) { shown.add(method.name to (args?.toList() ?: emptyList())) }; null
    } as ContactlessJourneysPaymentsCardsView

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
        SignedIn.authenticate(app)
    }

    @After
    fun tearDown() = backend.stop()

    private fun await(name: String, vararg args: Any?): List<Any?> {
        val until = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            synchronized(shown) { shown.lastOrNull { it.first == name && (args.isEmpty() || it.second == args.toList()) } }?.let { return it.second }
            Thread.sleep(20)
        }
        throw AssertionError("no $name${args.toList()}; shown: $shown")
    }

    @Test
    fun aSingleCardIsChosenWithAllDevicesAndOpensItsJourneys() {
        backend.contactless.cardsOf("c0ffee00-0000-4000-8000-000000000001").add(Contactless.Card("card-1", "4111111111111111", "1229"))
        val presenter = ContactlessJourneysPaymentsCardsPresenter(app).apply { attachView(view, null) }
        assertEquals("card-1", (await("showSelectedCard")[0] as ContactlessCard).uuid)
        await("setSelectCardPanelClickable", false)
        await("setConfirmEnabled", true)

        presenter.updateFormFactors()
        val labels = (await("showFormFactors")[0] as List<*>).map { (it as FormFactor).label }
        assertEquals(listOf("All", "Contactless card", "Smartphone", "Smartwatch"), labels)

        presenter.onContinueClicked()
        assertEquals("all", (await("navigateToJourneys")[1] as FormFactor).code)
    }

    @Test
    fun noLinkedCardsShowTheEmptyState() {
        ContactlessJourneysPaymentsCardsPresenter(app).attachView(view, null)
        await("setCardsPresent", false)
        await("setEmptyStateVisible", true)
    }
}
