/*
 * Shows a fixed information popup inflated from a layout, where the close icon and the button both
 * just dismiss it. Once the view exists, it makes the dialog window background transparent and
 * dims what lies behind by 0.4. It also blocks dismissal by back press or outside tap, so those
 * two views are the only way out.
 */
package com.brivivel.sydera.views.home.whatsnew

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brivivel.sydera.R

class CoronavirusFragment : DialogFragment() {

    companion object {
        fun newInstance(): CoronavirusFragment {
            return CoronavirusFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.coronavirus_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.closePopup).setOnClickListener {
            dismiss()
        }

        view.findViewById<View>(R.id.button).setOnClickListener {
            dismiss()
        }

        // The dialog is null when this fragment is embedded rather than shown as a dialog, and
        // then the window setup is skipped.
        dialog?.let { dialog ->
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setDimAmount(0.4f)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }
    }
}
