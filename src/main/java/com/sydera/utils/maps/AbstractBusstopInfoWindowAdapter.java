/*
 * Builds the map info window for bus stop markers and handles taps on it. A subclass answers, by
 * position, the title and snippet of the stop at a marker. A marker with a snippet opens the stop
 * details screen when its window is clicked, if the context is a NavigationProvider. A single
 * inflated view is reused for every marker, so only one window's contents are valid at a time.
 */
package com.sydera.utils.maps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.sydera.R;
import com.sydera.views.base.NavigationProvider;
import com.sydera.views.busstop.detail.BusStopDetailsTabsFragment_;

public abstract class AbstractBusstopInfoWindowAdapter implements
        GoogleMap.InfoWindowAdapter,
        GoogleMap.OnInfoWindowClickListener {
    private final View placeholderView;
    private final View infoView;
    private final TextView titleView;
    private final TextView hintView;
    Context context;

    public AbstractBusstopInfoWindowAdapter(Context ctx) {
        super();
        this.context = ctx;
        LayoutInflater inflater = LayoutInflater.from(ctx);
        placeholderView = inflater.inflate(R.layout.maps_info_contents, null);

        infoView = inflater.inflate(R.layout.maps_info_contents, null);
        titleView = (TextView) infoView.findViewById(R.id.tvTitle);
        hintView = (TextView) infoView.findViewById(R.id.textHint);
    }

    @Override
    public View b(Marker marker) {
        final String title = getTitle(marker.getPosition());
        if (title != null) {
            titleView.setText(title.replace(", ", ",\n"));
            titleView.setVisibility(View.VISIBLE);

            final String snippet = getSnippet(marker.getPosition());
            // Only the hint's visibility depends on the snippet; its text is left as the layout
            // defines it.
            hintView.setVisibility(snippet == null? View.GONE: View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);
        }

        return infoView;
    }

    @Override
    public View a(Marker marker) {
        // Returning null leaves this part of the window to the map's default handling.
        return null;
    }


    @Override
    public void onInfoWindowClick(Marker marker) {
        String snippet = getSnippet(marker.getPosition());

        // A click does nothing when there is no snippet or the context cannot navigate, such as an
        // Application context.
        if (snippet != null && context instanceof NavigationProvider) {
            // The snippet is looked up again by position and passed as the searched location; it
            // matches the one checked above for the same marker.
            BusStopDetailsTabsFragment_.FragmentBuilder_ builder = BusStopDetailsTabsFragment_.toggleFavourite().searched(true).searchedLocation(getSnippet(marker.getPosition()));
            ((NavigationProvider) context).transitToFragmentBuilder(builder);
        }
    }

    /**
     * Implementations return null when no stop lies at the given position; a null title hides the
     * window's text.
     */
    public abstract String getTitle(LatLng latLng);
    public abstract String getSnippet(LatLng latLng);

}
