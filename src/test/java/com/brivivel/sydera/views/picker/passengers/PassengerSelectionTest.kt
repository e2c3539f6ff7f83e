package com.brivivel.sydera.views.picker.passengers

import androidx.test.core.app.ApplicationProvider
import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.base.SCActivity
import com.brivivel.sydera.views.picker.passengers.newpicker.PassengerSelectionPickerDialog
import com.brivivel.sydera.views.picker.passengers.newpicker.PassengerSelectionPickerPresenter
import com.brivivel.sydera.views.picker.passengers.newpicker.PassengerSelectionPickerView
import java.util.EnumMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The passengers chosen in the picker are the ones both passenger pickers show when opened again. */
@RunWith(RobolectricTestRunner::class)
class PassengerSelectionTest {

    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    private fun picker(): PassengerSelectionPickerPresenter {
        val dialog = PassengerSelectionPickerDialog()
        app.createFragmentComponents(app.createActivityComponents(object : SCActivity() {}), dialog).inject(dialog)
        return dialog.presenter
    }

    /** What a picker shows when it opens. */
    private fun shownBy(presenter: PassengerSelectionPickerPresenter): Map<PassengerClass.Code, Int>? {
        var shown: Map<PassengerClass.Code, Int>? = null
        presenter.attachView(object : PassengerSelectionPickerView {
            override fun setPassengerClasses(passengerClasses: Map<PassengerClass.Code, PassengerClass>) {}
            override fun showPassengerQuantities(passengerQuantityMap: EnumMap<PassengerClass.Code, Int>) { shown = HashMap(passengerQuantityMap) }
        })
        return shown
    }

    @Test
    fun chosenPassengersAreShownWhenThePickersOpenAgain() {
        val first = picker()
        // one adult until the rider chooses
        assertEquals(mapOf(PassengerClass.Code.Adult to 1), shownBy(first))
        val chosen = EnumMap<PassengerClass.Code, Int>(PassengerClass.Code::class.java).apply {
            put(PassengerClass.Code.Adult, 2)
            put(PassengerClass.Code.Child, 1)
        }
        first.updatePassengers(3, chosen)

        assertEquals(chosen, shownBy(picker()))
        // the older bottom-sheet picker reads the same choice
        var sheet: Map<PassengerClass.Code, Int>? = null
        PassengerSelectionPresenter(app).bindView(object : PassengerSelectionView {
            override fun setPassengerClasses(passengerClasses: Map<PassengerClass.Code, PassengerClass>) {}
            override fun showPassengerQuantities(passengerQuantityMap: EnumMap<PassengerClass.Code, Int>) { sheet = HashMap(passengerQuantityMap) }
        }, null)
        SignedIn.await { sheet != null }
        assertEquals(chosen, sheet)
    }
}
