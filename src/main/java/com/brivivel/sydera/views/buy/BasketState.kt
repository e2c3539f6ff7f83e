/*
 * Three basket states: up to date, needing refresh, or cleared after an error.
 */
package com.brivivel.sydera.views.buy

enum class BasketState {
    UP_TO_DATE,
    NEEDS_REFRESH,
    CLEARED_ON_ERROR
}
