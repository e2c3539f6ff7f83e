/*
 * Immutable snapshot of which toolbar elements show, plus a ticket count.
 */
package com.brivivel.sydera.views.common

data class ToolbarState(
    val isBackVisible: Boolean,
    val isTitleVisible: Boolean,
    val isBasketVisible: Boolean,
    val isTicketsCountVisible: Boolean,
    val ticketsCount: Int
)
