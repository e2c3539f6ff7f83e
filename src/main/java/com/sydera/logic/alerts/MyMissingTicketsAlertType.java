/*
 * Marker annotation with no members, kept in source only and dropped at compile time.
 */
package com.sydera.logic.alerts;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MyMissingTicketsAlertType {
}
