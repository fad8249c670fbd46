/*
 * Mirrors the element's "required" attribute in a check box: show copies it into the box and apply
 * writes the box back, so a caller shows an element before applying to it; one shared instance is
 * made lazily and dropped by destroy.
 */
package com.ibm.itim.webclient.formdesigner.applet.panel;

import com.ibm.itim.webclient.formdesigner.applet.util.MessageLibrary;

import java.awt.FlowLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import org.w3c.dom.Element;

/**
 * The constraints of the selected form element: whether a value is required
 * (its "required" attribute).
 */
public class ConstraintEditingPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private static ConstraintEditingPanel instance;

	private final JCheckBox required = new JCheckBox(MessageLibrary.getLabelText("addrequiredrule"));

	public static void create() {
		instance = new ConstraintEditingPanel();
	}

	public static ConstraintEditingPanel getInstance() {
		if (instance == null) {
			create();
		}
		return instance;
	}

	public static void destroy() {
		instance = null;
	}

	private ConstraintEditingPanel() {
		super(new FlowLayout(FlowLayout.LEADING));
		add(required);
	}

	public void show(Element formElement) {
		// A missing attribute, which the DOM reads as an empty string, or any value other than
		// "true" in any case leaves the box clear.
		required.setSelected("true".equalsIgnoreCase(formElement.getAttribute("required")));
	}

	public void apply(Element formElement) {
		if (required.isSelected()) {
			formElement.setAttribute("required", "true");
		} else {
			// An unchecked box removes the attribute outright, so a value such as "false" or "yes"
			// read by show is dropped on apply.
			formElement.removeAttribute("required");
		}
	}
}
