/*
 * Singleton event with no data, so every occurrence is the same instance.
 */
package com.brivivel.sydera.model.deeplinking

object JourneyPlannerEvent
