package com.ibm.itim.ui.view.workflow;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AccountRequestWorkflowDefinition;
import com.ibm.itim.ui.api.ActivityDefinition;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.api.EntitlementWorkflowDefinition;
import com.ibm.itim.ui.api.WorkflowDesignerApplet;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.workflow.WDActionsListener;
import com.ibm.itim.ui.listener.workflow.WDActivitiesListener;
import com.ibm.itim.ui.listener.workflow.WDBUBrowseListener;
import com.ibm.itim.ui.listener.workflow.helper.WDetailsListenerHelper;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.itim.workflow.definition.ProcessDefinition;
import com.ibm.itim.workflow.definition.ProcessDefinitionParser;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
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
	/** The process of the simple activities page, or null when the process is not a plain chain of them. */
	private ProcessDefinition process;
	private final ItimExtendedTableModel activitiesModel;

	public EntitlementWorkflowDetailsView(SessionWrapper wrapper, Locale locale, EntitlementWorkflowDefinition workflow) {
		super(wrapper, locale);
		setWorkflowDefinition((EntitlementWorkflowDefinition) workflow.clone(), true);
		_sessionObjectsMap.put("view_workflow_details_session_id", this);
		WDetailsListenerHelper helper = new WDetailsListenerHelper(wrapper);
		_sessionObjectsMap.put("id_workflow_details_actions_listener", new WDActionsListener(wrapper, helper));
		_sessionObjectsMap.put("id_workflow_details_general_bu_browse_listener", new WDBUBrowseListener(helper));
		activitiesSelection = new DefaultExtendedListModel(new Object[] { JspUtils.getText(locale, "SIMPLE"),
				JspUtils.getText(locale, "ADVANCED") });
		activitiesModel = new ItimExtendedTableModel(new Object[] { JspUtils.getText(locale, "NAME"),
				JspUtils.getText(locale, "TYPE") }, 0);
		_sessionObjectsMap.put(getNotebookActivitiesSimpleTableModelId(), activitiesModel);
		_sessionObjectsMap.put(getNotebookActivitiesSimpleTypeModelId(), new DefaultExtendedListModel(new Object[] {
				JspUtils.getText(locale, "APPROVAL"), JspUtils.getText(locale, "MAIL"), JspUtils.getText(locale, "RFI") }));
		_sessionObjectsMap.put("id_workflow_details_activities_simple_listener", new WDActivitiesListener(wrapper, helper));
		setActivities(loadProcess(workflow.getAttributeValue("erxml"), workflow.getName()));
	}

	/**
	 * The activities of the process from START to END when it is a plain chain of approvals, mails
	 * and requests for information (the process is then the one the simple page edits); else none.
	 */
	private List loadProcess(String xml, String name) {
		List<ActivityDefinition> chain = new ArrayList<ActivityDefinition>();
		ProcessDefinition pd;
		try {
			pd = xml == null ? null : ProcessDefinitionParser.parse(xml);
		} catch (Exception e) {
			return chain;
		}
		if (pd == null) {
			pd = ProcessDefinition.create(name);
			pd.addActivity(new com.ibm.itim.workflow.definition.ActivityDefinition("START", "START", null));
			pd.addActivity(new com.ibm.itim.workflow.definition.ActivityDefinition("END", "END", null));
			pd.addTransition("START", "END", null);
		}
		String cur = null;
		for (Iterator it = pd.getActivities().iterator(); it.hasNext();) {
			com.ibm.itim.workflow.definition.ActivityDefinition a = (com.ibm.itim.workflow.definition.ActivityDefinition) it.next();
			if ("START".equals(a.getType()))
				cur = a.getId();
		}
		while (cur != null) {
			String[] next = null;
			for (String[] t : pd.getTransitions()) {
				if (t[0].equals(cur)) {
					if (next != null || t[2] != null)
						return chain;
					next = t;
				}
			}
			com.ibm.itim.workflow.definition.ActivityDefinition a = next == null ? null : pd.getActivity(next[1]);
			if (a == null)
				return chain;
			if ("END".equals(a.getType()))
				break;
			if (!a.getType().matches("APPROVAL|MAIL|RFI") || chain.size() > pd.getActivities().size())
				return chain;
			chain.add(ActivityDefinition.wrap(a));
			cur = a.getId();
		}
		if (cur != null && chain.size() + 2 == pd.getActivities().size())
			process = pd;
		return chain;
	}

	/** Shows the activities, in their order, in the simple activities table. */
	public void setActivities(List activities) {
		activitiesModel.clear();
		for (Iterator it = activities.iterator(); it.hasNext();) {
			ActivityDefinition a = (ActivityDefinition) it.next();
			activitiesModel.addRow(new Object[] { a.toString(), a.getDefinition().getType() }, a);
		}
	}

	public String getNotebookActivitiesSimpleTableModelId() {
		return "id_workflow_details_activities_simple_table_model";
	}

	/** The session name of the list of the kinds of activity to create (approval, mail, RFI). */
	public String getNotebookActivitiesSimpleTypeModelId() {
		return "id_workflow_details_activities_simple_type_model";
	}

	/** Whether the simple activities page can change the activities (the process is a plain chain of them). */
	public boolean isEditable() {
		return process != null;
	}

	/** The process the simple activities page edits, or null. */
	public ProcessDefinition getProcessDefinition() {
		return process;
	}

	/** The process of the simple activities when they are the ones in use (not the designer's), else null. */
	public ProcessDefinition getSimpleProcessDefinition() {
		return activityAdvanced ? null : process;
	}

	public String getWorkflowName() throws ITIMUIException {
		return getWorkflowDefinition().getName();
	}

	/** The type of service an account request workflow is for, or null. */
	public ServiceType getWorkflowServiceType() throws ITIMUIException {
		EntitlementWorkflowDefinition workflow = getWorkflowDefinition();
		return workflow instanceof AccountRequestWorkflowDefinition
				? ((AccountRequestWorkflowDefinition) workflow).getServiceType() : null;
	}

	public String getUrl() {
		return "/jsp/workflow/workflow_details.jsp";
	}

	public String getPageName() {
		return "page_workflow_details";
	}

	/** The markup that starts the designer on the workflow (the advanced activities page). */
	public String getNotebookActivitiesAdvancedAppletPluginTag() throws ITIMUIException {
		// the designer's workflow name (processDefID) is the one the page's name field holds, a new workflow's too
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
		WTextEntry name = page == null ? null : (WTextEntry) page.findComponentById("id_workflow_details_general_name");
		if (name != null && name.getText() != null && name.getText().trim().length() > 0)
			applet.getWorkflow(false).setAttribute("ername", name.getText().trim());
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
