/*
 * An empty class with no members; it has only the default public constructor.
 */
package com.brivivel.sydera.views.progress;

public class ViewUtils {
}
