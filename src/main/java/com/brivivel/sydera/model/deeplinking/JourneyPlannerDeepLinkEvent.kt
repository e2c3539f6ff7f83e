/*
 * A deep-link event variant with no data, held as a single object instance.
 */
package com.brivivel.sydera.model.deeplinking

object JourneyPlannerDeepLinkEvent: DeepLinkEvent()
