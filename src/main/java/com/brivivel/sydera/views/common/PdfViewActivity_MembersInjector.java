/*
 * Declares an empty members injector with no fields or inject methods.
 */
package com.brivivel.sydera.views.common;

public final class PdfViewActivity_MembersInjector {
}
