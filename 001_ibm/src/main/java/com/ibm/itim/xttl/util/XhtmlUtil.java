/*
 * Builds markup fragments as StringBuffers for template output: start, end and self-closing
 * elements, entity references and attribute lists. The element builders share open, which writes
 * the name, an optional default namespace and an attribute string; that string is meant to come
 * from attributesToString, so the builders don't escape it again.
 */
package com.ibm.itim.xttl.util;

import org.xml.sax.Attributes;

/**
 * Writes the markup of template elements: start, end and empty elements, entities, attributes.
 */
public class XhtmlUtil {

    private XhtmlUtil() {
    }

    /**
     * The attributes as name="value" pairs separated by spaces, values escaped.
     */
    public static StringBuffer attributesToString(Attributes attributes) {
        StringBuffer sb = new StringBuffer();
        // A null Attributes gives an empty buffer. Only values are escaped and names are written
        // as given, so a="x<y" followed by b="1" becomes a="x&lt;y" b="1".
        for (int i = 0; attributes != null && i < attributes.getLength(); i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(attributes.getQName(i)).append("=\"")
                    .append(StringUtil.escapeSpecialCharactersToEntities(attributes.getValue(i))).append('"');
        }
        return sb;
    }

    public static StringBuffer createEntity(String name) {
        return new StringBuffer("&").append(name).append(';');
    }

    public static StringBuffer createStartElement(String name) {
        return createStartElement(name, null, null);
    }

    /**
     * @param attributes as written by attributesToString
     */
    public static StringBuffer createStartElement(String name, String attributes) {
        return createStartElement(name, null, attributes);
    }

    public static StringBuffer createStartElement(String name, String namespace, String attributes) {
        return open(name, namespace, attributes).append('>');
    }

    public static StringBuffer createEndElement(String name) {
        return new StringBuffer("</").append(name).append('>');
    }

    public static StringBuffer createInlineElement(String name) {
        return createInlineElement(name, null);
    }

    public static StringBuffer createInlineElement(String name, String attributes) {
        return open(name, null, attributes).append("/>");
    }

    private static StringBuffer open(String name, String namespace, String attributes) {
        StringBuffer sb = new StringBuffer("<").append(name);
        // A null or empty namespace writes no xmlns attribute, and a given namespace is written
        // unescaped.
        if (namespace != null && namespace.length() > 0) {
            sb.append(" xmlns=\"").append(namespace).append('"');
        }
        // The separating space is added only for a non-empty attribute string, so
        // createInlineElement("br") gives <br/>.
        if (attributes != null && attributes.length() > 0) {
            sb.append(' ').append(attributes);
        }
        return sb;
    }
}
