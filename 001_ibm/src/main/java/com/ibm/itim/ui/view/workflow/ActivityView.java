package com.ibm.itim.ui.view.workflow;

import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AccountProfile;
import com.ibm.itim.ui.api.ActivityDefinition;
import com.ibm.itim.ui.api.MailActivityDefinition;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.workflow.MALoadFromTemplateListener;
import com.ibm.itim.ui.listener.workflow.helper.WDetailsListenerHelper;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.workflow.definition.Participant;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;

import javax.naming.directory.SearchControls;

/**
 * The page of one activity of a workflow's simple activities (approval, mail or request for
 * information). It edits the activity itself, so what it sets is in the workflow's process. The view
 * is in the session as "view_workflow_activity_session_id".
 */
public class ActivityView extends AbstractPageView {
	private static final long serialVersionUID = 1L;

	/** The kinds of participant the participant list offers, in its order (see ui.api.Participant). */
	public static final int[] PARTICIPANT_TYPES = { 1, 2, 3, 4, 5, 6, 7, 8 };

	private final ActivityDefinition activity;
	private final boolean editable;
	private final int status;
	private String participantText;
	private AccountProfile accountProfile;

	/**
	 * @param status 0 for a new activity, 1 for one of the workflow
	 * @param detailsHelper the workflow details helper, for the mail template page of a mail activity
	 */
	public ActivityView(SessionWrapper wrapper, Locale locale, ActivityDefinition activity, String wfName,
			int status, boolean editable, WDetailsListenerHelper detailsHelper) {
		super(wrapper, locale);
		this.activity = activity;
		this.status = status;
		this.editable = editable;
		_sessionObjectsMap.put("view_workflow_activity_session_id", this);
		Object[] kinds = new Object[PARTICIPANT_TYPES.length];
		for (int i = 0; i < kinds.length; i++) {
			kinds[i] = AbstractITIMManagerFactory.getFactory()
					.createWorkflowParticipant(wrapper.getSession(), PARTICIPANT_TYPES[i], false).getDisplayName(locale);
		}
		_sessionObjectsMap.put(getParticipantComboModelId(), new DefaultExtendedListModel(kinds));
		if (activity instanceof MailActivityDefinition) {
			_sessionObjectsMap.put("id_workflow_activity_load_from_template_listener",
					new MALoadFromTemplateListener(wrapper, detailsHelper, wfName, status));
		}
	}

	/** The activity the page shows. */
	public ActivityDefinition getActivity() {
		return activity;
	}

	/** 0 for a new activity, 1 for one of the workflow. */
	public int getStatus() {
		return status;
	}

	public String getUrl() {
		return "/jsp/workflow/activity.jsp";
	}

	public String getPageName() {
		return "page_workflow_activity";
	}

	public String getSubjectId() {
		return "id_workflow_activity_subject";
	}

	public String getBodyId() {
		return "id_workflow_activity_body";
	}

	public String getHtmlBodyId() {
		return "id_workflow_activity_htmlbody";
	}

	/** The session name of the list of participant kinds (PARTICIPANT_TYPES). */
	public String getParticipantComboModelId() {
		return "id_workflow_activity_participant_combo_model";
	}

	/** The id of the text field that names the person or group participant. */
	public String getParticipantTextId() {
		return "id_workflow_activity_participant_text";
	}

	public void setParticipantText(String text) {
		participantText = text;
	}

	/** The participant's person, role or group name as last typed, else as stored ("" when none). */
	public String getParticipantText() {
		Participant p = activity.getDefinition().getParticipant();
		String[] entry = PARTICIPANT_ENTRIES[getParticipantIndex()];
		if (participantText == null && entry != null && p.getName() != null) {
			try {
				Dao dao = Dao.getInstance();
				try {
					participantText = dao.read(p.getName()).getAttribute(entry[1]).getString();
				} finally {
					dao.close();
				}
			} catch (Exception e) {
				// the entry is gone: no name is shown
			}
		}
		return participantText != null ? participantText : "";
	}

	/** The workflow's participant codes of the kinds in PARTICIPANT_TYPES' order. */
	private static final String[] PARTICIPANT_CODES = { "SA", "SO", "AO", "SU", "P", "R", "SR", "OA" };

	/** The entries a person (cn), organizational role or group (errolename) participant is looked up by. */
	private static final String[][] PARTICIPANT_ENTRIES = { null, null, null, null, { "erPersonItem", "cn" },
			{ "erRole", "errolename" }, { "erSystemRole", "errolename" }, null };

	/** The index in the participant list of the activity's participant (0 when it has none of them; OK then keeps it). */
	public int getParticipantIndex() {
		Participant p = activity.getDefinition().getParticipant();
		int i = p == null ? -1 : Arrays.asList(PARTICIPANT_CODES).indexOf(p.getType());
		return i < 0 ? 0 : i;
	}

	/**
	 * Makes the kind at the index of the participant list the activity's participant; a person, role or group
	 * is the entry of the name (ITIMUIException PARTICIPANT_NOT_FOUND when there is none).
	 */
	public void setParticipant(int index, String name) throws ITIMUIException {
		Participant current = activity.getDefinition().getParticipant();
		if (index <= 0 && current != null && !Arrays.asList(PARTICIPANT_CODES).contains(current.getType())) {
			return; // a kind of participant the list does not offer (the designer's) stays as it is
		}
		String dn = null;
		String[] entry = index >= 0 && index < PARTICIPANT_ENTRIES.length ? PARTICIPANT_ENTRIES[index] : null;
		if (entry != null) {
			try {
				Dao dao = Dao.getInstance();
				try {
					SearchControls sc = new SearchControls();
					sc.setSearchScope(SearchControls.SUBTREE_SCOPE);
					Collection found = dao.search(DITLayoutManager.getInstance().getLayout()
							.getNamingAuthority().getTenantDN(null).getAsString(), "(&(objectclass="
							+ entry[0] + ")" + FilterFactory.create(entry[1], name.trim()) + ")", sc);
					if (!found.isEmpty()) {
						dn = ((LDAPObject) found.iterator().next()).getDN();
					}
				} finally {
					dao.close();
				}
			} catch (Exception e) {
				throw new ITIMUIException("PARTICIPANT_NOT_FOUND", e);
			}
			if (dn == null) {
				throw new ITIMUIException("PARTICIPANT_NOT_FOUND");
			}
			participantText = name.trim();
		}
		activity.getDefinition().setParticipant(Participant.create("participant", dn,
				null, PARTICIPANT_CODES[index < 0 || index >= PARTICIPANT_CODES.length ? 0 : index], false));
	}

	/** The profile of the accounts whose attributes a request for information asks for, or null. */
	public void setAccountProfile(AccountProfile profile) {
		accountProfile = profile;
	}

	public void setSubject(String subject) {
		((MailActivityDefinition) activity).setSubject(subject);
	}

	public void setBody(String body) {
		((MailActivityDefinition) activity).setBody(body);
	}

	public void setHtmlBody(String body) {
		((MailActivityDefinition) activity).setHtmlBody(body);
	}
}
