package com.ibm.itim.ui.view.role;

import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.role.OrgRoleMemberRoleSelectionListener;
import com.ibm.itim.ui.listener.role.OrgRoleMembershipFindListener;
import com.ibm.itim.ui.listener.role.OrgRoleMembershipTypeSelectListener;
import com.ibm.itim.ui.listener.role.OrgRoleRoleMemberFindListener;
import com.ibm.itim.ui.listener.role.OrgRoleRoleMembershipActionListener;
import com.ibm.itim.ui.listener.role.OrgRoleViewMembershipSubmitListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.person.PersonFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.Locale;

/**
 * View for managing the members of an organizational role. Person members go through the inherited
 * person filter and results, and child roles through a separate role results table.
 */
public class OrgRoleMembershipView extends PersonFilterView {

	private static final String COPYRIGHT = "Acme Confidential - OCO Source Materials (C) "
			+ "COPYRIGHT Acme Ltd. 2006 The source code for "
			+ "this program is not published or otherwise divested "
			+ "of its trade secrets, irrespective of what has been deposited "
			+ "with the U.S. Copyright Office.";

	public final static String ID = OrgRoleMembershipView.class.getName();

	/**
	 * The base URL of this view.
	 */
	public static final String URL = "/jsp/role/orgrole_membership.jsp";

	/**
	 * The page name of this view.
	 */
	public static final String PAGE_NAME = "page_role_membership";

	public static final String HELP_KEY = "roleManageViewMember";

	public static final String ADD_NAME = "name_add";

	public static final String REMOVE_NAME = "name_remove";

	public static final String SET_ATTRIBUTES_NAME = "name_attributes";

	public static final String SUBMIT_NAME = "name_submit";

	public static final String SUBMIT = "Submit";
	
	public static final String BUTTON_SUBMIT = "button_submit";

	public static final String CANCEL_NAME = "name_cancel";

	/**
	 * Must stay equal to the index of the person entry added to personOrRoleListModel in the
	 * constructor.
	 */
	public static final int PERSON_TYPE_SELECTED = 0;

	/**
	 * Must stay equal to the index of the role entry added to personOrRoleListModel in the
	 * constructor.
	 */
	public static final int ROLE_TYPE_SELECTED = 1;

	private static final String ID_PERSON_ROLE_TYPE_LIST_MODEL = "ID_PERSON_ROLE_TYPE_LIST_MODEL";

	private static final String ID_PERSON_ROLE_TYPE_MODEL = "ID_PERSON_ROLE_TYPE_MODEL";

	private static final String ID_TYPE_SELECTION_LISTENER = "ID_TYPE_SELECTION_LISTENER";
	
	private static final String ID_BUTTON_ROLE_FIND = "role.button.find";
	
	private static final String ID_ROLE_FIND_LISTENER = "role.listener.find";
	
	private static final String ID_ROLE_CRETERIA_LIST_MODEL = "role.criteria.list.model";
	
	private static final String ID_ROLE_RESULTS_TABLE = "ID_ROLE_RESULTS_TABLE";
	
	public static final String ID_ROLE_RESULTS_TABLE_MODEL = "ID_ROLE_RESULTS_TABLE_MODEL";
	
	private static final String ID_ROLE_MEMBER_ADD_BUTTON = "ID_ROLE_MEMBER_ADD_BUTTON";
	
	private static final String ID_ROLE_MEMBER_REMOVE_BUTTON = "ID_ROLE_MEMBER_REMOVE_BUTTON";
	
	private static final String ID_ROLE_MEMBER_REFRESH_BUTTON = "ID_ROLE_MEMBER_REFRESH_BUTTON";
	
	private static final String ID_ROLE_MEMBER_ACTION_LISTENER = "ID_ROLE_MEMBER_ACTION_LISTENER";

	private static final String ID_ROLE_MEMBER_FIND_LISTENER = "ID_ROLE_MEMBER_FIND_LISTENER";
	
	private static final String ID_ROLE_MEMBER_RESULT_LIST = "ID_ROLE_MEMBER_RESULT_LIST";
	
	private static final String ID_ROLE_RESULT_SUBTITLE = "ID_ROLE_RESULT_SUBTITLE";

	public static final String ID_MESSAGEBOX_ROLE_FILTER = "ID_MESSAGEBOX_ROLE_FILTER";
	
	// Reference to the OrgRoleFilterView instance
	private OrgRoleFilterView _orgRoleFilterView;
	
	/**
	 * Created once per view and reused by every set(), so rows and selection carry over between
	 * page loads.
	 */
	private ItimExtendedTableModel roleResultsTableModel = new ItimExtendedTableModel();

	private DefaultExtendedListModel personOrRoleListModel;   // Person, Role members 

	private DefaultExtendedListModel roleCriteriaModel;  // Role criteria 

	private OrgRole selectedRole = null;

	private int selectedType = PERSON_TYPE_SELECTED; // default is Person

	private boolean isChoiceButtonVisible;

	private OrgRoleViewMembershipSubmitListener submitListener = null;

	private OrgRoleMembershipTypeSelectListener choiceListener = null;
	
	private OrgRoleRoleMembershipActionListener addRomoveRoleMemberListener;
	
	/**
	 * One role-member find listener per view, targeting the ID_ROLE_MEMBER_RESULT_LIST component.
	 */
	private OrgRoleRoleMemberFindListener roleMemberFindListener = new OrgRoleRoleMemberFindListener(this, ID_ROLE_MEMBER_RESULT_LIST);

	/**
	 * Constructor.
	 * 
	 * @param wrapper the session wrapper.
	 * @param locale the session locale.
	 * @param selectedRole the selected role.
	 * @param selectedType the type of membership being viewed.
	 * @throws ITIMUIException if a user interface error occurs.
	 */
	public OrgRoleMembershipView(final SessionWrapper wrapper,
			final Locale locale, OrgRole selectedRole, int selectedType)
			throws ITIMUIException {
		super(wrapper, locale);

		choiceListener = new OrgRoleMembershipTypeSelectListener();
		personOrRoleListModel = new DefaultExtendedListModel();
		this.selectedRole = selectedRole;
		setSelectedTypeIndex(selectedType);

		// Sub-role visibility comes from the role's attribute access and is read once here. It
		// decides both the instruction key below and what isChoiceButtonVisible returns for the
		// page.
		isChoiceButtonVisible = selectedRole.getAttributeAccess()
				.isSubRolesVisible();

		// Set the title
		super.setTitle(null, NLSUtils.getPortfolio(locale, "MANAGE_ROLES"),
				NLSUtils.getPortfolio(locale, "MANAGE_MEMBERS"));

		// Set the instruction
		if (isChoiceButtonVisible && isStaticRole()) {
			setInstructionKey("ROLE_BOTH_MEMBERSHIP");
		} else {
			setInstructionKey("ROLE_MEMBERSHIP");
		}

		// The role name is HTML-escaped before it goes into the page instruction.
		setInstructionArgs(new String[] { NLSUtils.escapeHtml(selectedRole.getName()),
				NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") });

		submitListener = new OrgRoleViewMembershipSubmitListener(this,
				selectedRole);
		
		// Listener for the find action
		setFindListener(new OrgRoleMembershipFindListener(this));

		//setup the results 
		_resultsView.setInstructionKey(NLSUtils.getInstruction(locale, 
				"ROLE_RESULT_MEMBERSHIP"));
		_resultsView.setInstructionArgs(new String[] { selectedRole.getName() });

		// Dynamic roles get no row selection and no Add, Remove or Set Attributes commands. Only
		// static roles get multiple selection and the command set from createCommandInfos.
		if (this.selectedRole.isDynamicRole()) {
			_resultsView.setSelectionMode("no");
		} else {
			_resultsView.setSelectionMode("multiple"); // allow multiple
			// selection
			_resultsView.setCommandInfos(createCommandInfos());
		}
		
		// The order of entries matters: index 0 is the person entry and index 1 the role entry,
		// matching PERSON_TYPE_SELECTED and ROLE_TYPE_SELECTED. The selection starts on the selected type.
		personOrRoleListModel.addElement(NLSUtils.getText(locale, "USER1"));
		personOrRoleListModel.addElement(NLSUtils.getText(locale, "ORG_ROLE1"));
		personOrRoleListModel.setSelectionInterval(getSelectedTypeIndex(), getSelectedTypeIndex(), null);
		
		setupRoleResultsTable(locale);
		
		setPageCommandInfos(getPageCommandInfo());
	}

	private void setupRoleResultsTable(Locale locale) throws ITIMUIException{
		roleResultsTableModel.addColumn(NLSUtils.getText(locale, "NAME"));
		roleResultsTableModel.addColumn(NLSUtils.getText(locale, "DESCRIPTION"));
		roleResultsTableModel.addColumn(NLSUtils.getText(locale,"BUSINESS_UNIT_COLUMN_HDR"));

		// The listener gets the remove button id and the role's attribute access, so changes in
		// table selection can act on that button.
		OrgRoleMemberRoleSelectionListener selectionListener = 
			new OrgRoleMemberRoleSelectionListener(getPageName(), getRoleMemberRemoveButtonId(), selectedRole.getAttributeAccess());
		roleResultsTableModel.addListSelectionListener(selectionListener);
	}

	/*
	 * Returns the page name of this view.
	 */
	public String getPageName() {
		return PAGE_NAME;
	}
	
	/**
	 * Put attributes into the wrapper prior to loading the JSP page.
	 */
	public void set() {
		super.set();
		// A new action listener is built on every set(), bound to this view and to the table model
		// stored under ID_ROLE_RESULTS_TABLE_MODEL.
		addRomoveRoleMemberListener = new OrgRoleRoleMembershipActionListener(this);
		addRomoveRoleMemberListener.setTableModelResultsID(ID_ROLE_RESULTS_TABLE_MODEL);

		_wrapper.setAttribute(
				ID_PERSON_ROLE_TYPE_LIST_MODEL,	personOrRoleListModel);
		
		_wrapper.setAttribute(ID_TYPE_SELECTION_LISTENER, choiceListener);
			
		
		// The criteria model is rebuilt on every set(), so each page load starts again on the
		// first criterion.
		roleCriteriaModel = createRoleCriteriaListModel();
		_wrapper.setAttribute(ID_ROLE_CRETERIA_LIST_MODEL, roleCriteriaModel);
		_wrapper.setAttribute(ID_ROLE_RESULTS_TABLE_MODEL, roleResultsTableModel);
		_wrapper.setAttribute(ID_ROLE_MEMBER_ACTION_LISTENER, addRomoveRoleMemberListener);
		_wrapper.setAttribute(ID_ROLE_MEMBER_FIND_LISTENER, roleMemberFindListener);

		// The view stores itself under its class name so listeners and the JSP can look it up.
		// unSet removes this entry and the page entry.
		_wrapper.setAttribute(OrgRoleMembershipView.ID, this);
	}

	/**
	 * Remove attributes from the wrapper.
	 */
	public void unSet() {
		// Only the view and page entries are removed. The models and listeners stored by set()
		// stay in the wrapper.
		_wrapper.removeAttribute(OrgRoleMembershipView.ID);
		_wrapper.removeAttribute(OrgRoleMembershipView.PAGE_NAME);
	}

	/**
	 * Provide the information for the Buttons to appear at the bottom of the
	 * view
	 * 
	 * @return The information for the Buttons to appear at the bottom of the
	 *         view
	 */
	protected CommandInfo[] getPageCommandInfo() {
		// A single Close button, handled by the same submit listener as the table commands.
		return new CommandInfo[] {
				new CommandInfo(NLSUtils.getText(_locale, CANCEL_NAME),
						NLSUtils.getText(_locale, "CLOSE"), submitListener, 0) ,
		};

	}
	
	/**
	 * Create the command information for the Add, Remove and Set Attributes
	 * commands.
	 * 
	 * @return Array of command information.
	 */
	protected CommandInfo[] createCommandInfos() {
		// If reading the assignment attributes throws, the flag stays false and the second command
		// array is returned.
		boolean isSelectedRoleHasAssignmentAttributes = false;
		try {
			// Short-circuit evaluation means the attribute list is only fetched when assignment
			// attributes are visible. An empty list counts the same as not visible.
			isSelectedRoleHasAssignmentAttributes = selectedRole.isAssignmentAttributesVisible() && selectedRole.getAllAssignmentAttributes().size() > 0;
		} catch (ITIMUIException e) {}

		// Both arrays hold the same three commands. They differ only in the last argument of the
		// Set Attributes command, 1 here and 5 in the other branch.
		if (isSelectedRoleHasAssignmentAttributes) {
			return new CommandInfo[] {
				new CommandInfo(ADD_NAME, NLSUtils.getText(_locale, "ADD_DOTTED"), submitListener, 0),
				new CommandInfo(REMOVE_NAME, NLSUtils.getText(_locale, "REMOVE"), submitListener, 1),
				new CommandInfo(SET_ATTRIBUTES_NAME, NLSUtils.getText(_locale, "SET_ASSIGNMENT_ATTRIBUTES_DOTTED"), submitListener, 1)
			};
		}
		else {			
			return new CommandInfo[] {
				new CommandInfo(ADD_NAME, NLSUtils.getText(_locale, "ADD_DOTTED"), submitListener, 0) ,
				new CommandInfo(REMOVE_NAME, NLSUtils.getText(_locale, "REMOVE"), submitListener, 1),
				new CommandInfo(SET_ATTRIBUTES_NAME, NLSUtils.getText(_locale, "SET_ASSIGNMENT_ATTRIBUTES_DOTTED"), submitListener, 5)
			};
		}
	}

	/**
	 * Get the selected role.
	 * 
	 * @return The selected role.
	 */
	public OrgRole getSelectedRole() {
		return selectedRole;
	}

	/**
	 * Returns the remove button of the results table, or null if the table
	 * is not found.
	 */
	public WButton getRemoveButton() {
		AWPage page = null;
		WTable resultTable = null;
		WButton removeButton = null;

		// The page is the one stored in the wrapper under PAGE_NAME. The remove button is looked
		// up inside the "table.results" component, and null is returned when that table is absent.
		page = (AWPage) _wrapper.getAttribute(OrgRoleMembershipView.PAGE_NAME);
		resultTable = (WTable) page.findComponentById("table.results");

		if (resultTable != null){
			removeButton = (WButton) resultTable
			.findComponentById(OrgRoleMembershipView.REMOVE_NAME);
		}

		return removeButton;
	}

	/*
	 * Returns the URL of this view.
	 */
	public String getUrl() {
		return OrgRoleMembershipView.URL;
	}

	/**
	 * Is this a static role?
	 * 
	 * @return A flag indicating whether this role is static.
	 */
	public boolean isStaticRole() {
		return !selectedRole.isDynamicRole();
	}

	
	public String getPersonOrRoleTypeModelId() {
		return ID_PERSON_ROLE_TYPE_LIST_MODEL;
	}
	
	public String getPersonOrRoleTypeId() {
		return ID_PERSON_ROLE_TYPE_MODEL;
	}
	

	/**
	 * Get the type of membership, PERSON_TYPE | ROLE_TYPE, being viewed.
	 * 
	 * @return The type of membership being viewed.
	 */
	public int getSelectedTypeIndex() {
		return selectedType;
	}

	/**
	 * Indicates whether person or role type is selected.
	 * 
	 * @return true if the type selected is role.
	 */
	public boolean isRoleTypeSelected() {
		return getSelectedTypeIndex() == ROLE_TYPE_SELECTED;
	}

	/**
	 * Set the type of membership being viewed.
	 * 
	 * @param selectedType the type of membership being viewed.
	 */
	public void setSelectedTypeIndex(int selectedType) {
		this.selectedType = selectedType;
	}

	/**
	 * Get the ID for the type selection listener.
	 * 
	 * @return The ID of the type selection listener.
	 */
	public String getActionListenerId() {
		return ID_TYPE_SELECTION_LISTENER;
	}

	public OrgRoleFilterView getOrgRoleFilter(){
		return _orgRoleFilterView;
	}

	public String getPersonTypeContainerId(){
		return "orgrole_membership_personTypeContainer";
	}

	public String getRoleTypeContainerId(){
		return "orgrole_membership_roleTypeContainer";
	}
	
	public String getRoleFindButtonId(){
		return ID_BUTTON_ROLE_FIND;
	}

	public String getRoleFindListenerId(){
		return ID_ROLE_FIND_LISTENER;
	}

	public String getRoleCriteriaListModelId(){
		return this.ID_ROLE_CRETERIA_LIST_MODEL;
	}

	public DefaultExtendedListModel getRoleCriteriaListModel(){
		return this.roleCriteriaModel;
	}
	
	public String getRoleResultsTableId(){
		return ID_ROLE_RESULTS_TABLE;
	}
	
	public String getRoleResultsTableModelId(){
		return ID_ROLE_RESULTS_TABLE_MODEL;
	}
	
	public String[] getRoleResultsColumnWidths(){
		
		return new String[]{"100", "200", "200", "200"};
	}
	

	public String getRoleMemberAddButtonId(){
		return ID_ROLE_MEMBER_ADD_BUTTON;
	}
	
	public String getRoleMemberRemoveButtonId(){
		return ID_ROLE_MEMBER_REMOVE_BUTTON;
	}

	public String getRoleMemberRefreshButtonId(){
		return ID_ROLE_MEMBER_REFRESH_BUTTON;
	}
	
	public String getAddLabelKey(){
		return NLSUtils.getText(_locale, "ADD_DOTTED");
	}
	
	public String getRemoveLabelKey(){
		return NLSUtils.getText(_locale, "REMOVE");
	}
	
	public String getRefreshLabelKey(){
		return NLSUtils.getText(_locale, "REFRESH");
	}
	
	public String getsubRolesActionListenerId(){
		return ID_ROLE_MEMBER_ACTION_LISTENER;
	}

	public String getRoleMemberFindListenerId(){
		return ID_ROLE_MEMBER_FIND_LISTENER;
	}
	
	public String getRoleResultSubtitleId(){
		return ID_ROLE_RESULT_SUBTITLE;
	}

	public String getRoleResultSubtitle(){
		return NLSUtils.getText(_locale, "CHILD_ROLES");
	}

	public String getRoleResultsInstructions(){
		String instructions = null;
		instructions = NLSUtils.getInstruction(_locale, "ROLE_RESULT_ROLE_MEMBERSHIP");
		return instructions;
	}
	
	/**
	 * The person filter on this page shows no operator choice.
	 */
	@Override
	public boolean isOperatorVisible() {
		return false;
	}
	
	public boolean isChoiceButtonVisible(){
		return isChoiceButtonVisible;
	}
	
	public String getHelpKey(){
		return HELP_KEY;
	}
	
	public boolean isAnyRoleSelectedFromRoleResultsTable(){
		boolean selected = false;
		int numOfSelectedRows = roleResultsTableModel.getSelectedRowCount();
		// True for one or more selected rows, false when nothing is selected.
		if(numOfSelectedRows>=1){
			selected = true;
		}
		return selected;
	}

	public ItimExtendedTableModel getRoleResultsTableModel() {
		return roleResultsTableModel;
	}
	
	public WMessageBox getRoleMemberMessageBox(){
		// The role message box is found by ID_MESSAGEBOX_ROLE_FILTER. The user message box below
		// uses the inherited getMessageBoxId instead.
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
		WMessageBox messageBox = (WMessageBox)page.findComponentById(this.ID_MESSAGEBOX_ROLE_FILTER);
		return messageBox;
	}
	
	/**
	 * Retrieves the MessageBox componenet for Person view.
	 * 
	 * @return WMessageBox component
	 */
	public WMessageBox getUserMemberMessageBox(){
		AWPage page = ( AWPage ) _wrapper.getAttribute( getPageName() );
		WMessageBox messageBox = ( WMessageBox ) page.findComponentById ( getMessageBoxId() );
		return messageBox;
	}
	
	/**
	 * Create and return the model for the choice list for selecting filter criteria.
	 * 
	 * @return the model for the listbox of filter criteria.
	 */
	protected DefaultExtendedListModel createRoleCriteriaListModel()
	{
		DefaultExtendedListModel listModel = new DefaultExtendedListModel();

		// Each entry shows localized text and carries the untranslated key as its value. The first
		// entry is preselected.
		listModel.addElement(new DisplayableValue<String> (NLSUtils.getText(_locale, "ROLE_NAME_OR_DESCRIPTION"), "ROLE_NAME_OR_DESCRIPTION"));
		listModel.addElement(new DisplayableValue<String>(NLSUtils.getText(_locale, "BUSINESS_UNIT"), "BUSINESS_UNIT"));
		listModel.setSelectionInterval(0, 0, null);

		return listModel;
	}
}
