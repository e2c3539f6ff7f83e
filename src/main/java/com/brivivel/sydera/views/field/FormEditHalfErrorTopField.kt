/*
 * A half-width form field whose layout places the error view above the box. It inflates that
 * layout once and binds the edit box, title and error views before super.onFinishInflate. Its only
 * setup is giving the edit box the field title as its accessibility description, and text is read
 * from and written to that box.
 */
package com.brivivel.sydera.views.field

import android.content.Context
import android.util.AttributeSet
import com.brivivel.sydera.R

class FormEditHalfErrorTopField : BaseFormEditField {

    private var inflated = false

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
            inflate(context, R.layout.sc_form_field_half_error_top, this)
            editField = findViewById(R.id.fieldEditText)
            titleField = findViewById(R.id.fieldTitleHint)
            errorView = findViewById(R.id.validationError)
        }
        super.onFinishInflate()
    }

    override fun setupListeners() {
        val title = fieldTitle
        editField?.contentDescription = title
    }

    override fun getText(): String? {
        return editField?.text.toString()
    }

    override fun setText(text: String?) {
        this.editField?.setText(text)
    }

    public override fun isInvalid(): Boolean {
        return invalid
    }

    companion object
}
