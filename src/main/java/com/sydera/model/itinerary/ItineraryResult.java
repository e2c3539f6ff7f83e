/*
 * Carries an itinerary search response: its request id, response messages and the itineraries,
 * kept in a CacheableList. The list field starts as an empty CacheableList and is replaced when
 * setItineraries unwraps the incoming wrapper map.
 */
package com.sydera.model.itinerary;

import com.sydera.model.common.ResponseMessagesObject;
import com.sydera.model.common.TisResult;
import com.sydera.utils.cache.CacheableList;

import java.util.List;
import java.util.Map;

/**
 * Itinerary search result object.
 */
public class ItineraryResult implements TisResult {

  private String requestId;

  private ResponseMessagesObject responseMessages;

  private CacheableList<Itinerary> itineraries = new CacheableList<Itinerary>();

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  public void setResponseMessages(ResponseMessagesObject responseMessages) {
    this.responseMessages = responseMessages;
  }

  @Override
  public String getRequestId() {
    return requestId;
  }

  @Override
  public ResponseMessagesObject getResponseMessages() {
    return responseMessages;
  }

  public CacheableList<Itinerary> getItineraries() {
    return itineraries;
  }

  /**
   * Reads only the "Itinerary" key of a map shaped like {"Itinerary":[...]} and ignores other
   * keys; the argument must be non-null.
   */
  public void setItineraries(Map<String, List<Itinerary>> itineraries) {
    this.itineraries = new CacheableList<Itinerary>(itineraries.get("Itinerary"));
  }

}
