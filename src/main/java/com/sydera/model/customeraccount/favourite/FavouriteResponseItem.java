/*
 * Holds one stored favourite as read from JSON, with the payload kept as a raw JSON string.
 * getFavouriteData picks the payload class from the tag, parses the string once, and caches the
 * result in a transient field so that later calls return the same object. FavouriteItemList reads
 * these items for its lookups and duplicate checks.
 */
package com.sydera.model.customeraccount.favourite;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.a.a.a.a.a.a_2;
import com.sydera.logic.SCServiceFactory;
import com.sydera.model.customeraccount.FavouriteTag;
import com.sydera.utils.DateUtils;
import com.sydera.utils.cache.Cacheable;

import java.io.IOException;
import java.util.Date;

/**
 * Represents one Favourites object; the tag is used to obtain the appropriate FavouriteData class
 */
public class FavouriteResponseItem implements Cacheable {
    @JsonProperty("favouriteUuid")
    String favouriteUuid;

    @JsonProperty("favouriteTag")
    FavouriteTag favouriteTag;

    /**
     * normalize in FavouriteItemList compares these raw strings directly, and getFavouriteData
     * parses them only when asked.
     */
    @JsonProperty("favouriteData")
    public String favouriteDataJson;

    @JsonProperty("sendAlerts")
    boolean sendAlerts;

    @JsonProperty("favouriteDateUpdated")
    Date favouriteDateUpdated;

    /**
     * The field is excluded from JSON and, being transient, from Java serialization. After either
     * kind of deserialization it starts as null and is rebuilt from favouriteDataJson.
     */
    @JsonIgnore
    private transient FavouriteData deserializedData;

    public String getFavouriteUuid() {
        return favouriteUuid;
    }

    public FavouriteTag getFavouriteTag() {
        return favouriteTag;
    }

    public boolean isSendAlerts() {
        return sendAlerts;
    }

    public Date getFavouriteDateUpdated() {
        return favouriteDateUpdated;
    }

    public FavouriteData getDeserializedFavouriteData() {
        return this.deserializedData;
    }

    /**
     * Sets the time from the JSON update
     * @param o a Long (milliseconds) or a String date
     */
    public void setFavouriteDateUpdated(Object o) {
        if (o instanceof String) {
            this.favouriteDateUpdated = DateUtils.parseApiDate((String)o);
        }
        else {
            // Any non-String value is cast to Long. For example, 0L gives the epoch instant, null
            // throws NullPointerException on unboxing, and an Integer throws ClassCastException.
            final long time = (Long) o;
            this.favouriteDateUpdated = new Date();
            this.favouriteDateUpdated.setTime(time);
        }
    }

    /**
     * Deserializes the favourite data according to its tag
     * @return the favourite data
     */
    @JsonIgnore
    public FavouriteData getFavouriteData() {
        // Parsing runs only while nothing is cached, so a later change to favouriteDataJson does
        // not replace a payload that was already parsed.
        if (favouriteDataJson != null && deserializedData == null) {
            ObjectMapper objectMapper = SCServiceFactory.createObjectMapper(SCServiceFactory.JacksonNamingStrategy.CamelCase);
            try {
                if (favouriteTag == FavouriteTag.locations || favouriteTag == FavouriteTag.home || favouriteTag == FavouriteTag.work) {
                    deserializedData = objectMapper.readValue(favouriteDataJson, FavouriteLocation.class);
                } else if (favouriteTag == FavouriteTag.routes) {
                    deserializedData = objectMapper.readValue(favouriteDataJson, FavouriteRoutes.class);
                } else if (favouriteTag == FavouriteTag.stops) {
                    deserializedData = objectMapper.readValue(favouriteDataJson, FavouriteStops.class);
                } else if (favouriteTag == FavouriteTag.journeys) {
                    deserializedData = objectMapper.readValue(favouriteDataJson, FavouriteJourney.class);
                }
            } catch (IOException e) {
                a_2.a(e);
                // A parse failure returns null and leaves the cache empty, so the next call tries
                // again. A tag matching none of the branches also yields null.
                return null;
            }
        }
        return deserializedData;
    }

    @Override
    public int estimatedSizeClass() {
        return 1;
    }

}
