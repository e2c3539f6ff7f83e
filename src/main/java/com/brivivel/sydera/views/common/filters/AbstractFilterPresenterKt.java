/*
 * Declares an empty final class with no fields or methods.
 */
package com.brivivel.sydera.views.common.filters;

public final class AbstractFilterPresenterKt {
}
