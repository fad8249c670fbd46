/*
 * Holds one non-modal window that a panel is moved into when it floats; closing the window only
 * hides it, and its listener asks the main designer panel to dock the attribute list again.
 */
package com.ibm.itim.webclient.formdesigner.applet.dialog;

import com.ibm.itim.webclient.formdesigner.applet.panel.FormDesignerPanel;
import com.ibm.itim.webclient.formdesigner.applet.util.MessageLibrary;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * The window the attribute list floats in; closing it docks the panel back in the designer.
 */
public class ListControlDialog extends JDialog {
	private static final long serialVersionUID = 1L;
	private static ListControlDialog instance;

	/**
	 * Replaces any earlier window without disposing it; getInstance calls this with no owner when
	 * create was never called.
	 */
	public static void create(Frame owner) {
		instance = new ListControlDialog(owner);
	}

	public static ListControlDialog getInstance() {
		if (instance == null) {
			create(null);
		}
		return instance;
	}

	public static void destroy() {
		instance = null;
	}

	private ListControlDialog(Frame owner) {
		super(owner, MessageLibrary.getLabelText("floatAttributeList"));
		setDefaultCloseOperation(HIDE_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				FormDesignerPanel.getInstance().dockListControlPanel();
			}
		});
	}

	/**
	 * Adding the panel here takes it out of the container it sat in before, since a Swing
	 * component has one parent; pack then sizes the window to it.
	 */
	public void floatPanel(JPanel panel) {
		getContentPane().add(panel, BorderLayout.CENTER);
		pack();
		setVisible(true);
	}
}
