/*
 * Draws itinerary LegMarkers with the map clustering library. Each single marker gets the
 * position, icon and anchor that its own toMarkerOptions builds. Groups are drawn as clusters only
 * when they hold more than one marker, and a cluster marker uses the stop icon.
 */
package com.sydera.utils.maps;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.sydera.R;
import com.sydera.utils.maps.ItineraryUtils.LegMarker;

/**
 * Renders LegMarkers on the map; a cluster of more than one marker is drawn with the stop icon.
 */
public class ItineraryClusterRenderer extends DefaultClusterRenderer<LegMarker> {

    Context context;

    public ItineraryClusterRenderer(Context context, GoogleMap map, ClusterManager<LegMarker> clusterManager) {
        super(context, map, clusterManager);
        this.context= context;
    }

    @Override
    protected void onBeforeClusterItemRendered(LegMarker item, MarkerOptions markerOptions) {
        // The item's options are built from its embarkation point and iconRes before the
        // superclass handles the rendered options.
        MarkerOptions options = item.toMarkerOptions(context);
        markerOptions.a(options.d());
        markerOptions.a(options.e(), options.f());

        super.onBeforeClusterItemRendered(item, markerOptions);
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<LegMarker> cluster, MarkerOptions markerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions);

        // Runs after the superclass, so the stop icon replaces whatever icon the default cluster
        // rendering set.
        markerOptions.a(MapsUtils.drawableToDescriptor(context, R.drawable.plan_icon_map_stop));

    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<LegMarker> cluster) {
        // For example, one marker alone in a cluster is drawn as its own item, while two markers
        // at nearby positions are drawn as one cluster.
        return cluster.getSize() > 1;
    }
}
