package com.ibm.itim.ui.listener.workflow.helper;

import com.ibm.itim.ui.api.AccountProfile;
import com.ibm.itim.ui.api.ActivityDefinition;
import com.ibm.itim.ui.api.EntitlementWorkflowDefinition;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.workflow.EntitlementWorkflowDetailsView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

/**
 * The work of the workflow details page for its listeners: the workflow with what the page and the
 * designer hold, and the pages after a save.
 */
public class WDetailsListenerHelper implements Serializable {
	private static final long serialVersionUID = 1L;

	private final SessionWrapper wrapper;
	private final Locale locale;
	private WActivityListenerHelper activityHelper;

	public WDetailsListenerHelper(SessionWrapper wrapper) {
		this.wrapper = wrapper;
		Locale l = (Locale) wrapper.getSession().getAttribute("browserLocale");
		locale = l != null ? l : Locale.getDefault();
	}

	/** The portfolio task the page belongs to (for titles). */
	public String getPortfolioTask() {
		return "MANAGE_ACCOUNT_REQUEST_WORKFLOWS";
	}

	/** The workflow with the process the designer holds. */
	public EntitlementWorkflowDefinition processWorkflowDefinition(EntitlementWorkflowDetailsView view)
			throws ITIMUIException {
		EntitlementWorkflowDefinition workflow = (EntitlementWorkflowDefinition) view.getWorkflowDesignerApplet()
				.getWorkflow(true);
		getActivityHelper().writeProcess(view);
		return workflow;
	}

	public WActivityListenerHelper getActivityHelper() {
		if (activityHelper == null)
			activityHelper = new WActivityListenerHelper(wrapper);
		return activityHelper;
	}

	/** Opens the page of the workflow's activity. */
	public void change(ActivityDefinition activity, boolean editable, AContext ac) throws ITIMUIException {
		getActivityHelper().change(this, activity, editable, ac);
	}

	public void setupApprovalActivityView(String wfName, int status, boolean editable) {
		getActivityHelper().setupApprovalActivityView(this, wfName, status, editable);
	}

	public void setupMailActivityView(String wfName, int status, boolean editable, AContext ac) {
		getActivityHelper().setupMailActivityView(this, wfName, status, editable);
	}

	public void setupRFIActivityView(String wfName, int status, boolean editable, AccountProfile accountProfile) {
		getActivityHelper().setupRFIActivityView(this, wfName, status, editable, accountProfile);
	}

	public int getActivityType(EntitlementWorkflowDetailsView view) {
		return getActivityHelper().getActivityType(view);
	}

	/** Makes the activities, in their order, the workflow's process and its activities table. */
	public void refreshWorkflowDetailsViewActivities(EntitlementWorkflowDetailsView view, List activities)
			throws ITIMUIException {
		getActivityHelper().refreshWorkflowDetailsViewActivities(view, activities);
	}

	/** The workflow with the page's name and description and the designer's process. */
	public EntitlementWorkflowDefinition getRefreshedWorkflowDefinition(EntitlementWorkflowDetailsView view)
			throws ITIMUIException {
		EntitlementWorkflowDefinition workflow = processWorkflowDefinition(view);
		AWPage page = (AWPage) wrapper.getAttribute(view.getPageName());
		if (page != null) {
			copy(page, "id_workflow_details_general_name", workflow, "ername");
			copy(page, "id_workflow_details_general_description", workflow, "description");
		}
		return workflow;
	}

	private static void copy(AWPage page, String id, EntitlementWorkflowDefinition workflow, String attribute) {
		WTextEntry entry = (WTextEntry) page.findComponentById(id);
		if (entry != null && entry.getText() != null)
			workflow.setAttribute(attribute, entry.getText().trim());
	}

	/** The page after the save (message: a warning to show with it, or null). */
	public void setupSuccess(EntitlementWorkflowDefinition workflow, MessageInfo message) {
		SuccessView view = new SuccessView(wrapper, locale, "DESIGN_WORKFLOWS", getPortfolioTask());
		view.setSuccessMessageKey("WORKFLOW_SAVED");
		view.setSuccessMessageArgs(new String[] { workflow.getName() });
		if (message != null)
			view.setWarningMessageInfo(message);
		view.set();
	}

	/** The message the page shows once its changes are applied. */
	public MessageInfo getApplyMessageInfo(EntitlementWorkflowDetailsView view) {
		MessageInfo info = new MessageInfo(locale, "WORKFLOW_CHANGES_APPLIED", UIMessageResources.class.getName(),
				null, 3, 0, null, false);
		info.setId(view.getMessageBoxId());
		return info;
	}
}
