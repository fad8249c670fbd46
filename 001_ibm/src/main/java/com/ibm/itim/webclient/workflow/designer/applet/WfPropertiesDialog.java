/*
 * Base for the modal properties dialogs: subclasses load a definition in setProperties, store the
 * edits in doApply and return whether that worked. Subclasses must call initComponents before
 * addListeners and createButtonsPanel, since the buttons are null until then. Questions about
 * relevant data go to m_relDataTablePanel, which a subclass must set first.
 */
package com.ibm.itim.webclient.workflow.designer.applet;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.webclient.applet.util.CustomJDialog;
import com.ibm.itim.webclient.applet.util.UIUtil;
import com.ibm.itim.workflow.definition.ProcessDefinition;
import com.ibm.log.PDLogger;

import java.awt.ComponentOrientation;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;

/**
 * The workflow's properties: its time limit and relevant data, and for operations its parameters.
 * OK applies and closes, Apply applies, Cancel closes.
 */
abstract class WfPropertiesDialog extends CustomJDialog {
	private static final long serialVersionUID = 1L;

	protected final PDLogger traceLogger = JLogUtil.getTraceLogger(this);
	protected final WfDesignerApplet m_applet;
	protected JCheckBox m_noEscLimitCB;
	protected RelDataTablePanel m_relDataTablePanel;
	private JButton m_okButton, m_applyButton, m_cancelButton;

	WfPropertiesDialog(WfDesignerApplet applet) {
		// The parent is the nearest Frame containing the applet; a null applet gives a null
		// parent.
		this(applet, applet == null ? null : (Frame) SwingUtilities.getAncestorOfClass(Frame.class, applet));
	}

	WfPropertiesDialog(WfDesignerApplet applet, Frame parent) {
		super(parent, true);
		m_applet = applet;
		setTitle(AppletUtil.getI18NLabel("properties"));
	}

	abstract void setProperties(ProcessDefinition pd);

	protected abstract boolean doApply();

	protected abstract Vector getRelDataNotForInput(List inputParams, ProcessDefinition pd);

	protected void doOk() {
		// OK closes only when applying succeeds, so rejected input keeps the dialog open.
		if (doApply()) {
			setVisible(false);
		}
	}

	protected void doCancel() {
		setVisible(false);
	}

	public void closeThisDialog() {
		// Closing goes through cancel, so nothing is applied.
		doCancel();
	}

	protected void initComponents() {
		m_okButton = UIUtil.createJButton(AppletUtil.getI18NLabel("ok"), AppletUtil.BIG_BUTTON_MARGIN);
		m_applyButton = UIUtil.createJButton(AppletUtil.getI18NLabel("apply"), AppletUtil.BIG_BUTTON_MARGIN);
		m_cancelButton = UIUtil.createJButton(AppletUtil.getI18NLabel("cancel"), AppletUtil.BIG_BUTTON_MARGIN);
	}

	protected void addListeners() {
		m_okButton.addActionListener(e -> doOk());
		// Apply ignores the result; the dialog stays open either way.
		m_applyButton.addActionListener(e -> doApply());
		m_cancelButton.addActionListener(e -> doCancel());
	}

	protected JPanel createButtonsPanel() {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 0));
		panel.add(m_okButton);
		panel.add(m_applyButton);
		panel.add(m_cancelButton);
		// The buttons follow the locale's orientation, so their order reverses in right-to-left
		// locales.
		panel.applyComponentOrientation(ComponentOrientation.getOrientation(AppletUtil.getLocale()));
		return panel;
	}

	protected JSeparator getSeparator() {
		return new JSeparator(JSeparator.HORIZONTAL);
	}

	public boolean isUniqueRelDataId(String id) {
		return m_relDataTablePanel.isUniqueId(id);
	}

	public boolean isSubjectRelDataAdded() {
		return m_relDataTablePanel.isSubjectAdded();
	}

	public boolean isRequesteeRelDataAdded() {
		return m_relDataTablePanel.isRequesteeAdded();
	}

	public boolean isBothRelDataAdded() {
		return m_relDataTablePanel.isBothAdded();
	}

	public boolean isRelDataReferencedByParam(String relDataId) {
		// Base answer: no relevant data counts as referenced by a parameter.
		return false;
	}

	public boolean isUniqueOutputParamId(String id) {
		// Base answer: every output parameter id is accepted.
		return true;
	}
}
