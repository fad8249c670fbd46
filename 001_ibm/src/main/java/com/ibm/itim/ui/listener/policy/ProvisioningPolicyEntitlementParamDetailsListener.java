/*
 * Handles the button, hyperlink and radio-button commands of the pages that add or edit the value
 * parameters of a provisioning policy entitlement. Each event is reduced to an action string, and
 * a matching branch runs and returns the JSP to forward to. The select branch puts the first
 * chosen schema attribute into the details view and leaves the rest on the select view, to be
 * taken one at a time by later continues. The save and continue branches read the entered value
 * from the custom widget or a text area, split multi-valued input and skip values that duplicate
 * an existing row. They then add or replace rows in the parameters table of the params view kept
 * in the session. The params, select and details views are shared through session attributes, so
 * the params view must already be stored there before any save or continue.
 */
package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.remoteservices.provider.racf.RACFGroup;
import com.ibm.itim.remoteservices.provider.sap.SAPRole;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ProvisioningServiceAttrParameter;
import com.ibm.itim.ui.api.SchemaAttribute;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.CustomSubForm;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.customizer.widgets.WTitledLayout;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.policy.ProvisioningPolicyEntitlementParamDetailsView;
import com.ibm.itim.ui.view.policy.ProvisioningPolicyEntitlementParamSelectView;
import com.ibm.itim.ui.view.policy.ProvisioningPolicyEntitlementParamsView;
import com.ibm.itim.ui.view.subform.RACFView;
import com.ibm.itim.ui.view.subform.SAPView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.markup.WHyperlink;
import com.ibm.psw.wcl.tags.core.WJspPage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Only the view passed to the constructor is kept; the other view field stays null, so an action
 * must reach the instance built for the page whose view its branch uses.
 */
public class ProvisioningPolicyEntitlementParamDetailsListener extends ITIMListener
{
	private static final long serialVersionUID = 984352314264196995L;

	private static Logger log = Logger.getLogger(ProvisioningPolicyEntitlementParamDetailsListener.class.getPackage().getName());
	
	private ProvisioningPolicyEntitlementParamSelectView selectView;
	
	private ProvisioningPolicyEntitlementParamDetailsView detailsView;
	
	/**
	 * Separates several values typed into one script or regular expression text area, e.g. "a ::
	 * b" gives the values "a" and "b" after trimming.
	 */
	private static final String MULTI_VALUED_DELIMITER = "::";
	
	/**
	 * When an existing row has this parameter name (ignoring case), isDuplicateValue also compares
	 * the parsed entries, not only the raw strings.
	 */
	private static final String RACF_CONNECT_GROUP = "erracconxml";
	
	/**
	 * Treated like RACF_CONNECT_GROUP: a matching name also triggers the parsed-entry comparison.
	 */
	private static final String SAP_AUTHORIZATION_ROLE = "ersapagrname";

	public ProvisioningPolicyEntitlementParamDetailsListener(ProvisioningPolicyEntitlementParamDetailsView view) {
		this.detailsView = view;
	}
	
	public ProvisioningPolicyEntitlementParamDetailsListener(ProvisioningPolicyEntitlementParamSelectView view) {
		this.selectView = view;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.itim.ui.listener.ITIMListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
	 */
	@Override
	public void commandPerformed(CommandEvent ce)
	{
		// The base class runs first; an ITIMUIException from the handler is logged with its
		// message key and shown as a page message, while other exceptions pass on to the caller.
		super.commandPerformed(ce);
		try {
			safeCommandPerformed(ce);
		} catch (ITIMUIException e) {
			log.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
		}
	}
	
	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
		
		String forwardUrl = null;
		Object source = ce.getSource();
		String action = null;
		
		// A hyperlink in a table cell is identified by the name of its parent cell, which the cast
		// requires to be a HyperlinkTableCell. A radio group is identified by its own ID, and
		// every other source by the command name.
		if (source instanceof WHyperlink)
			action = ((HyperlinkTableCell) ((WHyperlink)(ce.getSource())).getParent()).getName();
		else if (source instanceof WRadioButtonGroup)
			action = ((WRadioButtonGroup)(source)).getID();
		else
			action = ce.getCommandName();

		// Continue on the attribute selection page, which starts the one-at-a-time creation of
		// parameters.
		if ("id_provisioning_policy_entitlement_param_select_continue".equals(action)) {
						
			forwardUrl = processNewParamsSelectContinueRequest(ce);
		    
		} else if ("id_provisioning_policy_entitlement_param_select_cancel_select".equals(action)) {
			
			// The select view is cleared so the next visit to the selection page starts without
			// the earlier choices.
			selectView.clearPage();
			forwardUrl = "/jsp/policy/ProvisioningPolicyEntitlementParams.jsp";
		} else if ("OK_id_policy_provisioning_policy_entitlement_param_details_static_save".equals(action)) {
			
			// Save after an edit: a schema-required parameter set to the null-value type (40) with
			// enforcement type 3 first needs confirmation. The confirmation's submit button sends
			// "OK" back here, and that saves without checking again.
			if(isMandatoryNullRequiredParam()) {
				
				ProvisioningServiceAttrParameter param = detailsView.getProvisioningParameter();
				String paramNameLabel = param.getParameterLabelName(locale);
				forwardUrl = setupMandatoryNullRequiredConfirmation(false,paramNameLabel);
			} else {
				forwardUrl = processChangeParamSaveRequest(ce);
			}
			
		} else if ("OK".equals(action)) {
			
			// Sent by the confirmation page built with createMode false; the user has accepted the
			// null value.
			forwardUrl = processChangeParamSaveRequest(ce);
		} else if ("id_policy_provisioning_policy_entitlement_param_details_param_detail_cancel".equals(action)) {
			
			// The widget is taken off the page before the view is cleared, so a later use of the
			// same session view starts empty.
			detailsView.removeWidgetFromPage();
			//view should be clear for next usage
			detailsView.clearPage();
			forwardUrl = "/jsp/policy/ProvisioningPolicyEntitlementParams.jsp";
		} else if ("id_policy_provisioning_policy_entitlement_param_details_param_type_radio".equals(action)) {
		
		    forwardUrl = processParamTypeSelectionChangeRequest(ce);
		   			
		} else if ("OK_id_policy_provisioning_policy_entitlement_param_details_param_detail_continue".equals(action)) {
			
			// Continue while creating new parameters: the same null-value check applies, but the
			// confirmation submits "CONTINUE" so creation resumes.
			if(isMandatoryNullRequiredParam()) {
				
				ProvisioningServiceAttrParameter param = detailsView.getProvisioningParameter();
				String paramNameLabel = param.getParameterLabelName(locale);
				forwardUrl = setupMandatoryNullRequiredConfirmation(true,paramNameLabel);
			} else {
				forwardUrl = processNewParamCreationContinueRequest(ce);
			}
		} else if ("CONTINUE".equals(action)) {
						
			// Sent by the confirmation page built with createMode true.
			forwardUrl = processNewParamCreationContinueRequest(ce);
		}
		
		// An unmatched action leaves forwardUrl null, so no forward is set.
		if (forwardUrl != null) {
	    	super.setForward(ce, forwardUrl);
	    }
	}

	/**
	 * Builds the parameters from the submitted value and appends every non-duplicate one as a new
	 * table row. Duplicate label names are gathered once each. When the select view has no
	 * attributes left, it clears the session details view, posts any duplicate notice on the
	 * params page and returns to the list. Otherwise it loads the next attribute into the details
	 * view and stays on the details page.
	 */
	private String processNewParamCreationContinueRequest(CommandEvent ce) throws ITIMUIException {
		
		// Update the parameter in the table model
		Collection params = getSubmitParamToSave();
		
		ArrayList<String> duplicateValueName = new ArrayList<String>();
		int paramIndex = detailsView.getSelectedParamIndex();
		// New parameters never replace an existing row, so the index is forced to -1 (append),
		// whatever the details view holds.
		if(paramIndex != -1) {
			paramIndex = -1;
		}
		Iterator it = params.iterator();
		while(it.hasNext()){
			ProvisioningServiceAttrParameter updatedParam = (ProvisioningServiceAttrParameter)it.next();
			//check for duplicate entry and not to add the parameter to list
			if(isDuplicateValue(updatedParam, paramIndex)) {
				String paramName = updatedParam.getParameterLabelName(locale);
				if(!duplicateValueName.contains(paramName)) {
					duplicateValueName.add(paramName);
				}
				// A duplicate value is left out of the table; the user is told through the notice
				// built below.
				continue;
			}
			updateParamToParamsList(updatedParam,paramIndex);
		}
		
		//Check if still has attributes to be added
		ProvisioningPolicyEntitlementParamSelectView paramSelectView = getParamSelectView();

		if (!paramSelectView.hasMoreSelectedAttributes()) {
			// The session copy of the details view, not the field, is cleared here, ready for the
			// next creation run.
			ProvisioningPolicyEntitlementParamDetailsView detailsView = (ProvisioningPolicyEntitlementParamDetailsView)
				sessionWrapper.getAttribute("id_policy_provisioning_policy_entitlement_param_details_session");
			if(detailsView != null) {
				detailsView.clearPage();
			}

			if(!duplicateValueName.isEmpty()) {
				ProvisioningPolicyEntitlementParamsView paramsView = getEntitlementParamsView();
				
				AWPage paramsPage = paramsView.getThisViewAWPage();
				WMessageBox msgBox = (WMessageBox)paramsPage.findComponentById(paramsView.getMsgBoxId());
						
				// Only the first collected name is passed as the message argument, wrapped in an
				// HTML list item.
				CustomMessageInfo messageInfo = new CustomMessageInfo(ce.getTriggerContext().getLocale(),
						"INFO_DUPLICATE_PARAMETER_VALUES_IGNORED", 
						UIMessageResources.class.getName(), null,
						3,
						0,
						new String[] {"<li> " +  duplicateValueName.get(0) + "</li>"}, false);
				messageInfo.setId(paramsView.getMsgBoxId());
				msgBox.addMessage(messageInfo);
			}	
			return "/jsp/policy/ProvisioningPolicyEntitlementParams.jsp";
		}
		
		@SuppressWarnings("unchecked")
		// Now more attributes to be selected, continue going to next
		// Launch details view specifically for the selected attribute
		Vector selectedAttrs = (Vector) paramSelectView.getSelectedAttributes();

		SchemaAttribute attr = (SchemaAttribute)selectedAttrs.remove(0);
		
		setNewParamCreateToDetailsView(attr);
				
		//Get the message box
		AWPage paramsPage = detailsView.getThisViewAWPage();
		WMessageBox msgBox = (WMessageBox)paramsPage.findComponentById(detailsView.getParamDetailsMsgBoxId());
		
		if(!duplicateValueName.isEmpty()){
			//Add Message Information to Message Box
			CustomMessageInfo messageInfo = new CustomMessageInfo(ce.getTriggerContext().getLocale(),
					"INFO_DUPLICATE_PARAMETER_VALUES_IGNORED", 
					UIMessageResources.class.getName(), null,
					3,
					0,
					new String[] {"<li> " +  duplicateValueName.get(0) + "</li>"}, false);  
			messageInfo.setId(detailsView.getParamDetailsMsgBoxId());			
			msgBox.addMessage(messageInfo);
		}
		else {
			// With no duplicates, earlier notices are removed so a stale message is not shown with
			// the next attribute.
			msgBox.removeAllMessages();
		}
		
		return "/jsp/policy/ProvisioningPolicyEntitlementParamDetails.jsp";
	}

	/**
	 * An empty or null selection keeps the user on the selection page. Otherwise the first
	 * attribute goes to the details view and the rest are stored on the select view. E.g. choosing
	 * A, B and C shows details for A and leaves B and C for later continues.
	 */
	private String processNewParamsSelectContinueRequest(CommandEvent ce) throws ITIMUIException {
		
		Collection selectedAttrs = selectView.getTableModelSelectAttributes().getSelectedObjects();
		
		if (selectedAttrs == null || selectedAttrs.isEmpty()) {
			return "/jsp/policy/ProvisioningPolicyEntitlementParamSelect.jsp";
		}
		Vector<SchemaAttribute> newAttrs = new Vector<SchemaAttribute>(selectedAttrs);
		
		//Try to show param details page with the first attribute
		//And save the rest in session for later process.
		SchemaAttribute attr = newAttrs.remove(0);
		selectView.setSelectedAttributes(newAttrs);
			
		setNewParamCreateToDetailsView(attr);
		return "/jsp/policy/ProvisioningPolicyEntitlementParamDetails.jsp";
	}

	/**
	 * Saves an edit of the row at the details view's selected index. The first submitted parameter
	 * is handled with that index; the index is then reset to -1, so any further values are
	 * appended. E.g. editing row 2 with "a::b" on a multi-valued attribute puts "a" in row 2 and
	 * appends "b".
	 */
	private String processChangeParamSaveRequest(CommandEvent ce) throws ITIMUIException {
				
		//add Parameter to the ParamsView table
		ProvisioningPolicyEntitlementParamsView paramsView = getEntitlementParamsView();
		
		ArrayList<String> duplicateValueName = new ArrayList<String>();
		// Update the parameter in the table model
		Collection params = getSubmitParamToSave();
		int paramIndex = detailsView.getSelectedParamIndex();
		
		// An empty collection, e.g. a constant widget with only blank values, removes the edited
		// row instead.
		if(!params.isEmpty()) {
			Iterator it = params.iterator();
			while(it.hasNext()){
				ProvisioningServiceAttrParameter updatedParam = (ProvisioningServiceAttrParameter)it.next();
				//check for duplicate entry and not to add the parameter to list
				if(isDuplicateValue(updatedParam, paramIndex)) {
					String paramName = updatedParam.getParameterLabelName(locale);
					if(!duplicateValueName.contains(paramName)) {
						duplicateValueName.add(paramName);
					}
				} else {
					updateParamToParamsList(updatedParam,paramIndex);
				}
				if(paramIndex != -1) {
					paramIndex = -1;
				}
			}
		} else {
			// remove the parameters as there are no values selected
			ItimExtendedTableModel paramsTable = paramsView.getTableModelEntitlementParams();
			paramsTable.removeRow(paramIndex);
		}
		
		// The page is cast through Object to WJspPage so the widget attributes stored on it can be
		// removed before the user returns to the list.
		WJspPage page = (WJspPage) (Object) detailsView.getThisViewAWPage();
		if (page != null) {			
			page.removeAttribute(detailsView.getCustomWidgetId());
			page.removeAttribute(detailsView.getWidgetId());
		}
		detailsView.removeWidgetFromPage();
		
		ItimExtendedTableModel paramsTable2 = paramsView.getTableModelEntitlementParams();
		// The table's multi-selection listeners are invoked after the rows change, with the
		// current trigger context.
		paramsTable2.invokeMultiSelectionListeners(ce.getTriggerContext());
		
		//Get the message box
		AWPage paramsPage = paramsView.getThisViewAWPage();
		WMessageBox msgBox = (WMessageBox)paramsPage.findComponentById(paramsView.getMsgBoxId());
		
		if(!duplicateValueName.isEmpty()){
			//Add Message Information to Message Box
			CustomMessageInfo messageInfo = new CustomMessageInfo(ce.getTriggerContext().getLocale(),
					"INFO_DUPLICATE_PARAMETER_VALUES_IGNORED", 
					UIMessageResources.class.getName(), null,
					3,
					0,
					new String[] {"<li> " +  duplicateValueName.get(0) + "</li>"}, false);  
			messageInfo.setId(paramsView.getMsgBoxId());			
			msgBox.addMessage(messageInfo);
		}
		else {
			msgBox.removeAllMessages();
		}
		
		return "/jsp/policy/ProvisioningPolicyEntitlementParams.jsp";
	}

	/**
	 * Maps the chosen radio index to a parameter type code and shows only the matching input: 0
	 * gives the custom widget (30), 1 the script area (10), 2 the read-only null area (40), and
	 * any other index the regular expression area (20). The custom widget is looked up on the page
	 * first and falls back to the view's own widget when it is not found there.
	 */
	private String processParamTypeSelectionChangeRequest(CommandEvent ce) {

		int typeIndex = detailsView.getParamTypeSelectedIndex();

		// 30 - constant value; 10 - javascript; 20 - regular expression; 40 -
		// null value
		int selectedParamType = -1;

		WComponent selectedObj = (WComponent) ce.getSource();
		AWPage page = selectedObj.getAWPage();
		CustomWidget widget = (CustomWidget) page.findComponentById(detailsView.getCustomWidgetId());
		if (widget == null) {
			widget = detailsView.getCustomWidget();
		}
		WTextArea nullField = (WTextArea) page.findComponentById(detailsView.getNullValueFieldId());
		WTextArea scriptField = (WTextArea) page.findComponentById(detailsView.getJavascriptValueFieldId());
		WTextArea regExpField = (WTextArea) page.findComponentById(detailsView.getRegExpressionValueFieldId());

		WTitledLayout titleLayout = (WTitledLayout) page.findComponentById(detailsView.getTitleLayoutId());				 
		// The page title follows the chosen type, using the same index mapping as below.
		titleLayout.setTitle(getPageTitle(typeIndex));
		
		if (0 == typeIndex) {
			// enable widget
			((WComponent) widget).setVisible(true);
			nullField.setVisible(false);
			scriptField.setVisible(false);
			regExpField.setVisible(false);

			selectedParamType = 30;
		} else if (2 == typeIndex) {
			// enable null text out box and disable the widget
			((WComponent) widget).setVisible(false);
			nullField.setVisible(true);
			// The null type carries no value, so its area is emptied and made read-only;
			// getSubmitParamToSave later reads this empty text as the value.
			nullField.setText("");
			nullField.setReadOnly(true);
			scriptField.setVisible(false);
			regExpField.setVisible(false);
			scriptField.setReadOnly(true);
			regExpField.setReadOnly(true);

			selectedParamType = 40;
		} else	if (1 == typeIndex) {
			// enable java script text box
			((WComponent) widget).setVisible(false);
			nullField.setVisible(false);
			scriptField.setVisible(true);
			scriptField.setReadOnly(false);
			regExpField.setVisible(false);

			selectedParamType = 10;
		} else {
			// enable regular expression text box
			((WComponent) widget).setVisible(false);
			nullField.setVisible(false);
			scriptField.setVisible(false);
			regExpField.setVisible(true);
			regExpField.setReadOnly(false);

			selectedParamType = 20;
		}

		// The type code is stored on the view, and the current enforcement selection is applied
		// again under the new type.
		detailsView.setParameterTypeSelection(selectedParamType);
		detailsView.setEnforcementTypeSelection(selectedParamType, detailsView
				.getEnforcementTypeSelected());

		return "/jsp/policy/ProvisioningPolicyEntitlementParamDetails.jsp";
	}

	/**
	 * Builds the page title by joining the policies portfolio, the provisioning policy portfolio
	 * and the task title for the type with getArrowed, in that order. The index mapping is 0
	 * constant, 1 script, 2 null, any other regular expression.
	 */
	private String getPageTitle(int typeIndex) {
		String taskTitleKey = null;
		String titleDetails1 = JspUtils.getPortfolio(locale, "MANAGE_POLICIES"); 
		String titleDetails2 = JspUtils.getPortfolio(
                locale, "MANAGE_PROVISIONING_POLICY");
				
		// Pick the task title for the selected parameter type
		if(0 == typeIndex)
		{
			 taskTitleKey = "ENTITLEMENT_PARAM_CONSTANT"; 
		} else if (2 == typeIndex) {
			taskTitleKey = "ENTITLEMENT_PARAM_SCRIPT_NULL";
		} else if(1 == typeIndex)
		{
			 taskTitleKey = "ENTITLEMENT_PARAMS_SCRIPT"; 
		} else {
			taskTitleKey = "ENTITLEMENT_PARAM_REG_EXP";
		}
		
		String title = JspUtils.getArrowed(locale, titleDetails1, titleDetails2); 
		title = JspUtils.getArrowed(locale, title, JspUtils.getTitle(locale, taskTitleKey));		
		return title;
	}
	
	/**
	 * The map is keyed by parameter name, as setNewParamCreateToDetailsView reads it with the
	 * attribute name.
	 */
	private Map getParamWidgetMap()
	{
		return getEntitlementParamsView().getCustomWidgetMap();
	}
	
	/**
	 * Turns the details page input into parameters to save. The constant type (30) is handled by
	 * getWidgetTypeParamToSave. The null (40), script (10) and regular expression types read their
	 * text area instead. If the text holds the delimiter and the attribute is not single-valued,
	 * each trimmed piece becomes a new parameter with the same name and label. Otherwise the
	 * view's own parameter object gets the whole text as its value.
	 */
	private Collection getSubmitParamToSave() throws ITIMUIException {
		AWPage page = detailsView.getThisViewAWPage();
		ProvisioningServiceAttrParameter updatedParam = detailsView.getProvisioningParameter();
		
		Collection<ProvisioningServiceAttrParameter> params = new ArrayList<ProvisioningServiceAttrParameter>();
		
		int paramType = detailsView.getParamTypeSelected();
		int enfType = detailsView.getEnforcementTypeSelected();
		
		WTextArea textArea = null;
		if(30 == paramType) {
			params = getWidgetTypeParamToSave(updatedParam, paramType, enfType);
			return params;
		} else if (40 == paramType) {
			textArea = (WTextArea)page.findComponentById(detailsView.getNullValueFieldId());			
		} else if(10 == paramType)
		{
			textArea = (WTextArea)page.findComponentById(detailsView.getJavascriptValueFieldId());			
		} else {
			textArea = (WTextArea)page.findComponentById(detailsView.getRegExpressionValueFieldId());			
		}

		String paramValue = textArea.getText();
		
		//Check for multi-valued javascript or regular expression
		if (paramValue.indexOf(MULTI_VALUED_DELIMITER) != -1 && !updatedParam.isSingleValuedType()) {
			
			String paramName = updatedParam.getParameterName();
			String paramLabel = updatedParam.getParameterLabel();
			
			String[] tokens = paramValue.split(MULTI_VALUED_DELIMITER);
			for (int count = 0; count < tokens.length; count++) {
				
				String value = tokens[count].trim();
				
				ProvisioningServiceAttrParameter newParam = AbstractITIMManagerFactory.getFactory()
					.createProvisioningServiceAttrParameter(sessionWrapper.getSession());
				newParam.setUIParameterValue(paramType, value);
				newParam.setEnforcementType(enfType);
								
				newParam.setParameterName(paramName);
				newParam.setParameterLabel(paramLabel);
				
				params.add(newParam);
			}
		} else {
			// Updating the view's existing parameter keeps the same object that the details view
			// holds.
			updatedParam.setUIParameterValue(paramType, paramValue);
			updatedParam.setEnforcementType(enfType);
			params.add(updatedParam);
		}
		
		return params;
	}
	
	/**
	 * Builds one new parameter for each non-blank widget value, giving each the matching display
	 * value. For a multi-valued widget all values are read; otherwise its single value is wrapped
	 * in a one-element array. When the widget throws UnsupportedOperationException for display
	 * values, each value gets the localized constant-value label. An empty result means no row is
	 * added when creating, and the edited row is removed when saving.
	 */
	private Collection<ProvisioningServiceAttrParameter> getWidgetTypeParamToSave(ProvisioningServiceAttrParameter updatedParam, int paramType, int enfType) throws ITIMUIException {
		
		Collection<ProvisioningServiceAttrParameter> params = new ArrayList<ProvisioningServiceAttrParameter>();
		CustomWidget widget = detailsView.getCustomWidget();
		
		String[] values = null;
		String[] displayValues = null;
		
		if(widget != null && widget.isMultiValued()) {
			values = widget.getValues();
			
			try {
				displayValues = widget.getDisplayValues();
			} catch (UnsupportedOperationException e) {
				// A widget without display values gets the localized constant-value label for each value.
				displayValues = new String[values == null ? 0 : values.length];
				Arrays.fill(displayValues, NLSUtils.getLocalizedStringWithoutEscaping(locale, UITextResources.class.getName(), "PARAM_TYPE_CONSTANT_VALUE", null));
			}
		} else {
			values = new String[] { widget.getValue() };
			try {
				displayValues = new String[] {widget.getDisplayValue()};
			} catch (UnsupportedOperationException e) {
				displayValues = new String[]{NLSUtils.getLocalizedStringWithoutEscaping(locale, UITextResources.class.getName(), "PARAM_TYPE_CONSTANT_VALUE", null)};
			}
		}

		// With no values, the empty list is returned at once, before the name and label are read.
		if(values == null || values.length < 1) {
			return params;
		}
		
		String paramName = updatedParam.getParameterName();
		String paramLabel = updatedParam.getParameterLabel();
		
		for (int i=0; i < values.length; i++) {
			String value = values[i];
			// Blank entries are skipped, but the index still moves, so displayValues stays aligned
			// with values by position.
			if(value == null || value.trim().length() == 0)
				continue;
			
			ProvisioningServiceAttrParameter newParam = AbstractITIMManagerFactory.getFactory()
			.createProvisioningServiceAttrParameter(sessionWrapper.getSession());
		
			newParam.setUIParameterValue(paramType, values[i]);
			newParam.setEnforcementType(enfType);			
			newParam.setParameterName(paramName);
			newParam.setParameterLabel(paramLabel);
			// The display value is trimmed, and for the constant type updateParamToParamsList
			// shows it in the table instead of the raw value.
			newParam.setDisplayValue(displayValues[i].trim());
			
			params.add(newParam);
		}
		
		return params;
	}
	@SuppressWarnings("unchecked")
	private void updateParamToParamsList(ProvisioningServiceAttrParameter updatedParam,int paramIndex) {
		ProvisioningPolicyEntitlementParamsView paramsView = getEntitlementParamsView();
		ItimExtendedTableModel paramsTable = paramsView.getTableModelEntitlementParams();
		
		// Add the row to the table.
		
		String name = updatedParam.getParameterLabel(locale);
		
		String value = updatedParam.getUIParameterValue();
		//for constant values, show the display value instead of the raw value
		if(30 == updatedParam.getUIExpressionType()){
			value = updatedParam.getDisplayValue();
		}
		String enforcement = paramsView.getEnforcementLabel(updatedParam.getEnforcementType());
		String expression = paramsView.getExpressionLabel(updatedParam.getUIExpressionType());
							
		Object[] row = new Object[] {name, value, enforcement, expression};
		
		if(paramIndex == -1) {
			// Save the attr parameter as data object associated with the row
			paramsTable.addRow(row, updatedParam);
		} else {
			paramsTable.removeRow(paramIndex);
			paramsTable.insertRow(paramIndex, row, updatedParam);
		}
	}
	
	/**
	 * True only when the attribute is required by the schema, the null-value type (40) is selected
	 * and the enforcement type is 3; any other combination returns false early.
	 */
	private boolean isMandatoryNullRequiredParam() {
		
		boolean itIs = false;
		ProvisioningServiceAttrParameter param = detailsView.getProvisioningParameter();
		
		if(!param.isRequiredBySchema()) {
			return itIs;
		}
		
		int paramType = detailsView.getParamTypeSelected();
		if(paramType != 40) {
			return itIs;
		}
		
		int enfType = detailsView.getEnforcementTypeSelected();
		if(enfType != 3) {
			return itIs;
		}
		
		return true;
		
	}
	@SuppressWarnings("unchecked")
	private boolean isDuplicateValue(ProvisioningServiceAttrParameter newParam,int paramIndex) throws ITIMUIException {
		ProvisioningPolicyEntitlementParamsView paramsView = getEntitlementParamsView();
		ItimExtendedTableModel paramsTable = paramsView.getTableModelEntitlementParams();
	
		Vector existingParams = paramsTable.getAllObjects();
		
		boolean dup = false;
		if(existingParams == null || existingParams.isEmpty()) {
			return dup;
		}
		
		String newValue = newParam.getUIParameterValue();
		String newParamName = newParam.getParameterName();
		
		for (int i = 0; i < existingParams.size(); i++) {
			ProvisioningServiceAttrParameter param = (ProvisioningServiceAttrParameter)existingParams.get(i);
			
			String paramName = param.getParameterName();			
			if(newParamName.equals(paramName)) {
				String valueExist = param.getUIParameterValue();
				if(valueExist.equals(newValue) && paramIndex != i) {
					dup = true;
					return dup;
				} 
				// composite RACF connect group or SAP role attributes:
				// compare the parsed entries for duplicates
				else if((RACF_CONNECT_GROUP.equalsIgnoreCase(paramName) 
						|| SAP_AUTHORIZATION_ROLE.equalsIgnoreCase(paramName)) 
						&& paramIndex != i)
				{
					
					if ( isDuplicateRacfOrSapEntry(newValue, valueExist) ) {
						dup = true;
						return dup;
					} 
					
				}
			}
		}
		
		return dup;
	}

	
	/**
	 * @param newValue
	 * @param valueExist
	 * @throws ITIMUIException
	 */
	private boolean isDuplicateRacfOrSapEntry(String newValue, String valueExist)
			throws ITIMUIException {
		// fetch the custom widget class to check if racf or sap is being added
		CustomWidget widget = detailsView.getCustomWidget();
		if( widget instanceof CustomSubForm) {
			String viewClassName = ((CustomSubForm) widget).getViewClass();
			if(RACFView.class.getName().equalsIgnoreCase(viewClassName) ) {
				// The entry is RACF
				RACFGroup newRacfGroup = AbstractITIMManagerFactory.getFactory()
				.createRACFGroup(newValue,locale);
				RACFGroup existingRacfGroup = AbstractITIMManagerFactory.getFactory()
				.createRACFGroup(valueExist,locale);
				
				return newRacfGroup.equals(existingRacfGroup);
			}
			else if(SAPView.class.getName().equalsIgnoreCase(viewClassName)) {
				// The entry is SAP
				SAPRole newSAPRole = AbstractITIMManagerFactory.getFactory()
					.createSAPRole(newValue);
				SAPRole existingSAPRole = AbstractITIMManagerFactory.getFactory()
					.createSAPRole(valueExist);
				return newSAPRole.equals(existingSAPRole);
			}				
		}
		
		return false;
	}
	
	/**
	 * Builds a confirmation page for a required parameter set to null and returns its URL. The
	 * LinkedHashMap keeps the buttons in order, submit first and then cancel. The submit key
	 * ("CONTINUE" when creating, "OK" when editing) is bound to this listener, so pressing it
	 * comes back to safeCommandPerformed and reaches the save or continue branch that skips the
	 * check. Cancel returns to the details page.
	 */
	public String setupMandatoryNullRequiredConfirmation(boolean createMode, String paramName) {
		LinkedHashMap<String, ITIMListener> buttonMap = new LinkedHashMap<String, ITIMListener>();
		String submitKey = "OK";
		//Check if it is in create mode or edit mode. 
		//If in create mode, the next action has to be CONTINUE
		//else OK
		if(createMode) {
			submitKey = "CONTINUE";
		}
		buttonMap.put(submitKey, this);
		
		// cancel goes back to the parameter details page
		buttonMap.put("CANCEL", new BackListener(
				"/jsp/policy/ProvisioningPolicyEntitlementParamDetails.jsp"));
		
		ConfirmationView confirmationView = new ConfirmationView(sessionWrapper, locale,
				"MANAGE_POLICIES",
				"MANAGE_PROVISIONING_POLICY",buttonMap);
		
		// The view is cleared before the key, arguments and set() are applied, so nothing from an
		// earlier confirmation remains.
		confirmationView.clearPage();
		
		confirmationView.setConfirmationKey("PROVISIONING_POLICY_MANDATORY_NULL_ON_REQUIRED_PARAM");
		confirmationView.setConfirmationMessageArgs(new String [] {paramName});
        confirmationView.set();

        return confirmationView.getUrl();
	}
	
	/**
	 * Creates a blank parameter from the schema attribute's name, label and required flag and
	 * loads it into the session details view in create mode, with index -1. The custom widget is
	 * taken from the params view map by attribute name. A new view is built with the constant type
	 * (30) and set up with set(). A reused view has its three text areas hidden and emptied, its
	 * title reset to the constant type and its widget attributes removed from the page.
	 */
	private void setNewParamCreateToDetailsView(SchemaAttribute attr) throws ITIMUIException {
		
		String paramName = attr.getName();
		String paramLabel = attr.getLabel();
		
		ProvisioningServiceAttrParameter newParam = AbstractITIMManagerFactory.getFactory()
			.createProvisioningServiceAttrParameter(sessionWrapper.getSession());
	    
		newParam.setParameterName(paramName);
		newParam.setParameterLabel(paramLabel);
		newParam.setRequiredBySchema(attr.isRequired());
		
		//Get the custom widget
		Map widgetMap = getParamWidgetMap();
		CustomWidget widget = (CustomWidget)widgetMap.get(paramName);
					
		//Retrieve details view from session
		
		ProvisioningPolicyEntitlementParamDetailsView detailsView = (ProvisioningPolicyEntitlementParamDetailsView)
		sessionWrapper.getAttribute("id_policy_provisioning_policy_entitlement_param_details_session");
		boolean setPage = false;
		// No details view is stored in the session yet, so a new one is built and cleared; setPage
		// records that it still needs set().
		if (detailsView == null) {
			
			detailsView = new ProvisioningPolicyEntitlementParamDetailsView(sessionWrapper,
					locale,
					30);
			setPage = true;
			// view must be clean for new set up
			detailsView.clearPage();
		}
		
		ProvisioningPolicyEntitlementParamsView paramsView = (ProvisioningPolicyEntitlementParamsView)
	    sessionWrapper.getAttribute("policy_provisioning_policy_entitlement_params");
		detailsView.setPwdAttrName(paramsView.getPwdAttrName());
		
		detailsView.setParamCreateViewMode(true);
		// An index of -1 marks this as a new row for the later continue.
		detailsView.setProvisioningParameter(newParam,-1);
		detailsView.setCustomWidget(widget);
		
		// reuse an existing page: hide and clear the value fields
		if (setPage) {
			detailsView.set();
		} else {
			WJspPage page = (WJspPage) (Object) detailsView.getThisViewAWPage();
			if (page != null) {
				WTextArea component = (WTextArea) page.findComponentById(detailsView.getNullValueFieldId());
				component.setVisible(false);
				component.setText("");
				component = (WTextArea) page.findComponentById(detailsView.getJavascriptValueFieldId());
				component.setVisible(false);
				component.setText("");
				component = (WTextArea) page.findComponentById(detailsView.getRegExpressionValueFieldId());
				component.setVisible(false);
				component.setText("");
				WTitledLayout titlelayout = (WTitledLayout) page
						.findComponentById(detailsView.getTitleLayoutId());
				// The layout is marked dirty before its title and description are changed.
				titlelayout.setDirty(true);
				titlelayout
						.setTitle(getPageTitle(0));
				titlelayout.setDescription(detailsView.getPageInstruction());

				page.removeAttribute(detailsView.getCustomWidgetId());
				page.removeAttribute(detailsView.getWidgetId());
			}
		}
		
	}

	/**
	 * Reads the params view from the session; the save, duplicate and widget-map paths all depend
	 * on it being stored there.
	 */
	private ProvisioningPolicyEntitlementParamsView getEntitlementParamsView() {
		return (ProvisioningPolicyEntitlementParamsView)sessionWrapper.getAttribute("policy_provisioning_policy_entitlement_params");
	}
	
    /**
     * Reads the select view from the session rather than the field, since the instance handling a
     * details-page action may not hold the select view.
     */
    private ProvisioningPolicyEntitlementParamSelectView getParamSelectView() {
		// Get the view from session
		ProvisioningPolicyEntitlementParamSelectView paramSelectView = (ProvisioningPolicyEntitlementParamSelectView) sessionWrapper
    		.getAttribute("policy_provisioning_policy_entitlement_param_select");
		return paramSelectView;
    }

}
