package com.ibm.itim.dataservices.model;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads a lifecycle rule from its XML form, as a category's erlifecyclerule holds it:
 *
 * <pre>
 * &lt;lifecycleRule id="1" name="..." operation="suspend" launchAsRoot="true"
 *     objProfileOperationDN="..." terminateOnScriptFailure="true"&gt;
 *   &lt;filter&gt;(erpersonstatus=1)&lt;/filter&gt;
 * &lt;/lifecycleRule&gt;
 * </pre>
 *
 * Only id, name and operation are required.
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
        NodeList filters = rule.getElementsByTagName("filter");
        String terminate = rule.getAttribute("terminateOnScriptFailure");
        return new LifecycleRule(Long.parseLong(rule.getAttribute("id")), rule.getAttribute("name"),
                filters.getLength() == 0 ? null : filters.item(0).getTextContent().trim(), rule.getAttribute("operation"),
                Boolean.parseBoolean(rule.getAttribute("launchAsRoot")), rule.getAttribute("objProfileOperationDN"),
                terminate.length() == 0 ? null : terminate);
    }
}
