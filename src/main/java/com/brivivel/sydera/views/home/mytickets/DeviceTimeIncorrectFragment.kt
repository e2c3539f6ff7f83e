/*
 * Tells the user that the device clock is wrong and sends them to the system date settings. The
 * dialog cannot be cancelled, and its button only starts the settings screen without dismissing
 * anything.
 */
package com.brivivel.sydera.views.home.mytickets

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentDeviceTimeIncorrectBinding
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class DeviceTimeIncorrectFragment : BaseDialogFragment(R.layout.fragment_device_time_incorrect) {

    private val binding: FragmentDeviceTimeIncorrectBinding by FragmentViewBindingDelegate(this, FragmentDeviceTimeIncorrectBinding::bind)

    companion object {
        fun newInstance(): DeviceTimeIncorrectFragment {
            return DeviceTimeIncorrectFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            // Back presses and outside taps no longer close the dialog, and this class offers no
            // other dismiss path.
            isCancelable = false
            button.setOnClickListener { openDateSettings() }
        }
    }

    private fun openDateSettings() {
        // Uses the standard system action for the date and time settings screen, started from this
        // fragment.
        startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
    }
}
