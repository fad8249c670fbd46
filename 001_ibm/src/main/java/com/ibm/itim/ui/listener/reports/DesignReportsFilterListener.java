/*
 * Handles the commands from a report designer's filter panel, where the user builds a list of
 * filter rows. Each row compares an attribute of a first entity, optionally wrapped in a function,
 * against an attribute of a second entity or against user input, and carries a condition and an
 * operator. commandPerformed wraps safeCommandPerformed, which uses the command name to select,
 * add, update or remove a row, or to refill an attribute combo when an entity combo changes. The
 * rows live in the view's filter select-box model, whose index 0 is a leading placeholder entry.
 * The entity1 combo indexes view.getReportEntityList() directly, while entity2 is shifted by one
 * for a "please select" entry. An ITIMUIException from any handler becomes a message in the page's
 * filter error box, and the request is forwarded back to the details JSP.
 */
package com.ibm.itim.ui.listener.reports;

import com.ibm.itim.ui.api.ReportSchemaAttribute;
import com.ibm.itim.ui.api.ReportSchemaEntity;
import com.ibm.itim.ui.api.ReportTemplateFilterRow;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WTitledLayout;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.reports.DesignReportDetailsView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WSelectionBox;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/**
 * The view supplies every shared model (report entities, filter rows, available functions) and the
 * page and message-box ids. locale, sessionWrapper and modelFactory are not declared here and come
 * from ITIMListener or its ancestors.
 */
public class DesignReportsFilterListener extends ITIMListener {
	
	private DesignReportDetailsView view = null;
    
	public DesignReportsFilterListener(DesignReportDetailsView view) {		
		this.view = view;		
	}
	
	/**
	 * The logger is named after DesignReportSubmitListener's package, not after this class, and it
	 * is used only to log failures caught in commandPerformed.
	 */
	private static Logger LOGGER = Logger.getLogger(DesignReportSubmitListener.class.getPackage().getName());
	
	@Override
	public void commandPerformed(CommandEvent ce) {

        super.commandPerformed(ce);

        // Only ITIMUIException is caught here; any other runtime exception from a handler
        // propagates to the caller.
        try {
            safeCommandPerformed(ce);

        } catch (ITIMUIException e) {
            LOGGER.log(Level.SEVERE, e.getMessageKey(), e);
            
            String messageKey = e.getMessageKey();
            // The message is resolved from the exception's key against the UIMessageResources
            // bundle in the request locale, with no substitution arguments.
            MessageInfo messageInfo =
                new MessageInfo(locale, messageKey, UIMessageResources.class.getName(), getTmsId(messageKey), 1, 0, new String[0], false);
            
            // The page's widget scope is stored in the session under the view's page name. If it
            // is absent, no message box is touched, but the forward and addMessageInfoForException
            // still run.
            ICustomScope pageScope = (ICustomScope)sessionWrapper.getAttribute(view.getPageName());
            if (pageScope!=null) {
	    		// retrieve the configured wmessage box object.
            	WMessageBox messageBox = (WMessageBox)pageScope.getAttribute(view.getFilterErrorId());
            	// Existing success messages are cleared so that a stale success notice does not
            	// appear beside the new error.
            	WMessageBox successMessageBox = (WMessageBox)pageScope.getAttribute(view.getDesignReportDetailsSuccessId());
            	successMessageBox.removeAllMessages();
	            if (messageBox != null) {
	                messageBox.addMessage(messageInfo);
	            }
            }
            // Forwarding back to the details page keeps the user on the form with the error shown.
            super.setForward(ce, "/jsp/reports/design_reports_details.jsp");
            addMessageInfoForException(e, locale);
        }
    }

	/**
	 * Dispatches on the command name, which is the id of the widget that fired the event. A name
	 * that matches none of the branches does nothing.
	 */
	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
		String action = ce.getCommandName();

		if ("id_design_report_filter_selectbox".equals(action)) { // on the select button, select row for edit
			setComponentOnSelectFilterRow(ce);
		} else if ("id_design_report_details_filter_add_row_button".equals(action)) { // on the add to list button
			addFilterRow(ce);
		    // This is reached only if addFilterRow did not throw, so a rejected add keeps any
		    // success message that is already shown.
		    clearSuccessMessage(ce);
		} else if ("id_design_report_details_filter_remove_row_button".equals(action)) { // on the remove button
        	removeRow(ce);
		} else if ("id_design_report_details_filter_update_row_button".equals(action)) { // on the update button
        	updateRow(ce);
        } else if ("id_design_report_details_filter_entity1_combobox".equals(action)) {
        	
        	DefaultExtendedListModel attribListModel = null;
			// The entity1 combo has no placeholder entry, so its selected index is used as a
			// position in the report entity list as it is; for example, index 2 selects the third
			// entity.
			WComboBox entityCombo = (WComboBox)ce.getSource();
			WForm form = AWInputComponent.findParentWForm(entityCombo);
            WComboBox attribute1 = (WComboBox)form.findComponentById("id_design_report_details_filter_attribute1_combobox");
            
            attribListModel = (DefaultExtendedListModel)attribute1.getModel();
			// identify which entity selected and set the entity string
			int index = entityCombo.getSelectedIndex();

			ReportSchemaEntity reportSchemaEntity = ((List<ReportSchemaEntity>)(view.getReportEntityList())).get(index);
			
			// The attribute1 model is emptied and refilled in place, so the combo keeps the same
			// model object, now holding the new entity's mapped attributes.
			attribListModel.clear();
			// get the columns of the selected entity and create selection box of columns
			Iterator iter = reportSchemaEntity.getMappedAttributes().iterator();
			while(iter.hasNext()) {
				attribListModel.addElement(iter.next());
			}
            
            // set the selectionbox model with the list of columns
            attribute1.setDirty(true);
            // Selecting index 0 keeps the selection inside the new list, which may be shorter than
            // the old one.
            attribute1.setSelectedIndex(0, ce.getTriggerContext());
        	
        } else if ("id_design_report_details_filter_entity2_combobox".equals(action)) {
        	
        	DefaultExtendedListModel attribListModel = null;
			WComboBox entityCombo = (WComboBox)ce.getSource();
			WForm form = AWInputComponent.findParentWForm(entityCombo);
            WComboBox attribute1 = (WComboBox)form.findComponentById("id_design_report_details_filter_attribute2_combobox");
            attribListModel = (DefaultExtendedListModel)attribute1.getModel();
			// identify which entity selected and set the entity string
			int index = entityCombo.getSelectedIndex();
			// below condition applied since index from the entity combo does not take into consideration "please select" string

			if (index>0){
				// For example, combo index 3 becomes list position 2. Index 0 means no second
				// entity, and the else branch below handles it.
				index--;
				ReportSchemaEntity reportSchemaEntity = ((List<ReportSchemaEntity>)(view.getReportEntityList())).get(index);
				
				attribListModel.clear();
				// get the columns of the selected entity and create selection box of columns
				Iterator iter = reportSchemaEntity.getMappedAttributes().iterator();
				while(iter.hasNext()) {
					attribListModel.addElement(iter.next());
				}
				
			} else {
				// With the placeholder chosen, attribute2 is left with no entries, because the row
				// is not compared against a second entity's column.
				attribListModel.clear();
			}
            
            // set the selectionbox model with the list of columns
            attribute1.setSelectedIndex(0, ce.getTriggerContext());
        	
        }
        
	}

	/**
	 * Deletes the selected filter row from the shared list and returns the panel to add mode.
	 */
	public void removeRow(CommandEvent ce) {
		// find the parent form
		WForm form = AWInputComponent.findParentWForm((WComponent) ce.getSource());

		WSelectionBox filterSelectionBox = (WSelectionBox)form.findComponentById("id_design_report_filter_selectbox");
		DefaultExtendedListModel filterListModel = (DefaultExtendedListModel)filterSelectionBox.getModel();
		int index = filterSelectionBox.getSelectedIndex();

    	// Index 0 is the leading placeholder entry rather than a filter row, so it is never
    	// removed.
    	if (index==0) 
    		return;
    	
        // Later rows shift down by one; for example, removing index 2 from [placeholder, A, B, C]
        // leaves [placeholder, A, C].
        filterListModel.remove(index);
        
        // The model is assigned again so that the select box rebuilds its items from the shortened
        // list.
        filterSelectionBox.setModel(filterListModel);

        // Moving the selection back to the placeholder matches the add-mode state that
        // setComponentsToDefault sets below.
        filterSelectionBox.setSelectedIndex(0, ce.getTriggerContext());
        filterSelectionBox.setDirty(true);
    	filterSelectionBox.setStatus(2, false);
        
        // set the update button status
		WButton updateRowButton = (WButton)form.findComponentById("id_design_report_details_filter_remove_row_button");
		WButton removeRowButton = (WButton)form.findComponentById("id_design_report_details_filter_update_row_button");
		WButton addRowButton = (WButton)form.findComponentById("id_design_report_details_filter_add_row_button");
		addRowButton.setVisible(true);
		updateRowButton.setVisible(false);
		removeRowButton.setVisible(false);

        // Clears the editing combos and restores the add-mode title, so no values from the removed
        // row remain.
        setComponentsToDefault(ce);
        clearSuccessMessage(ce);}
	/**
	 * Copies the editing combos' current values into the selected row object itself; no element of
	 * the filter list is replaced.
	 */
	public void updateRow(CommandEvent ce) throws ITIMUIException {
    	// get the edit box
		WForm form = AWInputComponent.findParentWForm((WComponent) ce.getSource());

    	WSelectionBox filterSelectionBox = (WSelectionBox)form.findComponentById("id_design_report_filter_selectbox");                
    	// If the placeholder entry (its text is the localized ADD_ROW label) is selected, the
    	// method returns silently and nothing is updated.
    	if (String.valueOf(filterSelectionBox.getSelectedObject()).equalsIgnoreCase(NLSUtils.getText(locale, "ADD_ROW")))
    		return;
    	
    	ReportTemplateFilterRow reportTemplateFilterRow = (ReportTemplateFilterRow) filterSelectionBox.getSelectedObject();

    	// get the selectionbox
        WComboBox operator = (WComboBox)form.findComponentById("id_design_report_details_filter_operator_combobox");    
        WComboBox function1 = (WComboBox)form.findComponentById("id_design_report_details_filter_function1_combobox");
        WComboBox function2 = (WComboBox)form.findComponentById("id_design_report_details_filter_function2_combobox");
        WComboBox entity1 = (WComboBox)form.findComponentById("id_design_report_details_filter_entity1_combobox");
        WComboBox entity2 = (WComboBox)form.findComponentById("id_design_report_details_filter_entity2_combobox");
        WComboBox attribute1 = (WComboBox)form.findComponentById("id_design_report_details_filter_attribute1_combobox");
        WComboBox attribute2 = (WComboBox)form.findComponentById("id_design_report_details_filter_attribute2_combobox");
        WComboBox condition = (WComboBox)form.findComponentById("id_design_report_details_filter_condition_combobox");
      
        
		DefaultExtendedListModel filterList = (DefaultExtendedListModel) view.getFilterSelectboxModel();

		// add error condition check where if there is previous AND or OR is selected and the new row has none or clicked 
		// on a different row without updating properly
    	if (( (filterList.size()-1) != filterSelectionBox.getSelectedIndex() ) && ( condition.getSelectedIndex() == 0 )){
    		throw new ITIMUIException("SET_FILTER_CORRECTLY", 1);
    	}

		int indexEntity1 = entity1.getSelectedIndex();
		// The entity1 index maps straight to the entity list because that combo has no placeholder
		// entry.
		ReportSchemaEntity reportSchemaEntity1 = ((List<ReportSchemaEntity>)(view.getReportEntityList())).get(indexEntity1);

		int indexEntity2 = entity2.getSelectedIndex();
		// Entity2 indices are one past the list position because of the placeholder; for example,
		// combo index 1 is list position 0.
		if (indexEntity2>0){
			indexEntity2--;
			ReportSchemaEntity reportSchemaEntity2 = ((List<ReportSchemaEntity>)(view.getReportEntityList())).get(indexEntity2);
			reportTemplateFilterRow.setEntity2(reportSchemaEntity2.getEntityClassName());
			int indexattribute2 = attribute2.getSelectedIndex();	
			ReportSchemaAttribute reportSchemaAttribute2 = (ReportSchemaAttribute) attribute2.getModel().getElementAt(indexattribute2);
			reportTemplateFilterRow.setColumn2((reportSchemaAttribute2.getAttributeName()));
		} else {
			// With no second entity, the row stores the '_USERINPUT_' marker and an empty column2.
			// When the row is reselected, a marker that matches no report entity gives -1 and
			// resets entity2 to the placeholder.
			reportTemplateFilterRow.setEntity2("'_USERINPUT_'");
			reportTemplateFilterRow.setColumn2("");
		}		
		
		int indexattribute1 = attribute1.getSelectedIndex();	
		ReportSchemaAttribute reportSchemaAttribute1 = (ReportSchemaAttribute) attribute1.getModel().getElementAt(indexattribute1);
		
		
		reportTemplateFilterRow.setEntity1(reportSchemaEntity1.getEntityClassName());
		reportTemplateFilterRow.setColumn1(reportSchemaAttribute1.getAttributeName());
		
		// A function is stored as the string form of its DisplayableValue value. getFunctionIndex
		// later maps that string back to a combo position.
		reportTemplateFilterRow.setFunction1(String.valueOf(((DisplayableValue)function1.getSelectedObject()).getValue()));
		reportTemplateFilterRow.setFunction2(String.valueOf(((DisplayableValue)function2.getSelectedObject()).getValue()));
		
		// Condition and operator are stored as combo indices, not values, so
		// setComponentOnSelectFilterRow can restore them only while the combos keep the same entry
		// order.
		reportTemplateFilterRow.setCondition(condition.getSelectedIndex());
		reportTemplateFilterRow.setOperator(operator.getSelectedIndex());

    	/**
    	 * The below lines are for the selectionbox model to retain the model and regenerate the items after selection box
    	 * default selected. This must be done after the changes are made to the select box scope
    	 */
    	filterSelectionBox.setModel(filterList);	
    	filterSelectionBox.setStatus(2, false);
    	
        clearSuccessMessage(ce);
    }
    
    /**
     * Summary: allows one to add an item to the filter, appending it to the back of the list
     * @param ce Command Event
     */
    private void addFilterRow(CommandEvent ce) throws ITIMUIException {
    	// get the form
		WForm form = AWInputComponent.findParentWForm((WComponent) ce.getSource());

		// get the selectionbox
        WComboBox operator = (WComboBox)form.findComponentById("id_design_report_details_filter_operator_combobox");    
        WComboBox function1 = (WComboBox)form.findComponentById("id_design_report_details_filter_function1_combobox");
        WComboBox function2 = (WComboBox)form.findComponentById("id_design_report_details_filter_function2_combobox");
        WComboBox entity1 = (WComboBox)form.findComponentById("id_design_report_details_filter_entity1_combobox");
        WComboBox entity2 = (WComboBox)form.findComponentById("id_design_report_details_filter_entity2_combobox");
        WComboBox attribute1 = (WComboBox)form.findComponentById("id_design_report_details_filter_attribute1_combobox");
        WComboBox attribute2 = (WComboBox)form.findComponentById("id_design_report_details_filter_attribute2_combobox");
        WComboBox condition = (WComboBox)form.findComponentById("id_design_report_details_filter_condition_combobox");
        WSelectionBox filterSelectionBox = (WSelectionBox)form.findComponentById("id_design_report_filter_selectbox");  
        
        filterSelectionBox.setStatus(2, false);
        
		DefaultExtendedListModel filterList = (DefaultExtendedListModel) view.getFilterSelectboxModel();
  
		// create a new row
		HttpSession session = ITIMListener.getRequest(ce).getSession();
		// A fresh row object for the current session; it is filled from the combos and appended
		// only if the checks below pass.
		ReportTemplateFilterRow reportTemplateFilterRow = modelFactory.getReportTemplateFilterRow(session);
		
		// add error condition check where if there is previous 'AND' or 'OR' is selected and the new row has none or 
		// clicked on a different row without updating properly
    	if (filterList.size()>=2){
    		ReportTemplateFilterRow previousTemplateFilterRow = (ReportTemplateFilterRow)filterList.get(filterList.size()-1);
    		
    		if (previousTemplateFilterRow.getCondition()==0){
    			throw new ITIMUIException("SET_PREVIOUS_FILTER_CORRECTLY", 1);
    		}
    	}
		
    	// retrive entity index and schema attribute from drop down and set it
		int indexEntity1 = entity1.getSelectedIndex();
		// The entity1 index is used directly, because that combo has no placeholder entry.
		ReportSchemaEntity reportSchemaEntity1 = ((List<ReportSchemaEntity>)(view.getReportEntityList())).get(indexEntity1);

		int indexattribute1 = attribute1.getSelectedIndex();	
		ReportSchemaAttribute reportSchemaAttribute1 = (ReportSchemaAttribute) attribute1.getModel().getElementAt(indexattribute1);
		
		reportTemplateFilterRow.setEntity1(reportSchemaEntity1.getEntityClassName());
		reportTemplateFilterRow.setColumn1(reportSchemaAttribute1.getAttributeName());
		
		int indexEntity2 = entity2.getSelectedIndex();
		if (indexEntity2>0) {
		
			// below condition applied since index from the entity combo does not take into consideration "please select" string
			indexEntity2--;
			ReportSchemaEntity reportSchemaEntity2 = ((List<ReportSchemaEntity>)(view.getReportEntityList())).get(indexEntity2);

			reportTemplateFilterRow.setEntity2(reportSchemaEntity2.getEntityClassName());
			int indexattribute2 = attribute2.getSelectedIndex();	
		
			ReportSchemaAttribute reportSchemaAttribute2 = (ReportSchemaAttribute) attribute2.getModel().getElementAt(indexattribute2);
			reportTemplateFilterRow.setColumn2((reportSchemaAttribute2.getAttributeName()));
		
		} else {
			// Same marker as in updateRow: the row is not tied to a second entity or column.
			reportTemplateFilterRow.setEntity2("'_USERINPUT_'");
			reportTemplateFilterRow.setColumn2("");
		}
		
		reportTemplateFilterRow.setFunction1(String.valueOf(((DisplayableValue)function1.getSelectedObject()).getValue()));
		reportTemplateFilterRow.setFunction2(String.valueOf(((DisplayableValue)function2.getSelectedObject()).getValue()));
		
		reportTemplateFilterRow.setCondition(condition.getSelectedIndex());
		reportTemplateFilterRow.setOperator(operator.getSelectedIndex());
		
		// The new row is appended at the end and becomes the last row, the only position updateRow
		// lets keep condition index 0.
		filterList.addElement(reportTemplateFilterRow);        
        // after the row has been added, default the selection state and list selection state of the attribute list
        operator.setSelectedIndex(0, ce.getTriggerContext());    
        function1.setSelectedIndex(0, ce.getTriggerContext());
        function2.setSelectedIndex(0, ce.getTriggerContext());
        condition.setSelectedIndex(0, ce.getTriggerContext());
        entity1.setSelectedIndex(0, ce.getTriggerContext());
        entity2.setSelectedIndex(0, ce.getTriggerContext());
        
	    DefaultExtendedListModel attribute1ListModel = null;
	    attribute1ListModel = (DefaultExtendedListModel)attribute1.getModel();
	    // Entity1 was just reset to index 0, so attribute1 is refilled with the first entity's
	    // attributes to keep the two combos in step.
	    ReportSchemaEntity reportSchemaEntity = ((List<ReportSchemaEntity>)(view.getReportEntityList())).get(0);
	    
	    attribute1ListModel.clear();
	    
	    Iterator iter = reportSchemaEntity.getMappedAttributes().iterator();
	    while(iter.hasNext()) {
	    	attribute1ListModel.addElement(iter.next());
	    }
	    
		// set the selectionbox model with the list of columns
		attribute1.setDirty(true);
		attribute1.setSelectedIndex(0, ce.getTriggerContext());
		
		DefaultExtendedListModel attribute2ListModel = null;
		attribute2ListModel = (DefaultExtendedListModel)attribute2.getModel();
		// Entity2 is back on its placeholder, so attribute2 is emptied.
		attribute2ListModel.clear();
		attribute2.setDirty(true);
		attribute2.setSelectedIndex(0, ce.getTriggerContext());   
        
        clearSuccessMessage(ce);
    }
    
    /**
     * Loads the selected filter row into the editing combos. For custom reports it also switches
     * the panel into change mode.
     */
    private void setComponentOnSelectFilterRow(CommandEvent ce) throws ITIMUIException {
    	WForm form = AWInputComponent.findParentWForm((WComponent) ce.getSource());
		// The selection is read from the view's shared filter model, not from the select-box
		// widget.
		DefaultExtendedListModel filterSelectionBox = (DefaultExtendedListModel) view.getFilterSelectboxModel();
		
		// if the selectionbox minima is 0, then not selected
		if(filterSelectionBox.getMinSelectionIndex() == 0 && !view.isOutOfBoxReport()) {
			setComponentsToDefault(ce);
		    super.setForward(ce, "/jsp/reports/design_reports_details.jsp");
		    return;
		}
		
		// Only custom reports change the title and buttons: add is hidden and the two edit buttons
		// are shown (the same crossed ids as in removeRow). Out-of-box reports only get their
		// combos filled.
		if(!view.isOutOfBoxReport()) {
			WButton updateRowButton = (WButton)form.findComponentById("id_design_report_details_filter_remove_row_button");
			WButton removeRowButton = (WButton)form.findComponentById("id_design_report_details_filter_update_row_button");
			WButton addRowButton = (WButton)form.findComponentById("id_design_report_details_filter_add_row_button");
			WTitledLayout filterTitleLayout = (WTitledLayout)form.findComponentById("titled_layout_filter_subtitle"); 
			filterTitleLayout.setTitle(NLSUtils.getTitle(locale, "DESIGN_REPORTS_FILTER_CHANGE"));
			filterTitleLayout.setDescription(NLSUtils.getInstruction(locale, "DESIGN_REPORTS_FILTER_CHANGE_CUSTOM"));
			filterTitleLayout.setDirty(true);

			addRowButton.setVisible(false);
			updateRowButton.setVisible(true);
			removeRowButton.setVisible(true);
		    super.setForward(ce, "/jsp/reports/design_reports_details.jsp");
		}

		WComboBox entity1 = (WComboBox)form.findComponentById("id_design_report_details_filter_entity1_combobox");
		WComboBox entity2 = (WComboBox)form.findComponentById("id_design_report_details_filter_entity2_combobox");
		WComboBox attribute1 = (WComboBox)form.findComponentById("id_design_report_details_filter_attribute1_combobox");
		WComboBox attribute2 = (WComboBox)form.findComponentById("id_design_report_details_filter_attribute2_combobox");
		
		WComboBox function1 = (WComboBox)form.findComponentById("id_design_report_details_filter_function1_combobox");
		WComboBox function2 = (WComboBox)form.findComponentById("id_design_report_details_filter_function2_combobox");
		
		WComboBox operator = (WComboBox)form.findComponentById("id_design_report_details_filter_operator_combobox");
		WComboBox condition = (WComboBox)form.findComponentById("id_design_report_details_filter_condition_combobox");
		
		ReportTemplateFilterRow reportTemplateFilterRow = null;
		reportTemplateFilterRow = (ReportTemplateFilterRow)filterSelectionBox.get(filterSelectionBox.getMinSelectionIndex());
		
		String entity1Value = reportTemplateFilterRow.getEntity1();
		String entity2Value = reportTemplateFilterRow.getEntity2();
		
		// Stored column names are turned into localized labels, because the matching below
		// compares them with each attribute's toString text.
		String attribute1Value = reportTemplateFilterRow.getLabel(reportTemplateFilterRow.getColumn1(), locale);
		String attribute2Value = reportTemplateFilterRow.getLabel(reportTemplateFilterRow.getColumn2(), locale);
		
		int conditionIndex = reportTemplateFilterRow.getCondition();
		int operatorIndex = reportTemplateFilterRow.getOperator();
		
		// Functions are matched by name against the view's available functions, not stored as
		// indices.
		int function1Index = getFunctionIndex(reportTemplateFilterRow.getFunction1());
		int function2Index = getFunctionIndex(reportTemplateFilterRow.getFunction2());
		
		// Condition and operator are applied as the raw indices that addFilterRow or updateRow
		// saved.
		operator.setSelectedIndex(operatorIndex, ce.getTriggerContext());
		condition.setSelectedIndex(conditionIndex, ce.getTriggerContext());
		function1.setSelectedIndex(function1Index, ce.getTriggerContext());
		function2.setSelectedIndex(function2Index, ce.getTriggerContext());
		
		DefaultExtendedListModel attributeListModel = null;
		DefaultExtendedListModel attributeListModel1 = null;
		int indexEntity1 = 0;
		int indexEntity2 = 0;
		// locate the row's entities and build the matching attribute models
		if(!view.isOutOfBoxReport()) {
			// For custom reports the combo index is the entity's position in the report entity
			// list, found by class name plus localized label, or -1 if it is not found.
			indexEntity1 = getEntityIndex(entity1Value, reportTemplateFilterRow.getLabel(entity1Value, locale));
			indexEntity2 = getEntityIndex(entity2Value, reportTemplateFilterRow.getLabel(entity2Value, locale));
			if(indexEntity1 != -1) {
				attributeListModel = getAttributeModel(indexEntity1);
			}
			if(indexEntity2 != -1) {
				attributeListModel1 = getAttributeModel(indexEntity2);
			}
		} else {
			// For out-of-box reports the combo indices come from the view's entity1 model, while
			// the attribute models are still built from the positions index1 and index2 in the
			// report entity list.
			DefaultExtendedListModel entityListModel = view.getFilterEntity1Model();
			indexEntity1 = entityListModel.indexOf(new DisplayableValue(reportTemplateFilterRow.getLabel(entity1Value, locale),entity1Value));
			indexEntity2 = entityListModel.indexOf(new DisplayableValue(reportTemplateFilterRow.getLabel(entity2Value, locale),entity2Value));
			int index1 = getEntityIndex(entity1Value, reportTemplateFilterRow.getLabel(entity1Value, locale));
			int index2 = getEntityIndex(entity2Value, reportTemplateFilterRow.getLabel(entity2Value, locale));
			if(index1 != -1) {
				attributeListModel = getAttributeModel(index1);
			}
			if(index2 != -1) {
				attributeListModel1 = getAttributeModel(index2);
			}
		}
		
		// A row whose first entity cannot be located aborts with an error. A missing second entity
		// is handled below as the user-input case.
		if(indexEntity1 == -1) {
			throw new ITIMUIException("ERROR_RETRIEVING_MAPPED_ENTITIES_ATTRIBUTES", 1);
		}
		
	
		entity1.setSelectedIndex(indexEntity1);
		int attributeIndex = 0;
	
		// The last matching attribute wins. If no label matches, the index stays 0; for example,
		// labels [Name, Mail, Name] with value Name give 2.
		for(int itr=0;itr<attributeListModel.size();itr++) {
			ReportSchemaAttribute reportSchemaAttribute = (ReportSchemaAttribute)attributeListModel.get(itr);
			if(attribute1Value.equals(reportSchemaAttribute.toString())) {
				attributeIndex = itr;
			}
		}
		
		// A newly built model replaces attribute1's model, unlike the entity-change handlers,
		// which refill the existing model in place.
		attribute1.setModel(attributeListModel);
		attribute1.setSelectedIndex(attributeIndex);

		if(indexEntity2 != -1) {
			// Adding 1 skips the placeholder; for example, entity position 1 selects combo index
			// 2.
			entity2.setSelectedIndex(indexEntity2+1);
			
			attributeIndex = 0;
			for(int itr=0;itr<attributeListModel1.size();itr++) {
				ReportSchemaAttribute reportSchemaAttribute = (ReportSchemaAttribute)attributeListModel1.get(itr);
				if(attribute2Value.equals(reportSchemaAttribute.toString())) {
					attributeIndex = itr;
				}
			}
			attribute2.setModel(attributeListModel1);
			attribute2.setSelectedIndex(attributeIndex);
			
		} else {
        	// With no second entity, the combo shows its placeholder and attribute2 gets a new
        	// empty model.
        	entity2.setSelectedIndex(0);
			DefaultExtendedListModel newListModel = new DefaultExtendedListModel();
			attribute2.setModel(newListModel);		
		
		}		
    }
    
    /**
     * Builds a temporary list holding one (name, class name) DisplayableValue per report entity,
     * in list order, and returns the position of the matching pair. Equality comes from
     * DisplayableValue, and callers treat -1 as not found.
     */
    private int getEntityIndex(String entityName, String localizedEntityName) {
    	int index = 0;
    	Collection columnsCollection = (List<ReportSchemaEntity>)(view.getReportEntityList());
		DefaultExtendedListModel filterEntityModel = new DefaultExtendedListModel();
		
		Iterator itr = columnsCollection.iterator();
		while(itr.hasNext()) {
			ReportSchemaEntity reportSchemaEntity = (ReportSchemaEntity)itr.next();
			filterEntityModel.addElement(new DisplayableValue<String>(reportSchemaEntity.getName(),reportSchemaEntity.getEntityClassName()));
		}
		
		index = filterEntityModel.indexOf(new DisplayableValue(localizedEntityName,entityName));
    	return index;
    }
    
    /**
     * Returns a new model holding the mapped attributes of the entity at the given position in the
     * report entity list. The index must be a valid position in that list.
     */
    private DefaultExtendedListModel getAttributeModel(int index) {
    	List columnsCollection = (List<ReportSchemaEntity>)(view.getReportEntityList());
		ReportSchemaEntity reportSchemaEntity = (ReportSchemaEntity)columnsCollection.get(index);
		DefaultExtendedListModel filterAttributeModel = new DefaultExtendedListModel();

	    Iterator iter = reportSchemaEntity.getMappedAttributes().iterator();
	    while(iter.hasNext()) {
	    	filterAttributeModel.addElement(iter.next());
	    }
	    return filterAttributeModel;
    }
    
    /**
     * Returns the combo index of a function as its position in the available list plus one, which
     * leaves 0 for the leading entry. Example with entries SUM and MAX: "max" matches MAX at
     * position 1 and gives 2. A null or unmatched name gives 0, and the match ignores case.
     */
    private int getFunctionIndex(String function) {
		List availableFunctionList = view.getAvailableFunctions();
		int functionIndex = 0;
		
		Iterator iter = availableFunctionList.iterator();
		while(iter.hasNext()) {
			String functionValue = String.valueOf(iter.next());
			if(functionValue.equalsIgnoreCase(function)) {
				functionIndex = availableFunctionList.indexOf(functionValue)+1;
				
			}
		}
    	return functionIndex;
    }
    
    /**
     * This method clears any success message on the view layer
     */
    private void clearSuccessMessage(CommandEvent ce) {
	    // The widgets are looked up in the session's page scope instead of the event's form, so
	    // this works whichever widget fired the event. Each widget that is missing is skipped.
	    ICustomScope pageScope = (ICustomScope) sessionWrapper.getAttribute(view.getPageName());
 	    if (pageScope!=null) { 		     		  	    	
    		WMessageBox messageBox = (WMessageBox)pageScope.getAttribute(view.getDesignReportDetailsSuccessId());    	
    		
    		WSelectionBox filterBox = (WSelectionBox)pageScope.getAttribute("id_design_report_filter_selectbox");
    		
    		if (filterBox != null){
    			filterBox.setStatus(2, false);
    		}
    		if (messageBox != null) {
  	    		messageBox.removeAllMessages();
    		} 		    		
 	    }
    }
    
    /**
     * Returns the editing panel to add mode: the add button is shown, the two edit buttons are
     * hidden, the title and instruction are reset, and every combo goes back to its first entry.
     */
    private void setComponentsToDefault(CommandEvent ce) {
    	// find the parent form
		WForm form = AWInputComponent.findParentWForm((WComponent) ce.getSource());

		// As in removeRow, the variable names are crossed with the button ids; both edit buttons
		// are hidden either way.
		WButton updateRowButton = (WButton)form.findComponentById("id_design_report_details_filter_remove_row_button");
		WButton removeRowButton = (WButton)form.findComponentById("id_design_report_details_filter_update_row_button");
		WButton addRowButton = (WButton)form.findComponentById("id_design_report_details_filter_add_row_button");
		addRowButton.setVisible(true);
		updateRowButton.setVisible(false);
		removeRowButton.setVisible(false);
		
		WTitledLayout filterTitleLayout = (WTitledLayout)form.findComponentById("titled_layout_filter_subtitle"); 
		// The add-row title and instruction replace the change-mode text set in
		// setComponentOnSelectFilterRow.
		filterTitleLayout.setTitle(NLSUtils.getTitle(locale, "ADD_REPORT_FILTER_ROW"));
		filterTitleLayout.setDescription(NLSUtils.getInstruction(locale, "ADD_REPORT_FILTER_ROW"));
		filterTitleLayout.setDirty(true);

		WComboBox operator = (WComboBox)form.findComponentById("id_design_report_details_filter_operator_combobox");    
        WComboBox function1 = (WComboBox)form.findComponentById("id_design_report_details_filter_function1_combobox");
        WComboBox function2 = (WComboBox)form.findComponentById("id_design_report_details_filter_function2_combobox");
        WComboBox entity1 = (WComboBox)form.findComponentById("id_design_report_details_filter_entity1_combobox");
        WComboBox entity2 = (WComboBox)form.findComponentById("id_design_report_details_filter_entity2_combobox");
        WComboBox attribute1 = (WComboBox)form.findComponentById("id_design_report_details_filter_attribute1_combobox");
        WComboBox attribute2 = (WComboBox)form.findComponentById("id_design_report_details_filter_attribute2_combobox");
        WComboBox condition = (WComboBox)form.findComponentById("id_design_report_details_filter_condition_combobox");

        
        operator.setSelectedIndex(0, ce.getTriggerContext());    
        function1.setSelectedIndex(0, ce.getTriggerContext());
        function2.setSelectedIndex(0, ce.getTriggerContext());
        condition.setSelectedIndex(0, ce.getTriggerContext());
        entity1.setSelectedIndex(0, ce.getTriggerContext());
        entity2.setSelectedIndex(0, ce.getTriggerContext());
		
        DefaultExtendedListModel attribute1ListModel = null;
    	attribute1ListModel = (DefaultExtendedListModel)attribute1.getModel();
	    // Entity1 is reset to index 0, so attribute1 is refilled from the first report entity, the
	    // same reset addFilterRow performs after an add.
	    ReportSchemaEntity reportSchemaEntity = ((List<ReportSchemaEntity>)(view.getReportEntityList())).get(0);
	    
	    attribute1ListModel.clear();
	    
	    Iterator iter = reportSchemaEntity.getMappedAttributes().iterator();
	    while(iter.hasNext()) {
	    	attribute1ListModel.addElement(iter.next());
	    }
		
		// set the selectionbox model with the list of columns
		attribute1.setDirty(true);
		attribute1.setSelectedIndex(0, ce.getTriggerContext());
		
		DefaultExtendedListModel attribute2ListModel = null;
		attribute2ListModel = (DefaultExtendedListModel)attribute2.getModel();
		// Entity2 is back on its placeholder, so attribute2 is emptied to match.
		attribute2ListModel.clear();
		attribute2.setDirty(true);
		attribute2.setSelectedIndex(0, ce.getTriggerContext());   
        
    }
    
}
