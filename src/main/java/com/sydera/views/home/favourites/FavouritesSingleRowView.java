/*
 * Shows one favourites row: an icon, either a single title or a main and detail line, a more icon,
 * an optional divider and a progress spinner. Both setData variants read the item at the given
 * index from the delegate's list and wire clicks back to the delegate. The delegate therefore
 * decides what a tap or a more tap does.
 */
package com.sydera.views.home.favourites;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.sydera.views.common.component.SCTextView;
import com.sydera.views.home.FavouritesDelegate;

public class FavouritesSingleRowView extends RelativeLayout {
    /**
     * These views are assigned by FavouritesSingleRowView_ once its layout is inflated and are
     * null before that.
     */
    ImageView icon;
    ImageView moreIcon;
    SCTextView titleLabel;
    SCTextView mainLabel;
    SCTextView detailsLabel;
    ProgressBar progressBar;
    View divider;
    View namePanel;

    public FavouritesSingleRowView(Context context) {
        super(context);
    }

    public void setData(final FavouritesDelegate favouritesDelegate, final int index) {
        titleLabel.setVisibility(View.VISIBLE);
        // The first row (index 0) has no divider above it, and every later row gets one.
        setDividerVisible(index > 0);
        titleLabel.setText(favouritesDelegate.getFavouritesElement().get(index).getTitle());
        setUpIcons(favouritesDelegate);
        setOnClick(favouritesDelegate, index);
        // The two-line name panel is hidden in single-title mode.
        namePanel.setVisibility(View.GONE);
    }


    public void setDataDoubleText(final FavouritesDelegate favouritesDelegate, final int index) {
        mainLabel.setVisibility(View.VISIBLE);
        detailsLabel.setVisibility(View.VISIBLE);
        setDividerVisible(index > 0);
        // Reads titleTop and titleBottom, which fromJourney fills while leaving the title null.
        mainLabel.setText(favouritesDelegate.getFavouritesElement().get(index).getTitleTop());
        detailsLabel.setText(favouritesDelegate.getFavouritesElement().get(index).getTitleBottom());
        setUpIcons(favouritesDelegate);
        setOnClick(favouritesDelegate, index);
    }

    private void setOnClick(final FavouritesDelegate favouritesDelegate, final int index) {
        // The item is looked up by index at click time, so the delegate's current list is read;
        // the row, name panel and title share this listener.
        OnClickListener favouriteClick = v -> favouritesDelegate.onFavouriteSelected(favouritesDelegate.getFavouritesElement().get(index));
        setOnClickListener(favouriteClick);
        namePanel.setOnClickListener(favouriteClick);
        titleLabel.setOnClickListener(favouriteClick);
        // The more icon gets its own listener, which also passes the index.
        moreIcon.setOnClickListener(v -> favouritesDelegate.onFavouriteMoreClicked(favouritesDelegate.getFavouritesElement().get(index), index));
    }

    private void setUpIcons(FavouritesDelegate favouritesDelegate) {
        icon.setImageResource(favouritesDelegate.getIconResId());
        moreIcon.setImageResource(favouritesDelegate.getIconMoreResId());

        // When the delegate has nothing saved, the more icon and its children are hidden from
        // accessibility services.
        if(!favouritesDelegate.isFavouriteSet()) {
            moreIcon.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    public void setDividerVisible(boolean visible) {
        if (visible) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
    }

    void showProgress() {
        // The null check covers a layout without a progress view; hideProgress does the same.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
