package com.ibm.itim.webclient.applet.util;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.JButton;

/**
 * Text button with the given margin and background colour.
 */
public class CustomStringButton extends JButton {
	private static final long serialVersionUID = 1L;

	private final Color background;

	public CustomStringButton(String text, Insets margin, Color background) {
		super(text);
		this.background = background;
		setMargin(margin);
		setBackground(background);
	}

	/** In high contrast the button takes the system's colours instead of its own. */
	public void setHighContrast(boolean highContrast) {
		setBackground(highContrast ? null : background);
	}
}
