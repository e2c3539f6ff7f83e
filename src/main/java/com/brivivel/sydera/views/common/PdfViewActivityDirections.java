/*
 * Empty class declaring no navigation actions, fields or methods.
 */
package com.brivivel.sydera.views.common;

public class PdfViewActivityDirections {
}
