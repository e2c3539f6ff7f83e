package com.brivivel.sydera.views.home.mytickets.confirmation

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.views.base.SCActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The payment-successful screen counts the purchase towards the rating prompt and closes itself after three seconds. */
@RunWith(RobolectricTestRunner::class)
class PaymentSuccessfulTest {

    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Test
    fun theConfirmationCountsThePurchaseAndClosesAfterThreeSeconds() {
        val fragment = PaymentSuccessfulFragment()
        app.createFragmentComponents(app.createActivityComponents(object : SCActivity() {}), fragment).inject(fragment)
        var closed = false
        fragment.presenter.attachView(object : PaymentSuccessfulView {
            override fun showTicketSavings() {}
            override fun launchReviewFlow(reviewManager: ReviewManager, reviewInfo: ReviewInfo, listener: () -> Unit) {}
            override fun closeScreen() { closed = true }
        })
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(2900))
        assertFalse(closed)
        looper.idleFor(Duration.ofMillis(200))
        assertTrue(closed)
        assertEquals(1, app.appComponents.javaClass.getDeclaredField("providesRatingManagerProvider").let {
            it.isAccessible = true
            ((it.get(app.appComponents) as javax.inject.Provider<*>).get() as com.brivivel.sydera.logic.RatingManager).buyTicketScreenVisitCount
        })
    }
}
