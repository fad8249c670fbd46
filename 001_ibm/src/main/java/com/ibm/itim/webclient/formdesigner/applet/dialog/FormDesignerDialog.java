/*
 * Builds one modal window with the logo and a title label and keeps it in a static field, so later
 * calls to getInstance reuse the same window until destroy clears the field.
 */
package com.ibm.itim.webclient.formdesigner.applet.dialog;

import com.ibm.itim.webclient.formdesigner.applet.util.ComponentLibrary;
import com.ibm.itim.webclient.formdesigner.applet.util.MessageLibrary;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * The form designer's "About" window: its logo and title.
 */
public class FormDesignerDialog extends JDialog {
	private static final long serialVersionUID = 1L;
	private static FormDesignerDialog instance;

	/**
	 * The owner counts only on the first call, where it picks the frame that owns the dialog and
	 * the component it is centred on; later calls ignore it.
	 */
	public static FormDesignerDialog getInstance(Component owner) {
		if (instance == null) {
			instance = new FormDesignerDialog(JOptionPane.getFrameForComponent(owner));
			instance.setLocationRelativeTo(SwingUtilities.getRoot(owner));
		}
		return instance;
	}

	public static void destroy() {
		instance = null;
	}

	private FormDesignerDialog(Frame owner) {
		super(owner, MessageLibrary.getLabelText("about"), true);
		Image logo = ComponentLibrary.getImage("logo");
		JLabel label = new JLabel(MessageLibrary.getLabelText("DESIGN_FORMS"));
		// When no logo image is found the label shows its text alone.
		if (logo != null) {
			label.setIcon(new ImageIcon(logo));
		}
		getContentPane().add(label, BorderLayout.CENTER);
		pack();
	}
}
