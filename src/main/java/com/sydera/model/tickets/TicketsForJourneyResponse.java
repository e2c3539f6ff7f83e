/*
 * Maps the JSON answer to a journey ticket search onto nested read-only classes: a list of
 * itineraries, each with departure and arrival times, an id, leg summaries and duration category
 * groups. Each leg summary names its transport mode, the service with its operator, and the
 * boarding and alighting stops. Jackson fills the private fields through their JsonProperty names,
 * since there are no setters, and error handling comes from the TicketsResponse base.
 * TransportMode turns a parsed mode into the drawable and string resource ids the screens use.
 */
package com.sydera.model.tickets;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.R;
import com.sydera.model.common.GeoCode;

import java.io.Serializable;
import java.util.List;

public class TicketsForJourneyResponse extends TicketsResponse implements Serializable {
    @JsonProperty("itinerariesList")
    private ItinerariesList itinerariesList;

    public ItinerariesList getItinerariesList() {
        return itinerariesList;
    }

    public static class ItinerariesList implements Serializable {
        @JsonProperty("itinerary")
        private List<Itinerary> itinerary = null;

        public List<Itinerary> getItinerary() {
            return itinerary;
        }
    }

    public static class Itinerary implements Serializable {
        /**
         * Times are kept as the raw strings from the JSON; no parsing happens here.
         */
        @JsonProperty("departureDateTime")
        private String departureDateTime;
        @JsonProperty("arrivalDateTime")
        private String arrivalDateTime;
        @JsonProperty("itineraryId")
        private String itineraryId;
        @JsonProperty("legsSummaryListType")
        private LegsSummaryListType legsSummaryListType;
        @JsonProperty("durationCategoryGroupsList")
        private DurationCategoryGroupsList durationCategoryGroupsList;


        public String getDepartureDateTime() {
            return departureDateTime;
        }

        public String getArrivalDateTime() {
            return arrivalDateTime;
        }

        public String getItineraryId() {
            return itineraryId;
        }

        public LegsSummaryListType getLegsSummaryListType() {
            return legsSummaryListType;
        }

        public DurationCategoryGroupsList getDurationCategoryGroupsList() {
            return durationCategoryGroupsList;
        }
    }

    public static class LegsSummaryListType implements Serializable {
        @JsonProperty("legSummary")
        private List<LegSummary> legSummary;

        public List<LegSummary> getLegSummary() {
            return legSummary;
        }
    }

    public static class DurationCategoryGroupsList implements Serializable {
        /**
         * Reuses the group type from MobileTicketsForLocationResponse, so changes there alter how
         * this list is read.
         */
        @JsonProperty("durationCategoryGroup")
        private List<MobileTicketsForLocationResponse.DurationCategoryGroup> durationCategoryGroup;

        public List<MobileTicketsForLocationResponse.DurationCategoryGroup> getDurationCategoryGroup() {
            return durationCategoryGroup;
        }
    }

    /**
     * The mode is held on the leg and again on its service; the two are read independently from
     * separate JSON fields.
     */
    public static class LegSummary implements Serializable {
        @JsonProperty("mode")
        private TransportMode mode;
        @JsonProperty("service")
        private Service service;
        /**
         * Boarding and alighting stops share BaseLeg, so both carry a scheduledDepartureTime
         * field.
         */
        @JsonProperty("legBoard")
        private BaseLeg legBoard;
        @JsonProperty("legAlight")
        private BaseLeg legAlight;

        public TransportMode getMode() {
            return mode;
        }

        public BaseLeg getLegBoard() {
            return legBoard;
        }

        public BaseLeg getLegAlight() {
            return legAlight;
        }

        public Service getService() {
            return service;
        }
    }

    public static class BaseLeg implements Serializable {
        @JsonProperty("name")
        private String name;
        @JsonProperty("stopLabel")
        private String stopLabel;
        @JsonProperty("geocode")
        private GeoCode geocode;
        @JsonProperty("scheduledDepartureTime")
        private String scheduledDepartureTime;

        public String getName() {
            return name;
        }

        public String getStopLabel() {
            return stopLabel;
        }

        public GeoCode getGeocode() {
            return geocode;
        }

        public String getScheduledDepartureTime() {
            return scheduledDepartureTime;
        }
    }

    public static class Service implements Serializable {
        @JsonProperty("serviceId")
        private String serviceId;
        @JsonProperty("serviceNumber")
        private String serviceNumber;
        @JsonProperty("serviceDescription")
        private String serviceDescription;
        @JsonProperty("operator")
        private Operator operator;
        @JsonProperty("mode")
        private TransportMode mode;

        public String getServiceNumber() {
            return serviceNumber;
        }

        public String getServiceDescription() {
            return serviceDescription;
        }

        public String getServiceId() {
            return serviceId;
        }

        public Operator getOperator() {
            return operator;
        }

        public TransportMode getMode() {
            return mode;
        }
    }

    public static class Operator implements Serializable {
        @JsonProperty("operatorCode")
        private String operatorCode;
        @JsonProperty("publicName")
        private String publicName;

        public String getOperatorCode() {
            return operatorCode;
        }

        public String getPublicName() {
            return publicName;
        }
    }


    /**
     * Jackson matches the upper-case JSON names WALK, BUS and TRAM to these constants; with
     * default mapper settings any other value makes deserialisation of the response fail.
     */
    public enum TransportMode {
        @JsonProperty("WALK")
        Walk,
        @JsonProperty("BUS")
        Bus,
        @JsonProperty("TRAM")
        Tram;

        /**
         * True for Bus and Tram and false for Walk, matching the modes that the text and
         * search-icon lookups below support.
         */
        public boolean isVehicle() {
            return this == Bus || this == Tram;
        }

        /**
         * Covers all three constants, so the trailing null is reached only if a constant is added
         * without a branch.
         */
        public Integer getTransportModeIconResId() {
            if (this == Walk) {
                return R.drawable.plan_icon_walk;
            } else if (this == Bus) {
                return R.drawable.plan_icon_bus;
            } else if (this == Tram) {
                return R.drawable.plan_icon_tram;
            }
            return null;
        }

        /**
         * Returns null for Walk, so callers must handle a missing id before resolving the string.
         */
        public Integer getTransportModeDestinationTextResId() {
            if (this == Bus) {
                return R.string.bus_x_to_y;
            } else if (this == Tram) {
                return R.string.tram_x_to_y;
            }
            return null;
        }

        /**
         * Like the destination text, yields null for Walk.
         */
        public Integer getTransportModeTextForNumberResId() {
            if (this == Bus) {
                return R.string.Bus_x;
            } else if (this == Tram) {
                return R.string.Tram_x;
            }
            return null;
        }

        /**
         * Search icons exist only for vehicles; Walk gets null, unlike getTransportModeIconResId,
         * which has a walk icon.
         */
        public Integer getTransportModeSearchIconResId() {
            if (this == Bus) {
                return R.drawable.search_icon_bus;
            } else if (this == Tram) {
                return R.drawable.search_icon_tram;
            }
            return null;
        }
    }
}
