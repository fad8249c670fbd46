/*
 * Holds the form template as a DOM document and shows it as a tabbed pane with one list of form
 * elements per tab. load parses the XML and reshapes it into a tabbedForm whose direct children
 * are tabs; rebuild then makes every page anew from the DOM, so the DOM is the only state and the
 * Swing lists are throwaway views. Each tab and element operation edits the DOM and then rebuilds,
 * keeping a chosen page selected. Selecting a list entry hands that DOM node to
 * ControlPropertyPanel, which edits it in place.
 */
package com.ibm.itim.webclient.formdesigner.applet.panel;

import com.ibm.itim.webclient.formdesigner.applet.tree.FormTreeParser;
import com.ibm.itim.webclient.formdesigner.applet.util.MessageLibrary;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The form being designed, one notebook page per tab of its XML template, as the console reads it
 * (&lt;page&gt;&lt;body&gt;&lt;tabbedForm&gt;&lt;tab&gt;&lt;title&gt;..&lt;/title&gt;&lt;formElement name="data.cn" label="$cn"&gt;&lt;input/&gt;...;
 * a form without tabs, &lt;form&gt;&lt;formElement ...&gt;, is opened as one tab).
 * Each page lists the tab's form elements; the one selected is shown in the property panel.
 */
public class EditPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private static EditPanel instance;

	private final JTabbedPane tabs = new JTabbedPane();
	private Document doc;
	/**
	 * The element whose "tab" children become the pages; a page's index in the pane equals its
	 * tab's index among those children, which currentTab and the shift methods rely on.
	 */
	private Element form;
	private String profileName;
	private Color background = Color.WHITE, foreground = Color.BLACK;

	public static EditPanel getInstance() {
		if (instance == null) {
			instance = new EditPanel();
		}
		return instance;
	}

	public static void destory() {
		instance = null;
	}

	private EditPanel() {
		super(new BorderLayout());
		add(tabs, BorderLayout.CENTER);
	}

	/** Shows the given form template of the given profile. */
	public void load(String profile, String xml) {
		profileName = profile;
		// parseXml gives null for a missing, empty or unparsable template; a new
		// page/body/tabbedForm document is built then, so such a profile opens as an empty form.
		Element root = FormTreeParser.parseXml(xml);
		if (root == null) {
			try {
				doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			root = (Element) doc.appendChild(doc.createElement("page"));
			root.appendChild(doc.createElement("body")).appendChild(doc.createElement("tabbedForm"));
		}
		doc = root.getOwnerDocument();
		NodeList forms = root.getElementsByTagName("tabbedForm");
		// The first tabbedForm anywhere below the root is used, else the first form, which
		// renameNode turns into a tabbedForm; with neither the root holds the tabs. Example:
		// page/body/form holding formElement data.cn becomes page/body/tabbedForm holding one tab
		// titled with the profile name that holds data.cn.
		forms = forms.getLength() > 0 ? forms : root.getElementsByTagName("form");
		form = forms.getLength() > 0 ? (Element) doc.renameNode(forms.item(0), null, "tabbedForm") : root;
		// form elements outside any tab go on a first tab named after the profile
		List<Element> loose = children(form, "formElement");
		// A tab is also made when there are none, so the pane has at least one page after load; it
		// goes first so loose elements stay ahead of the existing tabs, and appendChild moves each
		// one out of the form.
		if (!loose.isEmpty() || children(form, "tab").isEmpty()) {
			Element tab = doc.createElement("tab");
			title(tab).setTextContent(profile);
			form.insertBefore(tab, form.getFirstChild());
			for (Element e : loose) {
				tab.appendChild(e);
			}
		}
		rebuild(0);
	}

	public String getProfileName() {
		return profileName;
	}

	/** The tab's title element, made when it has none. */
	private static Element title(Element tab) {
		List<Element> titles = children(tab, "title");
		// A new title becomes the tab's first child, so reading the title of a tab without one
		// also adds an empty title element to the DOM.
		return titles.isEmpty() ? (Element) tab.insertBefore(tab.getOwnerDocument().createElement("title"), tab.getFirstChild())
				: titles.get(0);
	}

	/**
	 * Only direct children with exactly this tag, in document order, are returned; text, comments
	 * and deeper descendants are skipped, unlike getElementsByTagName.
	 */
	private static List<Element> children(Element parent, String tag) {
		List<Element> list = new ArrayList<Element>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && ((Element) n).getTagName().equals(tag)) {
				list.add((Element) n);
			}
		}
		return list;
	}

	/** The widget of a form element: its first child element's name. */
	public static String getWidget(Element formElement) {
		List<Element> all = new ArrayList<Element>();
		for (Node n = formElement.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				all.add((Element) n);
			}
		}
		return all.isEmpty() ? "" : all.get(0).getTagName();
	}

	public static void setWidget(Element formElement, String widget) {
		// Only the first child element is removed; later child elements stay behind the new
		// widget, and the new one goes first so getWidget returns it.
		for (Node n = formElement.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				formElement.removeChild(n);
				break;
			}
		}
		Element w = (Element) formElement.insertBefore(formElement.getOwnerDocument().createElement(widget), formElement.getFirstChild());
		if (widget.equals("input")) {
			w.setAttribute("type", "text"); // the console's input is of a type (text, password, checkbox, hidden)
		}
	}

	private void rebuild(int select) {
		// All pages are dropped and made again, so list selections and scroll positions are lost
		// on every change, while the property panel keeps its element.
		tabs.removeAll();
		if (form == null) {
			return;
		}
		for (Element tab : children(form, "tab")) {
			final JList<Element> list = new JList<Element>(new Vector<Element>(children(tab, "formElement")));
			list.setBackground(background);
			list.setForeground(foreground);
			list.setCellRenderer(new DefaultListCellRenderer() {
				private static final long serialVersionUID = 1L;

				public Component getListCellRendererComponent(JList<?> l, Object value, int index, boolean sel,
						boolean focus) {
					Element e = (Element) value;
					return super.getListCellRendererComponent(l, e.getAttribute("label") + "  [" + e.getAttribute("name")
							+ "]  " + getWidget(e), index, sel, focus);
				}
			});
			list.addListSelectionListener(e -> {
				// Events fired while the selection is still adjusting are skipped, so the property
				// panel is filled once per selection.
				if (!e.getValueIsAdjusting() && list.getSelectedValue() != null) {
					ControlPropertyPanel.getInstance().setElement(list.getSelectedValue());
				}
			});
			tabs.addTab(title(tab).getTextContent(), new JScrollPane(list));
		}
		if (select >= 0 && select < tabs.getTabCount()) {
			tabs.setSelectedIndex(select);
		}
		revalidate();
		repaint();
	}

	/** Shows the changes made to the form's elements. */
	public void refresh() {
		rebuild(tabs.getSelectedIndex());
	}

	private Element currentTab() {
		int i = tabs.getSelectedIndex();
		return form == null || i < 0 ? null : children(form, "tab").get(i);
	}

	public void createTab() {
		if (form == null) {
			return;
		}
		String label = JOptionPane.showInputDialog(this, MessageLibrary.getLabelText("TAB_NAME"));
		if (label != null && label.trim().length() > 0) {
			Element tab = doc.createElement("tab");
			title(tab).setTextContent(label.trim());
			form.appendChild(tab);
			// The count before rebuild equals the new tab's index: with three tabs the value 3
			// selects the fourth, new page.
			rebuild(tabs.getTabCount());
		}
	}

	public void renameTab() {
		Element tab = currentTab();
		if (tab == null) {
			return;
		}
		String label = JOptionPane.showInputDialog(this, MessageLibrary.getLabelText("TAB_NAME"), title(tab).getTextContent());
		if (label != null && label.trim().length() > 0) {
			title(tab).setTextContent(label.trim());
			refresh();
		}
	}

	public void deleteTab() {
		Element tab = currentTab();
		// The last remaining tab is never deleted, keeping a page for addElement to use.
		if (tab != null && tabs.getTabCount() > 1) {
			int i = tabs.getSelectedIndex();
			form.removeChild(tab);
			// The page to the left of the deleted one is selected: deleting page 2 selects page 1,
			// and deleting page 0 selects the new page 0.
			rebuild(Math.max(0, i - 1));
		}
	}

	public void shiftTabLeft() {
		int i = tabs.getSelectedIndex();
		if (i > 0) {
			List<Element> all = children(form, "tab");
			// Moving tab i before tab i-1 swaps the two, and the selection follows the moved tab.
			form.insertBefore(all.get(i), all.get(i - 1));
			rebuild(i - 1);
		}
	}

	public void shiftTabRight() {
		if (form == null) {
			return;
		}
		int i = tabs.getSelectedIndex();
		List<Element> all = children(form, "tab");
		if (i >= 0 && i < all.size() - 1) {
			form.insertBefore(all.get(i + 1), all.get(i));
			rebuild(i + 1);
		}
	}

	/** Adds the attribute to the current tab as a form element shown with the given widget. */
	public void addElement(String attrName, String widget) {
		Element tab = currentTab();
		if (tab == null) {
			return;
		}
		Element e = doc.createElement("formElement");
		// Attribute cn gives name data.cn and label $cn, the same shape load reads from saved
		// templates.
		e.setAttribute("name", "data." + attrName);
		e.setAttribute("label", "$" + attrName);
		setWidget(e, widget);
		tab.appendChild(e);
		refresh();
	}

	public void deleteElement(Element formElement) {
		formElement.getParentNode().removeChild(formElement);
		refresh();
	}

	public void applyTheme(Color bg, Color fg) {
		background = bg;
		foreground = fg;
		refresh();
	}

	/** The form template as XML. */
	public String getFormXml() {
		if (doc == null) {
			return "";
		}
		try {
			// The XML declaration is left out and the output indented; any failure reaches the
			// menu action as an IllegalStateException.
			Transformer t = TransformerFactory.newDefaultInstance().newTransformer();
			t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			StringWriter out = new StringWriter();
			t.transform(new DOMSource(doc), new StreamResult(out));
			return out.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
