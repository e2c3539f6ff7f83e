/*
 * One Placemark element. Its name, style reference, point and line are all optional and stay null
 * when the child element is missing.
 */
package com.sydera.model.sckml;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class Placemark extends DocumentElement implements Serializable {

    @Element(required = false)
    public String name;      // may be null

    @Element(required = false)
    public String styleUrl;  // may be null

    /**
     * The names are capitalised to match the XML tags, while the Java fields stay lower case.
     */
    @Element(required = false,name = "Point")
    public Point point;

    @Element(required = false,name = "LineString")
    public LineString lineString;
}
