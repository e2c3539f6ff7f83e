/*
 * Interface for the UI preference group; its single method matches a boolean accessor in UIPrefs_.
 */
package com.sydera.model.preferences;

public interface UIPrefs {

    boolean isFirstTimeWhenUserActivatesMoreThanOneTicket();
}
