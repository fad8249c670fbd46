package com.ibm.itim.webclient.workflow.designer.applet;

import com.ibm.itim.webclient.applet.util.UIUtil;
import com.ibm.itim.webclient.workflow.designer.template.OpWfTemplate;
import com.ibm.itim.workflow.definition.Parameter;
import com.ibm.itim.workflow.definition.ProcessDefinition;
import com.ibm.itim.workflow.definition.RelevantDataDefinition;
import com.ibm.log.Level;

import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;

class WfPropertiesDialogOp extends WfPropertiesDialog implements
		ItemListener {

	private static final long serialVersionUID = 8667134379152065482L;

	// opTypes & limit rb
	private WfOpTypeRButtons m_opTypeRButtons;
	// limit panel
	private LimitPanel m_limitPanelB;
	// sub - requestee relevant data table panel
	private RelDataTablePanel m_inputRelDataTablePanel;
	// output param table panel
	private OpOutputParamsTablePanel m_outputParamsPanel;

	WfPropertiesDialogOp(WfDesignerApplet applet) {
		super(applet);

		// define all of the components;
		initComponents();
		addListeners();

		// add all of the components to the dialog canvas
		addComponents();
	}

	WfPropertiesDialogOp(WfDesignerApplet applet, Frame parent) {
		super(applet, parent);

		// define all of the components;
		initComponents();
		addListeners();

		// add all of the components to the dialog canvas
		addComponents();

	}

	/**
	 * Populates dialog's components with the pd properties.
	 */

	@Override
	void setProperties(ProcessDefinition pd) {

		// setProperties expects a non-null classification. "EO" marks a non-static operation,
		// which carries an implicit entity input parameter.
		String classification = pd.getClassification();

		List inputParams = pd.getInputParameters();
		List outputParams = pd.getOutputParameters();
		// look for entity input param
		if (classification.equals("EO")) {
			// For "EO", an input parameter whose relevant data ID is "Entity" at index 0 is taken
			// out of the list, so it is not shown as a user-editable input. doApply and
			// resetInParam both insert a generated one at index 0 again.
			if (inputParams.size() > 0) {
				Parameter param = (Parameter) inputParams.get(0);
				String pRelDataId = param.getRelevantDataID();
				if (pRelDataId != null
						&& pRelDataId.equals("Entity")) {
					inputParams.remove(0);
				}
			}
		}
		// get relData from pd
		pd.getRelevantData();
		// Relevant data is split between the two tables. Items named by an input parameter go to
		// the input table; all others go to the general table.
		Vector relDataForInput = getRelDataForInput(inputParams, pd);
		Vector relDataNotForInput = getRelDataNotForInput(inputParams, pd);
		m_opTypeRButtons.setOpType(classification);
		// A limit of -1 means no escalation limit. doApply writes -1 back whenever the limit panel
		// is disabled, so this round-trips.
		if (pd.getLimit() == -1) {
			m_noEscLimitCB.setSelected(true);
			m_limitPanelB.setEnabled(false);
		} else {
			m_limitPanelB.setLimit(pd.getLimit());
		}

		m_inputRelDataTablePanel.setRelDataCol(relDataForInput);

		m_outputParamsPanel.setParams(outputParams);

		// reset the relData table panel of the dialog
		m_relDataTablePanel.setRelDataCol(relDataNotForInput);

	}

	private Vector getRelDataForInput(List inputParams, ProcessDefinition pd) {
		Vector v = new Vector();

		Iterator i = inputParams.iterator();
		while (i.hasNext()) {
			Parameter param = (Parameter) i.next();
			String relDataId = param.getRelevantDataID();

			// Parameters whose relevant data ID has no matching definition are left out of the
			// input table.
			RelevantDataDefinition relData = pd.getRelevantData(relDataId);
			if (relData != null) {
				v.add(relData);
			}

		}

		return v;
	}

	@Override
	protected Vector getRelDataNotForInput(List inputParams, ProcessDefinition pd) {
		Collection totalRelData = pd.getRelevantData();
		Vector v = new Vector();

		Iterator i = totalRelData.iterator();
		while (i.hasNext()) {
			RelevantDataDefinition relData = (RelevantDataDefinition) i.next();
			if (!isRelDataUsedAsParams(relData, inputParams)) {
				v.add(relData);
			}
		}

		return v;
	}

	/**
	 * A definition counts as used when either the parameter ID or its relevant data ID equals the
	 * definition ID. Input parameters built by createInParamFromRelData set both to that same ID.
	 */
	private boolean isRelDataUsedAsParams(RelevantDataDefinition relData,
			List params) {
		String relDataId = relData.getId();

		Iterator i = params.iterator();
		while (i.hasNext()) {
			Parameter p = (Parameter) i.next();
			String pId = p.getId();
			String pRelDataId = p.getRelevantDataID();

			if ((pId != null && pId.equals(relDataId))
					|| (pRelDataId != null && pRelDataId.equals(relDataId))) {
				return true;
			}

		}
		return false;
	}

	private void staticOpSelected() {

		// get RelevantData vector from the ifNotForInput tablePanel
		// remove entity input param RelevantData from the vector
		Vector relDataNotForInput = m_relDataTablePanel.getRelDataVector();
		Vector newRelDataNotForInput = OpWfTemplate
				.removeEntityRelData(relDataNotForInput);
		// reset the relData table panel of the dialog
		m_relDataTablePanel.setRelDataCol(newRelDataNotForInput);

	}

	/**
	 * Switching to non-static puts a generated entity relevant data item at index 0 of the general
	 * table.
	 */
	private void nonStaticOpSelected() {

		// create a expectedEntityRelData
		RelevantDataDefinition entityRelData = createEntityRelData();

		// get relevantDataVector from the table panels
		Collection relDataForInput = m_inputRelDataTablePanel
				.getRelDataVector();
		Collection relDataNotForInput = m_relDataTablePanel
				.getRelDataVector();

		Vector newRelDataForInput = null;
		Vector newRelDataNotForInput = null;

		String entityType = m_applet.getEntityTypeName();

		// if necessary, remove entity RelevantData
		// from the list of RelData excluded from the param
		if (!relDataNotForInput.isEmpty()) {
			relDataNotForInput = OpWfTemplate
					.removeEntityRelData(relDataNotForInput);
		}

		// check if the relData for the entityRelevantData
		// is requestor, or requestee.
		// if it's neither, make it subject
		// regular entity case
		if (!entityType.equals("Person") && !entityType.equals("BPPerson")) {
			newRelDataForInput = OpWfTemplate.clearSubjectRelData(relDataForInput);
			newRelDataNotForInput = OpWfTemplate.clearSubjectRelData(relDataNotForInput);
			newRelDataNotForInput.add(0, entityRelData);
		} else {
			// entity type is Person
			newRelDataForInput = OpWfTemplate.clearRequesteeRelData(relDataForInput);
			newRelDataNotForInput = OpWfTemplate.clearRequesteeRelData(relDataNotForInput);
			newRelDataNotForInput.add(0, entityRelData);
		}

		// reset the relData table panels
		m_inputRelDataTablePanel.setRelDataCol(newRelDataForInput);
		m_relDataTablePanel.setRelDataCol(newRelDataNotForInput);

	}

	/**
	 * Do the CANCEL button action
	 */

	@Override
	protected void doCancel() {

		// return inParam for implicit entity to be deleted to pd
		// have to reset the inparam, if uesr clicks on cancel
		resetInParam();

		// delete opData leaving any warnings before canceling the dialog
		m_outputParamsPanel.clearOutputData();

		setVisible(false);

	}

	// resets the input param if the user hit cancel
	private void resetInParam() {
		ProcessDefinition pd = WfDesignerApplet.getPD();
		String classification = pd.getClassification();
		List inputParams = pd.getInputParameters();

		if (classification.equals("EO")
				&& (inputParams.isEmpty() || !"Entity"
						.equals(((Parameter) inputParams.get(0))
								.getRelevantDataID()))) {
			inputParams.add(0, generateImplicitEntityInputParam());
		}

	}

	/**
	 * Do the OK button action
	 */

	@Override
	protected void doOk() {
		// The dialog stays open when apply fails, so the user can correct the input.
		if (doApply())
			setVisible(false);
	}

	/**
	 * Do the APPLY button action
	 * 
	 * @return boolean true if successful, false on failure
	 */

	@Override
	protected boolean doApply() {

		// get relevant information from the dialog
		// to input in the pd
		// params - List of Parameter objs
		// relData - Vector of RelevantDataDefinition objs

		// get vectors from the tabledata objects
		Vector relDataForInput = m_inputRelDataTablePanel
				.getRelDataVector();
		Vector relDataNotForInput = m_relDataTablePanel.getRelDataVector();
		Vector outputData = m_outputParamsPanel
				.getOutputDataVector();

		// all input parameters should be generated
		// from the relData vector for the inputParams
		Vector inputParams = generateParamsFromRelData(relDataForInput);
		List outputParams = null;

		// combine both vectors to create the relData for the pd
		Vector relData = combineRelData(relDataForInput, relDataNotForInput);
		// This needs to set the right data vectors for ref integrity
		List relDataVector = null;
		List OpVector = null;

		try {

			ProcessDefinition pd = WfDesignerApplet.getPD();

			// get the OkType from the dialog
			String classification = m_opTypeRButtons.getOpType();
			pd.setClassification(classification);

			// if the OkType is non-statc, need to generate
			// expected entity and input parameter for that
			// RelevantData

			if (classification.equals("EO")) {
				// The entity parameter is regenerated on every apply for "EO", so it is always
				// first among the input parameters.
				inputParams.add(0, generateImplicitEntityInputParam());
			}

			// get Limit stuff from the dialog
			if (m_limitPanelB.isEnabled()) {
				pd.setLimit(m_limitPanelB.getLimit());
			} else {
				pd.setLimit(-1);
			}

			// get the parameter vector from the table panels
			// use the output params from the outputParam table panel

			outputParams = m_outputParamsPanel.getParams();

			// set these params in the pd
			pd.setInputParameters(inputParams);

			// set the relevant data vector
			m_applet.getTool().setRelDataToPD(pd, relData);
			m_applet.getTool().setWfDefModified(true);

			// set opData to pd
			m_applet.getTool().setOpDataToPD(pd, outputData);
			m_applet.getTool().setWfDefModified(true);

			// set varible valued to table panels
			// so that if ref Integrity test fails at one vector
			// while the other succeeds
			// the vector valued is already set
			relDataVector = m_relDataTablePanel.getRelDataVector();
			OpVector = m_outputParamsPanel.getOutputDataVector();

		} catch (WfAppletException e) {
			AppletUtil.takeCareWfAppletException(this, e);
			return false;
		}

		ProcessDefinition pd = WfDesignerApplet.getPD();
		// This is reached only when every step in the try block succeeded.
		pd.setOutputParameters(outputParams);

		// Referential integrity is handled only for the general relevant data table and the output
		// data. The input table's changes are not passed here.
		Map changes = m_relDataTablePanel.getRelDataVectorChanges();
		if (!changes.isEmpty()) {
			m_relDataTablePanel.manageReferentialIntegrity(changes);
		}

		Map opChanges = m_outputParamsPanel.getOutputDataVectorChanges();
		if (!opChanges.isEmpty()) {
			m_outputParamsPanel.manageReferentialIntegrity(opChanges);
		}

		return true;
	}

	private Vector generateParamsFromRelData(List relDataForInput) {
		Vector params = new Vector();

		Iterator i = relDataForInput.iterator();
		while (i.hasNext()) {
			RelevantDataDefinition relD = (RelevantDataDefinition) i.next();
			Parameter param = createInParamFromRelData(relD);
			params.add(param);
		}

		return params;
	}

	private RelevantDataDefinition createEntityRelData() {
		String entityType = m_applet.getEntityTypeName();
		String entity = m_applet.getEntityName();

		RelevantDataDefinition entityRelData = OpWfTemplate
				.generateEntityRelData(entityType, entity);

		return entityRelData;
	}

	/**
	 * The relevant data ID serves as both the parameter ID and its relevant data ID. Both flags
	 * are false.
	 */
	private Parameter createInParamFromRelData(RelevantDataDefinition relData) {

		Parameter param = Parameter.createInputParameter(relData.getId(),
				relData.getDescription(), relData.getType(), relData
						.getCollectionType(), relData.getId(), false, false);
		return param;
	}

	private Parameter generateImplicitEntityInputParam() {
		RelevantDataDefinition entityRelData = createEntityRelData();

		Parameter param = createInParamFromRelData(entityRelData);

		return param;
	}

	/**
	 * Create the vector that combines both relData list
	 * 
	 */

	private Vector combineRelData(List relData1, List relData2) {

		// The capacity is the combined size, so adding both lists needs no regrowth.
		Vector relData = new Vector(relData1.size() + relData2.size());
		addListToList(relData1, relData);
		addListToList(relData2, relData);
		return relData;
	}

	private void addListToList(List src, List target) {
		Iterator i = src.iterator();
		while (i.hasNext()) {
			target.add(i.next());
		}

	}

	/**
	 * check if the input id is unique in both relevant table and send result.
	 */
	@Override
	public boolean isUniqueRelDataId(String id) {

		/*
		 * check if the new relevant data name is unique
		 */
		return m_inputRelDataTablePanel.isUniqueId(id)
				&& m_relDataTablePanel.isUniqueId(id);
	}

	/**
	 * check if subject relevant data is added to either relevant table.
	 */
	@Override
	public boolean isSubjectRelDataAdded() {
		return m_inputRelDataTablePanel.isSubjectAdded()
				|| m_relDataTablePanel.isSubjectAdded();
	}

	/**
	 * check if requestee relevant data is added to either relevant table.
	 */
	@Override
	public boolean isRequesteeRelDataAdded() {
		return m_inputRelDataTablePanel.isRequesteeAdded()
				|| m_relDataTablePanel.isRequesteeAdded();
	}

	/**
	 * check if both relevant data is added to either relevant table.
	 */
	@Override
	public boolean isBothRelDataAdded() {
		return m_inputRelDataTablePanel.isBothAdded()
				|| m_relDataTablePanel.isBothAdded();
	}

	/**
	 * @return true if an op output param is referencing the relevant data
	 */
	@Override
	public boolean isRelDataReferencedByParam(String relDataId) {
		List relDataReferencedByOutputParam = m_outputParamsPanel.getValues();

		// Output parameter values are compared to the relevant data ID with equals.
		return relDataReferencedByOutputParam.contains(relDataId);

	}

	/**
	 * check if the input id is unique in the output param table and send result.
	 */
	@Override
	public boolean isUniqueOutputParamId(String id) {
		return m_outputParamsPanel
				.isUniqueId(id);
	}

	/**
	 * Initialize all components of the dialog. Override initComponents, use
	 * SUPER to inherit all objs that are common
	 */

	@Override
	protected void initComponents() {

		super.initComponents();

		m_noEscLimitCB = new JCheckBox(AppletUtil.getI18NLabel("noEscLimit"));
		m_opTypeRButtons = new WfOpTypeRButtons();
		// For system-defined or global operations, the operation type cannot be changed.
		if (m_applet.isSystemDefinedOp() || m_applet.isGlobalOp())
			m_opTypeRButtons.setEnabled(false);
		else
			m_opTypeRButtons.setEnabled(true);

		m_limitPanelB = new LimitPanel();

		// create Input relevantData table panel
		m_inputRelDataTablePanel = new RelDataTablePanel(AppletUtil.getI18NLabel("inputParameters"), this, m_applet.isSystemDefinedOp());

		// output param table panel
		m_outputParamsPanel = new OpOutputParamsTablePanel(
				1, true, true, AppletUtil.getI18NLabel("relevantData"), this, false);

		// not for input RelevantData table panel
		// need to allow user to add/edit relevant data
		m_relDataTablePanel = new RelDataTablePanel(AppletUtil.getI18NLabel("relevantData"), this);

	}

	/**
	 *Add listeners for the dialog components, override.
	 */

	@Override
	protected void addListeners() {
		super.addListeners();

		m_noEscLimitCB.addItemListener(this);

		OpTypeListener opTypeListener = new OpTypeListener();
		m_opTypeRButtons.getStaticRB().addActionListener(opTypeListener);
		m_opTypeRButtons.getNonStaticRB().addActionListener(opTypeListener);

	}

	/**
	 * Add all the components to canvas
	 */

	private void addComponents() {

		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		Container c = getContentPane();
		c.setLayout(gbl);
		gbc.anchor = GridBagConstraints.LINE_START;
		// use BOTH for fill style
		gbc.fill = GridBagConstraints.BOTH;
		int row = 0;

		// row 1
		JLabel label = new JLabel(AppletUtil.getI18NLabel("operationType"));
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		UIUtil.setInsets(gbc.insets, 5, 5, 5, 5);
		UIUtil.add(label, c, gbl, gbc, 0, row, 1, 1);
		UIUtil.setInsets(gbc.insets, 5, 0, 5, 5);
		UIUtil.add(m_opTypeRButtons, c, gbl, gbc, 1, row++, 1, 1);

		// separator
		gbc.weighty = 0.0;
		UIUtil.setInsets(gbc.insets, 0, 5, 5, 5);
		UIUtil.add(getSeparator(), c, gbl, gbc, 0, row++, 2, 1);

		// row 2
		label = new JLabel(AppletUtil.getI18NLabel("limit"));
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		UIUtil.setInsets(gbc.insets, 5, 5, 5, 5);
		UIUtil.add(label, c, gbl, gbc, 0, row++, 2, 1);
		UIUtil.setInsets(gbc.insets, 5, 0, 5, 5);
		UIUtil.add(m_limitPanelB, c, gbl, gbc, 0, row++, 2, 1);

		// row 3
		gbc.weightx = 1.0;
		// Only the checkbox row and the table rows get vertical weight, so extra height is shared
		// among them.
		gbc.weighty = 1.0;
		UIUtil.setInsets(gbc.insets, 0, 0, 5, 0);
		UIUtil.add(m_noEscLimitCB, c, gbl, gbc, 0, row++, 1, 1);

		// separator
		gbc.weighty = 0.0;
		UIUtil.setInsets(gbc.insets, 0, 5, 5, 5);
		UIUtil.add(getSeparator(), c, gbl, gbc, 0, row++, 2, 1);

		// row 4
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		UIUtil.add(m_inputRelDataTablePanel, c, gbl, gbc, 0, row++, 2, 1);

		// separator
		gbc.weighty = 0.0;
		UIUtil.add(getSeparator(), c, gbl, gbc, 0, row++, 2, 1);

		// row 5
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		UIUtil.add(m_outputParamsPanel, c, gbl, gbc, 0, row++, 2, 1);

		// separator
		gbc.weighty = 0.0;
		UIUtil.add(getSeparator(), c, gbl, gbc, 0, row++, 2, 1);

		// row 6
		gbc.weighty = 1.0;
		UIUtil.add(m_relDataTablePanel, c, gbl, gbc, 0, row++, 2, 1);

		// separator
		gbc.weighty = 0.0;
		UIUtil.add(getSeparator(), c, gbl, gbc, 0, row++, 2, 1);

		// last row
		UIUtil.setInsets(gbc.insets, 0, 5, 5, 5);
		UIUtil.add(createButtonsPanel(), c, gbl, gbc, 0, row++, 2, 1);
		
	}

	private class OpTypeListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {

			Object src = e.getSource();
			// Each click on a radio button fires this listener and reworks both tables, even when
			// that button was already selected.
			if (src == m_opTypeRButtons.getNonStaticRB()) {
				nonStaticOpSelected();
			} else if (src == m_opTypeRButtons.getStaticRB()) {
				staticOpSelected();
			}
		}

	}

	// main method for quickly testing the dialog
	public static void main(String[] args) {

		// create a small frame for the dialog upon

		UIUtil.setLookAndFeelToSystem();

		JFrame f = new JFrame();
		f.setBounds(200, 200, 200, 200);
		f.setVisible(true);

		// create a relevantdialog
		// the dialog asks its applet for the operation's parameters: an applet with a page's parameters
		WfDesignerApplet applet = new WfDesignerApplet();
		new com.ibm.itim.webclient.applet.AppletFrameExample(applet, null, java.util.Map.of("entityTypeName", "Person"));
		WfPropertiesDialogOp dialog = new WfPropertiesDialogOp(applet, f);
		dialog.showThisDialog();
	}

	@Override
	public void itemStateChanged(ItemEvent e) {

		// A selected checkbox disables the limit panel. doApply reads the panel's enabled state to
		// choose between the entered limit and -1.
		if (e.getItemSelectable() == m_noEscLimitCB) {

			// if box is selected, that means
			// the escalation limit comp must be disabled
			// other wise, it should be enabled
			boolean selected = m_noEscLimitCB.isSelected();

			if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
				traceLogger.text(Level.DEBUG_MAX, this, "itemStateChanged()",
						"m_noEscLimitCB changed to " + selected);
			}

			m_limitPanelB.setEnabled(!selected);

		}

	}
}
