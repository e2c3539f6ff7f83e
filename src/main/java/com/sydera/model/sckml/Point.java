/*
 * Point element whose coordinates are kept as unparsed text. The child element is optional, so the
 * value may be null.
 */
package com.sydera.model.sckml;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.Element;

@Default
public class Point implements Serializable {

    @Element(required = false)
    public String coordinates;
}
