package com.ibm.itim.util;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import com.ibm.itim.exception.ITIMException;

/**
 * A message kept as XML (its id and tokens), to be put in a language later:
 * &lt;Message id="..."&gt;&lt;Token&gt;...&lt;/Token&gt;...&lt;/Message&gt;.
 */
public class XMLExceptionUtil {

	public static String toXML(String messageId, Object[] tokens) {
		StringBuffer sb = new StringBuffer("<Message id=\"").append(escape(messageId)).append("\">");
		if (tokens != null) {
			for (int i = 0; i < tokens.length; i++) {
				sb.append("<Token>").append(escape(String.valueOf(tokens[i]))).append("</Token>");
			}
		}
		return sb.append("</Message>").toString();
	}

	/** The message of such XML in the locale; null when xml is not such a message. */
	public static String localize(String xml, Locale locale) {
		if (xml == null || !xml.trim().startsWith("<Message")) {
			return null;
		}
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml))).getDocumentElement();
			if (!"Message".equals(root.getNodeName())) {
				return null;
			}
			List tokens = new ArrayList();
			NodeList list = root.getElementsByTagName("Token");
			for (int i = 0; i < list.getLength(); i++) {
				tokens.add(list.item(i).getTextContent());
			}
			return new ITIMException(root.getAttribute("id"), tokens.toArray()).getMessage(
					locale == null ? Locale.getDefault() : locale);
		} catch (Exception e) {
			return null;
		}
	}

	private static String escape(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;");
	}
}
