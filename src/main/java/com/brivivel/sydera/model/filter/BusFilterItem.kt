/*
 * Pairs a bus name with a mutable selection flag, true by default, and toggling it changes
 * equality.
 */
package com.brivivel.sydera.model.filter

data class BusFilterItem(val busName: String, var isSelected: Boolean = true)
