/*
 * Declares an empty abstract base class with no members.
 */
package com.brivivel.sydera.views.contactless.cards.list;

public abstract class ContactlessCardsDirectionsBase {
}
