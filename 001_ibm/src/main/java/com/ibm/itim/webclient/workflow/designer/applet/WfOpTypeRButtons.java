/*
 * Two grouped radio buttons that map the selection to "SO" or "EO" and back.
 */
package com.ibm.itim.webclient.workflow.designer.applet;

import java.awt.FlowLayout;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Chooses the kind of operation: on an entity ("EO", non-static) or static ("SO").
 */
class WfOpTypeRButtons extends JPanel {
	private static final long serialVersionUID = 1L;

	private final JRadioButton staticRB = new JRadioButton(AppletUtil.getI18NLabel("staticOperation"));
	private final JRadioButton nonStaticRB = new JRadioButton(AppletUtil.getI18NLabel("nonStaticOperation"), true);

	WfOpTypeRButtons() {
		super(new FlowLayout(FlowLayout.LEADING, 5, 0));
		// The group keeps exactly one button selected; non-static starts selected.
		ButtonGroup group = new ButtonGroup();
		group.add(nonStaticRB);
		group.add(staticRB);
		add(nonStaticRB);
		add(staticRB);
	}

	JRadioButton getStaticRB() {
		return staticRB;
	}

	JRadioButton getNonStaticRB() {
		return nonStaticRB;
	}

	String getOpType() {
		return staticRB.isSelected() ? "SO" : "EO";
	}

	/**
	 * Any value other than "SO", null included, selects non-static.
	 */
	void setOpType(String classification) {
		(("SO".equals(classification)) ? staticRB : nonStaticRB).setSelected(true);
	}

	/**
	 * Disabling the panel does not disable its children, so both buttons are set as well.
	 */
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		staticRB.setEnabled(enabled);
		nonStaticRB.setEnabled(enabled);
	}
}
