/*
 * Turns one access control item's XML text into an AccessRight. The text is parsed with DOCTYPE
 * declarations refused, then each field is filled from the first element of its tag found anywhere
 * below the root, while principals, roles, permissions and attribute rights collect every matching
 * element. Any parse failure or a missing target ends in IllegalArgumentException.
 */
package com.ibm.itim.dataservices.model;

import java.io.StringReader;
import java.util.Collection;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads an access control item from its XML form, as a container's eracl holds it:
 *
 * <pre>
 * &lt;aci name="..."&gt;
 *   &lt;target&gt;erPersonItem&lt;/target&gt;       the object class of the targets
 *   &lt;scope&gt;subtree&lt;/scope&gt;              single or subtree (the default)
 *   &lt;filter&gt;(ou=sales)&lt;/filter&gt;           optional
 *   &lt;principals&gt;&lt;all/&gt;&lt;principal&gt;supervisor&lt;/principal&gt;&lt;role&gt;role DN&lt;/role&gt;&lt;/principals&gt;
 *   &lt;permission action="grant"&gt;              or "deny"; any number of them
 *     &lt;class&gt;search&lt;/class&gt;                class operations
 *     &lt;attributes operations="rw"&gt;cn,sn&lt;/attributes&gt;    "*" for all attributes
 *   &lt;/permission&gt;
 * &lt;/aci&gt;
 * </pre>
 */
public class AccessRightFactory {

    /** The item of the XML text; IllegalArgumentException when the text is not such an item. */
    public static AccessRight create(String xml) {
        Element aci;
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // With this feature set, a document carrying a DOCTYPE declaration fails to parse, and
            // that failure surfaces as the IllegalArgumentException below.
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            aci = dbf.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
        } catch (Exception e) {
            // The failing XML is the message and the parser error the cause, so a caller sees
            // both.
            throw new IllegalArgumentException(xml, e);
        }
        AccessRight ar = new AccessRight();
        // DOM returns an empty string, not null, when the name attribute is absent.
        ar.name = aci.getAttribute("name");
        ar.target = text(aci, "target");
        // The objectclass tag is only a fallback; when neither tag exists the item is rejected.
        if (ar.target == null) {
            ar.target = text(aci, "objectclass");
        }
        if (ar.target == null) {
            throw new IllegalArgumentException(xml);
        }
        String scope = text(aci, "scope");
        // An absent scope leaves the field's default of "subtree" in place.
        if (scope != null) {
            ar.scope = scope;
        }
        ar.filter = text(aci, "filter");
        // getElementsByTagName searches all descendants, so only the first principals element in
        // document order is read.
        NodeList principals = aci.getElementsByTagName("principals");
        if (principals.getLength() > 0) {
            Element p = (Element) principals.item(0);
            // A single all element anywhere inside principals makes the item apply to everyone,
            // alongside any principals or roles also listed.
            ar.forAllPrincipals = p.getElementsByTagName("all").getLength() > 0;
            texts(p, "principal", ar.principals);
            texts(p, "role", ar.roles);
        }
        NodeList perms = aci.getElementsByTagName("permission");
        for (int i = 0; i < perms.getLength(); i++) {
            Element pe = (Element) perms.item(i);
            // An absent action attribute reaches the Permission constructor as an empty string.
            Permission perm = new Permission(pe.getAttribute("action"));
            texts(pe, "class", perm.getClassRights());
            NodeList attrs = pe.getElementsByTagName("attributes");
            for (int j = 0; j < attrs.getLength(); j++) {
                Element ae = (Element) attrs.item(j);
                AttributeRight right = new AttributeRight();
                right.setOperations(ae.getAttribute("operations"));
                // For the text " cn, sn " the split gives ["", "cn", "sn"], and the length check
                // skips the empty first token; a "*" token sets all-attributes while named tokens
                // are still added.
                for (String name : ae.getTextContent().split("[,\\s]+")) {
                    if (name.equals("*")) {
                        right.setForAllAttributes(true);
                    } else if (name.length() > 0) {
                        right.getAttributes().add(name);
                    }
                }
                perm.getAttributeRights().add(right);
            }
            ar.permissions.add(perm);
        }
        return ar;
    }

    private static String text(Element parent, String tag) {
        NodeList nl = parent.getElementsByTagName(tag);
        // Returns the trimmed text of the first matching descendant, or null when there is none.
        return nl.getLength() == 0 ? null : nl.item(0).getTextContent().trim();
    }

    private static void texts(Element parent, String tag, Collection<String> into) {
        NodeList nl = parent.getElementsByTagName(tag);
        for (int i = 0; i < nl.getLength(); i++) {
            Node n = nl.item(i);
            // An empty element still adds an empty string after trimming.
            into.add(n.getTextContent().trim());
        }
    }
}
