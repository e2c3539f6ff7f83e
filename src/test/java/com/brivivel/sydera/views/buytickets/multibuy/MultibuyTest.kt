package com.brivivel.sydera.views.buytickets.multibuy

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.views.base.SCActivity
import com.brivivel.sydera.SCApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The multi-buy information dialog closes when the rider asks it to. */
@RunWith(RobolectricTestRunner::class)
class MultibuyTest {

    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Test
    fun closingTheMultibuyInformationDismissesIt() {
        val dialog = MultibuyDialog()
        app.createFragmentComponents(app.createActivityComponents(object : SCActivity() {}), dialog).inject(dialog)
        var dismissed = false
        dialog.presenter.attachView(object : MultibuyView { override fun dismiss() { dismissed = true } })
        dialog.presenter.onCloseRequested()
        assertTrue(dismissed)
    }
}
