/*
 * Shows a compact favourite-place row that reads the same styleable attributes as the full item
 * view and lets callers read back its current title and location. isLocationSet records whether
 * the subtitle holds a real location or the add prompt, so the location getter can tell them
 * apart. Only setLocation changes this flag.
 */
package com.brivivel.sydera.views.picker.search.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ItemMiniFavouritePlaceBinding

class FavouritePlaceMiniItemView : ConstraintLayout {

    private val binding =
        ItemMiniFavouritePlaceBinding.inflate(LayoutInflater.from(context), this, true)

    val title: String
        get() = binding.title.text.toString()

    var isLocationSet = false
        private set

    val location: String
        get() = if (isLocationSet) binding.subtitle.text.toString() else ""

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        // Attribute indices: 2 = title, 1 = location, 0 = icon
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.FavouritePlaceItemView,
            0, 0
        ).apply {
            getString(2)?.let { setTitle(it) }
            // Unlike the title and the icon, setLocation runs even when the attribute is missing,
            // so a row declared without a location starts with the prompt and isLocationSet false.
            setLocation(getString(1))
            getDrawable(0)?.let { setIcon(it) }
            recycle()
        }
    }

    private fun setIcon(icon: Drawable) {
        binding.icon.apply {
            background = ContextCompat.getDrawable(context, R.drawable.white_rounded)
            setPadding(20, 20, 20, 20)
            setImageDrawable(icon)
        }
    }

    private fun setTitle(title: CharSequence) {
        binding.title.text = title
    }

    fun setLocation(location: String?) {
        val locationView = binding.subtitle
        if (!location.isNullOrEmpty()) {
            locationView.apply {
                text = location
                setTextColor(ContextCompat.getColor(context, R.color.textColorGrey))
            }
            // The flag is updated next to the text so that location and isLocationSet always
            // describe what the subtitle shows.
            isLocationSet = true
        } else {
            locationView.apply {
                setText(R.string.favouritePlacesLocationTextAdd)
                setTextColor(ContextCompat.getColor(context, R.color.color_accent))
            }
            isLocationSet = false
        }
    }
}
