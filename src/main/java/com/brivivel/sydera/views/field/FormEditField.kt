/*
 * A general single-line form field with an icon, a validation message line and a separate
 * clickable area. It inflates its layout once and binds the edit box, title and error views into
 * the base class before calling super. Click listeners go to the inner clickable area.
 * setValidationMessage and clearValidation show and hide the message under the box, and reset also
 * hides the icon.
 */
package com.brivivel.sydera.views.field

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.brivivel.sydera.R
import com.brivivel.sydera.views.common.component.SCTextView

class FormEditField : BaseFormEditField {

    private var inflated = false

    private var imageView: ImageView? = null

    private var validationView: SCTextView? = null

    private var clickArea: View? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        if (!inflated) {
            inflated = true
            inflate(context, R.layout.sc_form_field, this)
            clickArea = findViewById(R.id.clickable_area)
            editField = findViewById(R.id.fieldEditText)
            titleField = findViewById(R.id.fieldTitleHint)
            errorView = findViewById(R.id.validationError)
            imageView = findViewById(R.id.imageFieldIcon)
            validationView = findViewById(R.id.formValidationMsg)
        }
        super.onFinishInflate()
    }

    /**
     * Clicks are attached to the inner area, not to this view. If that area was not found, the
     * listener is dropped.
     */
    override fun setOnClickListener(clickListener: OnClickListener?) {
        clickArea?.setOnClickListener(clickListener)
    }

    override fun setupListeners() {
        // When the title is hidden, the edit box keeps whatever accessibility description it had
        // before.
        if (!titleHidden) {
            editField?.contentDescription = fieldTitle
        }
    }

    override fun getText(): String? {
        return editField?.text.toString()
    }

    override fun setText(text: String?) {
        this.editField?.setText(text)
    }

    override fun reset() {
        super.reset()
        hideImage()
    }

    fun clearValidation() {
        setStyleNormal()

        validationView?.visibility = View.GONE
    }

    /**
     * The message also replaces the edit box's accessibility description. clearValidation hides
     * the message but does not restore that description.
     */
    fun setValidationMessage(message: String?) {

        setStyleNormal()

        validationView?.visibility = View.VISIBLE
        validationView?.text = message
        editField?.contentDescription = message
    }

    private fun hideImage() {
        imageView?.let {
            it.visibility = View.GONE
        }
    }

    public override fun isInvalid(): Boolean {
        return invalid
    }

    companion object
}
