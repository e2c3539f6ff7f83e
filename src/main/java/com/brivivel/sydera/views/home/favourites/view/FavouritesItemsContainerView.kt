/*
 * Renders one favourites section as a FrameLayout with a title, up to two item rows that are
 * always visible, and any further rows in a footer that the action button expands and collapses.
 * setData builds rows from a FavouriteItem's list, and setHomeWorkData builds exactly two fixed
 * rows. Both clear the rows from the previous call first, so the container can be rebound. Taps on
 * a row or its icons are passed out through the nullable listener properties with that row's
 * FavouritesModel. Rows with a non-empty title are kept in favouriteViews so setModelAlertEnabled
 * can recolour their alert icon later.
 */
package com.brivivel.sydera.views.home.favourites.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewFavouritesItemsContainerBinding
import com.brivivel.sydera.views.home.favourites.item.FavouriteItem
import com.brivivel.sydera.views.home.favourites.model.FavouritesModel

class FavouritesItemsContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with this container as parent, so the layout's views become children of this
     * FrameLayout.
     */
    private val binding: ViewFavouritesItemsContainerBinding

    /**
     * Holds only rows built by setData whose model has a non-empty title, because those are the
     * rows that get the email alert listener.
     */
    private val favouriteViews: MutableList<FavouritesItemView> = mutableListOf()

    init {
        binding = ViewFavouritesItemsContainerBinding.inflate(LayoutInflater.from(context), this)
        binding.actionButton.setOnClickListener {
            toggleSection()
        }
    }

    /**
     * While a listener is null, the matching tap does nothing.
     */
    var moreIconClickListener: ((FavouritesModel) -> Unit)? = null
    var emailAlertIconClickListener: ((FavouritesModel) -> Unit)? = null
    var onItemClickListener: ((FavouritesModel) -> Unit)? = null

    private fun collapseSection() {
        binding.footerLayout.visibility = View.GONE
        binding.actionButton.text = context.getString(R.string.more_favourites)
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_chevron_down_blue)
        // Set the icon to the right of the text
        binding.actionButton.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
    }

    /**
     * Any footer visibility other than GONE, including INVISIBLE, counts as expanded, so the tap
     * collapses it.
     */
    private fun toggleSection() {
        if (binding.footerLayout.visibility == View.GONE) {
            // Expand the section
            expandSection()
        } else {
            // Collapse the section
            collapseSection()
        }
    }

    private fun expandSection() {
        binding.footerLayout.visibility = View.VISIBLE
        binding.actionButton.text = context.getString(R.string.fares_hide)
        val icon =
            ContextCompat.getDrawable(context, R.drawable.ic_chevron_up_blue)
        binding.actionButton.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
    }

    fun setData(item: FavouriteItem, isAlertEnabled: Boolean? = null) {
        setFavouritesTitle(item)
        // The list must not be null, because the !! throws otherwise. For example, 5 items show
        // the view-all frame and exactly 2 hide it.
        setViewAllVisible(item.getFavouriteItems()?.size!! > 2)
        if (binding.itemsLayout.childCount > 0) {
            binding.itemsLayout.removeAllViews()
        }
        if (binding.footerLayout.childCount > 0) {
            binding.footerLayout.removeAllViews()
        }
        // Cleared so rows from a previous setData call are not matched by setModelAlertEnabled.
        favouriteViews.clear()

        item.getFavouriteItems()?.indices?.forEach { index ->
            val view = FavouritesItemView(context)
            // Alert icons are coloured only when the caller passes true and the item's own flag is
            // non-null: green if enabled, blue if not.
            if (isAlertEnabled == true) {
                item.getFavouriteItems()?.get(index)?.isAlertEnabled?.let { isAlertEnabled ->
                    if (isAlertEnabled) {
                        view.setAlertsButtonRes(R.drawable.ic_alerts_green)
                    } else {
                        view.setAlertsButtonRes(R.drawable.ic_alerts_blue)
                    }
                }
            }

            if (item.getFavouriteItems()?.get(index)?.title.isNullOrEmpty()) {
                view.setFavouriteData(item, index)
                view.onMoreIconClickListener = {
                    moreIconClickListener?.invoke(item.getFavouriteItems()!![index])
                }
                view.setOnClickListener {
                    onItemClickListener?.invoke(item.getFavouriteItems()!![index])
                }
            } else {
                view.setFavouriteData(item, index)
                view.onMoreIconClickListener = {
                    moreIconClickListener?.invoke(item.getFavouriteItems()!![index])
                }
                view.onEmailAlertIconClickListener = {
                    emailAlertIconClickListener?.invoke(
                        item.getFavouriteItems()!![index]
                    )
                }
                view.setOnClickListener {
                    onItemClickListener?.invoke(item.getFavouriteItems()!![index])
                }
                favouriteViews.add(view)
            }
            // The first two items are always shown, the rest go into the expandable footer
            if (index == 0) {
                binding.itemsLayout.addView(view)
            } else if (index < 2) {
                binding.itemsLayout.addView(view)
            } else {
                binding.footerLayout.addView(view)
            }
        }
    }

    private fun setFavouritesTitle(model: FavouriteItem) {
        binding.titleText.text = context.getString(model.getSectionTitleResId())
        binding.titleText.setBackgroundResource(model.getSectionTitleBG())
    }

    /**
     * Home always takes row index 0 and work takes index 1, both in itemsLayout. The footer stays
     * empty and the view-all frame is hidden.
     */
    fun setHomeWorkData(
        homeItem: FavouriteItem, workItem: FavouriteItem
    ) {
        if (binding.itemsLayout.childCount > 0) {
            binding.itemsLayout.removeAllViews()
        }
        if (binding.footerLayout.childCount > 0) {
            binding.footerLayout.removeAllViews()
        }
        val homeView = FavouritesItemView(context)
        homeView.setFavouriteData(homeItem, 0)
        homeView.onMoreIconClickListener = {
            homeItem.getFavouritesModel()?.let { favouritesModel ->
                moreIconClickListener?.invoke(favouritesModel)
            }
        }
        homeView.setOnClickListener {
            homeItem.getFavouritesModel()?.let { favouritesModel ->
                onItemClickListener?.invoke(favouritesModel)
            }
        }
        binding.itemsLayout.addView(homeView)

        val workView = FavouritesItemView(context)
        workView.setFavouriteData(workItem, 1)
        workView.onMoreIconClickListener = {
            workItem.getFavouritesModel()?.let { favouritesModel ->
                moreIconClickListener?.invoke(favouritesModel)
            }
        }
        workView.setOnClickListener {
            workItem.getFavouritesModel()?.let { favouritesModel ->
                onItemClickListener?.invoke(favouritesModel)
            }
        }
        binding.itemsLayout.addView(workView)
        setViewAllVisible(false)
        // The section title and background come from homeItem only.
        setFavouritesTitle(homeItem)
    }

    fun setModelAlertEnabled(model: FavouritesModel, isEnabled: Boolean) {
        // Matches the first tracked row whose title and description both equal the model's. If
        // nothing matches, nothing changes.
        val view = favouriteViews.firstOrNull { view ->
            view.title == model.title && view.description == model.description
        }
        view?.setAlertsButtonRes(if (isEnabled) R.drawable.ic_alerts_green else R.drawable.ic_alerts_blue)
    }

    private fun setViewAllVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.frameLayout.visibility = View.VISIBLE
        } else {
            binding.frameLayout.visibility = View.GONE
        }
    }

    companion object
}
