/*
 * Declares an empty public class with no fields, methods or declared constructors.
 */
package com.brivivel.sydera.views.menu;

public class AboutFragmentDirections {
}
