/*
 * Shows contact options whose taps are forwarded to the hosting activity through
 * ContactUsListener, plus a Supertram section that the presenter shows or hides through
 * setSupertramVisible. The host becomes the listener in onAttach only if it implements the
 * interface, and it is dropped again in onDetach. When the presenter reports an error, an alert
 * offers either going back or picking another location. The picker's result is unwrapped and
 * handed to the presenter, which stores it and then checks its area.
 */
package com.brivivel.sydera.views.menu.submenu.contactUs

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentContactUsBinding
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.utils.visibleOrGone
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.common.BlueErrorWithAltActionAlertFragment
import com.brivivel.sydera.views.home.MyLocationPickerActivity
import org.parceler.Parcels

class ContactUsFragment : BasePresenterFragment<ContactUsPresenter, ContactUsView, EmptyViewState>(R.layout.fragment_contact_us), ContactUsView {

    companion object {
        @JvmStatic
        fun newInstance(): ContactUsFragment = ContactUsFragment()
    }
    private var listener: ContactUsListener? = null

    private val viewBinding by FragmentViewBindingDelegate(this, FragmentContactUsBinding::bind)
    /**
     * Mirrors the last value passed to setSupertramVisible, and is false until that is first
     * called.
     */
    private var supertramVisible = false

    /**
     * Registered in a property initializer so the launcher exists before the fragment is created,
     * as registerForActivityResult requires.
     */
    private val locationPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        onLocationResult(result)
    }

    private fun launchLocationPicker() {
        locationPickerLauncher.launch(Intent(requireContext(), MyLocationPickerActivity::class.java))
    }

    private fun onLocationResult(result: ActivityResult) {
        // Cancelled results are ignored, so the presenter keeps its previous location.
        if (result.resultCode == RESULT_OK) {
            // The picker returns the location wrapped with Parceler under the "UserLocation"
            // extra.
            val location = Parcels.unwrap<SCLocation>(result.data?.getParcelableExtra<Parcelable>("UserLocation"))
            // Only a location that is not the device's current one marks the application-wide
            // location as changed, and this happens before the presenter sees the location.
            if(!location.isCurrentLocation){
                SCApplication.getInstance().setLocationChanged(true)
            }
            presenter.setSelectedScLocation(location)
            presenter.checkLocationArea(location)
        }
    }

    override fun setUpToolbar() {
        with(viewBinding.toolbar) {
            backButton.setOnClickListener { goBack() }
            titleText.text = getString(R.string.menu_item_contact_us)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        createFragmentComponents().inject(this)
        brivivelTagManager.logEvent("mm_contact_us_opened")
        // A host that does not implement ContactUsListener leaves listener null, and then every
        // tap handler below does nothing because of the safe call.
        if(context is ContactUsListener) {
            listener = context
        }
    }

    /**
     * A new factory is built on each read of this property, always from the application singleton.
     */
    override val presenterFactory: PresenterFactory<ContactUsPresenter> get() {
        val application = SCApplication.getInstance()
        return ContactUsPresenterFactory(application)
    }

    override fun onDetach() {
        // Cleared so that taps arriving after detach do not reach an activity that is gone.
        listener = null
        super.onDetach()
    }

    /**
     * No work is needed here, because the Supertram section changes only when the presenter calls
     * setSupertramVisible.
     */
    override fun onPresenterReady(presenter: ContactUsPresenter) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            // These taps call the listener only: heading and phone open the bus and Supertram
            // feedback forms, subheading and address the bus and Supertram lost-property forms,
            // and email the contact-us description.
            headingText.setOnClickListener { openBusFeedback() }
            subheadingText.setOnClickListener { openBusLostProperty() }
            emailText.setOnClickListener { openContactUsDescription() }
            phoneText.setOnClickListener { openSupertramFeedback() }
            addressText.setOnClickListener { openSupertramLostProperty() }
        }
    }

    private fun openBusFeedback() {
        listener?.openFeedback(false)
    }

    private fun openBusLostProperty() {
        listener?.openLostProperty(false)
    }

    private fun openSupertramFeedback() {
        listener?.openFeedback(true)
    }

    private fun openSupertramLostProperty() {
        listener?.openLostProperty(true)
    }

    private fun openContactUsDescription() {
        listener?.openContactUsDescription()
    }

    override fun setSupertramVisible(showSupertram: Boolean) {
        // The field is updated before the view, so it reflects the request even when the layout is
        // being hidden.
        this.supertramVisible = showSupertram
        with(viewBinding) {
            contactUsSupertramLayout.visibleOrGone(showSupertram)
        }
    }

    override fun showMessage(resId: Int) {
        super.showMessage(resId)
    }

    fun goBack() {
        requireActivity().onBackPressed()
    }

    override fun showErrorMessage(errorMessage: Int) {
        // The alert goes into this fragment's child fragment manager under its TAG, with an empty
        // first argument and the error text second, followed by the pick-another-point and Back
        // labels.
        childFragmentManager.beginTransaction().run {
            BlueErrorWithAltActionAlertFragment
                    .newInstance("",
                            getString(errorMessage),
                            getString(R.string.home_input_btn_pick_another_point),
                            getString(R.string.Back),
                            false)
                    .apply {
                        // Picking a location relaunches the picker, whose result comes back
                        // through onLocationResult and is checked again, so an area error can
                        // repeat until a valid point or Back is chosen.
                        findLocationClick = View.OnClickListener { onErrorLocationClicked(it) }
                        altClickListener = View.OnClickListener { onErrorBackClicked(it) }
                    }
                    .show(this, BlueErrorWithAltActionAlertFragment.TAG)
        }
    }

    private fun onErrorBackClicked(view: View) {
        goBack()
    }

    private fun onErrorLocationClicked(view: View) {
        launchLocationPicker()
    }

    /**
     * Both form openers take isSuperTram: true opens the Supertram version of the form, false the
     * bus one.
     */
    interface ContactUsListener {
        fun openFeedback(isSuperTram: Boolean)
        fun openLostProperty(isSuperTram: Boolean)
        fun openContactUsDescription()
    }

}
