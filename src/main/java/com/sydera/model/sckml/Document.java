/*
 * Maps an XML Document element with Simple XML, reading its Placemark and Style children inline
 * into one shared list.
 */
package com.sydera.model.sckml;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementListUnion;

/*
  Document ::= element Document{Element*}
*/
@Default
public class Document implements Serializable {

    /**
     * The entry name picks the class: each Placemark element becomes a Placemark, and each Style
     * element becomes a StyleMap. The list stays empty when there are no such children.
     */
    @ElementListUnion({@ElementList(inline = true,type = Placemark.class,entry = "Placemark"),@ElementList(inline = true,type = StyleMap.class,entry = "Style")})
    public List<DocumentElement> elements = new LinkedList<>();
}
