/*
 * Shows a bottom sheet where the user sets how many passengers of each class will travel. The
 * class definitions come from the fragment arguments written by newInstance and reach the selector
 * view after the view is created. The presenter built by presenterFactory pushes stored counts in
 * through showPassengerQuantities. The selector's running total decides whether the done button
 * responds, and tapping it passes the total and the per-class map to the presenter before the
 * sheet closes. When the dialog is shown, the sheet wraps its content and opens expanded.
 */
package com.brivivel.sydera.views.picker.passengers

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentPassengerSelectionBottomSheetDialogBinding
import com.brivivel.sydera.logic.mvp.BasePresenterBottomSheetFragment
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.utils.BuildUtils
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import java.util.EnumMap

class PassengerSelectionBottomSheetFragment :
    BasePresenterBottomSheetFragment<PassengerSelectionPresenter, PassengerSelectionView, EmptyViewState>(
        R.layout.fragment_passenger_selection_bottom_sheet_dialog
    ),
    PassengerSelectionView {

    private val binding by
        FragmentViewBindingDelegate(this, FragmentPassengerSelectionBottomSheetDialogBinding::bind)

    private val navArgs by navArgs<PassengerSelectionBottomSheetFragmentArgs>()
    // Kept in the arguments, so a sheet the system makes again (on rotation) still has them.
    @Suppress("UNCHECKED_CAST")
    private val passengerClasses: Map<PassengerClass.Code, PassengerClass>?
        get() = arguments?.getSerializable(ARG_PASSENGER_CLASSES) as Map<PassengerClass.Code, PassengerClass>?

    companion object {
        private const val ARG_PASSENGER_CLASSES = "passengerClasses"

        // A null map is stored as a null entry, so passengerClasses reads back null and
        // onViewCreated skips setPassengerClasses.
        fun newInstance(passengerClasses: Map<PassengerClass.Code, PassengerClass>?): PassengerSelectionBottomSheetFragment =
            PassengerSelectionBottomSheetFragment().apply {
                arguments = bundleOf(ARG_PASSENGER_CLASSES to passengerClasses)
            }
    }

    // Opens the sheet fully expanded, with its peek height matching the measured content.
    private fun setupBottomSheetBehavior(dialogInterface: DialogInterface) {
        val d = dialogInterface as BottomSheetDialog
        val bottomSheet: View? =
            d.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            // The height is set to wrap content first, so the measured height used as the peek
            // height reflects the content.
            setupFullHeight(bottomSheet)
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.peekHeight = bottomSheet.measuredHeight
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        // The setup waits for the show callback, when the sheet has been laid out and its measured
        // height can be used.
        return BottomSheetDialog(requireContext(), theme)
            .apply {
                setOnShowListener {
                    setupBottomSheetBehavior(it)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The title is formatted with the maximum passenger count passed in as a string.
            titleText.text =
                getString(R.string.passenger_selection_title, BuildUtils.MAX_PASSENGERS_QUANTITY.toString())
            actionButton.setOnClickListener {
                onDoneClicked(it)
            }
            // The button responds unless the total is exactly 0. A total of 3 or null enables it,
            // and a total of 0 disables it.
            passengersSelector.totalPassengers.observe(viewLifecycleOwner) { totalPassengers ->
                setDoneButtonEnabled(totalPassengers == null || totalPassengers != 0)
            }
        }

        // The classes are read from the arguments each time the view is created, so a recreated
        // sheet fills the selector again.
        passengerClasses?.let { setPassengerClasses(it) }
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * The selector's current values may be null. The presenter skips null values and leaves the
     * stored ones unchanged.
     */
    private fun onDoneClicked(view: View) {
        presenter.savePassengerQuantities(
            binding.passengersSelector.totalPassengers.value,
            binding.passengersSelector.passengerCodeQuantity.value
        )
        // The sheet is dismissed only after the counts have been handed to the presenter.
        dismiss()
    }

    private fun setDoneButtonEnabled(isEnabled: Boolean) {
        binding.actionButton.apply {
            // Only clickability and opacity change. A disabled button stays visible at half
            // opacity and ignores taps.
            isClickable = isEnabled
            alpha = if (isEnabled) 1f else 0.5f
        }
    }


    /**
     * The getter builds a new factory on every access, always from the application instance.
     */
    override val presenterFactory: PresenterFactory<PassengerSelectionPresenter> get() =
        PassengerSelectionPresenterFactory(SCApplication.getInstance())

    override fun onPresenterReady(presenter: PassengerSelectionPresenter) {}

    override fun setPassengerClasses(passengerClasses: Map<PassengerClass.Code, PassengerClass>) {
        // The class definitions are passed straight to the selector widget, which handles
        // rendering them.
        binding.passengersSelector.setPassengerClasses(passengerClasses)
    }

    override fun showPassengerQuantities(passengerQuantityMap: EnumMap<PassengerClass.Code, Int>) {
        binding.passengersSelector.setPassengerQuantities(passengerQuantityMap)
    }
}
