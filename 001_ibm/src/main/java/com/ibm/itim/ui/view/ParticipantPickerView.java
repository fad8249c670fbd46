/*
 * Backs a web control for choosing a workflow participant: a combo box whose rows name a
 * participant kind, plus a text entry and find action for picking a specific person,
 * organizational role or group. One of the setParticipants methods fills the combo model for a
 * given context. selectDefaultParticipant and getResolvedType then turn the current participant's
 * type into a row to select. set() places this view, its model, listener and validator into the
 * session under ids prefixed by SESSION_ID, where the page and ParticipantPickerListener can find
 * them, and unset() removes them. setParticipant or setLeaseParticipant unpack an incoming
 * participant into the person, role and group fields, while getParticipant or getLeaseParticipant
 * rebuild one from the selected row and those fields through the manager factory.
 */
package com.ibm.itim.ui.view;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.Participant;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.ParticipantPickerListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.validator.ITIMRequiredValidator;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.layout.WGridLayout;

import java.util.Locale;

public class ParticipantPickerView {
    
    // public context constants that correspond to ids in web flow participant
    // listbox
    public static final int NONE = 9;

    /**
     * REQUESTEE and ACCOUNT_OWNER share 0, so the first row of every list (account owner, policy
     * owner or user being recertified) goes through the REQUESTEE case of getParticipant and
     * getResolvedType.
     */
    public static final int REQUESTEE = 0;

    public static final int ACCOUNT_OWNER = 0;

    public static final int ADMIN = 1;

    public static final int SERVICE_OWNER = 2;

    public static final int ACCESS_OWNER = 3;

    public static final int SUPERVISOR = 4;

    public static final int USER = 5;

    public static final int ORG_ROLE = 6;

    public static final int GROUP = 7;

    /**
     * Prefix of every component id below and the session key under which set() stores this view,
     * so pickers with different prefixes in one session keep separate ids and session keys.
     */
    public final String SESSION_ID;

    public final String ID_PARTICIPANT_COMBO_BOX;

    public final String ID_PARTICIPANT_COMBO_MODEL;

    public final String ID_PARTICIPANT_COMBO_LISTENER;

    public final String ID_PARTICIPANT_PARTICIPANT_LAYOUT;

    public final String ID_PARTICIPANT_PARTICIPANT_TEXT;

    public final String ID_PARTICIPANT_PARTICIPANT_TEXT_VALIDATOR;

    public final String ID_PARTICIPANT_FIND;

    public final String ID_PARTICIPANT_FIND_LISTENER;

    protected String pageName;

    protected String mboxId;

    protected String comboLabelKey;

    protected int comboWidth;

    protected String url;

    protected String title;

    protected String portfolioKey1;

    protected String portfolioKey2;

    protected String personSearchInstructionKey;

    protected String orgRoleSearchInstructionKey;

    protected String groupSearchInstructionKey;

    protected String personSearchResultsInstructionKey;

    protected String orgRoleSearchResultsInstructionKey;

    protected String groupSearchResultsInstructionKey;

    /**
     * Filled by setParticipant, setLeaseParticipant or the setters below, and read by
     * getParticipant only when the USER row is selected; the role and group fields work the same
     * way for their rows.
     */
    protected Person participantPerson;

    protected OrgRole participantOrgRole;

    protected Group participantGroup;

    /**
     * Holds the last participant set or built; getParticipant overwrites it from the selected row,
     * and selectDefaultParticipant clears it when the none option is shown.
     */
    protected Participant participant;

    protected SessionWrapper wrapper;

    protected Locale locale;

    protected ITIMListener comboListener;

    protected ITIMListener findListener;

    protected ITIMRequiredValidator reqValidator;

    /**
     * Each row holds a DisplayableValue<Integer> whose value is one of the constants above, so a
     * row's position and its value differ; getResolvedType converts a value to a position.
     */
    protected DefaultExtendedListModel comboModel = new DefaultExtendedListModel();
    
    /**
     * Set through setParticipantNotFound and read by getParticipantTextStatus to mark the text
     * entry as an error.
     */
    protected boolean isParticipantNotFound = false;
    /**
     * When true, every list gets a NONE row, and a null participant resolves to that row.
     */
    protected boolean showNoneOption = false;

    public ParticipantPickerView(SessionWrapper wrapper, Locale locale,
	    String SESSION_ID, String pageName, boolean showNoneOption) {
	this.wrapper = wrapper;
	this.locale = locale;
	this.SESSION_ID = SESSION_ID;
	this.pageName = pageName;
	// Default width used unless setParticipantComboWidth is called.
	comboWidth = 200;

	ID_PARTICIPANT_COMBO_BOX = SESSION_ID + "_id_participant_combo_box";
	ID_PARTICIPANT_COMBO_MODEL = SESSION_ID + "_id_participant_combo_model";
	ID_PARTICIPANT_COMBO_LISTENER = SESSION_ID
		+ "_id_participant_combo_listener";
	ID_PARTICIPANT_PARTICIPANT_LAYOUT = SESSION_ID
		+ "_id_participant_participant_layout";
	ID_PARTICIPANT_PARTICIPANT_TEXT = SESSION_ID
		+ "_id_participant_participant_text";
	ID_PARTICIPANT_PARTICIPANT_TEXT_VALIDATOR = SESSION_ID
		+ "_id_participant_participant_text_validator";
	ID_PARTICIPANT_FIND = SESSION_ID + "_id_participant_find";
	ID_PARTICIPANT_FIND_LISTENER = SESSION_ID
		+ "_id_participant_find_listener";

	// A single listener object serves both the find action and the combo; set() registers it under
	// both ids.
	findListener = new ParticipantPickerListener(wrapper, this);

	comboListener = findListener;

	reqValidator = new ITIMRequiredValidator();
	
	this.showNoneOption = showNoneOption;
    }

    /**
     * Looks up the localized label and appends a row whose value is the given constant, so rows
     * appear in the order of the calls.
     */
    private void addComboModelElement(String labelKey, int value) {
	String label = NLSUtils.getText(locale, labelKey);
	DisplayableValue<Integer> dv = new DisplayableValue<Integer>(
		label, value);
	comboModel.addElement(dv);
    }

    // Participants for accounts
    public void setParticipantsForAccounts() {
	comboModel.clear();
	addComboModelElement("PARTICIPANT_ACCOUNT_OWNER", ACCOUNT_OWNER);
	addComboModelElement("ADMINISTRATOR", ADMIN);
	addComboModelElement("SERVICE_OWNER", SERVICE_OWNER);
	addComboModelElement("SUPERVISOR", SUPERVISOR);
	addComboModelElement("WFL_APPROVER_USER", USER);
	addComboModelElement("WFL_APPROVER_ORG_ROLE", ORG_ROLE);
	addComboModelElement("WFL_APPROVER_GROUP", GROUP);
	if (this.showNoneOption) {
	    addComboModelElement("NONE", NONE);
	}
	// 8 is a participant type code that getResolvedType maps back to the REQUESTEE value 0, so row
	// 0 is chosen when a participant exists and the none option is off.
	selectDefaultParticipant(8);
    }
    
    // Participants for leases
    public void setParticipantsForLeases() {
	comboModel.clear();
	addComboModelElement("PARTICIPANT_ACCOUNT_OWNER", ACCOUNT_OWNER);
	addComboModelElement("ADMINISTRATOR", ADMIN);
	addComboModelElement("SERVICE_OWNER", SERVICE_OWNER);
	addComboModelElement("MANAGER_LESSEE", SUPERVISOR);
	addComboModelElement("WFL_APPROVER_USER", USER);
	addComboModelElement("WFL_APPROVER_ORG_ROLE", ORG_ROLE);
	addComboModelElement("WFL_APPROVER_GROUP", GROUP);
	if (this.showNoneOption) {
	    addComboModelElement("NONE", NONE);
	}
	// Leases pass type 10, which getResolvedType also maps to REQUESTEE and which
	// getLeaseParticipant creates for that row.
	selectDefaultParticipant(10);
    }

    // Participants for accesses
    public void setParticipantsForAccesses() {
	comboModel.clear();
	addComboModelElement("PARTICIPANT_ACCOUNT_OWNER", ACCOUNT_OWNER);
	addComboModelElement("ADMINISTRATOR", ADMIN);
	addComboModelElement("SERVICE_OWNER", SERVICE_OWNER);
	addComboModelElement("ACCESS_OWNER", ACCESS_OWNER);
	addComboModelElement("SUPERVISOR", SUPERVISOR);
	addComboModelElement("WFL_APPROVER_USER", USER);
	addComboModelElement("WFL_APPROVER_ORG_ROLE", ORG_ROLE);
	addComboModelElement("WFL_APPROVER_GROUP", GROUP);
	if (this.showNoneOption) {
	    addComboModelElement("NONE", NONE);
	}
	selectDefaultParticipant(8);
    }

    // Participants for escalation
    public void setEscalationParticipants() {
	comboModel.clear();
	addComboModelElement("POLICY_OWNER", ACCOUNT_OWNER);
	addComboModelElement("WFL_APPROVER_USER", USER);
	addComboModelElement("WFL_APPROVER_ORG_ROLE", ORG_ROLE);
	addComboModelElement("WFL_APPROVER_GROUP", GROUP);
	if (this.showNoneOption) {
	    addComboModelElement("NONE", NONE);
	}
	selectDefaultParticipant(8);
    }

    // Participants for users
    public void setParticipantsForUsers() {
	comboModel.clear();
	addComboModelElement("USER_BEING_RECERTIFIED", ACCOUNT_OWNER);
	addComboModelElement("ADMINISTRATOR", ADMIN);
	addComboModelElement("SUPERVISOR", SUPERVISOR);
	addComboModelElement("WFL_APPROVER_USER", USER);
	addComboModelElement("WFL_APPROVER_ORG_ROLE", ORG_ROLE);
	addComboModelElement("WFL_APPROVER_GROUP", GROUP);
	if (this.showNoneOption) {
	    addComboModelElement("NONE", NONE);
	}
	// 4 resolves to the SUPERVISOR value, which sits at row 2 here: row 0 is the user being
	// recertified, row 1 the administrator and row 2 the supervisor.
	selectDefaultParticipant(4);
    }
    
    // Participants for SoD Policies
    public void setParticipantsForSODPolicy(boolean isEscalationParticipantList) {
	comboModel.clear();
	// "Policy Owner" is represented by ACCOUNT_OWNER = 0
	addComboModelElement("POLICY_OWNER", ACCOUNT_OWNER);
	addComboModelElement("WFL_APPROVER_USER", USER);
	addComboModelElement("WFL_APPROVER_ORG_ROLE", ORG_ROLE);
	addComboModelElement("WFL_APPROVER_GROUP", GROUP);
	if (this.showNoneOption) {
	    addComboModelElement("NONE", NONE);
	}
	
	// "Approver's Manager" is represented by SUPERVISOR = 4
	if (isEscalationParticipantList){
	    addComboModelElement("WFL_MANAGER_OF_APPROVER", SUPERVISOR);
	}
	
	selectDefaultParticipant(8);
    }
    
    

    /**
     * Clears the participant when the none option is shown, otherwise sets
     * the given type on an existing participant. Then selects the resolved
     * row in the model and hides the participant layout and text entry.
     * 
     * @param defaultType
     *            default type of participant
     */
    protected void selectDefaultParticipant(int defaultType) {
	// With the none option the participant is dropped, defaultType goes unused and the NONE row is
	// chosen; without it only an existing participant is retyped, and a null one resolves to row
	// 0.
	if (this.showNoneOption){
	    this.participant = null;
	} else {
	    if (this.participant != null) {
		this.participant.setType(defaultType);
	    }
	}

	// Example: in the accounts list without NONE, a participant retyped to 8 gives value 0, which
	// sits at row 0.
	int index = getResolvedType();
	comboModel.setSelectionInterval(index, index, null);

	// The page is present in the session only once it has been stored there; before that only the
	// model selection changes. None of the default types is USER, ORG_ROLE or GROUP, the only rows
	// getParticipantTextLabel labels, so the find layout and text entry are hidden.
	AWPage page = (AWPage) wrapper.getAttribute(getPageName());
	if (page != null) {
	    WGridLayout layout = (WGridLayout) page.findComponentById(getParticipantLayoutId());
	    WTextEntry textEntry = (WTextEntry) page.findComponentById(getParticipantTextId());
	    layout.setVisible(false);
	    textEntry.setVisible(false);
	}
    }

    public void setParticipantPerson(Person participantPerson) {
	this.participantPerson = participantPerson;
    }

    public void setParticipantOrgRole(OrgRole participantOrgRole) {
	this.participantOrgRole = participantOrgRole;
    }

    public void setParticipantGroup(Group participantGroup) {
	this.participantGroup = participantGroup;
    }

    public void setMBoxId(String mboxId) {
	this.mboxId = mboxId;
    }

    public void setParticipantComboLabelKey(String comboLabelKey) {
	this.comboLabelKey = comboLabelKey;
    }

    public void setParticipantComboWidth(int comboWidth) {
	this.comboWidth = comboWidth;
    }

    /**
     * Stores the participant and selects its row before unpacking, so the combo shows the type
     * even when unpacking throws. Only USER, ORG_ROLE and GROUP types carry an object; other types
     * leave the person, role and group fields unchanged.
     */
    public void setParticipant(Participant participant) {
	this.participant = participant;
	int rowToSelect = this.getResolvedType();
	comboModel.setSelectionInterval(rowToSelect, rowToSelect, null);
	if (participant != null) {
	    try {
		// Type codes 5, 6 and 7 are compared directly against USER, ORG_ROLE and GROUP, the same
		// values getResolvedType maps them to.
		switch (participant.getType()) {
		case USER:
		    setParticipantPerson((Person)participant.getParticipantObject());
		    break;
		case ORG_ROLE:
		    setParticipantOrgRole((OrgRole)participant.getParticipantObject());
		    break;
		case GROUP:
		    setParticipantGroup((Group)participant.getParticipantObject());
		    break;
		}
	    }
	    catch (ITIMUIException e) {
		// A not-found error flags the picker and posts a message. On any ITIMUIException the field
		// for this participant's type is cleared, so no earlier object is kept for it.
		if (participant.getType() == USER) setParticipantPerson(null);
		else if (participant.getType() == ORG_ROLE) setParticipantOrgRole(null);
		else if (participant.getType() == GROUP) setParticipantGroup(null);
		if (participant.isParticipantNotFound(e)) {
		    this.setParticipantNotFound(true);
		}
	    }
	}

    }
    
    /**
     * Same steps as setParticipant, for the lease picker, whose requestee type 10 getResolvedType
     * maps to value 0 just like 8.
     */
    public void setLeaseParticipant(Participant participant) {
	this.participant = participant;
	int rowToSelect = this.getResolvedType();
	comboModel.setSelectionInterval(rowToSelect, rowToSelect, null);
	if (participant != null) {
	    try {
		switch (participant.getType()) {
		case USER:
		    setParticipantPerson((Person)participant.getParticipantObject());
		    break;
		case ORG_ROLE:
		    setParticipantOrgRole((OrgRole)participant.getParticipantObject());
		    break;
		case GROUP:
		    setParticipantGroup((Group)participant.getParticipantObject());
		    break;
		}
	    }
	    catch (ITIMUIException e) {
		if (participant.getType() == USER) setParticipantPerson(null);
		else if (participant.getType() == ORG_ROLE) setParticipantOrgRole(null);
		else if (participant.getType() == GROUP) setParticipantGroup(null);
		if (participant.isParticipantNotFound(e)) {
		    this.setParticipantNotFound(true);
		}
	    }
	}
    }

    public void setUrl(String url) {
	this.url = url;
    }

    /**
     * Keeps both keys for the getters and builds the title from their localized portfolio texts,
     * joined by JspUtils.getArrowed.
     */
    public void setTitle(String portfolioKey1, String portfolioKey2) {
	this.portfolioKey1 = portfolioKey1;
	this.portfolioKey2 = portfolioKey2;
	String title1 = JspUtils.getPortfolio(locale, portfolioKey1);
	String title2 = JspUtils.getPortfolio(locale, portfolioKey2);
	this.title = JspUtils.getArrowed(locale, title1, title2);
    }

    public void setPersonSearchInstructionKey(String personSearchInstructionKey) {
	this.personSearchInstructionKey = personSearchInstructionKey;
    }

    public void setOrgRoleSearchInstructionKey(String orgRoleSearchInstructionKey) {
	this.orgRoleSearchInstructionKey = orgRoleSearchInstructionKey;
    }

    public void setGroupSearchInstructionKey(String groupSearchInstructionKey) {
	this.groupSearchInstructionKey = groupSearchInstructionKey;
    }

    public void setPersonSearchResultsInstructionKey(String personSearchResultsInstructionKey) {
	this.personSearchResultsInstructionKey = personSearchResultsInstructionKey;
    }

    public void setOrgRoleSearchResultsInstructionKey(String orgRoleSearchResultsInstructionKey) {
	this.orgRoleSearchResultsInstructionKey = orgRoleSearchResultsInstructionKey;
    }

    public void setGroupSearchResultsInstructionKey(String groupSearchResultsInstructionKey) {
	this.groupSearchResultsInstructionKey = groupSearchResultsInstructionKey;
    }

    public Person getParticipantPerson() {
	return participantPerson;
    }

    public OrgRole getParticipantOrgRole() {
	return participantOrgRole;
    }

    public Group getParticipantGroup() {
	return participantGroup;
    }

    public String getPersonSearchResultsInstructionKey() {
	return personSearchResultsInstructionKey;
    }

    public String getOrgRoleSearchResultsInstructionKey() {
	return orgRoleSearchResultsInstructionKey;
    }

    public String getGroupSearchResultsInstructionKey() {
	return groupSearchResultsInstructionKey;
    }

    public String getPersonSearchInstructionKey() {
	return personSearchInstructionKey;
    }

    public String getOrgRoleSearchInstructionKey() {
	return orgRoleSearchInstructionKey;
    }

    public String getGroupSearchInstructionKey() {
	return groupSearchInstructionKey;
    }

    public String getPortfolioKey1() {
	return portfolioKey1;
    }

    public String getPortfolioKey2() {
	return portfolioKey2;
    }

    public String getTitle() {
	return title;
    }

    public String getUrl() {
	return url;
    }

    public Participant getParticipant() {
	// Until the page is stored in the session the combo selection is ignored and the stored
	// participant is returned as it is.
	if (wrapper.getAttribute(pageName) != null) {
	    // Reads the value of the lead selected row, not its position, so the switch below sees the
	    // constants, not row numbers.
	    Integer index = (Integer) ((DisplayableValue) comboModel
		    .getElementAt(comboModel.getLeadSelectionIndex())).getValue();
	    switch (index.intValue()) {
	    case REQUESTEE:
		// Each fixed row maps to a type code passed to the factory; the REQUESTEE row uses 8 here
		// and 10 in getLeaseParticipant.
		participant = AbstractITIMManagerFactory.getFactory().createWorkflowParticipant(
			wrapper.getSession(), 8, false);
		break;
	    case ADMIN:
		participant = AbstractITIMManagerFactory.getFactory().createWorkflowParticipant(
			wrapper.getSession(), 1, false);
		break;
	    case SERVICE_OWNER:
		participant = AbstractITIMManagerFactory.getFactory().createWorkflowParticipant(
			wrapper.getSession(), 2, false);
		break;
	    case ACCESS_OWNER:
		participant = AbstractITIMManagerFactory.getFactory().createWorkflowParticipant(
			wrapper.getSession(), 3, false);
		break;
	    case SUPERVISOR:
		participant = AbstractITIMManagerFactory.getFactory().createWorkflowParticipant(
			wrapper.getSession(), 4, false);
		break;
	    case USER:
		// If no person has been chosen yet, participant keeps whatever value it held before rather
		// than becoming null; the role and group cases behave the same way.
		if (participantPerson != null) {
		    participant = AbstractITIMManagerFactory.getFactory().createWorkflowParticipant(
			    wrapper.getSession(), participantPerson, false);
		}
		break;
	    case ORG_ROLE:
		if (participantOrgRole != null) {
		    participant = AbstractITIMManagerFactory.getFactory().createWorkflowParticipant(
			    wrapper.getSession(), participantOrgRole, false);
		}
		break;
	    case GROUP:
		if (participantGroup != null) {
		    participant = AbstractITIMManagerFactory.getFactory().createWorkflowParticipant(
			    wrapper.getSession(), participantGroup, false);
		}
		break;
	    case NONE:
		// The NONE row yields a null participant, which getParticipantText shows as the localized
		// NONE text.
		participant = null;
		break;
	    }
	}
	return participant;
    }
    
    
    
    /**
     * Matches getParticipant except that the REQUESTEE row creates type 10 instead of 8.
     */
    public Participant getLeaseParticipant() {
	if (wrapper.getAttribute(pageName) != null) {
	    Integer index = (Integer) ((DisplayableValue) comboModel
		    .getElementAt(comboModel.getLeadSelectionIndex())).getValue();
	    switch (index.intValue()) {
	    case REQUESTEE:
		participant = AbstractITIMManagerFactory.getFactory().createWorkflowParticipant(
			wrapper.getSession(), 10, false);
		break;
	    case ADMIN:
		participant = AbstractITIMManagerFactory.getFactory().createWorkflowParticipant(
			wrapper.getSession(), 1, false);
		break;
	    case SERVICE_OWNER:
		participant = AbstractITIMManagerFactory.getFactory().createWorkflowParticipant(
			wrapper.getSession(), 2, false);
		break;
	    case ACCESS_OWNER:
		participant = AbstractITIMManagerFactory.getFactory().createWorkflowParticipant(
			wrapper.getSession(), 3, false);
		break;
	    case SUPERVISOR:
		participant = AbstractITIMManagerFactory.getFactory().createWorkflowParticipant(
			wrapper.getSession(), 4, false);
		break;
	    case USER:
		if (participantPerson != null) {
		    participant = AbstractITIMManagerFactory.getFactory().createWorkflowParticipant(
			    wrapper.getSession(), participantPerson, false);
		}
		break;
	    case ORG_ROLE:
		if (participantOrgRole != null) {
		    participant = AbstractITIMManagerFactory.getFactory().createWorkflowParticipant(
			    wrapper.getSession(), participantOrgRole, false);
		}
		break;
	    case GROUP:
		if (participantGroup != null) {
		    participant = AbstractITIMManagerFactory.getFactory().createWorkflowParticipant(
			    wrapper.getSession(), participantGroup, false);
		}
		break;
	    case NONE:
		participant = null;
		break;
	    }
	}
	return participant;
    }

    public DefaultExtendedListModel getComboModel() {
	return comboModel;
    }

    public String getPageName() {
	return pageName;
    }

    public String getParticipantComboBoxId() {
	return ID_PARTICIPANT_COMBO_BOX;
    }

    public final String getParticipantComboModelId() {
	return ID_PARTICIPANT_COMBO_MODEL;
    }

    public String getParticipantComboLabelKey() {
	return comboLabelKey;
    }

    public int getParticipantComboWidth() {
	return comboWidth;
    }

    public String getParticipantComboListenerId() {
	return ID_PARTICIPANT_COMBO_LISTENER;
    }

    public String getParticipantLayoutId() {
	return ID_PARTICIPANT_PARTICIPANT_LAYOUT;
    }

    public String getParticipantTextId() {
	return ID_PARTICIPANT_PARTICIPANT_TEXT;
    }

    /**
     * Only the USER, ORG_ROLE and GROUP rows produce a label for the text entry; every other row
     * returns null.
     */
    public String getParticipantTextLabel() {
	String participantTextLabel = null;
	Integer index = (Integer) ((DisplayableValue) comboModel
		.getElementAt(comboModel.getLeadSelectionIndex())).getValue();
	switch (index.intValue()) {
	case USER:
	    participantTextLabel = NLSUtils.getText(locale, "USER");
	    break;
	case ORG_ROLE:
	    participantTextLabel = NLSUtils.getText(locale, "ORG_ROLE");
	    break;
	case GROUP:
	    participantTextLabel = NLSUtils.getText(locale, "GROUP");
	    break;
	default:
	    participantTextLabel = null;
	}
	return participantTextLabel;
    }

    /**
     * Shows the localized NONE text when no participant is held, otherwise the participant's
     * display name for this locale.
     */
    public String getParticipantText() {
	String participantText = ((participant == null) ? NLSUtils
		.getText(locale, "NONE") : participant.getDisplayName(locale,
		true));
	return participantText;
    }

    public String getParticipantTextValidatorId() {
	return ID_PARTICIPANT_PARTICIPANT_TEXT_VALIDATOR;
    }

    public String getParticipantFindId() {
	return ID_PARTICIPANT_FIND;
    }

    public String getParticipantFindListenerId() {
	return ID_PARTICIPANT_FIND_LISTENER;
    }

    public String getMBoxId() {
	return wrapper.manageAttribute(mboxId);
    }

    /**
     * Stores the view and its helpers in the session under the ids built in the constructor; the
     * message box is stored elsewhere, by setParticipantNotFound when it first needs one.
     */
    public void set() {
	wrapper.setAttribute(SESSION_ID, this);
	wrapper.setAttribute(ID_PARTICIPANT_COMBO_LISTENER, comboListener);
	wrapper.setAttribute(ID_PARTICIPANT_COMBO_MODEL, comboModel);
	wrapper.setAttribute(ID_PARTICIPANT_FIND_LISTENER, findListener);
	wrapper.setAttribute(ID_PARTICIPANT_PARTICIPANT_TEXT_VALIDATOR,
		reqValidator);
    }

    /**
     * Nulls each key that set() stored and also removes the message box kept under mboxId.
     */
    public void unset() {
	wrapper.setAttribute(SESSION_ID, null);
	wrapper.setAttribute(ID_PARTICIPANT_COMBO_LISTENER, null);
	wrapper.setAttribute(ID_PARTICIPANT_COMBO_MODEL, null);
	wrapper.setAttribute(ID_PARTICIPANT_FIND_LISTENER, null);
	wrapper.setAttribute(ID_PARTICIPANT_PARTICIPANT_TEXT_VALIDATOR, null);
	wrapper.removeAttribute(mboxId);
    }
    
    /**
     * Maps the participant's type (or NONE when there is no participant and
     * the none option is shown) to a combo value and returns the row of that
     * value in the combo model.
     * 
     * @return int The row in the combo model, or the combo value if no row
     *         holds it
     */
    public int getResolvedType(){
	// Starts at the REQUESTEE value 0, so a null participant without the none option, or a type
	// code the switch does not list, resolves to the row holding 0.
	int index = REQUESTEE;
	if (participant == null) {
	    if (showNoneOption){
		index = NONE;
	    }
	} else {
	    // Type codes 8 and 10 both map to REQUESTEE; codes 1 to 7 map to the constants with the
	    // same number.
	    switch (participant.getType()) {
	    
	    case 1:
		index = ADMIN;
		break;
	    case 8:
		index = REQUESTEE;
		break;
	    case 2:
		index = SERVICE_OWNER;
		break;
	    case 3:
		index = ACCESS_OWNER;
		break;
	    case 4:
		index = SUPERVISOR;
		break;
	    case 5:
		index = USER;
		break;
	    case 6:
		index = ORG_ROLE;
		break;
	    case 7:
		index = GROUP;
		break;
	    case 10:
		index = REQUESTEE;
		break;		
	    }
	}
	
	// Turns the constant into a row position. Example: the accounts list with the none option and
	// a null participant puts value 9 at row 7, so 7 is returned. If no row holds the value, the
	// value itself is returned; for instance ACCESS_OWNER 3 in the accounts list returns 3.
	for (int i=0; i<comboModel.size(); i++){
	    DisplayableValue<Integer> dv = (DisplayableValue<Integer>)comboModel.get(i);
	    // getValue returns an Integer that is unboxed against the int, so this compares numbers,
	    // not references.
	    if (dv.getValue() == index){
		index = i; // The index is in the comboModel
		break; 
	    }
	}
	return index;
    }
    
    public boolean isParticipantNotFound() {
        return isParticipantNotFound;
    }
    public void setParticipantNotFound(boolean isParticipantNotFound) {
    // Adds the participant-not-found error to the message box, creating the box if needed.
        this.isParticipantNotFound = isParticipantNotFound;
        // Passing false only clears the flag; messages already added to the box stay there.
        if (isParticipantNotFound) {
            // The box is kept under mboxId, which comes from setMBoxId, and unset removes it.
            WMessageBox messageBox = (WMessageBox)wrapper.getAttribute(mboxId);
            if (messageBox == null) {
                messageBox = new WMessageBox(wrapper.getSession());
                wrapper.setAttribute(mboxId, messageBox);
            }
            CustomMessageInfo participantNotFoundMessage = this.getParticipantNotFoundMessage();
            messageBox.addMessage(participantNotFoundMessage);
        }
    }

    /**
     * Status string for the participant text entry; it switches to error once
     * setParticipantNotFound(true) has been called.
     */
    public String getParticipantTextStatus(){
        if (this.isParticipantNotFound)
            return "error";
        else 
            return "required";
    }

    /**
     * Builds a new message for the deleted-participant key from UIMessageResources in the view's
     * locale, so each not-found report adds another entry to the box.
     */
    protected CustomMessageInfo getParticipantNotFoundMessage(){
        CustomMessageInfo participantNotFoundMessage = new CustomMessageInfo(locale, 
                        "ERROR_RECERTIFICATION_POLICY_PARTICIPANT_DELETED", 
                        UIMessageResources.class.getName(), null, 
                        1, 
                        0, null, false);   
        return participantNotFoundMessage;
    }
    
}
