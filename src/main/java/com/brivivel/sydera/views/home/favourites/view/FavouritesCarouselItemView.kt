/*
 * A card that inflates its own layout into itself, shows a bus name and the destination it runs
 * towards, and forwards taps on the badge image to whatever callback is set at that moment.
 */
package com.brivivel.sydera.views.home.favourites.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.brivivel.sydera.databinding.ViewFavouritesCarouselItemBinding

class FavouritesCarouselItemView @JvmOverloads constructor(context: Context,
                                                           attrs: AttributeSet? = null,
                                                           defStyleAttr: Int = 0) :
        CardView(context, attrs, defStyleAttr) {
    var seeMoreClickListener: (() -> Unit)? = null
    private val binding = ViewFavouritesCarouselItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.badgeImage.setOnClickListener {
            seeMoreClickListener?.invoke()
        }
    }

    /**
     * Each setter pushes the value into its text view before storing it, so the getter returns the
     * last assigned value rather than reading the view.
     */
    var busName: String = ""
        set(value) {
            binding.firstText.text = value
            field = value
        }

    var towards: String = ""
        set(value) {
            binding.labelText.text = value
            field = value
        }
}
