package com.ibm.itim.ui.view.person;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.RoleAssignmentAttribute;
import com.ibm.itim.dataservices.model.domain.RoleAssignmentObject;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.OrgRoleSearch;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.RoleAssignmentValue;
import com.ibm.itim.ui.common.BusinessUnitNameResolution;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.WidgetFactory;
import com.ibm.itim.ui.customizer.widgets.CustomSearchControl;
import com.ibm.itim.ui.customizer.widgets.WSelectionBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.person.PersonRoleWithAssignmentAttrLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * This class manages view (headers, data, etc) for Role Assignment Attributes tab for Create/Modify/ViewDetails of Person
 */
public class PersonRoleAssignmentAttrView {

	public static final String ID = "PersonRoleAssignmentAttrView";

	private static final String ID_PAGE_STEP_ASSIGNMENT_ATTR = "notebook_page_assignment_attribute";

	public static final String ID_ROLE_WITH_ASSIGNMENT_ATTR_MESSAGEBOX = "ID_ROLE_WITH_ASSIGNMENT_ATTR_MESSAGEBOX";

	private static final String ID_ROLES_WITH_ASSIGNMENT_ATTR_TABLE = "ID_ROLES_WITH_ASSIGNMENT_ATTR_TABLE";

	private static final String ID_ROLE_WITH_ASSIGNMENT_ATTRIBUTE_CELL = "ID_ROLE_WITH_ASSIGNMENT_ATTRIBUTE_CELL";

	private SessionWrapper _wrapper;

	private Locale _locale;

	private Map<Object, Object> _sessionObjectsMap;

	private String _titlePrefix;

	//A table model holding the roles with assignment attributes ready then for the hyperlink listener.
	private ItimExtendedTableModel _tableModelForRoles;

	//This property holds the view (if any) which created Person for current instance of view. This view may be
	//Create Person or Modify Person. If it is null then this view is a part of Modify Person operation.
	private AbstractPageView _personFormView;

	// holds URL of View (if any) which created Person for current instance.
	private String _personFormViewURL = null;

	// holds name of the page from which this view is called. This may be create person or modify person page.
	private String _personFormPageName = null;

	// Person on which current this view is operating. It is null when no person is passed in, e.g. for Create Person.
	private Person _displayPerson = null;

	// This variable holds assignment attributes for roles selected for current person, in case of person is being created,
	// or reassigned for roles, in the case of Modify Person operation.
	private Map<DistinguishedName, Set<RoleAssignmentValue>> _assignmentValues;

	//This property holds whether the role assignment attributes tab is shown, based on the permission granted
	//on the mapped attribute.
	private boolean isRoleAssignmentAttributesTabVisible = false;

	//This property tells what type of request is being processed for current user.
	private boolean _isReadOnly;

	public PersonRoleAssignmentAttrView(SessionWrapper wrapper, Locale locale, String titlePrefix,
			AbstractPageView personFormView, String mappedAttribute, Map attributePermissions) {
		// No display person, not read-only and no URL or page name overrides, so both are derived
		// from personFormView.
		this(wrapper, locale, titlePrefix, personFormView, null, mappedAttribute, attributePermissions, false, null, null);
	}

	public PersonRoleAssignmentAttrView(SessionWrapper wrapper, Locale locale, String titlePrefix,
			AbstractPageView personFormView, Person displayPerson, String mappedAttribute, Map attributePermissions,
			boolean isReadOnly, String personFormViewURL, String personFormPageName) {
		this._wrapper = wrapper;
		this._locale = locale;
		this._titlePrefix = titlePrefix;
		this._sessionObjectsMap = new HashMap<Object, Object>();
		this._personFormView = personFormView;
		this._displayPerson = displayPerson;
		this._assignmentValues = new HashMap<DistinguishedName, Set<RoleAssignmentValue>>();
		this._isReadOnly = isReadOnly;
		this._personFormPageName = personFormPageName;
		this._personFormViewURL = personFormViewURL;
		setRoleAssignmentTabVisibility(mappedAttribute, attributePermissions);
	}

	public String getPersonFormViewURL() {
		// An explicit URL from the constructor wins and an empty string counts as unset. Next
		// comes the create or modify form view's URL, and with no form view the fixed
		// modify-profile page is used.
		if (_personFormViewURL != null && !_personFormViewURL.equals(""))
			return _personFormViewURL;
		if (isItForModifyPerson() == false)
			return _personFormView.getUrl();
		return "/jsp/person/change_person_profile.jsp";
	}

	private boolean isItForModifyPerson() {
		// A null form view is the only signal for Modify Person; the page name, URL and
		// description defaults all depend on it.
		return (_personFormView == null);
	}

	private String getPersonFormPageName() {
		// This follows the same precedence as getPersonFormViewURL; the result is the session key
		// under which the form page is looked up.
		if (_personFormPageName != null && !_personFormPageName.equals(""))
			return _personFormPageName;
		if (isItForModifyPerson() == false)
			return _personFormView.getPageName();
		return "change.person.page3";
	}

	// initializes Role table model and also adds Role table model/Role Hyperlink table cell to session map.
	public void init() {

		Object[] columns = { NLSUtils.getText(_locale, "ORG_ROLE_NAME"),
				NLSUtils.getText(_locale, "BUSINESS_UNIT_COLUMN_HDR") };
		_tableModelForRoles = new ItimExtendedTableModel(columns, 0);

		// The table model and hyperlink cell are only collected here; set() publishes them to the
		// session.
		_sessionObjectsMap.put(getTableModelIdForRoles(), _tableModelForRoles);

		PersonRoleWithAssignmentAttrLinkListener roleLinkListener = new PersonRoleWithAssignmentAttrLinkListener(
				_titlePrefix);
		HyperlinkTableCell linkCells = new HyperlinkTableCell(roleLinkListener);
		_sessionObjectsMap.put(getRoleHyperlinkCellID(), linkCells);
	}

	// updates the Role list, table model, whenever role is being assigned/reassigned to current Person, and drops
	// stored assignment values of roles that are no longer listed.
	public void updateRoleList() throws ITIMUIException {

		// init() must have run first, because this clears and refills the table model it creates;
		// calling this earlier fails on the missing model.
		Collection<OrgRole> roles = getRolesWithAssignmentAttrs();
		_tableModelForRoles.clear();
		Set<DistinguishedName> roleDNs = new HashSet<DistinguishedName>();

		if (roles != null && roles.size() > 0) {
			BusinessUnitNameResolution businessUnitCache = new BusinessUnitNameResolution();

			// Each row's cells follow the column order set in init(), name then business unit, and
			// the role itself is attached to the row for the hyperlink listener.
			for (OrgRole role : roles) {
				Object[] row = { role.getName(), businessUnitCache.resolveBusinessUnitName(role) };
				_tableModelForRoles.addRow(row, role);
				roleDNs.add(role.getDistinguishedName());
			}
		}

		// The key set is copied before removal so the map is not changed while its own view is
		// being iterated. For example, stored values for roles A and B with only B still listed
		// leave just B's values.
		Set<DistinguishedName> keyset = new HashSet<DistinguishedName>(_assignmentValues.keySet());
		keyset.removeAll(roleDNs);
		for (DistinguishedName key : keyset)
			_assignmentValues.remove(key);
	}

	// saves role assignment attributes values of the given assigned role in a Map.
	public void setRoleAssignmentValues(DistinguishedName assignedRoleDN, Set<RoleAssignmentValue> assignmentValues) {
		// An existing set is cleared and refilled rather than replaced, so anyone holding the map
		// from getRoleAssignmentValues sees the new values. The given values are copied, so later
		// changes to the caller's set do not reach this map, and equal values collapse to one.
		Set<RoleAssignmentValue> currentValues = _assignmentValues.get(assignedRoleDN);
		if (currentValues == null) {
			currentValues = new HashSet<RoleAssignmentValue>();
			currentValues.addAll(assignmentValues);
			this._assignmentValues.put(assignedRoleDN, currentValues);
		} else {
			currentValues.clear();
			currentValues.addAll(assignmentValues);
		}
	}

	// returns role assignment attributes map which holds values of role assignment attributes. This map acts as temporary
	// storage for role assignment attributes values.
	public Map<DistinguishedName, Set<RoleAssignmentValue>> getRoleAssignmentValues() {
		// This is the live map, not a copy: changes made through it alter what this view stores
		// and what updateRoleList prunes.
		return this._assignmentValues;
	}

	// returns the Map of role assignment attribute objects, keyed by defining role, for a given assigned role.
	public Map<DistinguishedName, RoleAssignmentObject> getRoleAssignmentDataByAssignedRole(
			DistinguishedName assignedRoleDN) throws ITIMUIException {
		Set<RoleAssignmentValue> values = _assignmentValues.get(assignedRoleDN);
		Map<DistinguishedName, RoleAssignmentObject> assignmentData = new HashMap<DistinguishedName, RoleAssignmentObject>();
		// A role with no values set here gives those kept for the person shown or changed; an empty
		// set yields an empty map rather than null.
		Person person = _displayPerson != null ? _displayPerson : (Person) _wrapper.getAttribute("current.person");
		if (values == null && person != null && person.getDN() != null) {
			return person.getRoleAssignmentData(assignedRoleDN);
		} else if (values == null || values.size() == 0) {
			return assignmentData;
		} else {
			Map<DistinguishedName, Set<RoleAssignmentValue>> assignValues = new HashMap<DistinguishedName, Set<RoleAssignmentValue>>();
			assignValues.put(assignedRoleDN, values);
			ItimSystem system = AbstractITIMManagerFactory.getFactory().getSystemInstance(_wrapper.getSession());
			// The objects are generated through the session's current person, not through
			// _displayPerson.
			Person currentPerson = system.getCurrentPerson();
			Set<RoleAssignmentObject> assignmentObjects = currentPerson.generateRoleAssignmentObjects(assignValues);
			for (RoleAssignmentObject obj : assignmentObjects) {
				DistinguishedName definedRoleDN = obj.getDefineRoleDN();
				// If two generated objects share a defining role DN, the later one replaces the
				// earlier.
				assignmentData.put(definedRoleDN, obj);
			}
			return assignmentData;
		}
	}

	// adds current instance of this object and session objects of this instance to current session.
	public void set() {
		Iterator it = _sessionObjectsMap.keySet().iterator();
		while (it.hasNext()) {
			// Every key put in _sessionObjectsMap is a String ID; set() before init() stores only
			// this view.
			String id = (String) (it.next());
			_wrapper.setAttribute(id, _sessionObjectsMap.get(id));
		}
		_wrapper.setAttribute(PersonRoleAssignmentAttrView.ID, this);
	}

	// returns View of role assignment attributes from current session.
	public static PersonRoleAssignmentAttrView get(SessionWrapper wrapper) {
		return (PersonRoleAssignmentAttrView) wrapper.getAttribute(PersonRoleAssignmentAttrView.ID);
	}

	// This method removes this object from current session and also cleans up the session objects of this view from
	// current session.
	public void unSet() {
		Iterator it = _sessionObjectsMap.keySet().iterator();
		while (it.hasNext()) {
			String id = (String) (it.next());
			_wrapper.removeAttribute(id);
		}
		_wrapper.removeAttribute(PersonRoleAssignmentAttrView.ID);
	}

	// return the collection of Organizational Role with assignment attributes on current assigned roles.
	private Collection<OrgRole> getRolesWithAssignmentAttrs() throws ITIMUIException {
		Vector<OrgRole> rolesWithAssignmentAttrs = new Vector<OrgRole>();

		// If the form page is not in the session, no roles are found and an empty collection is
		// returned.
		AWPage page = (AWPage) _wrapper.getAttribute(getPersonFormPageName());

		if (page != null) {
			// The roles come from the page's role search control when it exists, otherwise from
			// the "erroles" custom field; both paths apply the same filters.
			CustomSearchControl rolesSearchControl = (CustomSearchControl) page.findComponentById("multiple.data.erroles");
			OrgRoleSearch roleSearch = AbstractITIMManagerFactory.getFactory().getOrgRoleSearch(_wrapper.getSession());

			// get roles assigned for Person.
			if (rolesSearchControl != null) {
				WSelectionBox selectBox = rolesSearchControl.getSelectBox();
				DefaultExtendedListModel model = (DefaultExtendedListModel) selectBox.getModel();
				Enumeration e = model.elements();
				while (e.hasMoreElements()) {
					DisplayableValue dv = (DisplayableValue) e.nextElement();
					String dnStr = (String) dv.getValue();
					OrgRole orgRole = roleSearch.getRoleById(dnStr);
					// Dynamic roles are skipped.
					if (orgRole.isDynamicRole() == false) {
						LinkedList<RoleAssignmentAttribute> assignmentAttrs = orgRole.getAllAssignmentAttributes();
						// Only static roles that define at least one assignment attribute are
						// listed. A DN that appears twice in the selection is added twice.
						if ((assignmentAttrs != null) && (assignmentAttrs.size() > 0)) {
							rolesWithAssignmentAttrs.add(orgRole);
						}
					}
				}
			}
			// Otherwise the role DNs are read from the custom fields of the page.
			else {
				Map<String, AttributeValue> customFields = WidgetFactory.retrieveCustomFields(page, true, true);
				if (customFields != null) {
					AttributeValue roleValue = customFields.get("erroles");
					if (roleValue != null) {
						Collection roleDns = roleValue.getValues();
						if (roleDns != null && roleDns.size() > 0) {
							Iterator roleDNIterator = roleDns.iterator();
							while (roleDNIterator.hasNext()) {
								String dnStr = (String) roleDNIterator.next();
								OrgRole orgRole = roleSearch.getRoleById(dnStr);
								// Dynamic roles are skipped.
								if (orgRole.isDynamicRole() == false) {
									LinkedList<RoleAssignmentAttribute> assignmentAttrs = orgRole.getAllAssignmentAttributes();
									if ((assignmentAttrs != null) && (assignmentAttrs.size() > 0)) {
										rolesWithAssignmentAttrs.add(orgRole);
									}
								}
							}
						}
					}
				}
			}
		}
		return rolesWithAssignmentAttrs;
	}

	// Page title prefix
	public String getTitlePrefix() {
		return _titlePrefix;
	}

	// return the ID for Role assignment attributes tab
	public String getPageId_assignmentAttribute() {
		return ID_PAGE_STEP_ASSIGNMENT_ATTR;
	}

	// return title of this tab
	public String getTitle() {
		return NLSUtils.getArrowed(_locale, _titlePrefix, NLSUtils.getTitle(_locale, "ATTRIBUTE_INFORMATION"));
	}

	// return description of this tab
	public String getPageDescription() {
		// Read-only takes precedence over the modify or create distinction.
		if (_isReadOnly)
			return "DISPLAY_PERSON_ASSIGNMENT_ATTRIBUTES";
		else if (isItForModifyPerson())
			return "MODIFY_PERSON_ASSIGNMENT_ATTRIBUTES";
		return "CREATE_PERSON_ASSIGNMENT_ATTRIBUTES";
	}

	// returns the session ID of the table model for Roles with assignment attributes
	public String getTableModelIdForRoles() {
		return ID_ROLES_WITH_ASSIGNMENT_ATTR_TABLE;
	}

	// returns ID for Role Hyperlink table cell
	public String getRoleHyperlinkCellID() {
		return ID_ROLE_WITH_ASSIGNMENT_ATTRIBUTE_CELL;
	}

	// returns the visibility of Role Assignment Attributes view.
	public boolean isRoleAssignmentAttributesTabVisible() {
		return isRoleAssignmentAttributesTabVisible;
	}

	// This method determines the visibility of role assignment attributes tab for Create Person/Modify Person.
	public void setRoleAssignmentTabVisibility(String mappedAttribute, Map attributePermissions) {

		// Permission matching ignores case and accepts only "r", "w" or "rw". A missing map, a
		// missing key or any other value leaves the tab hidden. This only ever sets the flag, so a
		// later call cannot hide a tab once shown.
		if (attributePermissions != null && attributePermissions.containsKey(mappedAttribute)) {
			String permission = (String) attributePermissions.get(mappedAttribute);
			if ("r".equalsIgnoreCase(permission) || "w".equalsIgnoreCase(permission)
					|| "rw".equalsIgnoreCase(permission)) {
				isRoleAssignmentAttributesTabVisible = true;
			}
		}
	}

	// This method returns flag whether the request that is currently being processed is for either Create Person
	// or Modify Person. If it is not for them this method returns true and vice versa.
	public boolean isReadOnly() {
		return _isReadOnly;
	}

	// returns the person on which current instance operates.
	public Person getSelectedPerson() {
		return _displayPerson;
	}
}
