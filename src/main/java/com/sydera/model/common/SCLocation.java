/*
 * A place that can be a bus stop, address, locality, postcode or street, with a geocode, display
 * name, locality id, stop label and a current-location flag. Jackson feeds nested JSON through
 * setters that keep one entry each: "StopLabel" from the stop data, "LocalityId" from the locality
 * data, the full text as the name and a category string mapped to the enum. forRequest reduces a
 * location to a single identifier for outgoing requests. similar and equals compare locations by
 * different rules.
 */
package com.sydera.model.common;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Map;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;

@JsonInclude(JsonInclude.Include.NON_NULL)
@Getter
@AllArgsConstructor
@Builder
public class SCLocation implements Serializable {
	public static enum LocationCategory {
		@JsonProperty("busStop")
		BusStop,
		@JsonProperty("address")
		Address,
		@JsonProperty("locality")
		Locality,
		@JsonProperty("postcode")
		Postcode,
		@JsonProperty("street")
		Street,
		Other;

		/**
		 * Matching is case-sensitive: "busStop" gives BusStop, while "BusStop", any other text or
		 * null gives Other.
		 */
		public static LocationCategory fromString(String str) {
			if (str != null) {
				switch (str)
				{
					case "busStop":
						return LocationCategory.BusStop;
					case "address":
						return LocationCategory.Address;
					case "locality":
						return LocationCategory.Locality;
					case "postcode":
						return LocationCategory.Postcode;
					case "street":
						return LocationCategory.Street;
					default:
						return LocationCategory.Other;
				}
			}
			return LocationCategory.Other;
		}
	}

	/**
	 * The constructor is private, so only forRequest in the enclosing class creates these.
	 */
	@Getter
	@EqualsAndHashCode
	@NoArgsConstructor(access = AccessLevel.PRIVATE)
	public static class SCLocationForRequest implements Serializable {
		private String localityId;
		private String stopLabel;
		private GeoCode geocode;
		private String name;
	}
	public void setCurrentLocation(boolean currentLocation) {
		isCurrentLocation = currentLocation;
	}

	public void setGeocode(GeoCode geocode) {
		this.geocode = geocode;
	}

	public void setLocalityId(String localityId) {
		this.localityId = localityId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStopLabel(String stopLabel) {
		this.stopLabel = stopLabel;
	}

	LocationCategory category;
	GeoCode geocode;
	String name;
	String localityId;
	String stopLabel;
	boolean isCurrentLocation;

	public SCLocation() {

	}
	public void setCategory(String category) {
		this.category = LocationCategory.fromString(category);
	}

	public void setFullText(String fullText) {
		name = fullText;
	}

	public void setLocalityData(Map<String, String> localityData) {
		// Only the LocalityId entry is kept; other entries in the map are dropped.
		localityId = localityData.get("LocalityId");
	}

	public void setStopData(Map<String, String> stopData) {
		stopLabel = stopData.get("StopLabel");
	}

	/**
	 * Exactly one identifier is sent, chosen in the order stop label, locality id, geocode; a
	 * location with both a stop label and a locality id sends only the stop label. The name is
	 * always copied, and if none of the three is set, only the name goes out.
	 */
	public SCLocationForRequest forRequest() {
		SCLocationForRequest req = new SCLocationForRequest();
		if (getStopLabel() != null) {
			req.stopLabel = getStopLabel();
		} else if (getLocalityId() != null) {
			req.localityId = getLocalityId();
		} else if (getGeocode() != null) {
			req.geocode = getGeocode();
		}
		req.name = getName();
		return req;
	}

	/**
	 * Tries each of this location's identifiers in turn until one matches. For example, different
	 * stop labels but equal locality ids give true. A postcode falls back to comparing names. A
	 * null other gives false.
	 */
	public boolean similar (SCLocation other) {
		boolean found = false;
		if (other != null) {
			if (getStopLabel() != null) {
				found = getStopLabel().equals(other.getStopLabel());
			}
			if (!found && getLocalityId() != null) {
				found = getLocalityId().equals(other.getLocalityId());
			}
			if (!found && getGeocode() != null) {
				found = getGeocode().equals(other.getGeocode());
			}

			if (!found && getCategory() == LocationCategory.Postcode && getName() != null) {
				found = getName().equals(other.getName());
			}
			return found;
		}
		return false;
	}

	// copy constructor
	public SCLocation(SCLocation other) {
		category = other.getCategory();
		// The GeoCode reference is shared with the source, not duplicated, so changing its
		// coordinates affects both locations.
		geocode = other.getGeocode();
		name = other.getName();
		localityId = other.getLocalityId();
		stopLabel = other.getStopLabel();

		isCurrentLocation = other.isCurrentLocation();
	}

	@Override
	public boolean equals(Object o) {
		// Locations are equal when their geocodes are both null or match by coordinates and their
		// locality id, category and name all match. The stop label and the current-location flag
		// are not compared.
		if (o == null) {
			return false;
		} else if (!(o instanceof  SCLocation)) {
			return false;
		} else if (o == this) {
			return true;
		}

		SCLocation other = (SCLocation) o;

		return (
			(geocode != null ? geocode.equals(other.geocode) : other.geocode == null ||
			other.geocode == null) &&
			TextUtils.equals(localityId, other.localityId) &&
			(this.geocode == null || this.geocode.equals(other.geocode)) &&
			this.category == other.category &&
			TextUtils.equals(this.name, other.name)
			);
	}
}
