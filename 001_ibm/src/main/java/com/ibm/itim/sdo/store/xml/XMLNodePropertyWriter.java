/*
 * Writes one SDO property whose value is a DOM Node: an element named after the property is always
 * appended under the parent, and a deep copy of the value goes inside it when the value is
 * non-null.
 */
package com.ibm.itim.sdo.store.xml;

import com.ibm.itim.sdo.SDOException;

import commonj.sdo.DataObject;
import commonj.sdo.Property;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLNodePropertyWriter implements XMLPropertyWriter {
    @Override
    public boolean write(DataObject obj, Property property, Node parent)
            throws SDOException {
        Element childNode = parent.getOwnerDocument().createElement(
                property.getName());
        parent.appendChild(childNode);
        Node value = (Node) obj.get(property);
        if (value != null) {
            // The value may belong to another Document, so it is imported (copied) into the
            // parent's document rather than moved.
            childNode
                    .appendChild(parent.getOwnerDocument().importNode(
                            value, true //deep
                    ));
        }
        return true;
    }

}
