package com.sydera.model.customeraccount.favourite;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.common.SCLocation;

import java.io.Serializable;
import java.util.Map;

/**
 * A named location favourite; the location is stored as a map under "location".
 */
public class FavouriteLocation extends FavouriteData implements Serializable {

    @JsonIgnore
    private SCLocation scLocation;

    @JsonProperty("name")
    private String name;

    /**
     * Constructor
     */
    public FavouriteLocation() {}

    /**
     * Sets the name
     * @param name the name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the location
     * @param scLocation the location
     */
    public void setScLocation(SCLocation scLocation) {
        this.scLocation = scLocation;
    }

    /**
     * Gets the name
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the location
     * @return the location
     */
    public SCLocation getScLocation() {
        return scLocation;
    }

	/**
	 * Sets location, called by jackson
	 * @param locData the location data
	 */
    @JsonProperty("location")
	public void setLocation(Map<String, Object> locData) {
		// A null map leaves any existing location in place.
		if(null != locData) {
			this.scLocation = locationFromMap(locData);
		}
	}

    /**
     * Gets the location
     * @return the location
     */
    @JsonProperty("location")
	public Map<String, Object> getLocation() {
		return locationToMap(this.scLocation);
	}

    /**
     * Creates a FavouriteLocation from the scLocation, using the name passed, or if the name is null, the scLocation
     * name
     * @param scLocation
     * @param name
     * @return a FavouriteLocation from the scLocation, using the name passed, or if the name is null, the scLocation
     * name
     */
    public static FavouriteLocation fromSCLocation(SCLocation scLocation, String name) {
        FavouriteLocation favouriteLocation = new FavouriteLocation();
        favouriteLocation.scLocation = scLocation;
        // scLocation must not be null when name is null, since its name is used as the fallback.
        String favouriteName = name != null?name:scLocation.getName();
        favouriteLocation.setName(favouriteName);
        return favouriteLocation;
    }

    @Override
    public boolean similar(FavouriteData otherData) {
        if (otherData instanceof FavouriteLocation) {
            FavouriteLocation otherFavouriteLocation = (FavouriteLocation)otherData;
            // Both the location and, when set here, the name must match; a null name on this side
            // skips the name check.
            boolean equal = scLocation != null && scLocation.similar(otherFavouriteLocation.scLocation);
            if (equal && name != null) {
                equal = name.equals(otherFavouriteLocation.name);
            }
            return equal;
        }
        return false;
    }

}
