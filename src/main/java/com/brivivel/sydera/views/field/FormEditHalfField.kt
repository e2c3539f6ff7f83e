/*
 * A half-width form field that binds its edit box, title and error views from its layout once. It
 * uses the field title as the box's accessibility description. Callers can also subscribe to every
 * text change.
 */
package com.brivivel.sydera.views.field

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import com.brivivel.sydera.R

class FormEditHalfField : BaseFormEditField {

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
            inflate(context, R.layout.sc_form_field_half, this)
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

    /**
     * Each call adds one more watcher and none is removed, so calling it twice reports every
     * change twice. A call made before inflation attaches nothing. A null Editable is passed on as
     * the string "null".
     */
    fun setOnTextChangeListener(listener: FormTextChangeListener) {
        editField?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                listener.onTextChanged(s.toString())
            }
        })
    }

    override fun getText(): String? {
        return editField?.text.toString()
    }

    override fun setText(text: String?) {
        this.editField?.setText(text)
    }

    override fun setTvFieldTitle(title: String) {
        this.titleField?.text = title
    }

    public override fun isInvalid(): Boolean {
        return invalid
    }
}
