/*
 * Exposes a DOM node to the data object layer. Property names come from attributes, then child
 * element names. A read prefers an attribute over children. A write goes to an attribute when the
 * value is not a node and no child of that name exists; otherwise it goes to a child element,
 * which is created when missing. New nodes are made by the owning document, and nodes from
 * elsewhere are imported into it.
 */
package com.ibm.itim.sdo.store.xml;

import com.ibm.itim.sdo.SDOException;
import com.ibm.itim.sdo.reflect.PropertyIntrospector;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Reads an XML node as a data object: its properties are its attributes and its child elements
 * (by name). A child element that holds only text gives its text, one that holds elements gives
 * the element itself, several of one name give their list. A document's property is its root
 * element.
 */
public class NodeIntrospector implements PropertyIntrospector {

    public String[] getPropertyNames(Object obj) throws SDOException {
        // The linked set keeps document order and drops repeats, so several item children, or an
        // attribute and a child of one name, give that name once.
        Set<String> names = new LinkedHashSet<String>();
        Node node = (Node) obj;
        NamedNodeMap attrs = node.getAttributes();
        for (int i = 0; attrs != null && i < attrs.getLength(); i++) {
            names.add(attrs.item(i).getNodeName());
        }
        for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c.getNodeType() == Node.ELEMENT_NODE) {
                names.add(c.getNodeName());
            }
        }
        return names.toArray(new String[names.size()]);
    }

    public Object getPropertyValue(Object obj, String name) throws SDOException {
        Node node = (Node) obj;
        // An attribute hides child elements of the same name.
        if (node instanceof Element && ((Element) node).hasAttribute(name)) {
            return ((Element) node).getAttribute(name);
        }
        List<Object> values = new ArrayList<Object>();
        for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c.getNodeType() == Node.ELEMENT_NODE && c.getNodeName().equals(name)) {
                // For a parent holding b with text x and a second b holding an element c, property
                // b is a list of "x" and the second b element.
                values.add(textOnly(c) ? c.getTextContent() : c);
            }
        }
        // Null when nothing matches, the bare value for one match, a list for several.
        return values.isEmpty() ? null : values.size() == 1 ? values.get(0) : values;
    }

    public void setPropertyValue(Object obj, String name, Object value) throws SDOException {
        Node node = (Node) obj;
        // Setting id to 5 on an element with no id child writes the attribute id="5", and null
        // becomes an empty string. A Document is no Element, so it always takes the child route.
        if (node instanceof Element && (((Element) node).hasAttribute(name) || !(value instanceof Node))
                && child(node, name) == null) {
            ((Element) node).setAttribute(name, value == null ? "" : value.toString());
            return;
        }
        Node child = child(node, name);
        if (child == null) {
            child = (Node) createProperty(obj, name);
        }
        // An element named like the property replaces the child as a deep copy; when it already is
        // that child, nothing changes.
        if (value instanceof Element && ((Element) value).getNodeName().equals(name)) {
            if (value != child) {
                node.replaceChild(owner(node).importNode((Node) value, true), child);
            }
            return;
        }
        // Otherwise the child is emptied and then gets a copy of the node or the value's text; a
        // null value leaves it empty.
        while (child.getFirstChild() != null) {
            child.removeChild(child.getFirstChild());
        }
        if (value instanceof Node) {
            child.appendChild(owner(node).importNode((Node) value, true));
        } else if (value != null) {
            child.appendChild(owner(node).createTextNode(value.toString()));
        }
    }

    public Object createProperty(Object obj, String name) throws SDOException {
        Node node = (Node) obj;
        Element child = owner(node).createElement(name);
        node.appendChild(child);
        return child;
    }

    public Class getJavaType(Object obj) throws SDOException {
        return obj.getClass();
    }

    public Class getPropertyType(Object obj, String name) throws SDOException {
        Object value = getPropertyValue(obj, name);
        // The type follows the current value, so one property may report String, a DOM class or
        // List; null when it is absent.
        return value == null ? null : value.getClass();
    }

    private static Node child(Node node, String name) {
        for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c.getNodeType() == Node.ELEMENT_NODE && c.getNodeName().equals(name)) {
                return c;
            }
        }
        return null;
    }

    private static boolean textOnly(Node node) {
        for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c.getNodeType() == Node.ELEMENT_NODE) {
                return false;
            }
        }
        // An element with attributes never counts as text only, so a read returns the element
        // itself even when it holds just text.
        return node.getAttributes() == null || node.getAttributes().getLength() == 0;
    }

    private static Document owner(Node node) {
        // A Document's own owner document is null, hence the check.
        return node instanceof Document ? (Document) node : node.getOwnerDocument();
    }
}
