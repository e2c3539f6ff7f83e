/*
 * Shows fare text with an optional leading icon and an optional general-information icon, all
 * configured from XML attributes read once at construction. Attributes are read by index from
 * R.styleable.FareChipView: 0 is the background, 1 the icon, 2 the text, 3 the text colour and 4
 * the info-icon visibility. After construction, callers can change only the text and the info
 * icon's click action.
 */
package com.brivivel.sydera.views.common.component

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewFareChipBinding
import com.brivivel.sydera.utils.visible

class FareChipView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: ViewFareChipBinding = ViewFareChipBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    init {
        val style = context.obtainStyledAttributes(
            attrs, R.styleable.FareChipView
        )

        // The nullable setters ignore null, so a missing attribute leaves the layout's own value
        // in place.
        setChipText(style.getString(2))
        setChipIcon(style.getDrawable(1))
        // Without attribute 3 the text is black; without attribute 4 the info icon is gone.
        setChipTextColor(
            style.getColor(
                3,
                Color.BLACK
            )
        )
        setChipBackground(style.getDrawable(0))
        setIsChipGeneralInformationIconVisible(
            style.getBoolean(
                4,
                false
            )
        )

        style.recycle()
    }

    private fun setChipBackground(newBackground: Drawable?) {
        // The same Drawable instance becomes the background of both the icon and the text view.
        newBackground?.let {
            binding.fareChipIcon.background = newBackground
            binding.fareText.background = newBackground
        }
    }

    private fun setChipText(newText: String?) {
        newText?.let {
            binding.fareText.text = newText
        }
    }

    private fun setChipIcon(newIcon: Drawable?) {
        newIcon?.let {
            binding.fareChipIcon.setImageDrawable(newIcon)
            // The icon is made visible only when an icon attribute is present; otherwise it keeps
            // the layout's visibility.
            binding.fareChipIcon.visible()
        }
    }

    private fun setChipTextColor(newColor: Int) {
        binding.fareText.setTextColor(newColor)
    }

    private fun setIsChipGeneralInformationIconVisible(newIsVisible: Boolean) {
        val visibility = if (newIsVisible) View.VISIBLE else View.GONE
        binding.fareChipGeneralInformation.visibility = visibility
    }

    fun setGeneralInformationClickListener(listener: () -> Unit) {
        // Each call replaces the listener set by the previous one.
        binding.fareChipGeneralInformation.setOnClickListener {
            listener.invoke()
        }
    }

    fun setText(text: String) {
        binding.fareText.text = text
    }
}
