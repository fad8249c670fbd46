package com.ibm.itim.dataservices.model;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Reads a lifecycle rule from its XML form, as a category's erlifecyclerule holds it:
 *
 * <pre>
 * &lt;lifecycleRule name="..."/&gt;
 * </pre>
 */
public class LifecycleRuleFactory {

    /** The rule of the XML text; IllegalArgumentException when the text is not such a rule. */
    public static LifecycleRule create(String xml) {
        Element rule;
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            rule = dbf.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
        } catch (Exception e) {
            throw new IllegalArgumentException(xml, e);
        }
        if (!rule.getTagName().equals("lifecycleRule")) {
            throw new IllegalArgumentException(xml);
        }
        return new LifecycleRule(rule.getAttribute("name"));
    }
}
