/*
 * Lets a designer edit a process definition's escalation limit and its relevant data.
 * setProperties fills the form from a definition, and doApply writes the form back to
 * WfDesignerApplet.getPD(). Both call getRelDataNotForInput, so the table shows, and doApply
 * replaces, the same subset of items. An apply that fails leaves the workflow unmarked as modified
 * and returns false.
 */
package com.ibm.itim.webclient.workflow.designer.applet;

import com.ibm.itim.webclient.applet.util.UIUtil;
import com.ibm.itim.workflow.definition.Parameter;
import com.ibm.itim.workflow.definition.ProcessDefinition;
import com.ibm.itim.workflow.definition.RelevantDataDefinition;

import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

/**
 * The properties of an entitlement workflow: its time limit and relevant data. The relevant data
 * its input parameters are bound to are not shown, so they can not be removed.
 */
class WfPropertiesDialogEn extends WfPropertiesDialog {
	private static final long serialVersionUID = 1L;

	/**
	 * Set before init() runs, since initComponents passes it to the table panel and init leaves
	 * out the buttons panel when it is true.
	 */
	private final boolean readOnly;
	private LimitPanel m_limitPanel;

	WfPropertiesDialogEn(WfDesignerApplet applet, boolean readOnly) {
		super(applet);
		this.readOnly = readOnly;
		init();
	}

	WfPropertiesDialogEn(WfDesignerApplet applet, boolean readOnly, Frame parent) {
		super(applet, parent);
		this.readOnly = readOnly;
		init();
	}

	private void init() {
		initComponents();
		addListeners();
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		Container c = getContentPane();
		c.setLayout(gbl);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		UIUtil.setInsets(gbc.insets, 5, 5, 5, 5);
		int row = 0;
		UIUtil.add(new JLabel(AppletUtil.getI18NLabel("limit")), c, gbl, gbc, 0, row++, 1, 1);
		UIUtil.add(m_limitPanel, c, gbl, gbc, 0, row++, 1, 1);
		UIUtil.add(m_noEscLimitCB, c, gbl, gbc, 0, row++, 1, 1);
		UIUtil.add(getSeparator(), c, gbl, gbc, 0, row++, 1, 1);
		// Only the relevant data table gets vertical weight, so it alone grows when the dialog is
		// resized; weighty goes back to 0 for the rows after it.
		gbc.weighty = 1.0;
		UIUtil.add(m_relDataTablePanel, c, gbl, gbc, 0, row++, 1, 1);
		gbc.weighty = 0.0;
		UIUtil.add(getSeparator(), c, gbl, gbc, 0, row++, 1, 1);
		if (!readOnly) {
			UIUtil.add(createButtonsPanel(), c, gbl, gbc, 0, row++, 1, 1);
		}
	}

	protected void initComponents() {
		super.initComponents();
		m_limitPanel = new LimitPanel();
		m_noEscLimitCB = new JCheckBox(AppletUtil.getI18NLabel("noEscLimit"));
		// Ticking the box disables the limit panel, so no limit can be typed while there is no
		// escalation limit.
		m_noEscLimitCB.addItemListener(e -> m_limitPanel.setEnabled(!m_noEscLimitCB.isSelected()));
		m_relDataTablePanel = new RelDataTablePanel(AppletUtil.getI18NLabel("relevantData"), this, readOnly);
	}

	void setProperties(ProcessDefinition pd) {
		// -1 is the definition's value for no escalation limit; when the limit is -1 the limit
		// panel keeps whatever it already held.
		m_noEscLimitCB.setSelected(pd.getLimit() == -1);
		if (pd.getLimit() != -1) {
			m_limitPanel.setLimit(pd.getLimit());
		}
		m_relDataTablePanel.setRelDataCol(getRelDataNotForInput(pd.getInputParameters(), pd));
	}

	/**
	 * Keeps each relevant data item whose id matches no input parameter's relevant data id, in
	 * pd's order. For items A, B and C with one parameter bound to B, the result is A and C.
	 */
	protected Vector getRelDataNotForInput(List inputParams, ProcessDefinition pd) {
		Vector v = new Vector();
		for (Object o : pd.getRelevantData()) {
			RelevantDataDefinition d = (RelevantDataDefinition) o;
			boolean input = false;
			for (Object p : inputParams) {
				input |= d.getId().equals(((Parameter) p).getRelevantDataID());
			}
			if (!input) {
				v.add(d);
			}
		}
		return v;
	}

	protected boolean doApply() {
		ProcessDefinition pd = WfDesignerApplet.getPD();
		try {
			pd.setLimit(m_noEscLimitCB.isSelected() ? -1 : m_limitPanel.getLimit());
			Vector relData = new Vector(pd.getRelevantData());
			// Drops the items the table showed and appends the table's current rows, while
			// input-bound items stay. For A, B, C with B bound and the table edited to A and D,
			// the list set is B, A, D.
			relData.removeAll(getRelDataNotForInput(pd.getInputParameters(), pd));
			relData.addAll(m_relDataTablePanel.getRelDataVector());
			m_applet.getTool().setRelDataToPD(pd, relData);
		} catch (WfAppletException e) {
			AppletUtil.takeCareWfAppletException(this, e);
			// The error is shown to the user, and the workflow is not marked modified.
			return false;
		}
		m_applet.getTool().setWfDefModified(true);
		return true;
	}
}
