/*
 * Shows the saved home and work places on a dialog-based screen and lets the user remove either
 * one. The tap handlers are set first, and then, at the end of onViewCreated, the presenter is
 * asked to fill the rows through setupFavouritePlaces. Each row tap opens a confirmation dialog
 * built for that row, whose delete action calls the presenter's matching remove method. When
 * neither place has text, the list gives way to an empty state. showMessage logs the given event
 * and shows a short toast.
 */
package com.brivivel.sydera.views.home.favourites.edit

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import com.brivivel.sydera.R
import com.brivivel.sydera.basemvp.BaseDialog
import com.brivivel.sydera.databinding.FragmentEditFavouritePlacesBinding
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteLocation
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.utils.SCAlertDialogBuilder
import com.brivivel.sydera.utils.visibleOrGone
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate

/**
 * Lists the home and work places; tapping one asks to remove it.
 */
class EditFavouritePlacesFragment :
    BaseDialog<EditFavouritePlacesView, EditFavouritePlacesPresenter>(R.layout.fragment_edit_favourite_places),
    EditFavouritePlacesView {

    private val navigator by lazy { TabNavigator(this) }
    private val viewBinding: FragmentEditFavouritePlacesBinding by FragmentViewBindingDelegate(this, FragmentEditFavouritePlacesBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentComponents.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            toolbar.toolbarTitle.text = getString(R.string.favourite_locations_quick_title)
            toolbar.backButton.setOnClickListener { navigator.handleBack() }
            // firstPlaceText is the home row and secondPlaceText the work row, the same order
            // setupFavouritePlaces fills them in.
            firstPlaceText.setOnClickListener { confirmRemoval { presenter.removeHomeLocation() } }
            secondPlaceText.setOnClickListener { confirmRemoval { presenter.removeWorkLocation() } }
        }
        presenter.setupFavouritePlaces()
    }

    override fun setupFavouritePlaces(homeLocation: FavouriteLocation?, workLocation: FavouriteLocation?) {
        with(viewBinding) {
            // A place with no location, or a location with no fullText, yields null and so hides
            // its row.
            val home = homeLocation?.location?.fullText
            val work = workLocation?.location?.fullText
            firstPlaceText.text = home
            secondPlaceText.text = work
            firstPlaceText.visibleOrGone(!home.isNullOrEmpty())
            secondPlaceText.visibleOrGone(!work.isNullOrEmpty())
            // Worked case: home set and work null gives isEmpty false, so the list shows with only
            // the home row; with both missing, the list hides and the empty icon, title and
            // message show.
            val isEmpty = home.isNullOrEmpty() && work.isNullOrEmpty()
            placesLayout.visibleOrGone(!isEmpty)
            emptyIcon.visibleOrGone(isEmpty)
            emptyTitleText.visibleOrGone(isEmpty)
            emptyMessageText.visibleOrGone(isEmpty)
        }
    }

    override fun showMessage(@StringRes message: Int, analyticsEvent: String) {
        // The event is logged through the presenter's tag manager before the toast is shown.
        presenter.tagManager.logEvent(analyticsEvent)
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The removal only runs after the user confirms; cancel does nothing.
     */
    private fun confirmRemoval(remove: () -> Unit) {
        // A new dialog is built on each tap, so the remove lambda it runs is always the one for
        // the row just tapped.
        SCAlertDialogBuilder(requireContext())
            .addAction(object : SCAlertDialogBuilder.SCAlertAction(getString(R.string.delete_from_favourites_action)) {
                override fun onClick() {
                    remove()
                }
            })
            .addAction(object : SCAlertDialogBuilder.SCAlertAction(getString(R.string.cancel)) {
                override fun onClick() {}
            })
            .show()
    }
}
