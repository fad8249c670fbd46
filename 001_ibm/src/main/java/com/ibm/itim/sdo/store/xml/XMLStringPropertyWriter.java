/*
 * Writes a string property of an SDO object into a DOM tree as a child element named after the
 * property, holding the value as a text node; a null value adds nothing.
 */
package com.ibm.itim.sdo.store.xml;

import com.ibm.itim.sdo.SDOException;

import commonj.sdo.DataObject;
import commonj.sdo.Property;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLStringPropertyWriter implements XMLPropertyWriter
{
    public  boolean write( DataObject obj,
                           Property prop,
                           Node parent) throws SDOException
    {

        if (obj.getString(prop)!=null)
        {
            Element childNode = parent.getOwnerDocument().createElement(
                prop.getName());
            parent.appendChild(childNode);

            Node value = parent.getOwnerDocument().createTextNode(
               obj.getString(prop));
            childNode.appendChild(value);
        }
        // The result is true in both cases, so it does not show whether an element was written.
        return true;
    }
}
