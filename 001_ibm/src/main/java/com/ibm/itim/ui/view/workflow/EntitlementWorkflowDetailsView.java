package com.ibm.itim.ui.view.workflow;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.EntitlementWorkflowDefinition;
import com.ibm.itim.ui.api.WorkflowDesignerApplet;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.workflow.WDActionsListener;
import com.ibm.itim.ui.listener.workflow.WDBUBrowseListener;
import com.ibm.itim.ui.listener.workflow.helper.WDetailsListenerHelper;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Locale;

/**
 * The notebook of an account request workflow (an entitlement workflow definition); its advanced
 * activities page is the workflow designer, started on a copy of the definition. The view is in the
 * session as "view_workflow_details_session_id".
 */
public class EntitlementWorkflowDetailsView extends AbstractPageView {
	private static final long serialVersionUID = 1L;

	private WorkflowDesignerApplet applet;
	private final DefaultExtendedListModel activitiesSelection;
	private boolean activityAdvanced;

	public EntitlementWorkflowDetailsView(SessionWrapper wrapper, Locale locale, EntitlementWorkflowDefinition workflow) {
		super(wrapper, locale);
		setWorkflowDefinition((EntitlementWorkflowDefinition) workflow.clone(), true);
		_sessionObjectsMap.put("view_workflow_details_session_id", this);
		WDetailsListenerHelper helper = new WDetailsListenerHelper(wrapper);
		_sessionObjectsMap.put("id_workflow_details_actions_listener", new WDActionsListener(wrapper, helper));
		_sessionObjectsMap.put("id_workflow_details_general_bu_browse_listener", new WDBUBrowseListener(helper));
		activitiesSelection = new DefaultExtendedListModel(new Object[] { JspUtils.getText(locale, "SIMPLE"),
				JspUtils.getText(locale, "ADVANCED") });
	}

	public String getUrl() {
		return "/jsp/workflow/workflow_details.jsp";
	}

	public String getPageName() {
		return "page_workflow_details";
	}

	/** The markup that starts the designer on the workflow (the advanced activities page). */
	public String getNotebookActivitiesAdvancedAppletPluginTag() throws ITIMUIException {
		return applet.getAppletPluginTagForEntitlementWorkflow();
	}

	public WorkflowDesignerApplet getWorkflowDesignerApplet() {
		return applet;
	}

	/** The Simple / Advanced choice of the activities page (index 0 simple, 1 advanced). */
	public DefaultExtendedListModel getNotebookActivitiesSelectionListModel() {
		return activitiesSelection;
	}

	public String getNotebookActivitiesSimpleContainerId() {
		return "id_workflow_details_activities_simple";
	}

	public String getNotebookActivitiesAdvancedContainerId() {
		return "id_workflow_details_activities_advanced";
	}

	public void setActivitySimple() {
		activityAdvanced = false;
	}

	public void setActivityAdvanced() {
		activityAdvanced = true;
	}

	/** Leaving the designer loses its unsaved changes: the switch asks first; none else. */
	public String getScriptLossConfirmationJS() {
		return activityAdvanced ? "if (!confirm('" + JspUtils.getText(_locale, "WORKFLOW_CHANGES_LOST_CONFIRM")
				.replace("'", "\\'") + "')) return false;" : "";
	}

	/** The workflow being edited (the designer works on it). */
	public EntitlementWorkflowDefinition getWorkflowDefinition() throws ITIMUIException {
		return (EntitlementWorkflowDefinition) applet.getWorkflow(false);
	}

	/**
	 * Edits the workflow from now on (synch: the designer starts from the workflow's own process,
	 * not from what it kept in the session).
	 */
	public void setWorkflowDefinition(EntitlementWorkflowDefinition workflow, boolean synch) {
		applet = AbstractITIMManagerFactory.getFactory().createWorkflowDesignerApplet(_wrapper.getSession(), workflow,
				"workflow_details");
		if (synch)
			applet.clearCache();
	}

	/** The workflow was saved: the designer starts from its saved process. */
	public void synchOriginalWorkflowDefinition() {
		applet.clearCache();
	}

	/** Whether the workflow is one stored already (changed, not created). */
	public void setIsModifyOperation(boolean modify) {
		_sessionObjectsMap.put("id_workflow_details_modify", Boolean.valueOf(modify));
	}

	public String getMessageBoxId() {
		return "id_workflow_details_messagebox";
	}

	public String getNotebookId() {
		return "id_workflow_details_notebook";
	}

	public void setNotebookCurrentPage(int page) {
		_sessionObjectsMap.put("id_workflow_details_notebook_page", Integer.valueOf(page));
	}

	public String getNotebookActivitiesSimpleTable() {
		return "id_workflow_details_activities_simple_table";
	}

	/** Drops what the designer kept in the session for the workflow (the page is left unsaved). */
	public void clearPermissions() {
		applet.clearCache();
	}

	public void unset() {
		unSet();
	}
}
