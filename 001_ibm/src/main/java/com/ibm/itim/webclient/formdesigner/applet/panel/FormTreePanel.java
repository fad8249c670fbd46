/*
 * Shows the server's form tree from FormTreeParser in a JTree and loads a chosen profile's form
 * into the other panels. The tree is built once, when the shared instance is made. openForm
 * fetches the template, makes the profile current in the parser, loads EditPanel, reloads the
 * attribute list and clears the property panel; the parser must know the profile before the list
 * reloads, since the list asks it for that profile's attributes.
 */
package com.ibm.itim.webclient.formdesigner.applet.panel;

import com.ibm.itim.webclient.formdesigner.applet.tree.FormTreeParser;
import com.ibm.itim.webclient.formdesigner.applet.util.FDUtil;
import com.ibm.itim.webclient.formdesigner.applet.util.MessageLibrary;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The tree of forms: categories and the profiles in them. A double click on a profile (or
 * "Open") opens its form template in the edit panel.
 */
public class FormTreePanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private static FormTreePanel instance;

	private final DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(MessageLibrary.getLabelText("DESIGN_FORMS"));
	private final JTree tree = new JTree(rootNode);

	public static FormTreePanel getInstance() {
		if (instance == null) {
			instance = new FormTreePanel();
		}
		return instance;
	}

	public static void destroy() {
		instance = null;
	}

	private FormTreePanel() {
		super(new BorderLayout());
		Element root = FormTreeParser.getInstance().getRoot();
		if (root != null) {
			addChildren(rootNode, root);
		}
		add(new JScrollPane(tree), BorderLayout.CENTER);
		tree.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					openSelectedForm();
				}
			}
		});
	}

	private void addChildren(DefaultMutableTreeNode parent, Element element) {
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			// Attribute elements are skipped so only categories and profiles appear, each named by
			// its name attribute.
			if (n instanceof Element && !((Element) n).getTagName().equals("attribute")) {
				Element e = (Element) n;
				// Profile nodes do not allow children, which openSelectedForm uses to tell a
				// profile from a category.
				DefaultMutableTreeNode node = new DefaultMutableTreeNode(e.getAttribute("name"),
						!e.getTagName().equals("profile"));
				parent.add(node);
				addChildren(node, e);
			}
		}
	}

	public void openRootNode() {
		tree.expandRow(0);
	}

	/** Opens the form of the profile selected in the tree. */
	public void openSelectedForm() {
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
		// The root node is excluded by identity as well, and categories, which allow children,
		// open nothing.
		if (node != null && !node.getAllowsChildren() && node != rootNode) {
			openForm((String) node.getUserObject());
		}
	}

	public void openForm(String profileName) {
		String xml = FDUtil.getCommunicator().getForm(profileName);
		FormTreeParser.getInstance().setCurrentProfile(profileName);
		EditPanel.getInstance().load(profileName, xml);
		ListControlPanel.getInstance().reload();
		ControlPropertyPanel.getInstance().setElement(null);
	}
}
