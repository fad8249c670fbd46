/*
 * Handles the OK, Apply and Cancel commands of the adoption rule details page. commandPerformed
 * delegates to safeCommandPerformed, which reads the details view and page from the session,
 * copies form values into the view's AdoptionRule through processAdoptionRuleChanges and saves it.
 * OK then forwards to a success page, Apply posts a message on the same page, and Cancel restores
 * backed-up attributes and returns to a filter page. Fatal errors go to the error page, and other
 * errors become page messages.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.AdoptionRule;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIFatalException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.RelatedTasksListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.service.ARDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.notebook.WNotebook;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ARDetailsActionsListener extends ITIMListener {
    private static final String copyright = "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    //command name of the current action
    private String action;
    // INDIVIDUAL = 3
    private final int INDIVIDUAL_SERVICE_TYPE = 3;

    public ARDetailsActionsListener(){
      action = "id.adopt.rule.change";
    }

    public void commandPerformed(CommandEvent ce){
        super.commandPerformed(ce);
        TriggerContext tc = ce.getTriggerContext();
        try {
            safeCommandPerformed(ce);
        } catch (ITIMUIFatalException e) {
            forwardToErrorPage(ce, e);
        } catch (ITIMUIException e) {
        	addMessageInfoForException(e, tc.getLocale());
			
       	    // If no script is defined in the adoption rule, show the last notebook page.
			//
			if (e.getMessageKey().equalsIgnoreCase("SCRIPT_NOT_DEFINED"))
			{
				// Clear the messages in the apply message box.
				//
				AWPage page = (AWPage) sessionWrapper.getAttribute("id.adopt.rule.detail.page");
				WMessageBox messageBox;
				// Each lookup is guarded because the page is present only if it was stored in the
				// session under this key.
				if (page!=null)
				{
					messageBox = (WMessageBox) page.findComponentById("id.adopt.rule.detail.apply.mbox");
					if (messageBox != null) messageBox.removeAllMessages();
				}
				
				WRadioButtonGroup scriptSelection=page != null ? (WRadioButtonGroup)page.findComponentById("adopt.rule.details.rules.advsimple") : null;
				// Pick the last notebook page.
				//
				WNotebook policyNotebook = page != null ? (WNotebook) page.findComponentById("id.adopt.rule.detail.nbook") : null;
				if (policyNotebook != null)
				{	
					// The last index is the page count minus one; for a 3-page notebook this
					// selects index 2.
					policyNotebook.setCurrentPageIndex(policyNotebook.getPageCount()-1);
				}
			}
        }
    }
    
    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException
    {
        // The view is used without a null check, so it must already be in the session before any
        // of these commands arrives.
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(ce.getTriggerContext());
        ARDetailsView view = (ARDetailsView)wrapper.getAttribute("ardetails.sessionid");
	    AWPage page = (AWPage) wrapper.getAttribute("id.adopt.rule.detail.page");
	    WNotebook policyNotebook = page != null ? (WNotebook) page.findComponentById("id.adopt.rule.detail.nbook") : null;
		// Command names are matched exactly: OK and Apply carry an "OK_" prefix, Cancel does not,
		// and any other name does nothing.
		action = ce.getCommandName();		
		if(action.equals("OK_id.adopt.rule.detail.ok")){			
			AdoptionRule adoptRule = null;
			adoptRule = processAdoptionRuleChanges(ce,view);
			adoptRule.save();
			// The services-task success view is replaced when the rule targets a service type or
			// is global, so those rules link back to the global adoption rules task instead.
			SuccessView successView = new SuccessView(wrapper, ce.getTriggerContext().getLocale(), "MANAGE_SERVICES", "MANAGE_ADOPTION_RULES");
			ArrayList taskIds = new ArrayList();
			if (view.getAdoptionRule().isServiceTypeTarget() || view.getAdoptionRule().isGlobal())
			{
				successView = new SuccessView(wrapper, ce.getTriggerContext().getLocale(), "CONFIGURE_SYSTEM", "GLOBAL_ADOPTION_RULES");
				taskIds.add("CONFIGURE_SYSTEM-GLOBAL_ADOPTION_RULES");
				RelatedTasksListener otherTasksListener = new RelatedTasksListener(taskIds);
				successView.addOtherTask("CONFIGURE_SYSTEM-GLOBAL_ADOPTION_RULES", otherTasksListener);				
			}
			else {				
				taskIds.add("MANAGE_POLICIES-MANAGE_ADOPTION_RULES");
				RelatedTasksListener otherTasksListener = new RelatedTasksListener(taskIds);
				successView.addOtherTask("MANAGE_ADOPTION_RULES", otherTasksListener);
			}			
			// Scope 0 is the branch where processAdoptionRuleChanges sets a service type rather
			// than a service list. A notebook of exactly 3 pages passes the service type name as
			// the second argument, and any other page count passes the localized "ALL" text. If
			// the page or notebook is missing, no arguments are set.
			if (view.getScope() == 0)
			{
				successView.setSuccessMessageKey("ADOPT_GLOBAL_RULE");
				if (page != null && policyNotebook != null){									
					if (policyNotebook.getPageCount() == 3)  
					{
						successView.setSuccessMessageArgs(new String [] {adoptRule.getName(), adoptRule.getServiceType().getName()});
					}
					else 
					{
						successView.setSuccessMessageArgs(new String[] {adoptRule.getName(), NLSUtils.getText(locale, "ALL")});
					}
				}					
			}
			else 
			{
				successView.setSuccessMessageKey("ADOPT_RULE");
				// Names are escaped because they go into the message as markup; for example a rule
				// named a<b appears as a&lt;b.
				successView.setSuccessMessageArgs(new String[] {escapeHtml(adoptRule.getName()), convertServicesToHtml(adoptRule)});
			}
			successView.clearPage();
			successView.set();

			view.clearPage();
			setForward(ce, successView.getUrl());			
		} else if(action.equals("OK_id.adopt.rule.detail.apply")){			
			AdoptionRule adoptRule = processAdoptionRuleChanges(ce,view);
			adoptRule.save();
			// Apply saves but stays on the page, putting the message into the view's apply message
			// box instead of forwarding.
			CustomMessageInfo messageInfo = new CustomMessageInfo(ce.getTriggerContext().getLocale(), "ADOPT_RULE_APPLY", UISuccessResources.class.getName(), null, 3, 0, null, false);			
			messageInfo.setId(view.getApplyMessageBoxId());				
			addMessageInfo(messageInfo);
		} else if(action.equals("id.adopt.rule.detail.cancel")){			
			AdoptionRule adoptrule = view.getAdoptionRule();
			
			//if advanced view is selected, restore the saved more fields values
            if(view.isRuleMoreFieldsChanged())
            {
      		   // The flag is set only when ARDetailsAdvSimpleListener backed up the attributes on
      		   // a switch to the advanced view, so only then are the backups put back and the flag
      		   // cleared.
      		   adoptrule.setSelectedAcctAttribute(view.getSavedSelectedAcctAttribute());
       		   adoptrule.setSelectedPersonAttribute(view.getSavedSelectedPersonAttribute());
       		   view.setIsRuleMoreFieldsChanged(false);
            }
		    view.unSet();
		    // Global and service-type rules return to the global filter page, and all others to
		    // the service filter page.
		    if (adoptrule.isServiceTypeTarget() || adoptrule.isGlobal())			              	 			   			    	
			    setForward(ce, "/jsp/system/global_adopt_rule_filter.jsp");
	        else			    	 			   			    	
			    setForward(ce, "/jsp/service/adopt_rule_filter.jsp");					
		}				
	}
    
    /**
     * Copies the name and description, then the service type or service list, then the script or
     * attribute selections into the view's rule. It returns that same object unsaved, and callers
     * save it.
     */
    public AdoptionRule processAdoptionRuleChanges(CommandEvent ce,ARDetailsView view) throws ITIMUIException
    {
		WComponent eventSource = (WComponent)ce.getSource();
		AWPage page = AWInputComponent.findAWPage(eventSource);
		AdoptionRule adoptRule = view.getAdoptionRule();
		
		WTextEntry textField = (WTextEntry) page.findComponentById(view.getNotebookGeneralNameId());
        String name = textField.getText();  
        adoptRule.setName(name); 
        WTextArea textArea = (WTextArea) page.findComponentById(view.getNotebookGeneralDescriptionId());
        String description = textArea.getText();  
        adoptRule.setDescription(description);       
		           
		if (view.getScope() == 0)
		{
		    //  Update the service type from the details view
	        ItimExtendedTableModel servicesTypeModel = view.getNotebookServiceTypeTableModel();
	        Collection col = servicesTypeModel.getSelectedObjects();
	        // Only the first selected service type is used; with no selection the rule keeps its
	        // previous one.
	        if(col != null && col.size() > 0){
	        	ServiceType selectedServiceType = (ServiceType)col.iterator().next();
	        	adoptRule.setServiceType(selectedServiceType);
	        }
		} 
		else 
		{		    
		    //  Update the services from the details view
	        ItimExtendedTableModel servicesModel = view.getNotebookServicesTableModel();
	        // Going through a HashSet drops services the set treats as equal, and the list order
	        // follows the set's iteration rather than the table's order.
	        Set currentServices = new HashSet(servicesModel.getAllObjects());	
	        adoptRule.setServices(new ArrayList(currentServices));
		}

		//  Update the rule from the details view
		WRadioButtonGroup scriptSelection=(WRadioButtonGroup)page.findComponentById("adopt.rule.details.rules.advsimple");
		// In the advanced view a blank script is stored as "{}" without parsing, any other text is
		// stored and passed to loadRule, and a null script leaves the rule untouched. This branch
		// passes true to setSimpleAdvView, and the simple branch passes false.
		if (!view.isSimple())
		{
		    textArea = (WTextArea) page.findComponentById(view.getNotebookRulesScriptTextId());        
		    String rule = textArea.getText();  
		   
			if (rule != null)
			{	
			   	//save just rule script as is	
			    if (rule.trim().length() == 0)
			    	adoptRule.setScriptText("{}");
			    else
			    {
			    	adoptRule.setScriptText(rule);			    	
			    	adoptRule.loadRule(rule);
			    }	
			    adoptRule.setSimpleAdvView(true);
			    if (scriptSelection != null)
			    	scriptSelection.setStatus(2, false);
			}
		}
		else
		{			
			adoptRule.setSimpleAdvView(false);
			// Index 0 holds the account attributes and index 1 the person attributes.
			List[] acctPersonAttrs= view.getAttributeValuesForMoreFields();
			List acctAttr = acctPersonAttrs[0];
			adoptRule.setSelectedAcctAttribute(acctAttr);
			List personAttr = acctPersonAttrs[1];
			adoptRule.setSelectedPersonAttribute(personAttr);						
			if (scriptSelection != null)
		    	scriptSelection.setStatus(2, false);
		}
	   // Clearing the flag after the form values are copied means a later Cancel does not restore
	   // backups taken before this copy.
	   view.setIsRuleMoreFieldsChanged(false);	
       return adoptRule;   
    }
    /**
     * Builds an HTML list with one escaped item per service; a rule with no services yields
     * "<UL></UL>".
     */
    public String convertServicesToHtml(AdoptionRule adoptRule) {
    	List services = adoptRule.getServices();
    	StringBuffer buff = new StringBuffer();
    	buff.append("<UL>");
    	for( int i = 0; i < services.size(); i++ ) {
    		Service service = (Service)services.get(i);
    		buff.append("<LI>" + escapeHtml(service.getName()) + "</LI>");
    	}
    	buff.append("</UL>");
    	return buff.toString();		
    }

    /**
     * Replaces the five HTML-special characters with entities and copies all others unchanged; a
     * null input returns null. For example, x<"y"&'z' becomes x&lt;&quot;y&quot;&amp;&#39;z&#39;.
     */
    private static String escapeHtml(String text) {
    	if (text == null) {
    		return null;
    	}
    	StringBuffer out = new StringBuffer(text.length());
    	for (int i = 0; i < text.length(); i++) {
    		char c = text.charAt(i);
    		switch (c) {
    			case '<': out.append("&lt;"); break;
    			case '>': out.append("&gt;"); break;
    			case '&': out.append("&amp;"); break;
    			case '"': out.append("&quot;"); break;
    			case '\'': out.append("&#39;"); break;
    			default: out.append(c); break;
    		}
    	}
    	return out.toString();
    }
}
