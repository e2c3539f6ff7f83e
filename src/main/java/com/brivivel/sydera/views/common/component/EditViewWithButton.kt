/*
 * Wraps a text input with a clear button and a cancel button, and animates child size changes. The
 * clear button shows only while the input holds text. Tapping cancel first resets the input: it
 * empties the text, sets the hint back to R.string.from_hint, drops focus and hides cancel. It
 * then calls the callback registered through setCancelBtnListener. "Input mode" is not stored
 * anywhere: callers switch it by showing or hiding the cancel button, and isInputMode reads that
 * visibility back.
 */
package com.brivivel.sydera.views.common.component

import android.animation.LayoutTransition
import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.EditTextWithButtonBinding
import com.brivivel.sydera.utils.dpToPx
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.isVisible
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.common.AfterTextChangedWatcher

class EditViewWithButton
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Inflated with attachToRoot true, so the binding's views become direct children of this
    // layout.
    private val binding: EditTextWithButtonBinding =
        EditTextWithButtonBinding.inflate(LayoutInflater.from(context), this, true)

    private var cancelClickListener: (() -> Unit)? = null

    init {
        minimumHeight = 36.dpToPx(context)

        // A default LayoutTransition leaves CHANGING off; enabling it animates children whose
        // bounds change.
        val layoutTransition = LayoutTransition()
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        setLayoutTransition(layoutTransition)

        binding.clearBtn.setOnClickListener {
            // Emptying the text fires the watcher below, which hides this clear button again.
            binding.inputView.setText("")
        }

        binding.inputView.addTextChangedListener(object : AfterTextChangedWatcher() {
            override fun afterTextChanged(s: Editable) {
                binding.clearBtn.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
            }
        })

        binding.btnCancel.setOnClickListener {
            // The reset runs before the callback, so the callback sees an empty input and a hidden
            // cancel button.
            resetInput()
            cancelClickListener?.invoke()
        }
    }

    fun setInputText(inputText: String) {
        binding.inputView.setText(inputText)
    }

    fun setInputHint(@StringRes inputHint: Int) {
        binding.inputView.setHint(inputHint)
    }

    fun setInputHint(inputHint: String) {
        binding.inputView.hint = inputHint
    }

    fun getEditText() = binding.inputView

    fun hideCancelButton() {
        binding.btnCancel.gone()
    }

    fun showCancelButton() {
        binding.btnCancel.visible()
    }

    fun isInputMode(): Boolean {
        return binding.btnCancel.isVisible
    }

    fun setCancelBtnListener(onClick: () -> Unit) {
        this.cancelClickListener = onClick
    }

    // The hint goes back to R.string.from_hint whatever hint was set earlier through setInputHint.
    fun resetInput() {
        setInputText("")
        setInputHint(R.string.from_hint)
        resetFocus()
        binding.btnCancel.gone()
    }

    private fun resetFocus() {
        // On Android P and above focus is cleared from the input; on older versions it is handed
        // to frameLayout instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.inputView.clearFocus()
        } else {
            binding.frameLayout.requestFocus()
        }
    }

    companion object

}
