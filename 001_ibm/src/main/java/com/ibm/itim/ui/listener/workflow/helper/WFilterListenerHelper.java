package com.ibm.itim.ui.listener.workflow.helper;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AccountRequestWorkflowDefinition;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.EntitlementWorkflowDefinition;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.workflow.EntitlementWorkflowDetailsView;
import com.ibm.psw.wcl.components.message.MessageInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The work of the Manage Account Request Workflows page for its listeners: the search, the rows of
 * its results, the details page of a new or chosen workflow, and the delete with its confirmation.
 */
public class WFilterListenerHelper implements Serializable {
	private static final long serialVersionUID = 1L;

	private final SessionWrapper wrapper;
	private final Locale locale;

	public WFilterListenerHelper(SessionWrapper wrapper) {
		this.wrapper = wrapper;
		Locale l = (Locale) wrapper.getSession().getAttribute("browserLocale");
		locale = l != null ? l : Locale.getDefault();
	}

	/** The account request workflows whose name matches (searched by name only). */
	public List find(String searchInfo, int searchBy) throws ITIMUIException {
		return AbstractITIMManagerFactory.getFactory().getAccountRequestWorkflowSearch(wrapper.getSession())
				.searchWorkflowsByServiceTypeAndWorkflowFilter(null, searchInfo);
	}

	/** Name, type of service, business unit. */
	public String[] createResultsRow(EntitlementWorkflowDefinition workflow) throws ITIMUIException {
		BusinessUnit unit = workflow.getBusinessUnit();
		String type = workflow instanceof AccountRequestWorkflowDefinition
				? ((AccountRequestWorkflowDefinition) workflow).getServiceTypeText() : "";
		return new String[] { workflow.getName(), type, unit == null ? "" : unit.getName() };
	}

	/** Nothing to add once the results are in the table. */
	public void doAfterPopulate() {
	}

	public void create() throws ITIMUIException {
		change(AbstractITIMManagerFactory.getFactory().createAccountRequestWorkflowDefinition(wrapper.getSession()), false);
	}

	/** Opens the details page of the workflow (readOnly: it is only looked at). */
	public void change(EntitlementWorkflowDefinition workflow, boolean readOnly) throws ITIMUIException {
		new EntitlementWorkflowDetailsView(wrapper, locale, workflow).set();
		wrapper.setAttribute("workflow_details_readonly", Boolean.valueOf(readOnly));
	}

	/** Removes each workflow; gives those that could not be removed, with why. */
	public Map delete(List workflows) {
		Map failures = new LinkedHashMap();
		for (Iterator it = workflows.iterator(); it.hasNext();) {
			EntitlementWorkflowDefinition workflow = (EntitlementWorkflowDefinition) it.next();
			try {
				workflow.remove();
			} catch (ITIMUIException e) {
				failures.put(workflow, e);
			}
		}
		return failures;
	}

	/**
	 * Sorts the workflows chosen for delete: those the user may remove and those not. The directory
	 * marks no workflow as a default one, so defaultWorkflows stays as it is.
	 */
	public void prepareWorkflowCategoriesList(Collection workflows, List authorizedWorkflows,
			List unauthorizedWorkflows, List defaultWorkflows) throws ITIMUIException {
		for (Iterator it = workflows.iterator(); it.hasNext();) {
			EntitlementWorkflowDefinition workflow = (EntitlementWorkflowDefinition) it.next();
			(workflow.isOperationAllowed("remove") ? authorizedWorkflows : unauthorizedWorkflows).add(workflow);
		}
	}

	public List getWorkflowNames(List workflows) {
		List names = new ArrayList();
		for (Iterator it = workflows.iterator(); it.hasNext();)
			names.add(((EntitlementWorkflowDefinition) it.next()).getName());
		return names;
	}

	/** Asks to confirm the delete of the workflows; the messages say which of the chosen ones stay. */
	public void setupDeleteConfirmation(List workflows, MessageInfo unauthorizedMessage,
			MessageInfo defaultWorkflowsMessage, ITIMListener listener) {
		Map buttons = new LinkedHashMap();
		buttons.put("DELETE", listener);
		buttons.put("CANCEL", listener);
		ConfirmationView view = new ConfirmationView(wrapper, locale, "DESIGN_WORKFLOWS",
				"MANAGE_ACCOUNT_REQUEST_WORKFLOWS", buttons);
		view.setListAsMessageArg(getWorkflowNames(workflows), "DELETE_ACCOUNT_REQUEST_WORKFLOWS_ITEMS",
				"DELETE_ACCOUNT_REQUEST_WORKFLOWS_NUMBER");
		if (unauthorizedMessage != null)
			view.getMessageBox().addMessage(unauthorizedMessage);
		if (defaultWorkflowsMessage != null)
			view.getMessageBox().addMessage(defaultWorkflowsMessage);
		view.set();
	}

	/** The page after the delete: the workflows removed, and an error naming those that were not. */
	public void setupDeleteSuccess(Set successes, Map failures, ITIMListener listener) {
		if (!failures.isEmpty())
			listener.addMessageInfoForException(new ITIMUIException("ERROR_DELETE_WORKFLOWS",
					new Object[] { String.join(", ", getWorkflowNames(new ArrayList(failures.keySet()))) }), locale);
		if (successes.isEmpty())
			return;
		SuccessView view = new SuccessView(wrapper, locale, "DESIGN_WORKFLOWS", "MANAGE_ACCOUNT_REQUEST_WORKFLOWS");
		view.setListAsMessageArg(getWorkflowNames(new ArrayList(successes)), "DELETE_ACCOUNT_REQUEST_WORKFLOWS_ITEMS",
				"DELETE_ACCOUNT_REQUEST_WORKFLOWS_NUMBER");
		view.set();
	}
}
