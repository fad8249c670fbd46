package com.ibm.itim.webclient.formdesigner.applet.tree;

import com.ibm.itim.webclient.formdesigner.applet.util.FDUtil;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The tree of forms the server gives the designer: categories holding the profiles that have a
 * form, each with the attributes of its schema:
 * &lt;tree&gt;&lt;category name="Person"&gt;&lt;profile name="Person"&gt;
 * &lt;attribute name="cn" syntax="DirectoryString" single="true"/&gt;...
 * The profile whose form is open is the current one; attribute questions are about it.
 */
public class FormTreeParser {
	private static FormTreeParser instance;

	private Element root;
	private String currentProfile;

	public static FormTreeParser getInstance() {
		if (instance == null) {
			instance = new FormTreeParser();
			instance.root = parseXml(FDUtil.getCommunicator().getFormTree());
		}
		return instance;
	}

	public static void destroy() {
		instance = null;
	}

	/** Parses an XML string and gives its root element, or null when it is missing or not XML. */
	public static Element parseXml(String xml) {
		if (xml == null || xml.trim().length() == 0) {
			return null;
		}
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml))).getDocumentElement();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public Element getRoot() {
		return root;
	}

	public void setCurrentProfile(String profileName) {
		currentProfile = profileName;
	}

	/** The attributes of the current profile. */
	public List<Element> getAttributes() {
		List<Element> result = new ArrayList<Element>();
		if (root == null) {
			return result;
		}
		NodeList profiles = root.getElementsByTagName("profile");
		for (int i = 0; i < profiles.getLength(); i++) {
			Element p = (Element) profiles.item(i);
			if (p.getAttribute("name").equalsIgnoreCase(currentProfile)) {
				NodeList attrs = p.getElementsByTagName("attribute");
				for (int j = 0; j < attrs.getLength(); j++) {
					result.add((Element) attrs.item(j));
				}
			}
		}
		return result;
	}

	private Element getAttribute(String attrName) {
		for (Element a : getAttributes()) {
			if (a.getAttribute("name").equalsIgnoreCase(attrName)) {
				return a;
			}
		}
		return null;
	}

	public String getAttributeSyntax(String attrName) {
		Element a = getAttribute(attrName);
		return a == null ? null : a.getAttribute("syntax");
	}

	public boolean isSingleValueAttribute(String attrName) {
		Element a = getAttribute(attrName);
		return a == null || !"false".equalsIgnoreCase(a.getAttribute("single"));
	}
}
