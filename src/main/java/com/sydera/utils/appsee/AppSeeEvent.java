/*
 * Marker annotation for String parameters that hold an event id.
 */
package com.sydera.utils.appsee;

public @interface AppSeeEvent {
}
