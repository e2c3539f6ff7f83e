/*
 * Models one trip made by a service: its id, description, direction as a plain string, the
 * Service, destination board text, a trunk flag and the stops passed. Jackson fills it through
 * setters, and setTripStops unwraps the stop list from its wrapper map.
 */
package com.sydera.model.itinerary;

import com.sydera.model.itinerary.ItineraryLeg.ItineraryLegEmbarkationPoint;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class Trip implements Serializable{

  private Integer tripId;
  private String description;
  private String direction;
  private Service service;
  private String destinationBoard;
  private boolean trunk;
  private List<ItineraryLegEmbarkationPoint> tripStops;

  public void setDescription(String description) {
    this.description = description;
  }

  public void setDestinationBoard(String destinationBoard) {
    this.destinationBoard = destinationBoard;
  }

  public void setDirection(String direction) {
    this.direction = direction;
  }

  public void setService(Service service) {
    this.service = service;
  }

  public void setTripId(Integer tripId) {
    this.tripId = tripId;
  }
  
  public void setTrunk(boolean trunk) {
    this.trunk = trunk;
  }

  public Integer getTripId() {
    return tripId;
  }

  public String getDescription() {
    return description;
  }

  public String getDirection() {
    return direction;
  }

  public Service getService() {
    return service;
  }

  public String getDestinationBoard() {
    return destinationBoard;
  }

  public boolean isTrunk() {
    return trunk;
  }
  
  /**
   * Reads only the "Place" key of the wrapper; if that key is absent, tripStops becomes null, and
   * stops itself must be non-null.
   */
  @SuppressWarnings("unchecked")
  public void setTripStops(Map<String,List<ItineraryLegEmbarkationPoint>> stops){
    tripStops = stops.get("Place");
  }

  public List<ItineraryLegEmbarkationPoint> getTripStops() {
    return tripStops;
  }
  
}
