/*
 * An empty class with no fields or methods for navigating onward.
 */
package com.brivivel.sydera.views.contactless.journeys.list;

public class ContactlessJourneysPaymentsListFragmentDirections {
}
