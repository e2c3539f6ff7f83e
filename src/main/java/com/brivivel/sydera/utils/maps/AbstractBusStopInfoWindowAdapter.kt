/*
 * Builds the contents of a map marker's info window for a bus stop. Subclasses map a marker
 * position to a stop name and label, and getInfoContents writes them into one layout that is
 * inflated once in the constructor and reused for every marker. Because the view is shared, each
 * call resets both text and visibility. A subclass may set onMarkerClickListener, which is invoked
 * every time contents are built.
 */
package com.brivivel.sydera.utils.maps

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.brivivel.sydera.R

/**
 * Customized class that acts as info window container for a marker.
 */
abstract class AbstractBusStopInfoWindowAdapter(protected val context: Context) : GoogleMap.InfoWindowAdapter, GoogleMap.OnInfoWindowClickListener {

    /**
     * Resolves the stop shown for a marker position; null hides the title and the hint.
     */
    abstract fun getStopName(position: LatLng): String?
    abstract fun getStopLabel(position: LatLng): String?

    protected var onMarkerClickListener: GoogleMap.OnMarkerClickListener? = null

    private val mContents: View

    private val tvTitle: TextView
    private val textHint: TextView

    init {
        val layoutInflater = LayoutInflater.from(context)
        mContents = layoutInflater.inflate(R.layout.info_window_stop, null)
        tvTitle = mContents.findViewById(R.id.text_title)
        textHint = mContents.findViewById(R.id.text_hint)
    }

    /**
     * Returning null lets the map draw its default window frame around the view returned by
     * getInfoContents.
     */
    override fun getInfoWindow(marker: Marker): View? {
        return null
    }

    override fun getInfoContents(marker: Marker): View? {
        val stopName = getStopName(marker.position)
        if (stopName != null) {
            // Each comma-space becomes a line break, so "Central, Stand B" shows on two lines; the
            // label's value is not displayed, it only decides whether the hint appears.
            tvTitle.text = stopName.replace(", ", ",\n")
            tvTitle.visibility = View.VISIBLE
            textHint.visibility = if (getStopLabel(marker.position) != null) View.VISIBLE else View.GONE
        } else {
            tvTitle.visibility = View.GONE
            textHint.visibility = View.GONE
        }
        onMarkerClickListener?.onMarkerClick(marker)
        return mContents
    }

    override fun onInfoWindowClick(marker: Marker) {}
}
