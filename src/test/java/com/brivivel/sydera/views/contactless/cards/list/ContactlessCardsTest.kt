package com.brivivel.sydera.views.contactless.cards.list

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.contactless.ContactlessCard
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.contactless.addcard.AddContactlessCardPresenter
import com.brivivel.sydera.views.contactless.addcard.AddContactlessCardView
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/** The signed-in customer's contactless cards: empty state, linking a card (a bad number refused), the list, removal. */
@RunWith(RobolectricTestRunner::class)
class ContactlessCardsTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()
    private val shown = mutableListOf<Pair<String, List<Any?>>>()

    private inline fun <reified V> recorder(): V = Proxy.newProxyInstance(V::class.java.classLoader, arrayOf(V::class.java)) { _, method, args ->
        synchronized(shown) { shown.add(method.name to (args?.toList() ?: emptyList())) }; null
    } as V

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
        SignedIn.authenticate(app)
    }

    @After
    fun tearDown() = backend.stop()

    private fun await(name: String, vararg args: Any?, seconds: Int = 5): List<Any?> {
        val until = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            synchronized(shown) { shown.lastOrNull { it.first == name && (args.isEmpty() || it.second == args.toList()) } }?.let { return it.second }
            Thread.sleep(20)
        }
        throw AssertionError("no $name${args.toList()}; shown: $shown")
    }

    @Test
    fun listsLinkedCardsAndRemovesOne() {
        val cards = ContactlessCardsPresenter(app).apply { attachView(recorder(), null) }
        cards.onCardsScreenLoaded()
        await("setEmptyStateVisible", true)

        AddContactlessCardPresenter(app).apply { attachView(recorder<AddContactlessCardView>(), null) }.linkCard("card-4111111111111111-1229")
        assertEquals("1111", (await("showLinkedCard")[0] as ContactlessCard).lastFourDigits)

        cards.onRetryLoad()
        await("setEmptyStateVisible", false)
        val listed = await("showCards")[0] as List<*>
        cards.onDeleteCardRequested(listed.single() as ContactlessCard, true)
        cards.onDeleteConfirmed()
        await("showCardDeleted", (listed.single() as ContactlessCard).uuid, true)

        synchronized(shown) { shown.clear() }
        cards.onRetryLoad()
        await("showCards", emptyList<ContactlessCard>())
    }

    @Test
    fun cardFailingTheNumberCheckOrLinkedTwiceIsRefused() {
        val add = AddContactlessCardPresenter(app).apply { attachView(recorder(), null) }
        add.linkCard("card-4111111111111112-1229")
        await("showError", "card-4111111111111112-1229", seconds = 10)

        add.linkCard("card-5555555555554444-1229")
        await("showLinkedCard")
        add.linkCard("card-5555555555554444-1229")
        await("showAlreadyLinkedError")
    }
}
