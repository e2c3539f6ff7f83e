/*
 * A multi-line form field built from an enlarged layout that is inflated once. It binds the edit
 * box, title, error view and a hint label. When a hint is configured, the label is shown while the
 * box is empty and hidden once text is typed. The title can be set with a nullable or a non-null
 * string.
 */
package com.brivivel.sydera.views.field

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.brivivel.sydera.R
import com.brivivel.sydera.views.common.component.SCTextView

class MoreLinesField : BaseFormEditField {

    private var inflated = false

    var textHint: SCTextView? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun onFinishInflate() {
        if (!inflated) {
            inflated = true
            inflate(context, R.layout.sc_form_field_enlarged, this)

            editField = findViewById(R.id.fieldEditText)
            titleField = findViewById(R.id.fieldTitleHint)
            errorView = findViewById(R.id.validationError)
            textHint = findViewById(R.id.editHint)
        }
        super.onFinishInflate()
    }

    @SuppressLint("SetTextI18n")
    override fun setupListeners() {
        // The accessibility description is cleared rather than set to the field title as in the
        // other fields.
        editField?.contentDescription = null

        if (!TextUtils.isEmpty(hint)) {
            textHint?.hint = hint
            textHint?.visibility = View.VISIBLE
            editField?.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable falls into the else branch and hides the hint.
                    if (s != null && s.isEmpty()) {
                        textHint?.visibility = View.VISIBLE
                    } else {
                        textHint?.visibility = View.GONE
                    }
                }
            })
        }
    }

    override fun getText(): String? {
        return editField?.text.toString()
    }

    override fun setText(text: String?) {
        this.editField?.setText(text)
    }

    fun setTitleText(text: String?) {
        this.titleField?.text = text
    }

    override fun setTvFieldTitle(title: String) {
        this.titleField?.text = title
    }

    public override fun isInvalid(): Boolean {
        return invalid
    }

    companion object
}
