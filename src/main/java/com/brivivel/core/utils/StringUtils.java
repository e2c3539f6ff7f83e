/*
 * Null-tolerant emptiness check; whitespace-only strings count as non-empty.
 */
package com.brivivel.core.utils;

public abstract class StringUtils {
  public static final boolean isNullOrEmpty(String value) {
    return value == null || value.length() == 0;
  }
}
