/*
 * Built from Style elements, keeping only the optional id attribute. strict = false lets any other
 * content pass without an error.
 */
package com.sydera.model.sckml;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class StyleMap extends DocumentElement implements Serializable {

    @Attribute(required = false)
    private String id;        // may be null
}
