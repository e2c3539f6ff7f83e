/*
 * An empty class with no navigation actions or other members.
 */
package com.brivivel.sydera.views.menu.termsandconditions;

public class TermsAndConditionsFragmentDirections {
}
