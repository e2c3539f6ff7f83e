/*
 * Collects journey planner inputs through plain setters and turns them into one URL in buildUrl.
 * The inputs are origin and destination stops, geocodes, coordinates, locality ids and names, a
 * leave-or-arrive flag, a date-time and ticket counts per passenger type. Setters and getters only
 * store and return values; buildUrl decides which values to leave out, how to encode them and the
 * order of parameters. Callers may set fields in any order and call buildUrl last. Nothing is
 * reset, so buildUrl can be called again after further setter calls and reads the current values.
 */
package com.sydera.model.deeplinking;

import android.content.Context;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.sydera.ConstantsServer;
import com.sydera.utils.DateUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

/**
 * Journey planner deep link parameters:
 * * FromBusStop
 * * ToBusStop
 * * FromGeocodeValue
 * * ToGeocodeValue
 * * FromLongitude
 * * FromLatitude
 * * ToLongitude
 * * ToLatitude
 * * FromLocalityId
 * * FromName
 * * ToLocalityId
 * * ToName
 * * Leaving
 * * DateTime
 * * TicketsAdult
 * * TicketsChild
 * * TicketsConcession
 * * TicketsStudent
 * * TicketsYoungPerson
 */
public class DeepLinkingLinkBuilder {
    /**
     * The twelve location strings are stored raw and encoded only in buildUrl. A null value leaves
     * the parameter out of the URL, but an empty string is not null and is still sent, for example
     * as FromName= with no value. Coordinates are kept as text and are never checked as numbers.
     */
    private String fromBusStop;
    private String toBusStop;
    private String fromGeocodeValue;
    private String toGeocodeValue;
    private String fromLongitude;
    private String fromLatitude;
    private String toLongitude;
    private String toLatitude;
    private String fromLocalityId;
    private String fromName;
    private String toLocalityId;
    private String toName;
    /**
     * Defaults to true, and only false changes the URL by adding Leaving=false, so a true value is
     * never written out.
     */
    private boolean leaving = true;
    /**
     * Null leaves DateTime out of the URL; otherwise buildUrl formats it.
     */
    private Date dateTime;
    /**
     * The ticket counts have no access modifier, so code in this package can set them without the
     * setters. In buildUrl TicketsAdult is written even when it is 0, while the other four are
     * written only when they are not 0, so a negative count is sent too.
     */
    int ticketsAdult=0;
    int ticketsChild=0;
    int ticketsConcession=0;
    int ticketsStudent=0;
    int ticketsYoungPerson=0;

    public void setFromBusStop(String fromBusStop) {
        this.fromBusStop = fromBusStop;
    }

    public void setFromGeocodeValue(String fromGeocodeValue) {
        this.fromGeocodeValue = fromGeocodeValue;
    }

    public void setFromLatitude(String fromLatitude) {
        this.fromLatitude = fromLatitude;
    }

    public void setFromLocalityId(String fromLocalityId) {
        this.fromLocalityId = fromLocalityId;
    }

    public void setFromLongitude(String fromLongitude) {
        this.fromLongitude = fromLongitude;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setToBusStop(String toBusStop) {
        this.toBusStop = toBusStop;
    }

    public void setToGeocodeValue(String toGeocodeValue) {
        this.toGeocodeValue = toGeocodeValue;
    }

    public void setToLatitude(String toLatitude) {
        this.toLatitude = toLatitude;
    }

    public void setToLocalityId(String toLocalityId) {
        this.toLocalityId = toLocalityId;
    }

    public void setToLongitude(String toLongitude) {
        this.toLongitude = toLongitude;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getFromBusStop() {
        return fromBusStop;
    }

    public String getFromGeocodeValue() {
        return fromGeocodeValue;
    }

    public String getFromLatitude() {
        return fromLatitude;
    }

    public String getFromLocalityId() {
        return fromLocalityId;
    }

    public String getFromLongitude() {
        return fromLongitude;
    }

    public String getFromName() {
        return fromName;
    }

    public String getToBusStop() {
        return toBusStop;
    }

    public String getToGeocodeValue() {
        return toGeocodeValue;
    }

    public String getToLatitude() {
        return toLatitude;
    }

    public String getToLocalityId() {
        return toLocalityId;
    }

    public String getToLongitude() {
        return toLongitude;
    }

    public String getToName() {
        return toName;
    }

    public void setLeaving(boolean leaving) {
        this.leaving = leaving;
    }

    public boolean isLeaving() {
        return leaving;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }

    public Date getDateTime() {
        return dateTime;
    }

    public void setTicketsAdult(int ticketsAdult) {
        this.ticketsAdult = ticketsAdult;
    }

    public void setTicketsChild(int ticketsChild) {
        this.ticketsChild = ticketsChild;
    }

    public void setTicketsConcession(int ticketsConcession) {
        this.ticketsConcession = ticketsConcession;
    }

    public void setTicketsStudent(int ticketsStudent) {
        this.ticketsStudent = ticketsStudent;
    }

    public void setTicketsYoungPerson(int ticketsYoungPerson) {
        this.ticketsYoungPerson = ticketsYoungPerson;
    }

    public int getTicketsAdult() {

        return ticketsAdult;
    }

    public int getTicketsChild() {
        return ticketsChild;
    }

    public int getTicketsConcession() {
        return ticketsConcession;
    }

    public int getTicketsStudent() {
        return ticketsStudent;
    }

    public int getTicketsYoungPerson() {
        return ticketsYoungPerson;
    }

    /**
     * Convert fields to be URL friendly, appended to the journey planner base url
     *
     * @param context used to look up the base url
     * @return the base url followed by the query parameters
     */
    public String buildUrl(Context context){
        // The base url comes from ConstantsServer for this context and is joined to the query as
        // it is; buildUrl adds no '?' or other separator between them.
        String base = ConstantsServer.getUrl(context, -6);
        // Parameters appear in the fixed order of the statements below, whatever order the setters
        // were called in.
        String query = "";
        // Each optional parameter is added only when set, with a leading '&'; the first '&' is
        // stripped at the end. Values are URL-encoded as they are added.
        if (fromBusStop != null) query += "&FromBusStop=" + encode(fromBusStop);
        if (toBusStop != null) query += "&ToBusStop=" + encode(toBusStop);
        if (fromGeocodeValue != null) query += "&FromGeocodeValue=" + encode(fromGeocodeValue);
        if (toGeocodeValue != null) query += "&ToGeocodeValue=" + encode(toGeocodeValue);
        if (fromLongitude != null) query += "&FromLongitude=" + encode(fromLongitude);
        if (fromLatitude != null) query += "&FromLatitude=" + encode(fromLatitude);
        if (toLongitude != null) query += "&ToLongitude=" + encode(toLongitude);
        if (toLatitude != null) query += "&ToLatitude=" + encode(toLatitude);
        if (fromLocalityId != null) query += "&FromLocalityId=" + encode(fromLocalityId);
        if (fromName != null) query += "&FromName=" + encode(fromName);
        if (toLocalityId != null) query += "&ToLocalityId=" + encode(toLocalityId);
        if (toName != null) query += "&ToName=" + encode(toName);
        if (!leaving) query += "&Leaving=false";
        // The pattern quotes T and Z, so the formatter writes them as literal letters, and the
        // encoder then turns the colons of the time into %3A. If the encoding call throws, the
        // exception leaves the expression before the += runs, so DateTime is dropped while the
        // rest of the URL is still built.
        if (dateTime != null) {
            try {
                query += "&DateTime=" + URLEncoder.encode(DateUtils.getFormatter("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(dateTime), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        // Written unconditionally, which also guarantees the query is not empty by the time the
        // leading '&' is removed.
        query +="&TicketsAdult="+String.valueOf(ticketsAdult);
        if (ticketsChild!=0) query += "&TicketsChild="+String.valueOf(ticketsChild);
        if (ticketsConcession!=0) query += "&TicketsConcession="+String.valueOf(ticketsConcession);
        if (ticketsStudent!=0) query += "&TicketsStudent="+String.valueOf(ticketsStudent);
        if (ticketsYoungPerson!=0) query += "&TicketsYoungPerson="+String.valueOf(ticketsYoungPerson);

        // These replacements apply to the whole query built so far; encoded values are unaffected.
        // Example: "Bus Station, High St" becomes "Bus+Station%2C+High+St".
        query = query.replace(' ','+');
        query = query.replace(",","%2C");
        query = query.replace(":","%3a");
        // Drops the leading '&' of the first pair. Example: with only fromName set to "Bus
        // Station" and ticketsAdult 2, query is "&FromName=Bus+Station&TicketsAdult=2" and becomes
        // "FromName=Bus+Station&TicketsAdult=2".
        if (query.length() >0) query =query.substring(1,query.length());
        return base + query;
    }

    /**
     * Encodes in UTF-8 form style: spaces become '+' and reserved characters are percent-encoded.
     * For example "A&B" becomes "A%26B", so the value cannot split into an extra parameter. If
     * encoding throws, the stack trace is printed and the value is returned unencoded.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ThrowableExtension.printStackTrace(e);
            return value;
        }
    }
}
