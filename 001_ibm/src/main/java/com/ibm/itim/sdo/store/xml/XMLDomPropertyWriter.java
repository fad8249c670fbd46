/*
 * Writes one SDO property whose value is a DOM Document: an element named after the property is
 * appended under the parent, and a deep copy of that document's root element is placed inside it.
 */
package com.ibm.itim.sdo.store.xml;

import com.ibm.itim.sdo.SDOException;

import commonj.sdo.DataObject;
import commonj.sdo.Property;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLDomPropertyWriter implements XMLPropertyWriter {
    @Override
    public boolean write(DataObject obj, Property property, Node parent)
            throws SDOException {
        Element childNode = parent.getOwnerDocument().createElement(
                property.getName());
        parent.appendChild(childNode);
        Document value = (Document) obj.get(property);
        // importNode copies the root into the parent's owner document, since a node owned by
        // another Document cannot be appended there directly.
        childNode
                .appendChild(parent.getOwnerDocument().importNode(
                        value.getDocumentElement(), true //deep
                ));
        return true;
    }

}
