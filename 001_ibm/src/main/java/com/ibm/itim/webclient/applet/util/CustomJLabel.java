package com.ibm.itim.webclient.applet.util;

import java.awt.Color;

import javax.swing.JLabel;

/**
 * Label on a coloured background (and optionally in its own colour and font size).
 */
public class CustomJLabel extends JLabel {
	private static final long serialVersionUID = 1L;

	public CustomJLabel(String text, Color background) {
		super(text);
		setOpaque(true);
		setBackground(background);
	}

	public CustomJLabel(String text, Color background, Color foreground, int fontSize) {
		this(text, background);
		if (foreground != null) {
			setForeground(foreground);
		}
		setFont(getFont().deriveFont((float) fontSize));
	}
}
