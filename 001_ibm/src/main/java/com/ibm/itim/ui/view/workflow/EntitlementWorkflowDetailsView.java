package com.ibm.itim.ui.view.workflow;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.EntitlementWorkflowDefinition;
import com.ibm.itim.ui.api.WorkflowDesignerApplet;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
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

	private final WorkflowDesignerApplet applet;
	private final DefaultExtendedListModel activitiesSelection;
	private boolean activityAdvanced;

	public EntitlementWorkflowDetailsView(SessionWrapper wrapper, Locale locale, EntitlementWorkflowDefinition workflow) {
		super(wrapper, locale);
		applet = AbstractITIMManagerFactory.getFactory().createWorkflowDesignerApplet(wrapper.getSession(),
				(EntitlementWorkflowDefinition) workflow.clone(), "workflow_details");
		_sessionObjectsMap.put("view_workflow_details_session_id", this);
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
}
