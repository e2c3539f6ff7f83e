/*
 * Draws itinerary leg markers with clustering. Groups of two or more markers are drawn with the
 * small stop icon, and a single marker takes its icon and anchor from its own LegMarker options.
 */
package com.brivivel.sydera.utils.maps

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.brivivel.sydera.R
import com.brivivel.sydera.utils.maps.ItineraryUtils.LegMarker

class ItineraryClusterRenderer(var context: Context, map: GoogleMap?, clusterManager: ClusterManager<LegMarker>) : DefaultClusterRenderer<LegMarker>(context, map, clusterManager) {

    override fun onBeforeClusterRendered(cluster: Cluster<LegMarker>, markerOptions: MarkerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions)
        markerOptions.icon(MapsUtils().getBitmapDescriptor(context, R.drawable.marker_stop_small))
    }

    /**
     * A cluster of size 1 is drawn as a plain item marker, so any overlap of two markers is enough
     * to merge them.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<LegMarker>): Boolean {
        return cluster.size > 1
    }

    /**
     * Copies icon and anchor from the item's own options so a lone marker looks as it does when
     * built by getMarkerOptions.
     */
    override fun onBeforeClusterItemRendered(item: LegMarker, markerOptions: MarkerOptions) {
        val options = item.getMarkerOptions(context)
        markerOptions.icon(options.icon)
        markerOptions.anchor(options.anchorU, options.anchorV)
        super.onBeforeClusterItemRendered(item, markerOptions)
    }
}
