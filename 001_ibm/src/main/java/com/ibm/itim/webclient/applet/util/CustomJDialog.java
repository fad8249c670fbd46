/*
 * Gives every designer dialog one close path: setup, run by both constructors, sends the close box
 * and Escape to closeThisDialog, so a subclass that overrides it changes both.
 */
package com.ibm.itim.webclient.applet.util;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/**
 * Dialog of the designer applets: shown at its preferred location (centred on its owner), and
 * closed through closeThisDialog by Escape or the window's close box.
 */
public class CustomJDialog extends JDialog {
	private static final long serialVersionUID = 1L;

	public CustomJDialog(Dialog owner, boolean modal) {
		super(owner, modal);
		setup();
	}

	public CustomJDialog(Frame owner, boolean modal) {
		super(owner, modal);
		setup();
	}

	private void setup() {
		// Without this, the window would hide itself on the close box on its own, apart from
		// closeThisDialog.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				closeThisDialog();
			}
		});
		// WHEN_IN_FOCUSED_WINDOW makes Escape work whichever component in the dialog has the
		// focus.
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ESCAPE"), "close");
		getRootPane().getActionMap().put("close", new AbstractAction() {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				closeThisDialog();
			}
		});
	}

	/**
	 * Only hides the dialog, so it can be shown again.
	 */
	public void closeThisDialog() {
		setVisible(false);
	}

	/**
	 * getLocationOnScreen needs a showing owner, so without one the dialog centres on the screen.
	 */
	public Point getPreferredLocation() {
		return getOwner() == null || !getOwner().isShowing() ? UIUtil.getCenterPointOnScreen(this)
				: UIUtil.getCenterPointOnComponent(this, getOwner());
	}

	public void showThisDialog() {
		// Packs first because the centring uses the dialog's current size.
		pack();
		setLocation(getPreferredLocation());
		setVisible(true);
	}
}
