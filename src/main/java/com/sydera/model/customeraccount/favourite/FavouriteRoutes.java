package com.sydera.model.customeraccount.favourite;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.itinerary.ItineraryLeg;
import com.sydera.model.itinerary.Service;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Route favourite keyed by service ID, with operator details held as a map of PublicName and
 * OperatorCode.
 */
public class FavouriteRoutes extends FavouriteData implements Serializable {

    @JsonProperty("ServiceId")
    private String serviceId;

    @JsonProperty("Operator")
    private Map<String, String> operator;

    @JsonProperty("Description")
    String description;

    @JsonProperty("ServiceNumber")
    String serviceNumber;

    /**
     * Constructor
     */
    public FavouriteRoutes() {}

    /**
     * Sets the description
     * @param description the description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Sets the operator
     * @param operator the operator
     */
    public void setOperator(Map<String, String> operator) {
        this.operator = operator;
    }

    /**
     * Sets the service ID
     * @param serviceId the service ID
     */
    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * Sets the service number
     * @param serviceNumber the service number
     */
    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    /**
     * Gets the service ID
     * @return the service ID
     */
    public String getServiceId() {
        return serviceId;
    }

    /**
     * Gets the service number
     * @return the service number
     */
    public String getServiceNumber() {
        return serviceNumber;
    }

    /**
     * Gets the description
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Gets the operator
     * @return the operator
     */
    public Map<String, String> getOperator() {
        return operator;
    }

    /**
     * Gets the operator's public name
     * @return operator's public name
     */
    @JsonIgnore
    public String getOperatorPublicName() {
        return operator != null ? operator.get("PublicName") : null;
    }

    /**
     * Gets the operator's code
     * @return operator code
     */
    @JsonIgnore
    public String getOperatorCode() {
        return operator != null ? operator.get("OperatorCode") : null;
    }

    /**
     * Returns a new instance of Favourite Routes from a service if the passed service is not null
     * @param service a service item
     * @return a new instance of Favourite Routes from a service if the passed service is not null
     */
    public static FavouriteRoutes fromService(Service service) {
        FavouriteRoutes favouriteRoutes = null;
        if (service != null) {
            favouriteRoutes = new FavouriteRoutes();
            favouriteRoutes.setServiceId(service.getServiceId());
            favouriteRoutes.setServiceNumber(service.getServiceNumber());
            favouriteRoutes.setDescription(service.getDescription());
            // Both operator keys are always present, though their values may be null.
            favouriteRoutes.operator = new HashMap<String, String>();
            favouriteRoutes.operator.put("PublicName", service.getOperatorPublicName());
            favouriteRoutes.operator.put("OperatorCode", service.getOperatorCode());
        }
        return favouriteRoutes;
    }

    /**
     * Converts the favourite routes to a Service object
     * @return the Service representation of the favourite routes
     */
    public Service toService() {
        Service service = new Service();
        service.setServiceId(getServiceId());
        service.setServiceNumber(getServiceNumber());
        service.setDescription(getDescription());
        service.setOperatorPublicName(getOperatorPublicName());
        service.setOperatorCode(getOperatorCode());
        // Only operator code stm, in any case, maps to Tram; everything else is Bus.
        service.setMode(isTram()?ItineraryLeg.TransportMode.Tram:ItineraryLeg.TransportMode.Bus);
        return service;
    }

    /**
     * Checks if the operator is tram
     * @return if the operator is tram
     */
    @JsonIgnore
    public boolean isTram() {
        return getOperatorCode() != null && getOperatorCode().equalsIgnoreCase("stm");
    }

    @Override
    public boolean similar(FavouriteData otherData) {
        if (otherData != null && otherData instanceof FavouriteRoutes) {
            FavouriteRoutes otherRoutes = (FavouriteRoutes) otherData;
            // A null serviceId never matches; the service number is compared only when this side
            // has one.
            boolean equal = serviceId != null ? serviceId.equals(otherRoutes.getServiceId()) : false;
            if (serviceNumber != null) {
                equal = equal && serviceNumber.equals(otherRoutes.getServiceNumber());
            }
            return equal;
        }
        return false;
    }
}
