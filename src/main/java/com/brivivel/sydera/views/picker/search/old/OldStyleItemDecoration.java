/*
 * An empty, non-final class with no fields or methods and only its default constructor.
 */
package com.brivivel.sydera.views.picker.search.old;

public class OldStyleItemDecoration {
}
