/*
 * Holds a bundle discount's volume thresholds, percentage and validity dates as read from JSON,
 * with Lombok supplying getters, toString and value equality.
 */
package com.sydera.model.tickets.discounts;

import android.support.annotation.FloatRange;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
public class BundleDiscountSettings implements Serializable {

	@JsonProperty("alertVolume")
	int alertVolume;
	@JsonProperty("qualifyingVolume")
	int qualifyingVolume;
	/**
	 * This is a percentage, not a fraction, so 15 means fifteen percent; the range is a lint hint
	 * and is not enforced.
	 */
	@JsonProperty("discountPercent")
    @FloatRange(from=0.0,to=100.0)
	float discountPercent;

	/**
	 * Each date arrives as a day-only string and is read as midnight London time; the quoted Z is
	 * matched as a literal letter, not as a UTC zone.
	 */
	@JsonFormat(shape = JsonFormat.Shape.STRING,
			pattern = "yyyy-MM-dd'Z'",
			timezone="Europe/London")
	@JsonProperty("startDate")
	Date startDate;
	@JsonFormat(shape = JsonFormat.Shape.STRING,
			pattern = "yyyy-MM-dd'Z'",
			timezone="Europe/London")
	@JsonProperty("endDate")
	Date endDate;
}
