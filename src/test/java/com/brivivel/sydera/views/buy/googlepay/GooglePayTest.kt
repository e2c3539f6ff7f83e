package com.brivivel.sydera.views.buy.googlepay

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.views.account.signin.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Paying with Google Pay on a device where it isn't ready: the rider is told so and the screen closes without a payment. */
@RunWith(RobolectricTestRunner::class)
class GooglePayTest {

    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Test
    fun googlePayNotReadySaysSoAndClosesWithoutAPayment() {
        val intent = Intent(app, GooglePayActivity::class.java).putExtra("EXTRA_TOTAL_PRICE", "2.00")
        val screen = Robolectric.buildActivity(GooglePayActivity::class.java, intent).setup().get()
        SignedIn.await { screen.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        assertEquals(app.getString(R.string.googlepay_not_ready_error), ShadowToast.getTextOfLatestToast())
    }
}
