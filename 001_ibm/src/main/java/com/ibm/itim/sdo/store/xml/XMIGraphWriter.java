package com.ibm.itim.sdo.store.xml;

import com.ibm.itim.sdo.SDOException;
import com.ibm.itim.sdo.TraversalCriteria;

import commonj.sdo.DataGraph;
import commonj.sdo.DataObject;
import commonj.sdo.Property;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes a data graph the way the XML store reads it back: a "datagraph" element holding the
 * selector's element, below it an element for each data object (named after its type), each
 * property an element below its object (contained objects in turn, XML values copied, other
 * values as text; of an object's "container", the one it lies in, only its name and those above it). The
 * criteria (when given) choose the values and contained objects written. The document goes to
 * the output stream, in the jar entry fileName when the stream is a jar.
 */
public class XMIGraphWriter implements XMLGraphWriter {
    private final XMLStore store;
    private final String selector;
    private final OutputStream out;
    private final String fileName;

    public XMIGraphWriter(XMLStore store, String selector, OutputStream out, String fileName) {
        this.store = store;
        this.selector = selector;
        this.out = out;
        this.fileName = fileName;
    }

    public void write(DataGraph graph, Node root, TraversalCriteria constraint) throws SDOException {
        Document doc = root instanceof Document ? (Document) root : root.getOwnerDocument();
        Element graphElement = doc.getDocumentElement();
        if (graphElement == null) {
            graphElement = doc.createElement(XMLStore.SDO_ROOT);
            doc.appendChild(graphElement);
        }
        Element parent = doc.createElement(selector == null || selector.length() == 0 ? "itim" : selector);
        graphElement.appendChild(parent);
        writeObject(graph.getRootObject(), parent, constraint);
        try {
            if (out instanceof JarOutputStream && fileName != null) {
                ((JarOutputStream) out).putNextEntry(new JarEntry(fileName));
            }
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
            out.flush();
        } catch (TransformerException | IOException e) {
            throw new SDOException(e.getMessage(), e);
        }
    }

    private void writeObject(DataObject obj, Element parent, TraversalCriteria constraint) throws SDOException {
        Element element = parent.getOwnerDocument().createElement(obj.getType().getName());
        parent.appendChild(element);
        if (constraint != null) {
            constraint.startDataObject(obj);
        }
        for (Object p : obj.getType().getProperties()) {
            Property prop = (Property) p;
            if (prop.getName().equals("container")) {
                // the object this one lies in, which holds it, is not written below it: its name is, and those of the
                // containers above it, each in the one before (as ObjectComparator reads a chain of containers)
                Element at = element;
                for (DataObject c = container(obj); c != null; c = container(c)) {
                    Element holder = (Element) at.appendChild(parent.getOwnerDocument().createElement("container"));
                    holder.appendChild(parent.getOwnerDocument().createElement("name")).setTextContent(c.getString("name"));
                    at = holder;
                }
                continue;
            }
            Object value = constraint == null ? obj.get(prop) : constraint.visit(obj, prop);
            if (value == null) {
                continue;
            }
            if (value instanceof List) {
                Element list = parent.getOwnerDocument().createElement(prop.getName());
                element.appendChild(list);
                for (Object item : (List) value) {
                    if (item != null && !(item instanceof DataObject) && !(item instanceof String) // an object the criteria kept
                            && !com.ibm.itim.sdo.util.TypeMapper.isPrimitive(new com.ibm.itim.sdo.reflect.StaticIntrospectedType(item.getClass()))) {
                        item = new com.ibm.itim.sdo.impl.BasicDataObject(item);
                    }
                    if (item instanceof DataObject) {
                        DataObject child = constraint == null ? (DataObject) item
                                : (DataObject) constraint.visit(obj, prop, (DataObject) item);
                        if (child != null) {
                            writeObject(child, list, constraint);
                        }
                    } else if (item != null) {
                        Element v = parent.getOwnerDocument().createElement(prop.getName());
                        v.appendChild(parent.getOwnerDocument().createTextNode(item.toString()));
                        list.appendChild(v);
                    }
                }
            } else if (value instanceof DataObject && !com.ibm.itim.sdo.util.TypeMapper.isPrimitive(prop.getType())) {
                Element holder = parent.getOwnerDocument().createElement(prop.getName());
                element.appendChild(holder);
                writeObject((DataObject) value, holder, constraint);
            } else if (value instanceof Document) {
                new XMLDomPropertyWriter().write(obj, prop, element);
            } else if (value instanceof Node) {
                new XMLNodePropertyWriter().write(obj, prop, element);
            } else {
                new XMLStringPropertyWriter().write(obj, prop, element);
            }
        }
        if (constraint != null) {
            constraint.endDataObject(obj);
        }
        store.incrementProcessedCount();
    }

    private static DataObject container(DataObject obj) {
        return obj.get("container") instanceof DataObject ? (DataObject) obj.get("container") : obj.getDataObject("container");
    }
}
