/*
 * Declares an empty abstract base class with no members.
 */
package com.brivivel.sydera.views.contactless.journeys.cards;

public abstract class ContactlessJourneysPaymentsCardsDirectionsBase {
}
