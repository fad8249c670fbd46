/*
 * Abstract base for the credential pool create and modify pages. It holds the pool being edited,
 * its owner roles, owner users and groups, and the chosen service and business unit. The
 * constructor builds the two owner table models and puts them, with their hyperlink cells, into
 * the session objects map. Most component getters look up the page stored in the session wrapper
 * under getPageName() and find a widget by id, so that page must already be stored before they are
 * called. Subclasses supply the page name, URL, page descriptions and the change and remove
 * permission checks.
 */
package com.ibm.itim.ui.view.pim;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceGroupSearch;
import com.ibm.itim.ui.api.pim.CredentialPool;
import com.ibm.itim.ui.api.pim.CredentialPoolAttributeAccess;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.TableModelMultiSelectionListener;
import com.ibm.itim.ui.listener.person.PersonContainerInfoListener;
import com.ibm.itim.ui.listener.person.PersonDetailsLinkListener;
import com.ibm.itim.ui.listener.role.OrgRoleContainerInfoListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIInstructionResources;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WSelectionBox;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

/**
 * Base view for the credential pool pages
 * 
 *  
 */
public abstract class CredentialPoolView extends AbstractPageView {
	/**
	 * Key under which the constructor stores the role owner table model in the session objects
	 * map.
	 */
	public static final String ID_TABLE_MODEL_OWNER_ROLES = "ID_TABLE_MODEL_OWNER_ROLES";
	public static final String ID_OWNER_ROLE_BU_LINK_CELL = "ID_OWNER_ROLE_BU_LINK_CELL";
	public static final String NAME_BUTTON_OWNER_ADD_ROLE = "NAME_BUTTON_OWNER_ADD_ROLE";
	public static final String NAME_BUTTON_OWNER_REMOVE_ROLE = "NAME_BUTTON_OWNER_REMOVE_ROLE";

	public static final String ID_TABLE_MODEL_OWNER_USERS = "ID_TABLE_MODEL_OWNER_USERS";
	public static final String ID_OWNER_USER_LINK_CELL = "ID_OWNER_USER_LINK_CELL";
	public static final String ID_OWNER_USER_BU_LINK_CELL = "ID_OWNER_USER_BU_LINK_CELL";
	public static final String NAME_BUTTON_OWNER_ADD_USER = "NAME_BUTTON_OWNER_ADD_USER";
	public static final String NAME_BUTTON_OWNER_REMOVE_USER = "NAME_BUTTON_OWNER_REMOVE_USER";

	// Page component id's
	public static final String ID_OWNERS_TWISTIE = "ownerTwistie";
    /**
     * Command ids handed to the role owner table's selection listener in
     * createOwnerRoleSelectionListener.
     */
    public static final String ID_BUTTON_ROLEOWNER_ADD = "buttonAddOwnerRole";
	public static final String ID_BUTTON_ROLEOWNER_REMOVE = "buttonRemoveOwnerRole";
	
    public static final String ID_BUTTON_USEROWNER_ADD = "buttonAddOwnerUser";
	public static final String ID_BUTTON_USEROWNER_REMOVE = "buttonRemoveOwnerUser";
	
	public static final String ID_ROLEOWNER_TABLE = "tableOwnerRoles";
	public static final String ID_USEROWNER_TABLE = "tableOwnerUsers";

    // views ID's
	public static final String ID_POOL_NAME = "idpoolname";
	public static final String ID_POOL_DESCRIPTION = "idpooldecription";
	
	public static final String NAME_BUTTON_GROUP_ADD = "NAME_BUTTON_GROUP_ADD";
	public static final String NAME_BUTTON_GROUP_REMOVE = "NAME_BUTTON_GROUP_REMOVE";
	public static final String NAME_BUTTON_GROUP_SEARCH = "NAME_BUTTON_GROUP_SEARCH";
	public static final String NAME_GROUP_LIST = "NAME_GROUP_LIST";

	/**
	 * Key used in both the session objects map and the session wrapper by setGroupListModel.
	 */
	protected static final String ID_GROUP_LIST_MODEL = "idpoolgrouplistmodel";

	protected static final String ID_CHANGE_SERVICE_BU_BUTTON = "service.bu.change.button";
	protected static final String ID_CHANGE_SERVICE_BUTTON = "service.change.button";

	protected static final String ID_CREATE_POOL_GENERAL_MESSAGE_BOX = "idcreatepoolgeneralmessagebox";
	protected static final String ID_CREATE_POOL_RULE_MESSAGE_BOX = "idcreatepoolrulemessagebox";

	protected static final String ID_GROUP_ADD_BUTTON = "id.pool.group.add.button";
	protected static final String ID_GROUP_SEARCH_BUTTON = "id.pool.group.search.button";
	protected static final String ID_GROUP_DELETE_BUTTON = "id.pool.group.delete.button";
	
	protected static final String ID_GROUP_TEXT = "id.pool.group.text";
	protected static final String ID_SERVICE_TEXT = "id.pool.service.text";
	protected static final String ID_BUSINESS_UNIT_TEXT = "id.pool.businessunit.text";


	
	/**
	 * Arrowed portfolio title built once in the constructor and passed to setTitle.
	 */
	protected String title = null;
	protected ITIMListener businessUnitSearchListener = null;
	protected String poolName = "";
	protected String poolDescription = "";
	
	/**
	 * Cache filled by getSearchBusinessUnitContainer; it keeps its last value when no business
	 * unit is selected.
	 */
	protected BusinessUnit searchBusinessUnitContainer = null;
	protected ServiceGroupSearch serviceGroupSearch = null;
	
	/**
	 * Mode constants for the create and modify variants of the page.
	 */
	public final static int VIEW_CREATE = 0;
	public final static int VIEW_MODIFY = 1;

	protected ItimExtendedTableModel m_roleOwnerTableModel;
	protected ItimExtendedTableModel m_userOwnerTableModel;

	/**
	 * Null until the matching setter runs; getOwnerRoles and getOwnerUsers return a fresh empty
	 * list in that case, but getGroups returns null.
	 */
	private Collection<OrgRole> _ownerRoles = null;
	private Collection<Person> _ownerUsers = null;
	private Collection<Group> _poolGroups = null;

	/**
	 * setService also overwrites selectedBusinessUnit, so the business unit follows the most
	 * recently chosen service.
	 */
	private Service selectedService = null;
	private BusinessUnit selectedBusinessUnit = null;

	protected CredentialPool _credPool = null;
	protected CredentialPoolAttributeAccess _attrAccess = null;

	/**
	 * 
	 * @param wrapper
	 * @param locale
	 * @param credPool
	 * @throws ITIMUIException
	 */
	public CredentialPoolView(SessionWrapper wrapper, Locale locale,
			CredentialPool credPool) throws ITIMUIException {

		// The listener factories below call getPageName() and getUrl() during construction, before
		// subclass field initializers run, so those overrides must not depend on subclass instance
		// state.
		super(wrapper, locale);

		_credPool = credPool;

		// Column order here must match the row arrays built in setOwnerRoles: name, description,
		// business unit name.
		final String[] translatedRoleColumns = {
				NLSUtils.getText(locale, "ROLE_NAME_COLUMN_HEADER"),
				NLSUtils.getText(locale, "ROLE_DESCRIPTION_COLUMN_HEADER"),
				NLSUtils.getText(locale, "BUSINESS_UNIT_COLUMN_HDR") };

		m_roleOwnerTableModel = new ItimExtendedTableModel(
				translatedRoleColumns, 0);
		// The selection listener is tied to the owner role add and remove button ids so that
		// selection changes reach those buttons.
		m_roleOwnerTableModel
				.addListSelectionListener(createOwnerRoleSelectionListener());
		_sessionObjectsMap.put(ID_TABLE_MODEL_OWNER_ROLES,
				m_roleOwnerTableModel);
		// Cell for the business unit column, linking through the role table model to the container
		// info at getUrl().
		_sessionObjectsMap.put(
				ID_OWNER_ROLE_BU_LINK_CELL,
				new HyperlinkTableCell(new OrgRoleContainerInfoListener(
						m_roleOwnerTableModel, getUrl())));

		// Four headers matching the row order in setOwnerUsers: full name, email, last name,
		// business unit name.
		final String[] translatedUserColumns = {
				NLSUtils.getText(locale, "FULL_NAME"),
				NLSUtils.getText(locale, "EMAIL_ADDRESS"),
				NLSUtils.getText(locale, "LAST_NAME"),
				NLSUtils.getText(locale, "BUSINESS_UNIT_COLUMN_HDR") };

		m_userOwnerTableModel = new ItimExtendedTableModel(
				translatedUserColumns, 0);
		m_userOwnerTableModel
				.addListSelectionListener(createOwnerUserSelectionListener());
		_sessionObjectsMap.put(ID_TABLE_MODEL_OWNER_USERS,
				m_userOwnerTableModel);
		_sessionObjectsMap.put(
				ID_OWNER_USER_BU_LINK_CELL,
				new HyperlinkTableCell(new PersonContainerInfoListener(
						m_userOwnerTableModel, getUrl())));
		// Cell for the person name column, opening the person details page with a localized
		// "PERSON_INFO" title.
		_sessionObjectsMap.put(
				ID_OWNER_USER_LINK_CELL,
				new HyperlinkTableCell(new PersonDetailsLinkListener(NLSUtils
						.getTitle(locale, "PERSON_INFO"), getUrl())));

		title = NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale,
				"SHARED_ACCESS_MODULE"), NLSUtils.getPortfolio(locale,
				"MANAGE_CP"));

		super.setTitle(title); 

	}

	public ItimExtendedTableModel getUserOwnerTableModel() {
		return m_userOwnerTableModel;
	}

	public String getPoolName() {
		return _credPool.getName();
	}
	
	public String getPoolDescription() {
		return _credPool.getDescription();
	}
	
	public Service getService() throws ITIMUIException {
		return selectedService;
	}

	/**
	 * Returns "" when no service is selected or getService throws.
	 */
	public String getServiceName() {
		String srvName = "";

		try {
			Service service = getService();

			if (service != null) {
				srvName = service.getName();
			}
		} catch (ITIMUIException e) {
		}

		return srvName;

	}

	/**
	 * A null service clears the service but leaves the previously selected business unit in place.
	 */
	public void setService(Service service) throws ITIMUIException {
		this.selectedService = service;
		
		if (service != null){
			this.selectedBusinessUnit = service.getBusinessUnit();
		}
	}

	public BusinessUnit getBusinessUnit() throws ITIMUIException {
		return selectedBusinessUnit;
	}
	
	/**
	 * Returns "" when no business unit is set or getBusinessUnit throws.
	 */
	public String getBusinessUnitName(){
        String buName="";

        try{
            BusinessUnit bu = getBusinessUnit();

            if(bu != null)
                buName = bu.getName();
        }
        catch(ITIMUIException e)
        {
        }
        
        return  buName;
    }

	public void setBusinessUnit (BusinessUnit unit) throws ITIMUIException {
		this.selectedBusinessUnit = unit;
	}

	/**
	 * A null argument throws NullPointerException at isEmpty. An empty collection replaces
	 * _ownerRoles but leaves the old table rows, because the table is cleared and refilled only
	 * when there are roles. Each row keeps the role as its row object, and every role must have a
	 * business unit or getName fails.
	 */
	public void setOwnerRoles(Collection<OrgRole> roles) throws ITIMUIException {
		_ownerRoles = roles;
		if (!_ownerRoles.isEmpty()) {
			m_roleOwnerTableModel.clear();
			for (OrgRole r : _ownerRoles) {
				Object[] row = { r.getName(), r.getDescription(),
						r.getBusinessUnit().getName() };
				m_roleOwnerTableModel.addRow(row, r);
			}
		}
	}

	/**
	 * Matching ignores case by lower-casing both ids, so an owner with id "OU=A" is removed by a
	 * target with id "ou=a". Only _ownerRoles changes; the table keeps its rows until
	 * setOwnerRoles refills it. _ownerRoles must be non-null and support iterator removal.
	 */
	public void removeOwnerRoles(Collection<OrgRole> removeRoles) {
		if (removeRoles != null && !removeRoles.isEmpty()) {

			Iterator<OrgRole> it = _ownerRoles.iterator();
			while (it.hasNext()) {
				OrgRole source = it.next();
				String sourceDN = source.getId().toLowerCase();
				Iterator<OrgRole> it2 = removeRoles.iterator();
				while (it2.hasNext()) {
					OrgRole target = it2.next();
					String targetDN = target.getId().toLowerCase();
					if (sourceDN.equals(targetDN))
						it.remove();
				}
			}
		}

	}

	/**
	 * The empty list is not stored, so adding to it does not change the view's owners.
	 */
	public Collection<OrgRole> getOwnerRoles() {
		return _ownerRoles != null ? _ownerRoles : new ArrayList<OrgRole>(0);
	}

	/**
	 * Same rules as setOwnerRoles: null throws, empty leaves the table rows, and each person needs
	 * a business unit.
	 */
	public void setOwnerUsers(Collection<Person> users) throws ITIMUIException {
		_ownerUsers = users;

		if (!_ownerUsers.isEmpty()) {
			m_userOwnerTableModel.clear();
			for (Person p : _ownerUsers) {
				Object[] row = { p.getName(), p.getEmail(), p.getLastName(),
						p.getBusinessUnit().getName() };
				m_userOwnerTableModel.addRow(row, p);
			}
		}
	}

	/**
	 * Same case-insensitive id matching as removeOwnerRoles; only _ownerUsers changes, not the
	 * user table.
	 */
	public void removeOwnerUsers(Collection<Person> removeUsers) {
		if (removeUsers != null && !removeUsers.isEmpty()) {
			Iterator<Person> it = _ownerUsers.iterator();
			while (it.hasNext()) {
				Person source = it.next();
				String sourceDN = source.getId().toLowerCase();
				Iterator<Person> it2 = removeUsers.iterator();
				while (it2.hasNext()) {
					Person target = it2.next();
					String targetDN = target.getId().toLowerCase();
					if (sourceDN.equals(targetDN))
						it.remove();
				}
			}
		}
	}

	public Collection<Person> getOwnerUsers() {
		return _ownerUsers != null ? _ownerUsers : new ArrayList<Person>(0);
	}

	public Collection<Group> getGroups() throws ITIMUIException {
		return _poolGroups;
	}

	public void setGroups(Collection<Group> groups) {
		_poolGroups = groups;
	}

	/**
	 * Removal uses Group equality, not id comparison. It throws NullPointerException if no groups
	 * were ever set or added.
	 */
	public void removeGroups(Collection<Group> removeGroups) {
		_poolGroups.removeAll(removeGroups);
	}

	/**
	 * Creates the group collection on first use, so adding works before setGroups is called.
	 */
	public void addGroups(Collection<Group> addGroups) {
		if (_poolGroups == null) {
			_poolGroups = new Vector<Group>();
		}
		
		_poolGroups.addAll(addGroups);
	}

	public CredentialPool getCredentialPool() {
		return _credPool;
	}

	/**
	 * Pairs the add and remove role owner button ids with this page's name so the table listener
	 * can update those commands.
	 */
	TableModelMultiSelectionListener createOwnerRoleSelectionListener() {
		CommandInfo[] commandInfos = new CommandInfo[2];
		commandInfos[0] = new CommandInfo(ID_BUTTON_ROLEOWNER_ADD, null, null,
				0);
		commandInfos[1] = new CommandInfo(ID_BUTTON_ROLEOWNER_REMOVE, null,
				null, 1);

		TableModelMultiSelectionListener modelSelectionListener = new TableModelMultiSelectionListener(
				getPageName(), commandInfos);

		return modelSelectionListener;
	}

	TableModelMultiSelectionListener createOwnerUserSelectionListener() {
		CommandInfo[] commandInfos = new CommandInfo[2];
		commandInfos[0] = new CommandInfo(ID_BUTTON_USEROWNER_ADD, null, null,
				0);
		commandInfos[1] = new CommandInfo(ID_BUTTON_USEROWNER_REMOVE, null,
				null, 1);

		TableModelMultiSelectionListener modelSelectionListener = new TableModelMultiSelectionListener(
				getPageName(), commandInfos);

		return modelSelectionListener;
	}

	/**
	 * clear all owners
	 */
	public void clearOwners() {
		// Empties both tables but leaves the owner collections unchanged, so getOwnerRoles and
		// getOwnerUsers still return the old owners.
		this.getUserOwnerTableModel().clear();
		this.m_roleOwnerTableModel.clear();
	}

	/**
	 * Only the rule page description is formatted with the service name as its argument ("" when
	 * none is selected). Every other key is looked up plain. A null key throws
	 * NullPointerException.
	 */
	public String getInstruction(String descriptionKey) {

		if (descriptionKey.equals(getRulePageDescription())) {
			return NLSUtils.getLocalizedString(_locale,
					UIInstructionResources.class.getName(), descriptionKey,
					getServiceName());
		}
		return NLSUtils.getLocalizedString(_locale,
				UIInstructionResources.class.getName(), descriptionKey);

	}

	abstract public String getGeneralPageDescription();

	public String getGeneralPageTitle() {
		return NLSUtils.getArrowed(_locale, getTitle(), NLSUtils.getTitle(
				_locale, "GENERAL_INFORMATION"));
	}

	/**
	 * Returns the resource key, not translated text; the general page title translates the same
	 * key.
	 */
	public String getGeneralPageTabText() {
		return "GENERAL_INFORMATION";
	}

	abstract public String getRulePageDescription();

	public String getRulePageTitle() {
		return NLSUtils.getArrowed(_locale, getTitle(), NLSUtils.getTitle(
				_locale, "ADOPT_RULE_RULE"));
	}

	public String getRulePageTabText() {
		return "ADOPT_RULE_RULE";
	}

	/**
	 * Needs the page stored in the wrapper under getPageName(); the id comes from
	 * getPoolRuleMessageboxId, which subclasses may override.
	 */
	public WMessageBox getPoolRuleMessageBox() {
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
		WMessageBox ruleMessageBox = (WMessageBox) page
				.findComponentById(getPoolRuleMessageboxId());
		return ruleMessageBox;

	}

	public String getPoolRuleMessageboxId() {
		return ID_CREATE_POOL_RULE_MESSAGE_BOX;
	}
	
	public String getPoolNameLableKey(){
    	return "CREDENTIAL_POOL_NAME";
    }
    
    public String getPoolDescriptionLableKey(){
    	return "DESCRIPTION";
    }

    public String getBusinessUnitNameTextEntryId(){
    	return ID_BUSINESS_UNIT_TEXT;
    }
    
    public String getBusinessUnitNameTextEntryLableKey() {
    	return "BUSINESS_UNIT";
    }
    
    public String getBUSearchButtonId(){
    	return ID_CHANGE_SERVICE_BU_BUTTON;
    }
    
    public String getSearchBUName(){
    	return "getSearchBUName";
    }
    
    public String getSearchLableKey() {
    	return "SEARCH_DOTTED";
    }

    public String getServiceNameTextEntryId(){
    	return ID_SERVICE_TEXT;
    }
    
    public String getServiceNameTextEntryLableKey() {
    	return "SERVICE";
    }
    
    public String getServiceNameSearchButtonId(){
    	return ID_CHANGE_SERVICE_BUTTON;
    }

    public String getGroupTextLableKey() {
    	return "GROUPS";
    }
    
    public String getGroupTextEntryID(){
    	return ID_GROUP_TEXT;
    }
    
    public String getGroupAddButtonLabelKey() {
    	return "ADD";
    }
    
    public String getGroupAddButtonID(){
    	return ID_GROUP_ADD_BUTTON;
    }
    
    public String getGroupListId(){
    	return NAME_GROUP_LIST;
    }
    
    public String getGroupListModelId(){
    	return ID_GROUP_LIST_MODEL;
    }

    /**
     * Stored in both places under the same key, so lookups through getGroupListModelId work from
     * either the view's objects or the session.
     */
    protected void setGroupListModel(DefaultExtendedListModel listModel){
        _sessionObjectsMap.put(ID_GROUP_LIST_MODEL, listModel);
        _wrapper.setAttribute(ID_GROUP_LIST_MODEL, listModel);
    }
    
    public String getGroupSearchButtonId(){
    	return ID_GROUP_SEARCH_BUTTON;
    }

    public String getGroupRemoveButtonId(){
    	return ID_GROUP_DELETE_BUTTON;
    }

    
    /**
     * Returns the parent organization of the selected business unit. If none is selected or
     * getBusinessUnit throws, the cached value from an earlier call (initially null) is returned
     * unchanged.
     */
    public BusinessUnit getSearchBusinessUnitContainer(){
    	try {
    		BusinessUnit selectedBU = getBusinessUnit();
			if (selectedBU != null)
				searchBusinessUnitContainer = selectedBU
						.getParentOrganization();
		} catch (ITIMUIException e) {
		}
		return searchBusinessUnitContainer;
	}

	@Override
	abstract public String getPageName();

	@Override
	abstract public String getUrl();

	/**
	 * Same lookup pattern as the other widget getters: the page comes from the wrapper, and the
	 * found component is cast to the expected widget type.
	 */
	public WTextEntry getBusinessUnitTextBox() {
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
		WTextEntry businessUnitTextBox = (WTextEntry) page
				.findComponentById(getBusinessUnitNameTextEntryId());
		return businessUnitTextBox;
	}

	public WTextEntry getServiceTextBox() {
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
		WTextEntry serviceTextBox = (WTextEntry) page
				.findComponentById(getServiceNameTextEntryId());
		return serviceTextBox;
	}

	public WTextEntry getGroupTextBox() {
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
		WTextEntry textBox = (WTextEntry) page
				.findComponentById(getGroupTextEntryID());
		return textBox;
	}

	public WButton getWButton(String buttonId) {
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
		WButton button = (WButton) page.findComponentById(buttonId);
		return button;
	}

	/**
	 * Unlike the service and group getters, the pool name and description lookups use the fixed
	 * ids, not an overridable getter.
	 */
	public WTextArea getPoolDescriptionTextArea() {
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
		WTextArea description = (WTextArea) page
				.findComponentById(ID_POOL_DESCRIPTION);
		return description;
	}

	public WTextEntry getPoolNameTextBox() {
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
		WTextEntry textBox = (WTextEntry) page
				.findComponentById(ID_POOL_NAME);
		return textBox;
	}

	public WSelectionBox getGroupSelectionBox() {
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
		WSelectionBox selectionBox = (WSelectionBox) page.findComponentById(getGroupListId());
		return selectionBox;
	}

	public ServiceGroupSearch getServiceGroupSearch() {
		return serviceGroupSearch;
	}

	/**
	 * Subclasses decide whether the current pool may be changed or removed.
	 */
	abstract public boolean isChangeAllowed();
	abstract public boolean isRemoveAllowed();
	
	public CredentialPoolAttributeAccess getAttributeAccess() {
		return _attrAccess;
	}

	public void setAttributeAccess(CredentialPoolAttributeAccess attrAccess) {
		_attrAccess = attrAccess;
	}	
	
	
	/**
	 * Same page lookup as getPoolRuleMessageBox, using getPoolGeneralMessageboxId for the
	 * component id.
	 */
	public WMessageBox getPoolGeneralMessagebox() {
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
		WMessageBox generalMessageBox = (WMessageBox) page
				.findComponentById(getPoolGeneralMessageboxId());
		return generalMessageBox;
	}
	
	public String getPoolGeneralMessageboxId() {
		return ID_CREATE_POOL_GENERAL_MESSAGE_BOX;
	}


}
