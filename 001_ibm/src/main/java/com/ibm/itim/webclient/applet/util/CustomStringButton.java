package com.ibm.itim.webclient.applet.util;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.JButton;

/**
 * Text button with the given margin and background colour.
 */
public class CustomStringButton extends JButton {
	private static final long serialVersionUID = 1L;

	public CustomStringButton(String text, Insets margin, Color background) {
		super(text);
		setMargin(margin);
		setBackground(background);
	}
}
