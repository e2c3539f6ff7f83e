/*
 * Holds one purchasable ticket as mapped from JSON by Jackson, with Lombok generating getters,
 * field-based equals and hashCode, and the no-argument constructor deserialization needs. Besides
 * the plain data, it turns minute offsets into concrete validity times: getStartDate and
 * getEndDate read the current clock in Europe/London and apply startOffsetFromMidnight,
 * expireOffsetFromStart or fixedActiveDuration. The durationCategory can also be assigned after
 * construction through its setter, as TicketsForItinerariesResponse does for every ticket in a
 * group. validateTicket checks the minimum identifying fields before a ticket is used.
 */
package com.sydera.model.tickets;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.tickets.discounts.BundleDiscountSettings;
import com.sydera.utils.cache.Cacheable;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@EqualsAndHashCode
@NoArgsConstructor
public class Ticket implements Cacheable, Serializable {


	String ticketUuid;
	String ticketName;
	PassengerClass.Code ticketPassengerClass;
	FulfilmentType ticketFulfilmentType;
	UsageType ticketUsageType;
	String ticketProductType;
	String ticketValidityDescription;
	float ticketPrice;
	boolean isStudentTicket;
	String ticketZoneMap;
	String ticketTermsAndConditions;
	List<SalesChannel> salesChannelsList;
	boolean isRecurring;
	boolean isCancellationAllowed;
	boolean isOnSale;
	DurationCategoryCode durationCategory;
	TicketDuration ticketDuration;
	String ticketDiscountCardDescription;
	@JsonProperty("bundleDiscountSettings") BundleDiscountSettings bundleDiscountSettings;
	/**
	 * Minutes after local midnight at which validity starts; only read when expireOffsetFromStart
	 * is non-zero.
	 */
	int startOffsetFromMidnight;
	/**
	 * Minutes from that start to expiry; any non-zero value selects the midnight-anchored branch
	 * in both date getters.
	 */
	int expireOffsetFromStart;
	/**
	 * Minutes of validity counted from the moment of the call; used only when
	 * expireOffsetFromStart is zero.
	 */
	int fixedActiveDuration;


	public Ticket(String uuid) {
		this.ticketUuid = uuid;
	}

	@JsonIgnore
	public String getPassengerClassString() {

		// Returns the literal "INVALID" rather than null when no passenger class was mapped.
		if (ticketPassengerClass != null) {
			return ticketPassengerClass.toString();
		} else {
			return "INVALID";
		}
	}

	public void setDurationCategory(DurationCategoryCode durationCategory) {
		this.durationCategory = durationCategory;
	}

	@JsonIgnore
	public Date getStartDate() {
		// Truncates now to midnight in London, then adds the start offset; HOUR and AM_PM are both
		// cleared so the 12-hour fields land on 00:00. Example: startOffsetFromMidnight 240 gives
		// 04:00 today.
		if (expireOffsetFromStart != 0) {
			Date date = new Date(System.currentTimeMillis());
			Calendar nowTime = Calendar.getInstance(TimeZone.getTimeZone("Europe/London"), Locale.UK);
			nowTime.setTime(date);
			nowTime.set(Calendar.MILLISECOND, 0);
			nowTime.set(Calendar.SECOND, 0);
			nowTime.set(Calendar.MINUTE, 0);
			nowTime.set(Calendar.HOUR, 0);
			nowTime.set(Calendar.AM_PM, 0);
			nowTime.add(Calendar.MINUTE, startOffsetFromMidnight);
			return new Date(nowTime.getTimeInMillis());
		} else if (fixedActiveDuration != 0) {
			return new Date(System.currentTimeMillis());
		} else {
			// Null when neither offset is set; zero counts as unset.
			return null;
		}
	}

	@JsonIgnore
	public Date getEndDate() {
		if (expireOffsetFromStart != 0) {
			Date date = new Date(System.currentTimeMillis());
			Calendar nowTime = Calendar.getInstance(TimeZone.getTimeZone("Europe/London"), Locale.UK);
			nowTime.setTime(date);
			nowTime.set(Calendar.MILLISECOND, 0);
			nowTime.set(Calendar.SECOND, 0);
			nowTime.set(Calendar.MINUTE, 0);
			nowTime.set(Calendar.HOUR, 0);
			nowTime.set(Calendar.AM_PM, 0);
			// Calendar.add rolls past midnight into the next day: start 240 plus expire 1200 is
			// 1440 minutes, so the end is 00:00 tomorrow.
			nowTime.add(Calendar.MINUTE, expireOffsetFromStart + startOffsetFromMidnight);
			return new Date(nowTime.getTimeInMillis());
		} else if (fixedActiveDuration != 0) {
			Date date = new Date(System.currentTimeMillis());
			Calendar nowTime = Calendar.getInstance(TimeZone.getTimeZone("Europe/London"), Locale.UK);
			nowTime.setTime(date);
			// Example: fixedActiveDuration 90 read at 14:10 gives 15:40; the clock is read again
			// here rather than taken from getStartDate.
			nowTime.add(Calendar.MINUTE, fixedActiveDuration);
			return new Date(nowTime.getTimeInMillis());
		} else {
			return null;
		}
	}

	// The JSON wraps the list in an object under the "salesChannel" key
	public void setSalesChannelsList(Map<String, List<SalesChannel>> salesChannelsCollection) {
		// A null map would throw here, and a map without the key leaves the list null.
		this.salesChannelsList = salesChannelsCollection.get("salesChannel");
	}

	public enum FulfilmentType {
		@JsonProperty("PAPER") Paper,
		@JsonProperty("SMART") Smart,
		@JsonProperty("M_TICKET") MTicket,
	}

	public enum UsageType {
		@JsonProperty("RETURN") Return,
		/**
		 * The wire name FIXED_PERIOD maps to FixedDuration, so the Java names need not match the
		 * JSON values.
		 */
		@JsonProperty("FIXED_PERIOD") FixedDuration,
		@JsonProperty("DURATION_PERIOD_HANGING") DurationPeriodHanging,
		@JsonProperty("SINGLE") Single,
		@JsonProperty("CARNET") Carnet,
		@JsonProperty("DURATION_PERIOD") DurationPeriod,
		;
	}


	public enum SalesChannel {
		@JsonProperty("SHOP") Shop,
		@JsonProperty("WEB") Web,
		@JsonProperty("BUS") Bus,
		@JsonProperty("MOBILE") Mobile
	}

	public enum DurationPeriod {
		@JsonProperty("DAY") Day,
		;
	}


	@Getter
	@EqualsAndHashCode
	@NoArgsConstructor
	public static class TicketDuration implements Serializable {
		int ticketDurationValue;
		DurationPeriod ticketDurationPeriod;
	}

	public boolean validateTicket() {

		// TextUtils.isEmpty treats null and "" alike, so each of these strings must be non-null
		// and non-empty; price, channels and offsets are not checked.
		return this.ticketPassengerClass != null
				&& !TextUtils.isEmpty(ticketUuid)
				&& !TextUtils.isEmpty(ticketName)
				&& !TextUtils.isEmpty(ticketProductType);
	}


	@Override
	public int estimatedSizeClass() {
		// Constant size weight, unlike TicketGroup, which scales with its ticket count.
		return 1;
	}
}
