/*
 * Offers one radio button per theme of the theme set, stacked in a single column of a modal
 * dialog; choosing a button applies that theme through the main designer panel and hides the
 * dialog.
 */
package com.ibm.itim.webclient.formdesigner.applet.dialog;

import com.ibm.itim.webclient.applet.ThemeSet;
import com.ibm.itim.webclient.formdesigner.applet.panel.FormDesignerPanel;
import com.ibm.itim.webclient.formdesigner.applet.util.MessageLibrary;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JRootPane;

/**
 * Lets the user pick the theme of the form being designed (key F2).
 */
public class SelectThemeDialog extends JDialog {
	private static final long serialVersionUID = 1L;

	public SelectThemeDialog(JRootPane rootPane) {
		super(JOptionPane.getFrameForComponent(rootPane), MessageLibrary.getLabelText("Menu.theme"), true);
		getContentPane().setLayout(new GridLayout(0, 1));
		ButtonGroup group = new ButtonGroup();
		// Button order follows the key order of the map ThemeSet returns, and each lambda captures
		// its own loop's theme name, so every button applies its own theme.
		for (String theme : new ThemeSet().getThemes().keySet()) {
			JRadioButton button = new JRadioButton(MessageLibrary.getLabelText("RadioMenuItem." + theme));
			button.addActionListener(e -> {
				FormDesignerPanel.getInstance().applyTheme(theme);
				setVisible(false);
			});
			group.add(button);
			getContentPane().add(button);
		}
		pack();
		setLocationRelativeTo(rootPane);
	}
}
