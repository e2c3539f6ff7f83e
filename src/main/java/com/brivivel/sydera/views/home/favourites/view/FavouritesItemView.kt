/*
 * A list row for one favourite that shows an icon, a title, optional details, a divider above
 * every row after the first and an optional alert icon. Taps on the arrow and alert icons go to
 * caller-set callbacks. setFavouriteData fills the row from a FavouriteItem and a row index.
 */
package com.brivivel.sydera.views.home.favourites.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivivel.sydera.databinding.ViewFavouriteItemBinding
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.home.favourites.item.FavouriteItem

class FavouritesItemView @JvmOverloads constructor(context: Context,
                                                        attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    var onMoreIconClickListener: (() -> Unit)? = null
    var onEmailAlertIconClickListener: (() -> Unit)? = null

    private val binding = ViewFavouriteItemBinding.inflate(LayoutInflater.from(context), this)

    init {

        binding.arrowImage.setOnClickListener {
            onMoreIconClickListener?.invoke()
        }
        binding.alertIcon.setOnClickListener {
            onEmailAlertIconClickListener?.invoke()
        }

    }


    /**
     * Returns null instead of an empty string when no details text has been set.
     */
    val description : CharSequence?
        get() = if (binding.favouriteDetails.text.isEmpty()) {
            null
        } else binding.favouriteDetails.text

    val title : String
        get() = binding.subtitleText.text.toString()

    fun setFavouriteData(item: FavouriteItem, itemIndex: Int){
        setDividerVisible(itemIndex > 0)
        binding.iconView.setImageResource(item.getIconResId())
        binding.arrowImage.setImageResource(item.getIconMoreResId())
        // itemIndex must be a valid index whenever getFavouriteItems() is non-null, or get throws;
        // the favourites model title is the fallback when the list or that entry's title is null.
        binding.subtitleText.text = item.getFavouriteItems()?.get(itemIndex)?.title
            ?: item.getFavouritesModel()?.title
        // A null description leaves the details view's text and visibility as they were.
        item.getFavouriteItems()?.get(itemIndex)?.let {
            it.description?.let { description ->
                binding.favouriteDetails.text = description
                binding.favouriteDetails.visible()
            }
        }
    }

    fun setAlertsButtonRes(res: Int) {
        binding.alertIcon.visible()
        binding.alertIcon.setImageResource(res)
    }

    private fun setDividerVisible(isVisible: Boolean){
        binding.divider.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
