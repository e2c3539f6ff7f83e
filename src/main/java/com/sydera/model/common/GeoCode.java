/*
 * A latitude/longitude pair with a grid map, which defaults to a single "value" entry of "WGS84".
 * Factory methods build it from raw numbers or an Android Location, and toLatLng converts it for
 * the Maps API.
 */
package com.sydera.model.common;

import android.location.Location;
import android.support.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

public class GeoCode implements Serializable {
	double latitude,longitude;
	public Map<String, String> grid = Collections.singletonMap("value", "WGS84");

	public void setGrid(Map<String, String> grid) {
		this.grid = grid;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public static GeoCode createNew(double lat, double lng) {
		GeoCode gc = new GeoCode();
		gc.latitude = lat;
		gc.longitude = lng;
		return gc;
	}

	public static GeoCode createNew(Location location) {
		// A null Location gives a null GeoCode rather than one at 0,0.
		return location != null ? createNew(location.getLatitude(), location.getLongitude()) : null;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public Map<String, String> getGrid() {
		return grid;
	}

	public boolean locationEquals(@Nullable LatLng latLng) {
		// Coordinates are compared exactly as doubles; the grid is ignored.
		return latLng != null && latLng.latitude == latitude && latLng.longitude == longitude;
	}

	/**
	 * Two geocodes count as equal when both coordinates match exactly; the grid plays no part, and
	 * null gives false.
	 */
	public boolean equals(@Nullable GeoCode geocode) {
		return geocode != null && latitude == geocode.latitude && longitude == geocode.longitude;
	}

	public LatLng toLatLng() {
		return new LatLng(latitude, longitude);
	}
}
