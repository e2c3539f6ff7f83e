/*
 * Builds the request body for an itinerary search, which Jackson serializes with null fields left
 * out. Origins and destinations grow as lists of entries under the keys "Origin" and
 * "Destination", so each add call contributes one more place. Departure and arrival each hold a
 * single-entry map, and whichever setter runs last replaces the earlier one. The constructor seeds
 * one default SearchVariation, while ResponseCharacteristics stays null, and so is not sent, until
 * it is set.
 */
package com.sydera.model.itinerary;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.sydera.model.common.SCLocation;
import com.sydera.utils.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Because origins, destinations, departure, arrival and responseCharacteristics start null, each
 * is omitted from the JSON until something assigns it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ItineraryQuery implements Serializable{

  private Map<String,List<Map<String,Object>>> origins;
  private Map<String,List<Map<String,Object>>> destinations;
  private Map<String,Object> departure;
  private Map<String,Object> arrival;
  public String requestId;
  private ResponseCharacteristics responseCharacteristics;
  /**
   * Starts as an empty map that the constructor fills; setSearchVariations replaces the whole map,
   * including that default entry.
   */
  private Map<String,List<SearchVariation>> searchVariations = new HashMap<String, List<SearchVariation>>();
  
  
  public void setArrival(Map<String, Object> arrival) {
    this.arrival = arrival;
  }

  
  public void setDeparture(Map<String, Object> departure) {
    this.departure = departure;
  }
  

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }



  public void setResponseCharacteristics(ResponseCharacteristics responseCharacteristics) {
    this.responseCharacteristics = responseCharacteristics;
  }

 

  public void setSearchVariations(Map<String, List<SearchVariation>> searchVariations) {
    this.searchVariations = searchVariations;
  }

  /**
   * Fixed output options for the search, all but the two itinerary counts are constants; each
   * option sent as a map wraps its value under a "value" key.
   */
  public static class ResponseCharacteristics implements Serializable{
    public final Map<String,String> grid = Collections.singletonMap("value", "WGS84");
    public final boolean includeSituations = true;
    public final Map<String,Integer> maxLaterItineraries;
    public final Map<String, Integer> maxEarlierItineraries;
    public final boolean vehicleLegPaths = true;
    public final boolean streetLegPaths = true;
    public final boolean generateKML = true;
    public final boolean stopCoordinates = true;
    public final String itineraryOrdering = "timeliness";
    public final Map<String,Boolean> tripStops = Collections.singletonMap("BoardToAlightStops", true);
    public boolean describeWalking = false;
    
    /**
     * For example, new ResponseCharacteristics(3, 1) yields maxLaterItineraries {"value":3} and
     * maxEarlierItineraries {"value":1}.
     */
    public ResponseCharacteristics(int after, int before) {
      maxLaterItineraries = Collections.singletonMap("value", after);
      maxEarlierItineraries = Collections.singletonMap("value", before);
    }

    public Map<String, String> getGrid() {
      return grid;
    }

    public boolean isIncludeSituations() {
      return includeSituations;
    }

    public Map<String, Integer> getMaxLaterItineraries() {
      return maxLaterItineraries;
    }

    public Map<String, Integer> getMaxEarlierItineraries() {
      return maxEarlierItineraries;
    }

    public boolean isVehicleLegPaths() {
      return vehicleLegPaths;
    }

    public boolean isStreetLegPaths() {
      return streetLegPaths;
    }

    public boolean isGenerateKML() {
      return generateKML;
    }

    public boolean isStopCoordinates() {
      return stopCoordinates;
    }

    public String getItineraryOrdering() {
      return itineraryOrdering;
    }

    public Map<String, Boolean> getTripStops() {
      return tripStops;
    }

    public boolean isDescribeWalking() {
      return describeWalking;
    }

  }
  
  public String getRequestId() {
    return requestId;
  }
  
  public Map<String, List<Map<String, Object>>> getDestinations() {
    return destinations;
  }

  public Map<String, List<Map<String, Object>>> getOrigins() {
    return origins;
  }

  public Map<String, Object> getDeparture() {
    return departure;
  }

  public Map<String, Object> getArrival() {
    return arrival;
  }

  /**
   * Every new query carries exactly one default variation under the key "SearchVariation".
   */
  public ItineraryQuery(){
    searchVariations.put("SearchVariation", Collections.singletonList(new SearchVariation()));
  }
  
  public Map<String, List<SearchVariation>> getSearchVariations() {
    return searchVariations;
  }

  public ResponseCharacteristics getResponseCharacteristics() {
    return responseCharacteristics;
  }

  /**
   * Creates the map and the "Destination" list on first use, then appends one entry per call with
   * walking allowed; duplicates are not checked, and loc must be non-null because forRequest() is
   * called on it at once.
   */
  public void addDestination(SCLocation loc){
    if (destinations == null) {
      destinations = new HashMap<String, List<Map<String,Object>>>();
    }
    if (!destinations.containsKey("Destination")) {
      destinations.put("Destination", new ArrayList<Map<String,Object>>());
    }
    List<Map<String, Object>> dest = destinations.get("Destination");
    Map<String,Object> pair = new HashMap<String, Object>();
    pair.put("AllowWalk", Boolean.TRUE);
    pair.put("DestinationPlace", loc.forRequest());
    dest.add(pair);
  }
  
  /**
   * Same lazy setup as addDestination, but under "Origin" with the place stored as "OriginPlace".
   */
  public void addOrigin(SCLocation loc){
    if (origins == null) {
      origins = new HashMap<String, List<Map<String,Object>>>();
    }
    if (!origins.containsKey("Origin")) {
      origins.put("Origin", new ArrayList<Map<String,Object>>());
    }
    List<Map<String, Object>> origin = origins.get("Origin");
    Map<String,Object> pair = new HashMap<String, Object>();
    pair.put("AllowWalk", Boolean.TRUE);
    pair.put("OriginPlace", loc.forRequest());
    origin.add(pair);
  }

  /**
   * Produces {"TargetDepartureTime":{"value":"..."}}, with the date formatted by DateUtils and a
   * literal Z appended by the quoted pattern; any earlier After/Before departure is discarded.
   */
  public void setDepartureTime(Date date) {
    departure = Collections.singletonMap("TargetDepartureTime", 
        Collections.singletonMap("value", DateUtils.getFormatter("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(date)));
  }
  
  public String getGenericDayPattern() {
    return genericDayPattern;
  }

  /**
   * Sent unchanged with every query through its getter.
   */
  final public String genericDayPattern = "targetDateOnly";
  
  /**
   * A null itinerary leaves departure as it was; otherwise departure becomes {"AfterItinerary":
   * id} for After and {"BeforeItinerary": id} for any other type.
   */
  public void setDepartAfterBefore(Itinerary itinerary, MoreItinerariesType type) {
    if (itinerary == null) {
      return;
    }
    departure = Collections.singletonMap(type == MoreItinerariesType.After ? "AfterItinerary" : "BeforeItinerary", itinerary.getItineraryId());
  }
  
  /**
   * Unlike setDepartAfterBefore there is no null guard, so itinerary must be non-null; the result
   * replaces any target arrival time.
   */
  public void setArriveAfterBefore(Itinerary itinerary, MoreItinerariesType type) {
    arrival = Collections.singletonMap(type == MoreItinerariesType.After ? "AfterItinerary" : "BeforeItinerary", itinerary.getItineraryId());
  }

  /**
   * Mirrors setDepartureTime, producing {"TargetArrivalTime":{"value":"..."}} and overwriting any
   * After/Before arrival.
   */
  public void setArrivalTime(Date date) {
    arrival = Collections.singletonMap("TargetArrivalTime", 
        Collections.singletonMap("value", DateUtils.getFormatter("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(date)));
  }
  
  /**
   * Selects the key used by the After/Before setters: After picks "AfterItinerary", Before picks
   * "BeforeItinerary".
   */
  public static enum MoreItinerariesType implements Serializable{
    After,
    Before
  }
  

}
