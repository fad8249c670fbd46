/*
 * Dispatches commands from the workflow filter page: create, change, a two-step delete, cancel,
 * and opening a workflow from a result-table link. The session wrapper holds the shared state: the
 * filter view, the results table model, the authorized workflows pending deletion under WORKFLOWS,
 * and the two warning messages, kept there so later requests can remove them. Delete runs in
 * order: the filter delete button sorts the selection and stores what may be deleted, then DELETE
 * or CANCEL from the confirmation page uses and clears that state.
 */
package com.ibm.itim.ui.listener.workflow;

import com.ibm.itim.ui.api.EntitlementWorkflowDefinition;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.workflow.helper.WFilterListenerHelper;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.FilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WFActionsListener extends ITIMListener {

    private static Logger log = Logger.getLogger(WFActionsListener.class.getPackage().getName());

    private SessionWrapper wrapper;
    private WFilterListenerHelper helper;

    public WFActionsListener(SessionWrapper wrapper, WFilterListenerHelper helper) {
        this.wrapper = wrapper;
        this.helper = helper;
    }

    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        try {
            safeCommandPerformed(ce);
        } catch (ITIMUIException e) {
            log.log(Level.SEVERE, "WFActionsListener internal error", e);
            addMessageInfoForException(e, locale);
        }
    }

    /**
     * Actions are told apart by the name of the input component that fired. Any name not matched
     * falls to the last branch, which treats the source as a result-table hyperlink.
     */
    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
        
        FilterView filterView = (FilterView) wrapper.getAttribute("view_session_id"); 
        String action = ((AWInputComponent) ce.getSource()).getName();
        
        if ("id_filter_button_create".equals(action)) {
            helper.create();
            setForward(ce, "/jsp/workflow/workflow_details.jsp");         
        } else if ("id_filter_button_change".equals(action)) {
            // Change uses the first selected object of the results table model named by the filter
            // view. The helper's second argument is false here and true in the link branch.
            ItimExtendedTableModel model = (ItimExtendedTableModel) wrapper
                    .getAttribute(filterView.getFilterResultsTableModelId());
            EntitlementWorkflowDefinition workflow = 
                (EntitlementWorkflowDefinition) model.getSelectedObjects().iterator().next();
            helper.change(workflow, false);
            setForward(ce, "/jsp/workflow/workflow_details.jsp");            
        } else if ("id_filter_button_delete".equals(action)) {
            delete(ce, filterView);
        } else if ("DELETE".equals(action)) {
            // This list was stored by delete() when the confirmation page was prepared. It is
            // removed from the session before deleting, along with both warnings.
            List authorizedWorkflows = (List) wrapper.getAttribute("WORKFLOWS");
            wrapper.removeAttribute("WORKFLOWS");
            removeUnauthorizedMessage();
            removeDefaultWorkflowDeleteMessage();
            
            Map failures = helper.delete(authorizedWorkflows);
           
            // Successes are the authorized workflows that are not keys of the failure map. For
            // example, with four authorized and one failure, three succeed and the success page is
            // chosen; if all four fail, the filter page is shown again.
            Set successes = new HashSet(authorizedWorkflows);
            successes.removeAll(failures.keySet());
            if (successes.isEmpty())
                setForward(ce, "/jsp/common/filter.jsp");
            else
                setForward(ce, "/jsp/common/success.jsp");
            helper.setupDeleteSuccess(successes, failures, this);
        } else if ("CANCEL".equals(action)) {
            // Drops the pending list, both warnings and the confirmation entries, so a later
            // delete starts without leftover state.
            wrapper.removeAttribute(ConfirmationView.ID);
            wrapper.removeAttribute("page.confirmation");
            wrapper.removeAttribute("WORKFLOWS");
            removeUnauthorizedMessage();
            removeDefaultWorkflowDeleteMessage();
            setForward(ce, "/jsp/common/filter.jsp");            
        } else {
            // Result table link: its description holds the row index
            WHyperlink link = (WHyperlink) ce.getSource();
            // The parsed index is used as a position in the model's stored objects, so it must
            // match the order in which rows were added.
            int requestIndex = Integer.parseInt(link.getDescription());
            ItimExtendedTableModel model = (ItimExtendedTableModel) wrapper
                    .getAttribute(filterView.getFilterResultsTableModelId());

            EntitlementWorkflowDefinition workflow = 
                (EntitlementWorkflowDefinition) model.get(requestIndex);
            helper.change(workflow, true);
            setForward(ce, "/jsp/workflow/workflow_details.jsp");   
        }
    }

	/**
	 * Clears warnings from any earlier attempt, then has the helper split the selection into
	 * authorized, unauthorized and default lists, and builds one warning for each non-empty
	 * problem list. With nothing authorized, the warnings go straight onto the filter page.
	 * Otherwise the authorized list is stored as WORKFLOWS and the confirmation is set up with the
	 * warnings attached. A null selection sets no forward.
	 */
	private void delete(CommandEvent ce, FilterView filterView) throws ITIMUIException 
	{
        removeUnauthorizedMessage();
        removeDefaultWorkflowDeleteMessage();
        ItimExtendedTableModel model = (ItimExtendedTableModel) wrapper
        	.getAttribute(filterView.getFilterResultsTableModelId());
        Collection workflows = model.getSelectedObjects();

        if (workflows != null) {
        	List<EntitlementWorkflowDefinition> authorizedWorkflows
    			= new ArrayList<EntitlementWorkflowDefinition>();
        	List<EntitlementWorkflowDefinition> unauthorizedWorkflows
				= new ArrayList<EntitlementWorkflowDefinition>();
        	List defaultWorkflows
				= new ArrayList<EntitlementWorkflowDefinition>();
        	
        	helper.prepareWorkflowCategoriesList(workflows, authorizedWorkflows, unauthorizedWorkflows,
        			defaultWorkflows);
    		
        	MessageInfo unauthorizedMessage = null;
        	MessageInfo defaultWorkflowsDeleteMessage = null;
        	
        	unauthorizedMessage = getUnauthorizedMessage(authorizedWorkflows, unauthorizedWorkflows,
        			defaultWorkflows);
        	// Warnings are also kept in the session so that DELETE, CANCEL or the next delete can
        	// find and remove them.
        	if (unauthorizedMessage != null)
        		wrapper.setAttribute("WORKFLOWS_UNAUTHORIZED_MESSAGE", unauthorizedMessage);
        	
        	defaultWorkflowsDeleteMessage = getDefaultWorkflowsDeleteMessage(defaultWorkflows);
        	if (defaultWorkflowsDeleteMessage != null)
        		wrapper.setAttribute("def_workflows_delete_message", 
        				defaultWorkflowsDeleteMessage);

        	if (authorizedWorkflows.size() == 0) {
                if (unauthorizedMessage != null)
                	addMessageInfo(unauthorizedMessage);
                if (defaultWorkflowsDeleteMessage != null)
                	addMessageInfo(defaultWorkflowsDeleteMessage);
                setForward(ce, "/jsp/common/filter.jsp");
        	} else {
        		wrapper.setAttribute("WORKFLOWS", authorizedWorkflows);
                helper.setupDeleteConfirmation(authorizedWorkflows, unauthorizedMessage,
                		defaultWorkflowsDeleteMessage, this);
        		setForward(ce, "/jsp/common/confirmation.jsp");
        	}
        }
	}

	/**
	 * Returns null when no workflow is unauthorized. If every selected workflow is unauthorized,
	 * the ALL key is used with no insets. Otherwise up to ten give the ITEMS key with a bullet
	 * list of names, and more give NUMBER with the count; for example, 12 gives NUMBER with the
	 * inset 12.
	 */
	private MessageInfo getUnauthorizedMessage(List authorizedWorkflows, List unauthorizedWorkflows,
			List defaultWorkflows) {
		MessageInfo unauthorizedMessage = null;
		if (unauthorizedWorkflows.size() > 0) {
			String messageKey = null;
			String[] insets = null;
			if (defaultWorkflows.size() == 0 && authorizedWorkflows.size() == 0) {
				messageKey = "ERROR_DELETE_WORKFLOW_NOT_AUTHORIZED_ALL";
			} else {
				if (unauthorizedWorkflows.size() <= 10) {
					messageKey = "ERROR_DELETE_WORKFLOW_NOT_AUTHORIZED_ITEMS";
				}
				else {
					messageKey = "ERROR_DELETE_WORKFLOW_NOT_AUTHORIZED_NUMBER";
				}
				String inset = getInset(unauthorizedWorkflows);
				insets = new String[] { inset };	
			} 
			unauthorizedMessage = new MessageInfo(locale, messageKey, UIMessageResources.class.getName(),
				getTmsId(messageKey), 1, 0, insets, false);
		}  
		return unauthorizedMessage;
	}

	/**
	 * Returns null when there are no default workflows. It uses the same ten-item threshold and
	 * inset rule as the unauthorized message, so 11 defaults give the MAX_MESSAGE_ITEMS key with
	 * the inset 11.
	 */
	private MessageInfo getDefaultWorkflowsDeleteMessage(List defaultWorkflows) {
		MessageInfo defaultWorkflowsDeleteMessage = null;
		if (defaultWorkflows.size() > 0) {
			String messageKey = null;
			String[] insets = null;
			if (defaultWorkflows.size() <= 10) {
				messageKey = "ERROR_DELETE_DEFAULT_WORKFLOWS";
			}
			else {
				messageKey = "ERROR_DELETE_DEFAULT_WORKFLOWS_MAX_MESSAGE_ITEMS";
			}
			String inset = getInset(defaultWorkflows);
			insets = new String[] { inset };
			defaultWorkflowsDeleteMessage = new MessageInfo(locale, messageKey, UIMessageResources.class.getName(),
				getTmsId(messageKey), 1, 0, insets, false);
		}
		return defaultWorkflowsDeleteMessage;
	}

	/**
	 * The size test here matches the callers' ten-item thresholds, so a count inset always pairs
	 * with a count message and a name list with an items message.
	 */
	private String getInset(List workflows) {
		String inset = "";
		if (workflows.size() > 10) {
			inset = String.valueOf(workflows.size()); 
		}
		else {
			List workflowNames = helper.getWorkflowNames(workflows);
			if (workflowNames != null && workflowNames.size() > 0) {
				inset = JspUtils.createBulletListHTML(workflowNames);
			}
		} 
		return inset;
	}
	
	/**
	 * Removes both the session entry and the displayed message, keeping the two in step. When no
	 * warning was stored, the call does nothing.
	 */
	private void removeUnauthorizedMessage() {
        MessageInfo unauthorizedMessage =(MessageInfo) 
        wrapper.getAttribute("WORKFLOWS_UNAUTHORIZED_MESSAGE");
        if (unauthorizedMessage != null) {
        	wrapper.removeAttribute("WORKFLOWS_UNAUTHORIZED_MESSAGE");
        	removeMessageInfo(unauthorizedMessage);
        }
	}

	private void removeDefaultWorkflowDeleteMessage() {
        MessageInfo unauthorizedMessage =(MessageInfo) 
        	wrapper.getAttribute("def_workflows_delete_message");
        if (unauthorizedMessage != null) {
        	wrapper.removeAttribute("def_workflows_delete_message");
        	removeMessageInfo(unauthorizedMessage);
        }
	}
}
