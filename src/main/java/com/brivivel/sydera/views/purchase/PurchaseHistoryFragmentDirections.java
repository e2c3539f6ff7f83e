/*
 * Declares an empty directions class with no navigation actions or members.
 */
package com.brivivel.sydera.views.purchase;

public class PurchaseHistoryFragmentDirections {

}
