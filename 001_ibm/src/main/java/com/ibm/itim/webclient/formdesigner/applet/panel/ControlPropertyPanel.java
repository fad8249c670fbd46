/*
 * Edits one form element at a time: setElement copies its name, label, widget and constraint into
 * the fields, and apply writes label, widget and constraint back into that same DOM element before
 * EditPanel rebuilds its lists. The name field is read-only, so the attribute name never changes
 * here. Delete removes the element through EditPanel and clears the fields; one shared instance is
 * made lazily.
 */
package com.ibm.itim.webclient.formdesigner.applet.panel;

import com.ibm.itim.webclient.formdesigner.applet.util.ComponentLibrary;
import com.ibm.itim.webclient.formdesigner.applet.util.MessageLibrary;
import com.ibm.itim.webclient.formdesigner.applet.util.Widget;
import com.ibm.itim.webclient.formdesigner.applet.util.WidgetSet;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.w3c.dom.Element;

/**
 * Properties of the selected form element: its attribute name, label, widget and constraints.
 * "Apply" writes them into the form; "Delete" takes the element off the form.
 */
public class ControlPropertyPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private static ControlPropertyPanel instance;

	private final JTextField name = new JTextField(15);
	private final JTextField label = new JTextField(15);
	private final JComboBox<String> widget = new JComboBox<String>();
	/**
	 * The element now shown, or null when none is; apply and Delete do nothing while it is null.
	 */
	private Element element;

	public static ControlPropertyPanel getInstance() {
		if (instance == null) {
			instance = new ControlPropertyPanel();
		}
		return instance;
	}

	public static void destroy() {
		instance = null;
	}

	private ControlPropertyPanel() {
		super(new BorderLayout());
		JPanel box = new JPanel();
		box.setLayout(new BoxLayout(box, BoxLayout.Y_AXIS));
		add(box, BorderLayout.NORTH);
		name.setEditable(false);
		// The choice list is filled once, when the panel is built, from the widget set's original
		// widgets.
		for (Object w : WidgetSet.getInstance().getOriginalWidgets()) {
			widget.addItem(((Widget) w).getName());
		}
		JPanel fields = new JPanel(new GridLayout(0, 2));
		fields.add(new JLabel(MessageLibrary.getLabelText("ATTRIBUTE")));
		fields.add(name);
		fields.add(new JLabel(MessageLibrary.getLabelText("LABEL")));
		fields.add(label);
		fields.add(new JLabel(MessageLibrary.getLabelText("changeTo")));
		fields.add(widget);
		box.add(fields);
		box.add(ConstraintEditingPanel.getInstance());
		JButton apply = new JButton(MessageLibrary.getLabelText("APPLY"));
		apply.addActionListener(e -> apply());
		JButton delete = new JButton(ComponentLibrary.getInstance().getMenuItemText("deleteAttribute"));
		delete.addActionListener(e -> {
			if (element != null) {
				EditPanel.getInstance().deleteElement(element);
				setElement(null);
			}
		});
		JPanel buttons = new JPanel();
		buttons.add(apply);
		buttons.add(delete);
		box.add(buttons);
	}

	public void setElement(Element formElement) {
		element = formElement;
		name.setText(formElement == null ? "" : formElement.getAttribute("name"));
		label.setText(formElement == null ? "" : formElement.getAttribute("label"));
		if (formElement != null) {
			// Clearing the selection first leaves the box empty when the element's widget is not a
			// listed name, since setSelectedItem ignores a value missing from the list; without it
			// the previous element's widget would stay shown.
			widget.setSelectedIndex(-1);
			widget.setSelectedItem(EditPanel.getWidget(formElement));
			ConstraintEditingPanel.getInstance().show(formElement);
		}
	}

	public void apply() {
		if (element == null) {
			return;
		}
		element.setAttribute("label", label.getText());
		// The widget is replaced only when a different one is chosen, because setWidget drops the
		// current widget element with its attributes and children and inserts an empty one.
		if (widget.getSelectedItem() != null && !widget.getSelectedItem().equals(EditPanel.getWidget(element))) {
			EditPanel.setWidget(element, (String) widget.getSelectedItem());
		}
		ConstraintEditingPanel.getInstance().apply(element);
		EditPanel.getInstance().refresh();
	}
}
