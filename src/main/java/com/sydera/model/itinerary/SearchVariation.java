/*
 * Default search settings that each ItineraryQuery sends once: id "Balanced", a transfer fixed
 * cost of 1800, a maximum wait written as the ISO-8601 duration PT2H0M0S (two hours), and a walk
 * cost multiplier of 3. Jackson reads these through the getters.
 */
package com.sydera.model.itinerary;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class SearchVariation implements Serializable{
  
  private static final String canonicalName = SearchVariation.class.getCanonicalName();

  /**
   * Serializes as {"Transfers":...,"Walking":{"AllWalkLegs":{"WalkCostMultiplier":3}}} under the
   * getter names; w is filled after being stored, which works because the map keeps a reference to
   * it.
   */
  public SearchVariation() {
    transfers = new HashMap<String, Object>();
    walking = new HashMap<String, Map<String, Integer>>();
    transfers.put("TransferFixedCost", 1800);
    transfers.put("MaxWaitDuration", "PT2H0M0S");
    HashMap<String, Integer> w = new HashMap<String, Integer>();
    walking.put("AllWalkLegs", w);
    w.put("WalkCostMultiplier", 3);
  }
  private final String searchVariationId = "Balanced";
  private final Map<String,Object> transfers;
  private final Map<String, Map<String, Integer>> walking;
  
  public String getSearchVariationId() {
    return searchVariationId;
  }
  public Map<String, Object> getTransfers() {
    return transfers;
  }
  public Map<String, Map<String, Integer>> getWalking() {
    return walking;
  }
  
}
