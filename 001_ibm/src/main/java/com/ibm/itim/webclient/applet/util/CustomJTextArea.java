package com.ibm.itim.webclient.applet.util;

import java.awt.KeyboardFocusManager;

import javax.swing.JTextArea;

/**
 * Text area of the designer applets: lines wrap at words, and Tab / Shift+Tab move the focus
 * instead of typing a tab, so the dialogs can be used from the keyboard.
 */
public class CustomJTextArea extends JTextArea {
	private static final long serialVersionUID = 1L;

	public CustomJTextArea(int rows, int columns) {
		super(rows, columns);
		setLineWrap(true);
		setWrapStyleWord(true);
		setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
		setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
	}
}
