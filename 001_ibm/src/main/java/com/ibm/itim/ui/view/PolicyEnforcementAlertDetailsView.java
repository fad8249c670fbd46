package com.ibm.itim.ui.view;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.PolicyEnforcementActionConfig;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.PolicyEnforcementAlertDetailsListener;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Locale;

/**
 * The alert details of a policy enforcement action that sends compliance alerts: the person the alerts go to (none:
 * the administrator), as the action's config keeps it (PolicyEnforcementActionConfig). Browse searches a person
 * (PolicyEnforcementPersonSelectListener), Clear takes her away (PolicyEnforcementAlertDetailsListener); OK hands the
 * choice to the enforcement page's submit listener, which stores it with the action, Cancel returns to that page.
 * The page offers a person alone: the alert process (ComplianceAlertOption.raise) goes to one person, and nothing
 * routes an alert to a role's members, escalates it or mails it, so the kinds of recipient, the role, custom and
 * escalation fields and the mail template that the listener also serves are not on the page.
 */
public class PolicyEnforcementAlertDetailsView extends AbstractPageView {

	public static final String ID = "view.policy_enforcement_alert_details";

	private static final String PREFIX = "id_policy_enforcement_alert_details_";

	private final PolicyEnforcementActionConfig config;
	private final PolicyEnforcementAlertDetailsListener listener = new PolicyEnforcementAlertDetailsListener(this);
	private final ICommandListener okListener;
	private final ICommandListener cancelListener;
	private final DefaultExtendedListModel sendToModel = new DefaultExtendedListModel();
	private final DefaultExtendedListModel escalateToModel = new DefaultExtendedListModel();
	private Object sendTo;

	/** The alert details of the config's action; OK goes to okListener, Cancel back to the page at backUrl. */
	public PolicyEnforcementAlertDetailsView(SessionWrapper wrapper, Locale locale, PolicyEnforcementActionConfig config,
			ICommandListener okListener, String backUrl) throws ITIMUIException {
		super(wrapper, locale);
		this.config = config;
		this.okListener = okListener;
		this.cancelListener = new BackListener(backUrl);
		sendTo = config.getComplianceAlertParticipant();
		_sessionObjectsMap.put(ID, this);
	}

	public String getUrl() {
		return "/jsp/service/policy_enforcement_alert_details.jsp";
	}

	public String getPageName() {
		return "pagename.policy_enforcement_alert_details";
	}

	/** The page as last sent, or null. */
	public AWPage getThisViewAWPage() {
		return (AWPage) _wrapper.getAttribute(getPageName());
	}

	public boolean isGlobalEnforcementAction() {
		return config.isGlobal();
	}

	/** The person (type "P") or role ("R") the alerts go to; null: the administrator. */
	public void setSendToParticipant(String type, Object participant) {
		sendTo = participant;
	}

	/** Nothing escalates an alert: no escalation participant is kept. */
	public void setEscalateToParticipant(String type, Object participant) {
	}

	/** The person the alerts go to, or null. */
	public Person getSendToParticipant() {
		return (Person) sendTo;
	}

	/** Her name, or "" for the administrator. */
	public String getSendToName() {
		return sendTo == null ? "" : ((Person) sendTo).getName();
	}

	public PolicyEnforcementAlertDetailsListener getListener() {
		return listener;
	}

	public ICommandListener getOkListener() {
		return okListener;
	}

	public ICommandListener getCancelListener() {
		return cancelListener;
	}

	public DefaultExtendedListModel getSendComplianceAlertToModel() {
		return sendToModel;
	}

	public DefaultExtendedListModel getEscalateComplianceAlertToModel() {
		return escalateToModel;
	}

	/** Nothing mails an alert: no template is kept, its texts are empty. */
	public void setUseDefaultTemplate(boolean useDefaultTemplate) {
	}

	public String getSubject() {
		return "";
	}

	public String getPlainTextBody() {
		return "";
	}

	public String getXhtmlBody() {
		return "";
	}

	// the IDs of the page's fields and buttons; a clear button's is its command (PolicyEnforcementAlertDetailsListener)
	public String getSendToPersonFieldId() { return PREFIX + "send_to_person"; }
	public String getSendToPersonClearId() { return PREFIX + "send_to_person_clear"; }
	public String getSendToPersonLayOutId() { return PREFIX + "send_to_person_layout"; }
	public String getSendToOrgRoleFieldId() { return PREFIX + "send_to_org_role"; }
	public String getSendToOrgRoleClearId() { return PREFIX + "send_to_org_role_clear"; }
	public String getSendToOrgRoleLayOutId() { return PREFIX + "send_to_org_role_layout"; }
	public String getSendToCustomFieldId() { return PREFIX + "send_to_custom"; }
	public String getSendToCustomLayOutId() { return PREFIX + "send_to_custom_layout"; }
	public String getEscalateToPersonFieldId() { return PREFIX + "escalate_to_person"; }
	public String getEscalateToPersonClearId() { return PREFIX + "escalate_to_person_clear"; }
	public String getEscalateToPersonLayOutId() { return PREFIX + "escalate_to_person_layout"; }
	public String getEscalateToOrgRoleFieldId() { return PREFIX + "escalate_to_org_role"; }
	public String getEscalateToOrgRoleClearId() { return PREFIX + "escalate_to_org_role_clear"; }
	public String getEscalateToOrgRoleLayOutId() { return PREFIX + "escalate_to_org_role_layout"; }
	public String getEscalateToCustomFieldId() { return PREFIX + "escalate_to_custom"; }
	public String getEscalateToCustomLayOutId() { return PREFIX + "escalate_to_custom_layout"; }
	public String getSubjectId() { return PREFIX + "subject"; }
	public String getPlainTextBodyId() { return PREFIX + "plain_text_body"; }
	public String getXhtmlBodyId() { return PREFIX + "xhtml_body"; }
}
