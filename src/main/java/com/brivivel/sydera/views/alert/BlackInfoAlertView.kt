/*
 * Inflates the black alert layout into itself and then hosts itself inside an AlertDialog. Callers
 * set the title and button text, then call showInDialog. That call builds the dialog, makes its
 * window transparent and undimmed, wires the dismiss button to close it, and shows it.
 */
package com.brivivel.sydera.views.alert

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.brivivel.sydera.R
import com.brivivel.sydera.views.common.component.SCButton

class BlackInfoAlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        li.inflate(R.layout.black_dialog_alert, this, true)
    }

    /**
     * Kotlin runs init blocks and property initializers in textual order, so these lookups find
     * the views only because the init block above has already inflated the layout.
     */
    private val titleText = findViewById<TextView>(R.id.alertTitle)
    private val button = findViewById<SCButton>(R.id.btnDismiss)

    private fun AlertDialog.dismissDialog(view: View) {
        dismiss()
    }

    fun showInDialog(context: Context?) {
        val builder = AlertDialog.Builder(context)
        builder.setView(this)
        val dialog = builder.create()

        // A transparent window background lets the layout's own black background show, and
        // clearing FLAG_DIM_BEHIND leaves the screen behind the dialog undimmed.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        findViewById<View>(R.id.btnDismiss).setOnClickListener { dialog.dismissDialog(it) }

        (this.parent as? ViewGroup)?.removeView(this)
        // The view is detached from any earlier parent just above, before show adds it to the
        // dialog, because a view with a parent cannot be added again.
        dialog.show()
    }

    fun setButtonText(text: String?) {
        button.text = text
    }

    fun setTitle(text: String?) {
        titleText.text = text
    }
}
