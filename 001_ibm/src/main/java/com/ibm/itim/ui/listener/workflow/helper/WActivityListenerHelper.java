package com.ibm.itim.ui.listener.workflow.helper;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AccountProfile;
import com.ibm.itim.ui.api.ActivityDefinition;
import com.ibm.itim.ui.api.MailTemplate;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.workflow.ActivityView;
import com.ibm.itim.ui.view.workflow.EntitlementWorkflowDetailsView;
import com.ibm.itim.ui.view.workflow.MailActivityTemplateView;
import com.ibm.itim.ui.view.workflow.MailTemplateView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.itim.workflow.definition.ActivityDefinitionManualApproval;
import com.ibm.itim.workflow.definition.ActivityDefinitionManualRFI;
import com.ibm.itim.workflow.definition.ProcessDefinition;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The work of the activity pages of a workflow's simple activities: the activity pages, the mail
 * templates a mail activity is loaded from, and the workflow's process made of the activities in
 * their order (START, the activities, END).
 */
public class WActivityListenerHelper implements Serializable {
	private static final long serialVersionUID = 1L;

	private final SessionWrapper wrapper;
	private final Locale locale;

	public WActivityListenerHelper(SessionWrapper wrapper) {
		this.wrapper = wrapper;
		Locale l = (Locale) wrapper.getSession().getAttribute("browserLocale");
		locale = l != null ? l : Locale.getDefault();
	}

	/** The kind of participant at the index of the activity page's participant list, or 0 (none). */
	public int getParticipantType(int comboIndex) {
		return comboIndex >= 0 && comboIndex < ActivityView.PARTICIPANT_TYPES.length
				? ActivityView.PARTICIPANT_TYPES[comboIndex] : 0;
	}

	/** Removes the messages shown on the mail template page. */
	public void clearMailTemplateMessages() {
		MailTemplateView view = (MailTemplateView) wrapper.getAttribute("view_workflow_mailtemplate_session_id");
		AWPage page = view == null ? null : (AWPage) wrapper.getAttribute(view.getPageName());
		WComponent box = page == null ? null : page.findComponentById(view.getMessageBoxId());
		if (box instanceof WMessageBox) {
			((WMessageBox) box).removeAllMessages();
		}
	}

	/** The view's template with what its page holds (the name only while the template is not stored). */
	public MailTemplate getRefreshedMailTemplate(MailTemplateView view) {
		MailTemplate template = view.getMailTemplate();
		AWPage page = (AWPage) wrapper.getAttribute(view.getPageName());
		if (page != null) {
			if (template.isDraft()) {
				String name = text(page, view.getNameId());
				if (name != null) {
					template.setName(name.trim());
				}
			}
			String subject = text(page, view.getSubjectId());
			if (subject != null) {
				template.setSubject(subject);
			}
			String body = text(page, view.getBodyId());
			if (body != null) {
				template.setBody(body);
			}
			String html = text(page, view.getHtmlBodyId());
			if (html != null) {
				template.setHtmlBody(html);
			}
		}
		return template;
	}

	private static String text(AWPage page, String id) {
		WComponent c = page.findComponentById(id);
		return c instanceof WTextEntry ? ((WTextEntry) c).getText() : c instanceof WTextArea ? ((WTextArea) c)
				.getText() : null;
	}

	/** Writes the template and selects it in the templates table. */
	public void saveAndSelectMailTemplate(MailTemplate template, MailActivityTemplateView view, AContext ac)
			throws ITIMUIException {
		template.save();
		fill(view.getTableModel(), template.getName(), ac);
	}

	/** Reads the tenant's mail templates into the table (by name); the template selected stays selected. */
	public void refreshMailTemplatesTable(MailActivityTemplateView view) throws ITIMUIException {
		ItimExtendedTableModel model = view.getTableModel();
		Collection selected = model.getSelectedObjects();
		fill(model, selected.isEmpty() ? null : ((MailTemplate) selected.iterator().next()).getName(), null);
	}

	private void fill(ItimExtendedTableModel model, String select, AContext ac) throws ITIMUIException {
		List templates = AbstractITIMManagerFactory.getFactory().getSystemInstance(wrapper.getSession())
				.getMailTemplates();
		Collections.sort(templates);
		model.clearSelection(null);
		model.clear();
		for (int i = 0; i < templates.size(); i++) {
			MailTemplate t = (MailTemplate) templates.get(i);
			model.addRow(new Object[] { new DisplayableValue(t.getName(), t, true, false), t.getSubject() }, t);
			if (select != null && select.equals(t.getName())) {
				model.setSelectionInterval(i, i, ac);
			}
		}
	}

	/** Opens the page of an activity of the workflow (status 1). */
	public void change(WDetailsListenerHelper detailsHelper, ActivityDefinition activity, boolean editable,
			AContext ac) throws ITIMUIException {
		EntitlementWorkflowDetailsView details = (EntitlementWorkflowDetailsView) wrapper
				.getAttribute("view_workflow_details_session_id");
		setup(detailsHelper, activity, details == null ? null : details.getWorkflowName(), 1, editable, null);
	}

	/** Opens the page of a new approval activity. */
	public void setupApprovalActivityView(WDetailsListenerHelper detailsHelper, String wfName, int status,
			boolean editable) {
		setup(detailsHelper, ActivityDefinition.wrap(new ActivityDefinitionManualApproval(ActivityDefinition
				.newId("APPROVAL"), "APPROVAL", null)), wfName, status, editable, null);
	}

	/** Opens the page of a new mail activity. */
	public void setupMailActivityView(WDetailsListenerHelper detailsHelper, String wfName, int status,
			boolean editable) {
		setup(detailsHelper, AbstractITIMManagerFactory.getFactory().createMailActivityDefinition(wrapper.getSession()),
				wfName, status, editable, null);
	}

	/** Opens the page of a new request for information (on the attributes of the accounts of the profile). */
	public void setupRFIActivityView(WDetailsListenerHelper detailsHelper, String wfName, int status,
			boolean editable, AccountProfile accountProfile) {
		setup(detailsHelper, ActivityDefinition.wrap(new ActivityDefinitionManualRFI(ActivityDefinition.newId("RFI"),
				null)), wfName, status, editable, accountProfile);
	}

	private void setup(WDetailsListenerHelper detailsHelper, ActivityDefinition activity, String wfName, int status,
			boolean editable, AccountProfile accountProfile) {
		ActivityView view = new ActivityView(wrapper, locale, activity, wfName, status, editable, detailsHelper);
		view.setAccountProfile(accountProfile);
		view.clearPage();
		view.set();
	}

	/** The kind of activity chosen to create: 0 approval, 1 mail, 2 request for information, -1 none. */
	public int getActivityType(EntitlementWorkflowDetailsView view) {
		DefaultExtendedListModel types = (DefaultExtendedListModel) wrapper.getAttribute(view
				.getNotebookActivitiesSimpleTypeModelId());
		return types == null ? -1 : types.getMinSelectionIndex();
	}

	/**
	 * Makes the activities, in their order, the workflow's process (START, the activities, END) and
	 * its table.
	 */
	public void refreshWorkflowDetailsViewActivities(EntitlementWorkflowDetailsView view, List activities)
			throws ITIMUIException {
		ProcessDefinition pd = view.getProcessDefinition();
		if (pd == null) {
			view.setActivities(activities);
			return;
		}
		Set<String> kept = new HashSet<String>();
		for (Iterator it = activities.iterator(); it.hasNext();) {
			com.ibm.itim.workflow.definition.ActivityDefinition a = ((ActivityDefinition) it.next()).getDefinition();
			kept.add(a.getId());
			if (pd.getActivity(a.getId()) == null) {
				pd.addActivity(a);
			}
		}
		String start = null, end = null;
		for (Iterator it = pd.getActivities().iterator(); it.hasNext();) {
			com.ibm.itim.workflow.definition.ActivityDefinition a = (com.ibm.itim.workflow.definition.ActivityDefinition) it
					.next();
			if ("START".equals(a.getType())) {
				start = a.getId();
			} else if ("END".equals(a.getType())) {
				end = a.getId();
			} else if (!kept.contains(a.getId())) {
				pd.removeActivity(a.getId());
			}
		}
		pd.getTransitions().clear();
		String from = start;
		for (Iterator it = activities.iterator(); it.hasNext();) {
			String to = ((ActivityDefinition) it.next()).getDefinition().getId();
			pd.addTransition(from, to, null);
			from = to;
		}
		pd.addTransition(from, end, null);
		view.setActivities(activities);
		writeProcess(view);
	}

	/** Writes the process of the simple activities to the workflow (unless the designer edits it). */
	public void writeProcess(EntitlementWorkflowDetailsView view) throws ITIMUIException {
		ProcessDefinition pd = view.getSimpleProcessDefinition();
		if (pd != null) {
			try {
				view.getWorkflowDefinition().setAttribute("erxml", pd.toXML(null));
			} catch (com.ibm.itim.workflow.definition.InvalidDefinitionFormat e) {
				throw new ITIMUIException("ERROR_INTERNAL", e);
			}
			view.getWorkflowDesignerApplet().clearCache();
		}
	}
}
