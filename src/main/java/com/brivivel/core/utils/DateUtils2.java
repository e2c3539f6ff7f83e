/*
 * Static helpers for ISO-8601 date-time strings: one fills in a time on date-only values, and the
 * other parses offset date-times into java.util.Date.
 */
package com.brivivel.core.utils;

import java.time.OffsetDateTime;
import java.util.Date;

import kotlin.text.StringsKt;

public abstract class DateUtils2 {
  public static final Date parseToDate(String value) {
    try {
      // Any failure, including a null input or a string without an offset, yields null instead of
      // an exception.
      return Date.from(OffsetDateTime.parse(value).toInstant());
    } catch (Exception e) {
      return null;
    }
  }

  public static final String normalizeDateTime(String value) {
    if (value != null) {
      // The check and replacement are case-sensitive. A value with no "T" has every "Z" replaced,
      // so "yyyy-MM-ddZ" becomes "yyyy-MM-ddT00:00:00Z", while a value with neither letter is
      // returned unchanged.
      return StringsKt.contains(value, "T", false) ? value : StringsKt.replace(value, "Z", "T00:00:00Z", false);
    }
    return null;
  }
}
