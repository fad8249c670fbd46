/*
 * Parses the server's widget document into one shared list of Widget objects. Each call to load
 * replaces the list's contents, and getOriginalWidgets returns that same live list, not a copy.
 */
package com.ibm.itim.webclient.formdesigner.applet.util;

import com.ibm.itim.webclient.formdesigner.applet.tree.FormTreeParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The widgets the server offers, read from its widget document:
 * &lt;widgets&gt;&lt;widget name="textField" icon="textField" tooltip="textField"/&gt;...&lt;/widgets&gt;
 */
public class WidgetSet {
	private static WidgetSet instance;

	private final List<Widget> widgets = new ArrayList<Widget>();

	public static WidgetSet getInstance() {
		if (instance == null) {
			instance = new WidgetSet();
		}
		return instance;
	}

	public void load(String widgetDocument) {
		// The list is cleared before parsing, so when parseXml returns null the set is left empty,
		// not holding the previous widgets.
		widgets.clear();
		Element root = FormTreeParser.parseXml(widgetDocument);
		if (root == null) {
			return;
		}
		// getElementsByTagName matches every descendant named widget, not only direct children,
		// and keeps document order.
		NodeList list = root.getElementsByTagName("widget");
		for (int i = 0; i < list.getLength(); i++) {
			Element w = (Element) list.item(i);
			String name = w.getAttribute("name");
			// A missing icon or tooltip attribute falls back to the name. A missing name becomes
			// "", because getAttribute returns an empty string.
			widgets.add(new Widget(name, w.hasAttribute("icon") ? w.getAttribute("icon") : name,
					w.hasAttribute("tooltip") ? w.getAttribute("tooltip") : name));
		}
	}

	public Collection getOriginalWidgets() {
		return widgets;
	}
}
