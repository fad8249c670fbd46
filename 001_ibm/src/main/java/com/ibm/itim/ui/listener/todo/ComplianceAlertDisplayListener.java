package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValueIterator;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.common.formModel.TextUtility;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.ComplianceAlertTodo;
import com.ibm.itim.ui.api.ComplianceIssue;
import com.ibm.itim.ui.api.EntityManager;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.TableModelMultiSelectionListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.itim.util.I18NMessage;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Super class for Compliance Remediation - Account Attribute Display. It generates
 * the table for the account attribute compliance issues and adds the necessary session
 * level object that is needed on the subsequent screens.
 *
 */
public abstract class ComplianceAlertDisplayListener extends ITIMListener {
    public static final String copyright = "Copyright notice";
    
    /**
     * Shared by every call of this listener; commandPerformed clears it and then reuses the same
     * instance, which is also the object stored in the session.
     */
    protected ItimExtendedTableModel accountAttributeTableModel = new ItimExtendedTableModel();
    private String backUrl;
    private String backPage;
    private AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
    
    // Table column keys and translated labels
    private String[] columnKeys = {"ATTRIBUTE", "OLD_VALUE","NEW_VALUE", "ACCESS_VIOLATION"};
    /**
     * Filled on each call from columnKeys in the current locale, so the headers follow the user's
     * language rather than the first caller's.
     */
    private String[] columnLabels = new String[columnKeys.length];

    /**
     * Generate all data needed for the Compliance Alert Account Attribute Correct/Defer scrren.
     * See ITIMListener for javadoc of this method.
     */
    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        
        // Clean up any previous table data...
        if (accountAttributeTableModel != null) {
            // The model is reused, so rows and selections from an earlier alert would otherwise
            // still be shown.
            accountAttributeTableModel.clear();
        }
        
        ComplianceAlertTodo alert = getAlert(ce);
        backUrl = getBackUrl();
        backPage = getBackPage();
        
        // Store info in the session
        sessionWrapper.setAttribute("current.compliance.alert", alert);
        
        // Set table titles
        for (int i=0; i<columnLabels.length; i++) {
            columnLabels[i] = NLSUtils.getText(locale, columnKeys[i]);
        }
        accountAttributeTableModel.setColumnIdentifiers(columnLabels); 

        // add the listener to the table model to enable the OK button
        CommandInfo[] commandInfos = new CommandInfo[2];
        commandInfos[0] = new CommandInfo("button.ca.attribute.ok", null, null, 0);
        commandInfos[1] = new CommandInfo("button.ca.attribute.cancel", null, null, 0);
        TableModelMultiSelectionListener modelSelectionListener = new TableModelMultiSelectionListener("page.todo.compliance.alert.display.details", commandInfos);
        accountAttributeTableModel.addListSelectionListener(modelSelectionListener);
        // Stored before it is filled. fillAttributeTable adds rows to this same object, so the
        // session copy sees them. If filling throws, the table stays in the session as far as it
        // got.
        sessionWrapper.setAttribute("table.todo.compliance.alert.attributes", accountAttributeTableModel);
        
        try {
        	// Fill the table with data
        	fillAttributeTable(alert);
        
            // Set up listeners
            sessionWrapper.setAttribute("listener.ca.attr.display.ok", 
                    new ComplianceAlertAccountAttributeOkListener(backUrl));
            sessionWrapper.setAttribute("listener.ca.attr.display.cancel", new BackListener(backUrl, backPage));
            
            // Remove the backing wizard scope
            sessionWrapper.removeAttribute("page.todo.compliance.alert.display.details");
                    
            // When finished set the forward page
            super.setForward(ce, "/jsp/todo/compliance_alert_attribute_display.jsp");            
        } catch (ITIMUIException e) {
            // Reached only from fillAttributeTable. The OK and Cancel listeners and the forward
            // page are then not set.
            forwardToErrorPage(ce, e);
        }
    }
    
    /**
     * Fills compliance account attribute table with data
     * @param alert Selected compliance alert object
     */
    private void fillAttributeTable(ComplianceAlertTodo alert) throws ITIMUIException {
        Account account = alert.getComplianceAccount();
        
        List complianceIssues = alert.getComplianceIssues();
        Map oldAttrValMap;
        
        oldAttrValMap = getAttributeValueMap(account);
        
        // collect map of supporting data labels
        // map is keyed to the attribute name
        Map supportingDataLabels = alert.getSupportingDataLabels(account, locale, complianceIssues);
        
        // The following two List objects are parallell so the corresponding elements correspond
        // to the same modification operation.  This is needed in order to expand each AttributeChangeOperation
        // into individual data objects for each value.
        List indexedComplianceIssues = new ArrayList();
        // Parallel to indexedComplianceIssues and to the table rows. Entry n in both lists
        // describes table row n, because all three grow once per value in the same loop.
        List indexedComplianceIssueDNs = new ArrayList();
        int index = 0;
        
        // Gets the service profile name to lookup.
        String profileName = account.getProfileName();
        String serviceProfileName = null;
        // With no profile name, or if the lookup throws, serviceProfileName stays null and labels
        // are looked up without a profile.
        if(profileName!=null){
        	try{
            EntityManager manager = factory.getEntityManager(sessionWrapper.getSession());
            serviceProfileName = manager.getServiceProfileNameByAccountName(profileName);
        	}catch(Exception e){}
        }
          
        
        // When we expand the attribute modification list into 1 item per table row, we want to pre-select 
        // those items that were selected when the remediation dialog was initiated.
        Set selectedIssuesSet = Collections.EMPTY_SET;
        // Written by ComplianceAlertGroupCorrectListener. It maps alert id to an inner map from
        // issue DN to operation, so the key set holds the DNs to preselect.
        Map assignmentSelectedIssuesMap = (Map) sessionWrapper.getAttribute("assignment.compliance.issues.map"); 
        if (assignmentSelectedIssuesMap != null) {
            Map selectedIssuesMap = (Map)assignmentSelectedIssuesMap.get(alert.getId());
            if (selectedIssuesMap != null) {
                selectedIssuesSet = selectedIssuesMap.keySet();
            }
        }
        
        // An issue whose operation is null adds no row and no indexed entry.
        for (Iterator ite = complianceIssues.iterator();ite.hasNext();){
        	ComplianceIssue complianceIssue = (ComplianceIssue)ite.next();
        	AttributeChangeOperation attrChangeOp = complianceIssue.getOperation();
        	if(attrChangeOp!=null){
        		int complianceAction = attrChangeOp.getModificationAction();
        		Collection attrVals = attrChangeOp.getChangeData();
        		for (Iterator  attrValsIte = attrVals.iterator();attrValsIte.hasNext();) {
        			AttributeValue attrVal = (AttributeValue)attrValsIte.next();
        			String attrName = attrVal.getName();
        			String attrLabel = getAttributeLabel(attrName, locale,serviceProfileName);
        			Collection values = attrVal.getValues();
        			
        			// We now expand each modification operation into 1 item per value
        			for (Iterator valuesIte = values.iterator();valuesIte.hasNext();) {
        				
        				// The value for the attribute
        				String value = (String)valuesIte.next();
        				
        				// Added before the list entries below, so the new row's index equals
        				// index.
        				addDataToTable(oldAttrValMap, attrName, attrLabel,
        			            value, complianceAction, supportingDataLabels, complianceIssue);
      			            
                        // Need to prepare attrChangeOperation for storage in the 
                        // internal list. This list is used to determine what value 
                        // will be deleted or replaced.
        				AttributeChangeOperation indexedAttrChangeOp = new AttributeChangeOperation();
        				// write the single value into the single valued modification operation
                        Collection attrChange = new Vector(1);
                        // Each stored operation carries exactly one value with the issue's own
                        // action. Example: an issue whose change data holds values a and b gives
                        // two rows and two single-valued operations that share one DN.
                        attrChange.add(new AttributeValue(attrName, value));       
        				indexedAttrChangeOp.setModificationAction(complianceAction);
                        indexedAttrChangeOp.setChangeData(attrChange);
                        
                        // add the modification operation to the parallell list
        				indexedComplianceIssues.add(index,indexedAttrChangeOp);

        				// add the DN for the specific ComplianceIssue
        				indexedComplianceIssueDNs.add(index,complianceIssue.getDistinguishedName());
        				
        				// If the DN of the ComplianceIssue is included in the selectect set of items
        				// it means that the current item should be selected by default
        				if (selectedIssuesSet.contains(complianceIssue.getDistinguishedName())) {
        					// Every row expanded from a selected issue is preselected, not just
        					// the first one.
        					accountAttributeTableModel.setSelectionInterval(index, index, null);
        				}
        				index++;
        			}
        			
        		}
        	}
        }
        // add the parallell lists to the session context.  These are used by the OK listener
        // to determine which values should be deleted or replaced
        sessionWrapper.setAttribute("indexed.compliance.issues",indexedComplianceIssues);
	// Both lists replace any left from an earlier alert. They are read by the OK listener by row
	// index.
	sessionWrapper.setAttribute("indexed.compliance.issue.dns",indexedComplianceIssueDNs);

        
    }
    
    /**
     * Keyed by attribute name. If a name repeats, the later value wins. A null account gives an
     * empty map, so no old value is found later.
     */
    private Map getAttributeValueMap(Account account) {
        Map attrValMap = new HashMap();
        
        if(account==null) {
            return attrValMap;
        }
        
        AttributeValues attrValues = account.getAttributes();
        for (AttributeValueIterator i = attrValues.iterator(); i.hasNext();) {
            AttributeValue attrVal = i.next();
            String attrName = attrVal.getName();
            attrValMap.put(attrName, attrVal);
        }
        return attrValMap;
    }
    /**
     * Get the label for the given attribute
     * @param attributeName
     * @param locale
     * @param serviceProfileName
     * @return String The attribute's label for the given locale.
     */
    protected String getAttributeLabel(String attributeName, Locale locale,String serviceProfileName){
    	// serviceProfileName may be null when the profile lookup found nothing.
    	I18NMessage labels = new I18NMessage(locale, "CustomLabels", serviceProfileName);
        String label = labels.getMessage(attributeName);
        return label;   
    }
    
    /**
     * Adds the a row of data to the table. This is a single value of a single modification operation.
     * Expects the value and the operation to already be expanded into individual values and
     * operations.
     * 
     * @param oldAttrValMap
     * @param attrName
     * @param attrLabel
     * @param value  The value to add to the table.
     * @param complianceAction
     * @param supportingDataLabelsMap
     * @param complianceIssue
     */
    private void addDataToTable(Map oldAttrValMap, String attrName, String attrLabel, String value, int complianceAction, Map supportingDataLabelsMap,
    	ComplianceIssue complianceIssue) {

    	// Null when the account has no value for this attribute.
    	AttributeValue currentAttrVal = (AttributeValue)oldAttrValMap.get(attrName);
        
    	String currentVal = null;
        String access = "";
        // Get the access name from the compliance issue.
        if(complianceIssue.getAccessInfo()!=null) {
            access = complianceIssue.getAccessInfo().getAccessName();
        }
        
        // Use the supporting data labels as display values where available
        if (supportingDataLabelsMap != null && supportingDataLabelsMap.containsKey(attrName)) {
            // The inner map turns raw values into display labels. The raw value is kept when no
            // label, or an empty label, is found.
            Map map = (Map) supportingDataLabelsMap.get(attrName);
            String dispVal = (String)map.get(value);
            if(dispVal != null && !dispVal.equals("")) {
                value = dispVal;
            }
            String currentValue = (String)map.get(currentAttrVal != null ? currentAttrVal.getString() : null);
            if(currentValue !=null && !currentValue.equals("")) {
                currentVal = currentValue;
            }
        } 
        String displayLabel = TextUtility.escapeSpecialCharacters(attrLabel);
        // Adds the Strings to the table object
        switch (complianceAction) {
            case 1:  
                accountAttributeTableModel.addRow(new Object[]{displayLabel, "", value, access}, complianceIssue);
                break;
            case 2:  
                if(currentVal==null) {
                    if (currentAttrVal != null ) {
                        currentVal = currentAttrVal.getString();
                    } else {
                        // Used when the account has no such attribute, so the old-value cell is a
                        // single space rather than empty.
                        currentVal = " ";
                    }
                }
		accountAttributeTableModel.addRow(new Object[]{displayLabel, currentVal, value, access}, complianceIssue);
		break;
            case 3:  
		accountAttributeTableModel.addRow(new Object[]{displayLabel, value, "", access}, complianceIssue);
		break;
        }    
    }
    
    /**
     * Get the current compliance alert which is being acted upon
     * @param ce the current CommandEvent
     * @return the alert
     */
    protected abstract ComplianceAlertTodo getAlert(CommandEvent ce);
    
    /**
     * Get the URL to redirect to if user clicks Cancel or Back
     * @return the URL
     */
    protected abstract String getBackUrl();
    
    /**
     * Get the page to forward to if user clicks Cancel or Back
     * @return the page
     */
    protected abstract String getBackPage();
}
