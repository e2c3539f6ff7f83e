/*
 * Models one transit service from a response: description, direction, mode, operator, number and
 * facilities. Jackson fills it through setters, and setFacilities and setOperator unwrap nested
 * maps into plain fields. getSortedFacilities returns a copy ordered for display using app
 * resources, and equals compares only the descriptive identity fields.
 */
package com.sydera.model.itinerary;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.R;
import com.sydera.model.itinerary.ItineraryLeg.TransportMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Service implements Serializable{

  /**
   * Pins the serialized form so stored instances stay readable after edits to the class.
   */
  static final long serialVersionUID = -5722866706485600843L;

  /**
   * Constants map to lower-camel JSON names, while the field holding one is read from the
   * capitalised "Direction" property.
   */
  public static enum Direction{
    @JsonProperty("inbound") Inbound,
    @JsonProperty("outbound") Outbound,
    @JsonProperty("clockwiseOrCircular") ClockwiseOrCircular,
    @JsonProperty("anticlockwise") Anticlockwise
  }

  /**
   * Starts empty and is only appended to by setFacilities.
   */
  List<Facility> facilities = new ArrayList<Facility>();
  private String description;
  @JsonProperty("Direction")
  private Direction direction;
  private TransportMode mode;
  private String operatorCode;
  private String operatorPublicName;
  private String serviceId;
  private String serviceNumber;
  private ServiceSituations situations;
  private String timetableUrl;

  public void setDescription(String description) {
    this.description = description;
  }

  public void setDirection(Direction direction) {
    this.direction = direction;
  }

  
  public void setMode(TransportMode mode) {
    this.mode = mode;
  }

  public void setOperatorCode(String operatorCode) {
    this.operatorCode = operatorCode;
  }

  public void setOperatorPublicName(String operatorPublicName) {
    this.operatorPublicName = operatorPublicName;
  }

  public void setServiceId(String serviceId) {
    this.serviceId = serviceId;
  }

  public void setServiceNumber(String serviceNumber) {
    this.serviceNumber = serviceNumber;
  }

  public void setSituations(ServiceSituations situations) {
    this.situations = situations;
  }

  public void setTimetableUrl(String timetableUrl) {
    this.timetableUrl = timetableUrl;
  }

  public String getServiceId() {
    return serviceId;
  }

  public List<Facility> getFacilities() {
    return facilities;
  }

  public String getOperatorCode() {
    return operatorCode;
  }

  public String getOperatorPublicName() {
    return operatorPublicName;
  }

  public String getTimetableUrl() {
    return timetableUrl;
  }

  public String getDescription() {
    return description;
  }

  public String getServiceNumber() {
    return serviceNumber;
  }

  public Direction getDirection() {
    return direction;
  }

  public TransportMode getMode() {
    return mode;
  }

  public ServiceSituations getSituations() {
    return situations;
  }

  /**
   * Expects {"Facility":[{"FacilityName":...},...]} with the "Facility" key present; it appends
   * rather than replaces, so a second call adds the facilities again.
   */
  @SuppressWarnings("unchecked")
  public void setFacilities(Map<String,List<Map<String,Facility>>> in) {
    for (Map<String, Facility> map : in.get("Facility")) {
      facilities.add(map.get("FacilityName"));
    }
  }

  /**
   * A value is taken only when it is a String; a missing or non-string value leaves the existing
   * field unchanged.
   */
  @SuppressWarnings("unchecked")
  public void setOperator(Map<String,Object> in) {
    Object code = in.get("OperatorCode");
    if (code instanceof String) {
      operatorCode = (String) code;
    }
    Object publicName = in.get("PublicName");
    if (publicName instanceof String) {
      operatorPublicName = (String) publicName;
    }
  }

  @JsonIgnore
  public List<Facility> getSortedFacilities(Context c) {
    return sortFacilities(c);
  }

  /**
   * Sorts a copy, leaving facilities untouched, first alphabetically by each facility's localized
   * description text.
   */
  private List<Facility> sortFacilities(final Context c) {
    final Resources r = c.getResources();
    List<Facility> result = new ArrayList<Facility>(facilities);
    Collections.sort(result, new Comparator<Facility>() {
      public int compare(Facility lhs, Facility rhs) {
        String t1 = r.getText(lhs.getDescResId()).toString();
        String t2 = r.getText(rhs.getDescResId()).toString();
        return t1.compareTo(t2);
      }
    });
    // Walks facility_order from last to first, moving the first facility whose icon matches each
    // entry to the front, so matched facilities end up in array order ahead of the alphabetical
    // rest. Example: order [A,B] and list [x,B,A] gives [B,x,A] after i=1, then [A,B,x] after i=0.
    TypedArray facilityOrder = r.obtainTypedArray(R.array.facility_order);
    int fc = facilityOrder.length();
    for (int i = fc - 1; i >= 0; i--) {
      for (int j = 0; j < result.size(); j++) {
        Facility f = result.get(j);
        if (f.getIconResId() == facilityOrder.getResourceId(i, 0)) {
          result.add(0, result.remove(j));
          break;
        }
      }
    }
    // Must come after the last getResourceId call, since it hands the TypedArray back to the
    // system.
    facilityOrder.recycle();
    return result;
  }

  /**
   * Two services are equal when description, direction, mode, operator code, public name, id and
   * number all match; TextUtils.equals treats two nulls as equal, and facilities, situations and
   * timetable URL are ignored.
   */
  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    if (!(o instanceof Service)) {
      return false;
    }
    if (o == this) {
      return true;
    }
    Service s = (Service) o;
    if (TextUtils.equals(this.description, s.description)
        && this.direction == s.direction
        && this.mode == s.mode
        && TextUtils.equals(this.operatorCode, s.operatorCode)
        && TextUtils.equals(this.operatorPublicName, s.operatorPublicName)
        && TextUtils.equals(this.serviceId, s.serviceId)
        && TextUtils.equals(this.serviceNumber, s.serviceNumber)) {
      return true;
    }
    return false;
  }
  
  /**
   * Wraps the situation strings attached to a service.
   */
  public static class ServiceSituations implements Serializable{
    private String[] situation;

    public void setSituation(String[] situation) {
      this.situation = situation;
    }

    public String[] getSituation() {
      return situation;
    }

  }
}
