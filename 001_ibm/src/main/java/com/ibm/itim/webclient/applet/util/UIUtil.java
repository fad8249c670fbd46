package com.ibm.itim.webclient.applet.util;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Layout and message helpers of the designer applets.
 */
public class UIUtil {

	/** Adds the component to the container at grid cell (x, y), spanning width by height cells. */
	public static void add(Component c, Container container, GridBagLayout gbl, GridBagConstraints gbc, int x, int y,
			int width, int height) {
		gbc.gridx = x;
		gbc.gridy = y;
		gbc.gridwidth = width;
		gbc.gridheight = height;
		gbl.setConstraints(c, gbc);
		container.add(c);
	}

	public static void setInsets(Insets insets, int top, int left, int bottom, int right) {
		insets.set(top, left, bottom, right);
	}

	public static JButton createJButton(String text, Insets margin) {
		JButton button = new JButton(text);
		button.setMargin(margin);
		return button;
	}

	public static void setLookAndFeelToSystem() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			// the current look and feel stays
		}
	}

	private static JOptionPane pane(Object message, int type, int options, Locale locale) {
		JOptionPane pane = new JOptionPane(message, type, options);
		pane.setLocale(locale);
		pane.applyComponentOrientation(ComponentOrientation.getOrientation(locale));
		return pane;
	}

	private static Object show(Component parent, JOptionPane pane, String title) {
		JDialog dialog = pane.createDialog(parent, title);
		dialog.setVisible(true);
		dialog.dispose();
		return pane.getValue();
	}

	public static void showErrorMsgDialog(Component parent, String message, String title, Locale locale) {
		show(parent, pane(message, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION, locale), title);
	}

	public static void showMsgDialog(Component parent, String message, Locale locale) {
		show(parent, pane(message, JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION, locale), null);
	}

	/** Returns JOptionPane.YES_OPTION, NO_OPTION or CANCEL_OPTION (also when the dialog is closed). */
	public static int showYesNoCancelConfirmMsgDialog(Component parent, String message, String title, Locale locale) {
		Object value = show(parent, pane(message, JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_CANCEL_OPTION, locale),
				title);
		return value instanceof Integer ? (Integer) value : JOptionPane.CANCEL_OPTION;
	}

	/** The location that centres the component on the screen. */
	public static Point getCenterPointOnScreen(Component c) {
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension size = c.getSize();
		return new Point(Math.max(0, (screen.width - size.width) / 2), Math.max(0, (screen.height - size.height) / 2));
	}

	/** The location that centres the component over another one. */
	public static Point getCenterPointOnComponent(Component c, Component over) {
		Point p = over.getLocationOnScreen();
		return new Point(Math.max(0, p.x + (over.getWidth() - c.getWidth()) / 2),
				Math.max(0, p.y + (over.getHeight() - c.getHeight()) / 2));
	}

	/** The dialog the component is in, or null. */
	public static Dialog getParentDialog(Component c) {
		return (Dialog) SwingUtilities.getAncestorOfClass(Dialog.class, c);
	}
}
