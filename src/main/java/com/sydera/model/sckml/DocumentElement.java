/*
 * Empty common base that lets Placemark and StyleMap share one list in Document.
 */
package com.sydera.model.sckml;

import java.io.Serializable;

import org.simpleframework.xml.Default;

@Default
public class DocumentElement implements Serializable {
}
