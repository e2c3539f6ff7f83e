/*
 * Two-value enum, Arrive and Leave, annotated for Parceler and parceled by name through
 * TargetTimeType$$Parcelable.
 */
package com.brivivel.sydera.views.planner

import org.parceler.Parcel

@Parcel
enum class TargetTimeType {
    Arrive, Leave
}
