package com.syrovik.jnirealm;

import androidx.annotation.Keep;

import java.util.Calendar;
import java.util.Date;

/**
 * Helper class for generating a Ticket Referance Code; the generation itself is done natively
 * in the ticket-ref-code shared library.
 */
@Keep
public class TicketReferanceCode {
    static {
        System.loadLibrary("ticket-ref-code");
    }

    public native String generateReferenceCode(String group, String issuer, String transactionCode, int year, int dayinYear, int hourInDay, int minInHour, int secInMin);

    /**
     * Helper method that splits the date into its calendar fields and passes them to the native method.
     *
     * @return the generated reference code
     */
    @Keep
    public String generateReferenceCode(String ticketId, String pricingId, String deviceId, Date registrationDate) {
        // The default time zone sets the calendar fields, so one Date can yield different codes on
        // devices in different zones.
        final Calendar instance = Calendar.getInstance();
        instance.setTime(registrationDate);
        // DAY_OF_YEAR runs from 1 and HOUR_OF_DAY from 0 to 23.
        return generateReferenceCode(ticketId, pricingId, deviceId, instance.get(Calendar.YEAR), instance.get(Calendar.DAY_OF_YEAR), instance.get(Calendar.HOUR_OF_DAY),
                                     instance.get(Calendar.MINUTE), instance.get(Calendar.SECOND));
    }
}
