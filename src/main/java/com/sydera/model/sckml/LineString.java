/*
 * LineString element whose coordinates are kept as raw text, null if absent.
 */
package com.sydera.model.sckml;

import java.io.Serializable;

import org.simpleframework.xml.Element;

public class LineString implements Serializable {

    @Element(required = false)
    public String coordinates;
}
