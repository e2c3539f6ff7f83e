/*
 * One card of the favourites carousel, filled from a BusStopFavouriteModelUI with a bus name, a
 * "towards" line and an icon, plus a more button.
 */
package com.sydera.views.home.favourites;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sydera.views.common.component.SCTextView;
import com.sydera.views.home.favourites.buses.BusStopFavouriteModelUI;

public class FavouritesCarouselItemView extends RelativeLayout {

    /**
     * Assigned by FavouritesCarouselItemView_ after it inflates its layout; setData needs them set
     * first.
     */
    SCTextView busNameView, towardsView;
    ImageView moreIcon, iconView;

    public FavouritesCarouselItemView(Context context) {
        super(context);
    }

    public void setData(@NonNull BusStopFavouriteModelUI model, OnMoreClick more) {
        busNameView.setText(model.getBusName());
        towardsView.setText(model.getTowardsText());
        iconView.setImageResource(model.getIconResId());
        // With a null callback no listener is set, so a listener from an earlier setData call
        // stays on the more icon.
        if(more != null) {
            moreIcon.setOnClickListener(v -> more.onMore());
        }
    }

    public interface OnMoreClick {
        void onMore();
    }
}
