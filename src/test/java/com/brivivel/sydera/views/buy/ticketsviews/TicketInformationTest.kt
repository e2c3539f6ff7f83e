package com.brivivel.sydera.views.buy.ticketsviews

import android.view.View
import android.widget.TextView
import com.brivivel.sydera.OnScreen
import com.brivivel.sydera.R
import com.brivivel.sydera.tap
import com.brivivel.sydera.views.common.PdfViewActivity
import com.brivivel.sydera.views.common.PdfViewActivityArgs
import com.brivivel.sydera.views.planner.ticket.TicketToBuyView
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A West City ticket's information, from the drawer's Tickets: its covered areas open the PDF viewer on the zone map the ticket names. */
@RunWith(RobolectricTestRunner::class)
class TicketInformationTest {

    @get:Rule val host = OnScreen.Host()
    private val backend get() = host.backend

    /** The ticket rows, laid out (Robolectric does not lay a list out again when its items change). */
    private fun rows(text: String) = OnScreen.layOutLists().let { OnScreen.find { it is TextView && it.text.toString() == text } }

    @Test
    fun aTicketsCoveredAreasOpenItsZoneMap() {
        val tab = OnScreen.start(signedIn = true)
        OnScreen.drawer(tab, "Tickets")
        OnScreen.buyIn(tab)

        OnScreen.await { rows("Adult Single").isNotEmpty() }
        rows("Adult Single").firstNotNullOf { label -> generateSequence(label.parent) { it.parent }.firstOrNull { it is TicketToBuyView } as View? }
            .findViewById<View>(R.id.tertiaryButton).tap()
        OnScreen.view<View>(R.id.ticketText20).tap()
        OnScreen.view<View>(R.id.ticketText15).tap() // covered areas

        // the PDF viewer is opened on the zone map the ticket names, which the stand-in serves as a PDF (the viewer itself is
        // not started: Robolectric has no PDF renderer)
        OnScreen.await { shadowOf(tab).peekNextStartedActivity() != null }
        val viewer = shadowOf(tab).nextStartedActivity
        assertEquals(PdfViewActivity::class.java.name, viewer.component!!.className)
        val zoneMap = PdfViewActivityArgs.fromBundle(viewer.extras!!).pdfUrl
        assertEquals(backend.retail.zoneMap("WEST"), zoneMap)
        assertEquals("%PDF", URL(zoneMap).openStream().use { String(it.readNBytes(4)) })
    }
}
