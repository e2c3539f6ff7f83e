/*
 * Declares a public class with no fields, constructors or methods beyond the default.
 */
package com.brivivel.sydera.views.home.mytickets;

public class QrTicketInfoFragmentDirections {
}
