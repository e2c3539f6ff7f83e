/*
 * Shows a bottom-sheet dialog where the user sets how many passengers of each class travel,
 * working with PassengerSelectionPickerPresenter as an MVP pair. The class map given to
 * newInstance is kept in the arguments and pushed into the selector widget once the view exists.
 * When the presenter attaches, it pushes the stored quantities back through
 * showPassengerQuantities. The done button hands the selector's current LiveData values to the
 * presenter's updatePassengers and then dismisses, and it stays dimmed and inert while the total
 * is zero.
 */
package com.brivivel.sydera.views.picker.passengers.newpicker

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.sydera.R
import com.brivivel.sydera.basemvp.BaseDialog
import com.brivivel.sydera.databinding.PassengerSelectionBottomSheetDialogBinding
import com.brivivel.sydera.utils.BuildUtils
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import java.util.EnumMap

class PassengerSelectionPickerDialog :
    BaseDialog<PassengerSelectionPickerView, PassengerSelectionPickerPresenter>(R.layout.passenger_selection_bottom_sheet_dialog),
    PassengerSelectionPickerView {
    private val binding by FragmentViewBindingDelegate(this, PassengerSelectionBottomSheetDialogBinding::bind)

    /**
     * Read from the arguments on every access; it is null when there are no arguments or when
     * newInstance was given null. The cast is unchecked because the Bundle only knows the value as
     * a Serializable.
     */
    @Suppress("UNCHECKED_CAST")
    private val passengerClasses: Map<PassengerClass.Code, PassengerClass>?
        get() = arguments?.getSerializable(ARG_PASSENGER_CLASSES) as Map<PassengerClass.Code, PassengerClass>?

    private fun setDoneButtonEnabled(enabled: Boolean) {
        // The button only reacts to taps when enabled, and shows at half opacity otherwise.
        val alpha = if (enabled) 1f else 0.5f
        binding.button.isClickable = enabled
        binding.button.alpha = alpha
    }

    /**
     * Despite the name, this sizes the sheet container to its content rather than to the screen
     * height.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = WRAP_CONTENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to happen before the presenter is used, so it is done as soon as a context
        // is attached.
        fragmentComponents.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the dialog with this fragment's theme so the sheet picks up the dialog styling.
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet container can only be looked up and measured once the dialog is shown. Setting
        // the peek height to the measured height and the state to expanded opens the whole content
        // at once, with no partly collapsed stage.
        dialog.setOnShowListener {
            val bottomSheet = (it as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                setupFullHeight(bottomSheet)
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.peekHeight = bottomSheet.measuredHeight
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header text includes the maximum number of passengers allowed.
        binding.headerText.text = getString(R.string.passenger_and_class, BuildUtils.MAX_PASSENGERS_QUANTITY.toString())

        binding.button.setOnClickListener {
            // Either value may be null if the selector never set it; the presenter skips null
            // values.
            presenter.updatePassengers(
                binding.passengersSelector.totalPassengers.value,
                binding.passengersSelector.passengerCodeQuantity.value
            )
            dismiss()
        }

        binding.passengersSelector.totalPassengers.observe(viewLifecycleOwner) {
            // The button is disabled only for an explicit total of zero, so 0 turns it off while
            // null or 3 keep it on.
            setDoneButtonEnabled(it == null || it != 0)
        }

        // Closing through the image keeps the repository unchanged, because updatePassengers is
        // only called from the done button.
        binding.image.setOnClickListener {
            dismiss()
        }

        // Classes given to newInstance are applied only once the binding exists; a recreated
        // dialog reads them again from its arguments.
        this.passengerClasses?.let { setPassengerClasses(it) }
    }

    companion object {

        private const val ARG_PASSENGER_CLASSES = "passengerClasses"

        /**
         * Stores the map in the arguments, so it survives recreation.
         */
        fun newInstance(passengerClasses: Map<PassengerClass.Code, PassengerClass>?) =
            PassengerSelectionPickerDialog().apply { arguments = bundleOf(ARG_PASSENGER_CLASSES to passengerClasses) }
    }

    /**
     * Forwards the class map straight to the selector widget; binding must already exist, so this
     * is only valid after the view is created.
     */
    override fun setPassengerClasses(passengerClasses: Map<PassengerClass.Code, PassengerClass>) {
        binding.passengersSelector.setPassengerClasses(passengerClasses)
    }

    /**
     * Called by the presenter with the quantities stored in the repository.
     */
    override fun showPassengerQuantities(passengerQuantityMap: EnumMap<PassengerClass.Code, Int>) {
        binding.passengersSelector.setPassengerQuantities(passengerQuantityMap, true)
    }
}
