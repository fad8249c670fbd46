/*
 * A frame that holds the applet's main panel while the designer floats outside the page; showFrame
 * moves the panel in, and closing the window asks the applet to dock the panel again instead of
 * hiding or disposing the frame.
 */
package com.ibm.itim.webclient.workflow.designer.applet;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * The window the designer floats in, out of the page; closing it docks the designer back.
 */
class WfDesignerFrame extends JFrame {
	private static final long serialVersionUID = 1L;

	private final WfDesignerApplet applet;

	WfDesignerFrame(WfDesignerApplet applet) {
		super(AppletUtil.getI18NLabel("wfAppletTitle"));
		this.applet = applet;
		// Closing does nothing on its own; the listener below docks the panel.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				WfDesignerFrame.this.applet.dockWfDesignerPanel();
			}
		});
	}

	void showFrame() {
		// Emptying the pane first keeps repeated calls from stacking panels.
		getContentPane().removeAll();
		getContentPane().add(applet.getMainPanel(), BorderLayout.CENTER);
		validate();
		setVisible(true);
	}
}
