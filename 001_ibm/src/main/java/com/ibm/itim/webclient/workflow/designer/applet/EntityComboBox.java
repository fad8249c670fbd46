package com.ibm.itim.webclient.workflow.designer.applet;

import javax.swing.JComboBox;

/**
 * The entities of the chosen entity type; the first item asks to choose one.
 */
class EntityComboBox extends JComboBox {
	private static final long serialVersionUID = 1L;

	EntityComboBox() {
		setLightWeightPopupEnabled(false);
		setMaximumRowCount(5);
	}
}
