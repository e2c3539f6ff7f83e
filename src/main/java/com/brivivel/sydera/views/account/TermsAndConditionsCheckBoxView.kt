/*
 * A LinearLayout that builds a terms-and-conditions checkbox and its link text only when XML
 * inflation finishes. onFinishInflate inflates the child layout, looks up both views and wires
 * their listeners. Until then both references are null, and every state call quietly does nothing.
 * isTermsAccepted also acts as validation: it reads the checkbox and recolours both views into the
 * normal or the error look. Checking the box later clears that error look. Tapping the link opens
 * the menu screen.
 */
package com.brivivel.sydera.views.account

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.brivivel.sydera.R
import com.brivivel.sydera.views.common.component.SCCheckBox
import com.brivivel.sydera.views.common.component.SCTextViewWithCustomLinkStyle
import com.brivivel.sydera.views.menu.MenuActivity

open class TermsAndConditionsCheckBoxView : LinearLayout, ErrorFocusable {

    /**
     * This flag stops the child layout from being inflated and wired a second time if
     * onFinishInflate runs again.
     */
    private var inflated: Boolean = false
    private var checkBox: SCCheckBox? = null
    var termsAndConditions: SCTextViewWithCustomLinkStyle? = null

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    private fun setNormalState() {
        checkBox?.setButtonDrawable(R.drawable.ic_radio_button_dark_unchecked)
        checkBox?.setTextColor(ContextCompat.getColor(context, R.color.brivivel_standard_text))
        termsAndConditions?.setTextColor(ContextCompat.getColor(context, R.color.brivivel_standard_text))
    }

    private fun setStateError() {
        checkBox?.setButtonDrawable(R.drawable.sc_checkbox_error)
        checkBox?.setTextColor(ContextCompat.getColor(context, R.color.brivivel_error_light))
        termsAndConditions?.setTextColor(ContextCompat.getColor(context, R.color.brivivel_error_light))
    }

    override fun focusError() {
        // Only an accessibility focus event is sent; keyboard or input focus is not requested.
        checkBox?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    fun isTermsAccepted(): Boolean {
        // If the checkbox is missing, the terms count as not accepted, so the error look is
        // applied.
        var isChecked = checkBox?.isChecked ?: false
        if (isChecked) {
            setNormalState()
        } else {
            setStateError()
        }

        return isChecked
    }

    companion object {
    }

    public override fun onFinishInflate() {
        if (!inflated) {
            inflated = true

            View.inflate(context, R.layout.view_terms_and_conditions_checkbox, this)
            checkBox = findViewById(com.appsflyer.R.id.checkbox)
            // Unchecking the box does not bring back the error look; only isTermsAccepted sets it.
            checkBox?.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked){
                    setNormalState()
                }
            }
            termsAndConditions = findViewById(R.id.terms_and_conditions_checkbox)
            termsAndConditions?.setOnLinkClickListener {
                openMenu()
                true
            }
        }

        // The parent's onFinishInflate is called after the child views exist and have their
        // listeners.
        super.onFinishInflate()
    }

    private fun openMenu() {
        val intent = Intent(context, MenuActivity::class.java)
        // fragment id understood by MenuActivity
        intent.putExtra("intent_open_fragment", 7005)
        context.startActivity(intent)
    }
}
