package com.ibm.itim.dataservices.model;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Reads an operation from its XML form, as a category's or a profile's erXML holds it:
 *
 * <pre>
 * &lt;operation name="suspend" system="true" static="false" definition="erglobalid=...,ou=workflow,..."/&gt;
 * </pre>
 *
 * system and static are "true" or "false" (the default); definition names the process definition.
 */
public class ObjectProfileOperationFactory {

    /** The operation of the XML text; IllegalArgumentException when the text is not such an operation. */
    public static ObjectProfileOperation create(String xml) {
        Element op;
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            op = dbf.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
        } catch (Exception e) {
            throw new IllegalArgumentException(xml, e);
        }
        if (!op.getTagName().equals("operation") || op.getAttribute("name").length() == 0) {
            throw new IllegalArgumentException(xml);
        }
        return new ObjectProfileOperation(op.getAttribute("name"), Boolean.parseBoolean(op.getAttribute("system")),
                Boolean.parseBoolean(op.getAttribute("static")),
                op.getAttribute("definition").length() == 0 ? null : new DistinguishedName(op.getAttribute("definition")));
    }
}
