/*
 * Holds fixed names for stored files: the user's location, work and home location history, general
 * location history, alert itinerary and bus history.
 */
package com.brivivel.core.utils;

public class FileNames {
    public static final String FILE_MY_LOCATION = "my_location";
    public static final String USER_LOCATION_WORK_HISTORY = "user_location_work_history";
    public static final String USER_LOCATION_HOME_HISTORY = "user_location_home_history";
    public static final String LOCATION_HISTORY = "location_history";
    public static final String ITINERARY_FOR_ALERT = "alertItinerary";
    public static final String BUS_HISTORY = "bus_history";
}
