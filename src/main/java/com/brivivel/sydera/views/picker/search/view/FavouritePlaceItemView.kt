/*
 * Shows one favourite place as a row with a title, a location line and an optional icon. The
 * generated binding inflates the row into this view. The three-argument constructor sends clicks
 * on the more button and the location text to two optional callbacks, then applies any title,
 * location and icon attributes. The callbacks are read only when a click happens, so they can be
 * assigned at any time after construction.
 */
package com.brivivel.sydera.views.picker.search.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ItemFavouritePlaceBinding

class FavouritePlaceItemView : ConstraintLayout {

    /**
     * This is set up after the superclass constructor and before the constructor body, so the body
     * can already use the child views.
     */
    private val binding =
        ItemFavouritePlaceBinding.inflate(LayoutInflater.from(context), this, true)

    var moreBtnClickListener: (() -> Unit)? = null
    var locationClickListener: (() -> Unit)? = null

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding.moreButton.setOnClickListener { onMoreBtnClick() }
        binding.locationText.setOnClickListener { onLocationClick() }

        // Attribute indices: 2 = title, 1 = location, 0 = icon
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.FavouritePlaceItemView,
            0, 0
        ).apply {
            // Each attribute is applied only when it is present. A missing location keeps whatever
            // text the layout declares, not the add prompt.
            getString(2)?.let { setTitle(it) }
            getString(1)?.let { setLocation(it) }
            getDrawable(0)?.let { setIcon(it) }
            recycle()
        }
    }

    private fun onMoreBtnClick() {
        // If no listener is assigned, the click does nothing.
        moreBtnClickListener?.invoke()
    }

    private fun onLocationClick() {
        locationClickListener?.invoke()
    }

    private fun setIcon(icon: Drawable) {
        binding.icon.apply {
            background = ContextCompat.getDrawable(context, R.drawable.white_rounded)
            // setPadding takes pixels, so the icon gets a 20 px inset on each side at every screen
            // density.
            setPadding(20, 20, 20, 20)
            setImageDrawable(icon)
        }
    }

    private fun setTitle(title: CharSequence) {
        binding.titleText.text = title
    }

    fun setLocation(location: String?) {
        val locationView = binding.locationText
        // Both null and "" take the prompt branch, which uses the accent colour instead of the
        // grey used for a real location.
        if (!location.isNullOrEmpty()) {
            locationView.apply {
                text = location
                setTextColor(ContextCompat.getColor(context, R.color.textColorGrey))
            }
        } else {
            locationView.apply {
                setText(R.string.favouritePlacesLocationTextAdd)
                setTextColor(ContextCompat.getColor(context, R.color.color_accent))
            }
        }
    }
}
