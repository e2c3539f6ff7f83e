/*
 * Shows the home and work favourite-location rows and lets the user set, change or remove each
 * one. The presenter pushes the current favourites into setUpViewWithLocations, which binds click
 * listeners to the two rows. An empty row opens a picker activity. A filled row's more button
 * opens a change/remove/cancel dialog. Picker results come back through one of two activity-result
 * launchers, which unwrap the parcelled SCLocation and pass it to
 * presenter.updateFavouriteLocation with the key "favourite_home" or "favourite_work". Removal
 * calls presenter.deleteFavouriteLocation with the same key.
 */
package com.brivivel.sydera.views.picker.search

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentFavouriteEditingBinding
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteLocation
import com.brivivel.sydera.utils.SCAlertDialogBuilder
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.common.OperationSuccessFragment
import com.brivivel.sydera.views.home.HomeLocationPickerActivity
import com.brivivel.sydera.views.home.WorkLocationPickerActivity
import org.parceler.Parcels

class FavouriteEditingFragment : BasePresenterFragment<FavouriteEditingPresenter, FavouriteEditingView, EmptyViewState>(R.layout.fragment_favourite_editing), FavouriteEditingView {

    private val bindingDelegate =
        FragmentViewBindingDelegate(this, FragmentFavouriteEditingBinding::bind)

    private val binding: FragmentFavouriteEditingBinding by bindingDelegate


    /**
     * Both launchers are registered as field initialisers, during construction, because
     * registerForActivityResult must be called before the fragment is created. The three strings
     * are the result extra to read, the favourite key sent to the presenter and the event name
     * logged.
     */
    private val homeLocationLauncher = registerLocationLauncher("HomeLocation", "favourite_home", "setHomeLocationClickEvent");

    private val workLocationLauncher = registerLocationLauncher("WorkLocation", "favourite_work", "setWorkLocationClickEvent");


    override val presenterFactory: PresenterFactory<FavouriteEditingPresenter> get() = FavouriteEditingPresenterFactory(SCApplication.getInstance())

    /**
     * Nothing is needed here, because the presenter renders the toolbar and rows itself from
     * attachView.
     */
    override fun onPresenterReady(presenter: FavouriteEditingPresenter) {
    }

    private fun registerLocationLauncher(extraName: String, favouriteKey: String, tagEvent: String): ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) {
            onLocationResult(extraName, favouriteKey, tagEvent, it)
        }

    /**
     * A cancelled picker, or one that returns no data, changes nothing and logs nothing;
     * location!! throws if the extra is missing or unwraps to null.
     */
    private fun onLocationResult(extraName: String, favouriteKey: String, tagEvent: String, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val location =
                Parcels.unwrap<SCLocation>(result.data!!.getParcelableExtra(extraName))

            presenter.updateFavouriteLocation(
                location!!,
                favouriteKey
            )

            // This is logged when the update is requested, not when the presenter reports success.
            brivivelTagManager.logSelectContent(tagEvent)
        }
    }

    /**
     * With a home favourite already set, the dialog's change action reopens the picker and remove
     * deletes it; with none set, the picker opens directly.
     */
    private fun onHomeLocationChanged(tmpHomeLocation: FavouriteLocation?) {
        if (tmpHomeLocation != null) {
            showDialog("favourite_home", this::pickHomeLocationAfterCancel, this::deleteHomeLocation)
        } else {
            launchHomePicker()
        }
    }

    private fun deleteHomeLocation() {
        presenter.deleteFavouriteLocation("favourite_home")
    }

    private fun pickHomeLocationAfterCancel() {
        launchHomePicker()
    }

    /**
     * Tapping the row itself only opens the picker when no home favourite exists; once one is set,
     * tapping does nothing and editing goes through the more button.
     */
    private fun checkHomeLocation(tmpHomeLocation: FavouriteLocation?) {
        if (tmpHomeLocation == null) {
            launchHomePicker()
        }
    }

    private fun onWorkLocationChanged(tmpWorkLocation: FavouriteLocation?) {
        if (tmpWorkLocation != null) {
            showDialog("favourite_work", this::pickWorkLocationAfterCancel, this::deleteWorkLocation)
        } else {
            launchWorkPicker()
        }
    }

    private fun pickWorkLocationAfterCancel() {
        launchWorkPicker()
    }

    private fun deleteWorkLocation() {
        presenter.deleteFavouriteLocation("favourite_work")
    }

    /**
     * Same rule as checkHomeLocation: a set work favourite is edited only through the more button.
     */
    private fun checkWorkLocation(tmpWorkLocation: FavouriteLocation?) {
        if (tmpWorkLocation == null) {
            launchWorkPicker()
        }
    }

    private fun launchHomePicker() {
        homeLocationLauncher.launch(HomeLocationPickerActivity.createIntent(requireActivity()))
    }

    private fun launchWorkPicker() {
        workLocationLauncher.launch(WorkLocationPickerActivity.createIntent(requireActivity()))
    }

    /**
     * Any key other than "favourite_home" gets the work label, so only the two known keys should
     * be passed; cancel is a no-op that just lets the dialog close.
     */
    private fun showDialog(
        favouriteKey: String,
        onChangeCallback: () -> Unit,
        onDeleteCallback: () -> Unit
    ) {
        val changedString: Int = when (favouriteKey) {
            "favourite_home" -> R.string.home_location_edit_change
            else -> R.string.work_location_edit_change
        }

        val changeAction = getString(changedString)
        val deleteAction = getString(R.string.remove)
        val cancelAction = getString(R.string.cancel)

        SCAlertDialogBuilder(requireActivity())
            .addAction(object : SCAlertDialogBuilder.SCAlertAction(changeAction) {
                override fun onClick() = onChangeCallback.invoke()
            })
            .addAction(object : SCAlertDialogBuilder.SCAlertAction(deleteAction) {
                override fun onClick() = onDeleteCallback.invoke()
            })
            .addAction(object : SCAlertDialogBuilder.SCAlertAction(cancelAction) {
                override fun onClick() {}
            })
            .show()
    }

    override fun setUpToolbar() = with(binding.toolbar) {
        backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        titleText.setText(R.string.account_main_screen_item_favorite_locations)
    }


    /**
     * The listeners capture the favourites passed in this call, so they stay current only because
     * the presenter calls this again after every successful update or delete; a null favourite
     * passes null text to setLocation.
     */
    override fun setUpViewWithLocations(
        favouriteHome: FavouriteLocation?,
        favouriteWork: FavouriteLocation?
    ) = with(binding.firstPlaceItem) {
        setLocation(favouriteHome?.location?.fullText)
        locationClickListener = { checkHomeLocation(favouriteHome) }
        moreBtnClickListener = { onHomeLocationChanged(favouriteHome) }
    }.also {
        with(binding.secondPlaceItem) {
            setLocation(favouriteWork?.location?.fullText)
            locationClickListener = { checkWorkLocation(favouriteWork) }
            moreBtnClickListener = { onWorkLocationChanged(favouriteWork) }
        }
    }

    /**
     * The message is a string resource id, resolved here before the success fragment is shown.
     */
    override fun showOperationSuccess(message: Int) {
        OperationSuccessFragment.newInstance(getString(message))
            .show(requireActivity().supportFragmentManager,
                "OperationSuccessFragment"
            )
    }

    companion object {

        fun create() = FavouriteEditingFragment()
    }
}
