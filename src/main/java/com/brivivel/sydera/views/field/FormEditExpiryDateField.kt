/*
 * A two-box expiry date form field that takes a month and a year. It inflates its own layout once
 * and binds the month box and the shared title, error and icon views into the base class fields.
 * setupListeners adds watchers to both boxes. These toggle the hint labels and colour each box's
 * bottom border by checking any two-character entry. getMonth and getYear read the values back.
 * setValidationError and setIconState drive the error text, the tick or cross icon and both
 * borders together.
 */
package com.brivivel.sydera.views.field

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.brivivel.sydera.R
import com.brivivel.sydera.views.common.component.SCEditTextFullStyle
import com.brivivel.sydera.views.common.component.SCTextView
import java.util.Calendar

class FormEditExpiryDateField : BaseFormEditField {

    private var inflated = false

    var textHint: SCTextView? = null

    var textHintTwo: SCTextView? = null

    var editFieldTwo: SCEditTextFullStyle? = null

    private var imageView: ImageView? = null

    /**
     * Reads the year box hint from the editHintTwo attribute. When it is null or empty,
     * setupListeners attaches no year watcher.
     */
    private var hintTextTwo: String? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun readAttributes(context: Context, set: AttributeSet?) {
        super.readAttributes(context, set)

        val a: TypedArray =
            context.obtainStyledAttributes(set, R.styleable.Field, 0, 0)

        hintTextTwo = a.getString(R.styleable.Field_editHintTwo)
        // The TypedArray must be recycled once its values have been read.
        a.recycle()
    }

    override fun onFinishInflate() {
        // The flag keeps the layout from being inflated and the views rebound if onFinishInflate
        // runs again.
        if (!inflated) {
            inflated = true
            inflate(context, R.layout.sc_expiry_date_form_field, this)
            editField = findViewById(R.id.expiryDateEditTextMonth)
            titleField = findViewById(R.id.fieldTitleHint)
            errorView = findViewById(R.id.validationError)
            imageView = findViewById(R.id.imageFieldIcon)
            textHint = findViewById(R.id.editHint)
            textHintTwo = findViewById(R.id.editHintTwo)
            // The views are assigned before super.onFinishInflate, so the base class sees them
            // already set.
            editFieldTwo = findViewById(R.id.expiryDateEditTextYear)
        }
        super.onFinishInflate()
    }

    @SuppressLint("SetTextI18n")
    override fun setupListeners() {
        if (editField != null) {
            // The year border and the accessibility labels are set only when the month box already
            // holds text at setup time.
            if (text != null && text!!.isNotEmpty()) {
                if (editFieldTwo != null) {
                    editFieldTwo!!.background = ContextCompat.getDrawable(context, R.drawable.sc_edittext_bottom_line_drawable)
                }
                if (editField != null) {
                    val monthTitle = fieldTitle + " month"
                    editField!!.contentDescription = monthTitle
                }
                if (editFieldTwo != null) {
                    // The year box is labelled with the field title followed by " year".
                    val yearTitle = fieldTitle + " year"
                    editFieldTwo!!.contentDescription = yearTitle
                }
            }
        }

        // The month watcher is attached only when a hint is configured. Without one, the month box
        // gets no border checks and no automatic focus move.
        if (!TextUtils.isEmpty(hint)) {
            textHint?.hint = hint
            textHint?.visibility = View.VISIBLE
            editField?.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    if (s != null && s.isEmpty()) {
                        textHint?.visibility = View.VISIBLE
                    } else {
                        textHint?.visibility = View.GONE
                    }

                    // Any length other than two, such as one or three characters, counts as
                    // incomplete, so the border is reset to normal and the icon and error text are
                    // hidden.
                    if (s == null || s.length != 2) {
                        setStyleNormal()
                        hideIcons()
                    } else {
                        // Focus moves to the year box before parsing. A non-numeric entry such as
                        // "1a" still moves focus, then returns and leaves the border as it was.
                        editFieldTwo?.requestFocus()
                        val textValue: Int?
                        try {
                            textValue = s.toString().toInt()
                        } catch (ex: NumberFormatException) {
                            return
                        }

                        // "13" fails because 13 > 12, and "00" fails because 0 < 1. Both get the
                        // error border, while "07" gets the normal one.
                        if (textValue == null || textValue > 12 || textValue < 1)
                            setStyleError()
                        else
                            setStyleNormal()
                    }
                }
            })
        }

        // The year watcher follows the same pattern, but it is attached only when the editHintTwo
        // attribute gave a year hint.
        if (!TextUtils.isEmpty(hintTextTwo)) {
            textHintTwo?.hint = hintTextTwo
            textHintTwo?.visibility = View.VISIBLE
            editFieldTwo?.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    if (s != null && s.isEmpty()) {
                        textHintTwo?.visibility = View.VISIBLE
                    } else {
                        textHintTwo?.visibility = View.GONE
                    }

                    if (s == null || s.length != 2) {
                        setYearStyleNormal()
                        hideIcons()
                    } else {

                        val textValue: Int
                        try {
                            textValue = s.toString().toInt()
                        } catch (ex: NumberFormatException) {
                            return
                        }

                        if (textValue != null) {
                            val currentYear = Calendar.getInstance().get(Calendar.YEAR) - 2000
                            // ^ minus 2000 because we need the second 2 digits XX of the YYYY
                            if (textValue < currentYear)
                                setYearStyleError()
                            else
                                setYearStyleNormal()
                        }
                    }
                }
            })
        }
    }

    /**
     * The error text is hidden only when the icon view exists, because both are handled inside the
     * same let block.
     */
    private fun hideIcons() {
        imageView?.let {
            it.visibility = View.GONE
            errorView?.visibility = View.GONE
        }
    }

    /**
     * A single digit is zero-padded, so "5" becomes "05". An empty box gives "" and "11" is
     * returned unchanged. The value comes from the month box through getText.
     */
    fun getMonth(): String {
        val text = this.text ?: ""
        if (text.length == 1) {
            return "0$text"
        } else
            return text
    }

    fun getYear(): String {
        return editFieldTwo?.text.toString()
    }

    override fun getText(): String {
        return editField?.text.toString()
    }

    override fun reset() {
        super.reset()
        setYearStyleNormal()
        setIconState(true)
    }

    /**
     * The field counts as empty only when both the month and the year box are empty.
     */
    override fun isFieldEmpty(): Boolean {
        return editField?.text.toString().isEmpty() && editFieldTwo?.text.toString().isEmpty()
    }

    private fun setYearStyleError() {
        editFieldTwo?.background = ContextCompat.getDrawable(context, R.drawable.sc_edittext_bottom_line_drawable_error)
    }

    private fun setYearStyleNormal() {
        editFieldTwo?.background = ContextCompat.getDrawable(context, R.drawable.sc_edittext_bottom_line_drawable)
    }

    /**
     * Shows the icon in either state. A tick hides the error text, and a cross shows it. The
     * matching accessibility string is set on the icon.
     */
    fun setIconState(validated: Boolean) {
        imageView?.let {
            it.visibility = View.VISIBLE

            if (validated) {
                it.setImageResource(R.drawable.form_field_title_tick)
                errorView?.visibility = View.GONE
                it.contentDescription = context.getString(R.string.validated)
            } else {
                it.setImageResource(R.drawable.form_field_title_cross)
                errorView?.visibility = View.VISIBLE
                it.contentDescription = context.getString(R.string.not_validated)
            }
        }
    }

    /**
     * With showErrorView false the icon is still shown as a tick, and both borders return to
     * normal.
     */
    public override fun setValidationError(error: String?, showErrorView: Boolean) {
        if (showErrorView) {
            setStyleError()
            setYearStyleError()
            setIconState(false)
            errorView?.text = error
        } else {
            setNormalStyleForEditFields()
            setIconState(true)
        }
    }

    private fun setNormalStyleForEditFields() {
        setStyleNormal()
        setYearStyleNormal()
    }

    /**
     * setYearStyleError repeats what the two-argument call already does, so the year border ends up
     * in the error style either way.
     */
    override fun setValidationError(error: String?) {
        setValidationError(error, true)
        setYearStyleError()
    }

    public override fun isInvalid(): Boolean {
        return invalid
    }

    /**
     * Writes only the month box. The year box is filled through setTextTwo.
     */
    override fun setText(text: String?) {
        editField?.setText(text)
    }

    fun setTextTwo(text: String?) {
        editFieldTwo?.setText(text)
    }

    override fun setTvFieldTitle(title: String) {
        titleField?.text = title
    }

    companion object
}
