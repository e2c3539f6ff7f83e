/*
 * Declares a class for this screen's navigation directions; it has no members.
 */
package com.brivivel.sydera.views.planner;

public class JourneyResultListFragmentDirections {
}
