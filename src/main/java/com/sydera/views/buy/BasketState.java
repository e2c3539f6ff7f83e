/*
 * Three constants naming basket states: up to date, needing a refresh, or cleared after an error.
 */
package com.sydera.views.buy;

public enum BasketState {
    UP_TO_DATE,
    NEEDS_REFRESH,
    CLEARED_ON_ERROR
}
