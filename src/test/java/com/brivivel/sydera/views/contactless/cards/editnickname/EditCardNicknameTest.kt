package com.brivivel.sydera.views.contactless.cards.editnickname

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.views.account.signin.SignedIn
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import stubs.backend.Contactless

/** Naming a linked card and clearing its name; an unknown card shows the general error. */
@RunWith(RobolectricTestRunner::class)
class EditCardNicknameTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()
    private val shown = mutableListOf<Pair<String, List<Any?>>>()
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EditCardNicknameView::class.java)) { _, method, args ->
        synchronized(shown) { shown.add(method.name to (args?.toList() ?: emptyList())) }; null
    } as EditCardNicknameView
    private val card = Contactless.Card("card-1", "5555555555554444", "0828")

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
        SignedIn.authenticate(app)
        backend.contactless.cardsOf("c0ffee00-0000-4000-8000-000000000001").add(card)
    }

    @After
    fun tearDown() = backend.stop()

    private fun await(name: String, vararg args: Any?) {
        val until = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            if (synchronized(shown) { shown.removeIf { it.first == name && (args.isEmpty() || it.second == args.toList()) } }) return
            Thread.sleep(20)
        }
        throw AssertionError("no $name${args.toList()}; shown: $shown")
    }

    @Test
    fun namesACardAndClearsTheName() {
        val presenter = EditCardNicknamePresenter(app).apply { attachView(view, null) }
        presenter.editCardNickname("card-1", "Work card")
        await("closeScreen")
        assertEquals("Work card", card.nickname)

        presenter.removeCardNickname("card-1")
        await("closeScreen")
        assertNull(card.nickname)
    }

    @Test
    fun anUnknownCardShowsTheGeneralError() {
        val presenter = EditCardNicknamePresenter(app).apply { attachView(view, null) }
        presenter.editCardNickname("no-such-card", "Work card")
        await("showNicknameError", false)
    }
}
