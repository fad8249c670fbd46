/*
 * Keeps one non-modal window with a read-only text area in a scroll pane; showSource replaces its
 * text with the given XML and shows the window.
 */
package com.ibm.itim.webclient.formdesigner.applet.dialog;

import com.ibm.itim.webclient.formdesigner.applet.util.MessageLibrary;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Shows the XML source of the form being designed.
 */
public class ViewSourceDialog extends JDialog {
	private static final long serialVersionUID = 1L;
	private static ViewSourceDialog instance;

	private final JTextArea text = new JTextArea(25, 70);

	public static void create(Frame owner) {
		instance = new ViewSourceDialog(owner);
	}

	public static ViewSourceDialog getInstance() {
		if (instance == null) {
			create(null);
		}
		return instance;
	}

	private ViewSourceDialog(Frame owner) {
		super(owner, MessageLibrary.getLabelText("viewSource"));
		text.setEditable(false);
		getContentPane().add(new JScrollPane(text), BorderLayout.CENTER);
		pack();
	}

	public void showSource(String xml) {
		text.setText(xml);
		// Putting the caret at 0 makes the view start at the top of the new text instead of
		// wherever the caret fell after setText.
		text.setCaretPosition(0);
		setVisible(true);
	}
}
