/*
 * Declares no members, so the terms screen exposes no navigation actions through this class.
 */
package com.brivivel.sydera.views.buy.ticketsviews.terms;

public class TicketsTermsAndConditionsFragmentDirections {
}
