package com.ibm.itim.ui.view.role;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.RoleAssignmentAttribute;
import com.ibm.itim.dataservices.model.domain.RoleAssignmentObject;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.RoleAssignmentValue;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Page of the values of a role's assignment attributes for the persons given (members being added,
 * or the person of a create or change person form): one table row for each attribute of the role
 * and of the roles it inherits from (attribute, defining role, values), the row's object the
 * RoleAssignmentValue the details page changes.
 */
public class RoleAssignmentValueView extends AbstractPageView {

	public static final String ID = "view.role_assignment_value";

	private static final String PREFIX = "id_role_assignment_value_";

	/** The session id of the table the details page (OrgRoleAssignmentValueLinkListener) reads. */
	public static final String ID_TABLE = PREFIX + "main_table";

	private static final String URL = "/jsp/role/role_assignment_value.jsp";

	private static final String PAGENAME = PREFIX + "page";

	/** The change person form's page (PersonRoleAssignmentAttrView's default). */
	private static final String MODIFY_PERSON_URL = "/jsp/person/change_person_profile.jsp";

	private static final String CREATE_PERSON_URL = "/jsp/person/create_person.jsp";

	private final OrgRole role;
	private final Collection<Person> persons;
	private final String cancelUrl;
	private final ItimExtendedTableModel table;
	private final WMessageBox messageBox;
	private int submitMode;

	public RoleAssignmentValueView(SessionWrapper wrapper, Locale locale, OrgRole role, Collection persons,
			String titlePrefix, String cancelUrl) {
		this(wrapper, locale, role, persons, titlePrefix, cancelUrl, false);
	}

	public RoleAssignmentValueView(SessionWrapper wrapper, Locale locale, OrgRole role, Collection persons,
			String titlePrefix, String cancelUrl, boolean readOnly) {
		super(wrapper, locale);
		this.role = role;
		this.persons = persons;
		this.cancelUrl = cancelUrl;
		setTitle(NLSUtils.getArrowed(locale, titlePrefix, NLSUtils.getPortfolio(locale, "SET_ROLE_ASSIGNMENT_VALUES")));
		table = new ItimExtendedTableModel(new Object[] { NLSUtils.getText(locale, "ATTRIBUTE_NAME"),
				NLSUtils.getText(locale, "ORG_ROLE_NAME"), NLSUtils.getText(locale, "VALUE") }, 0);
		messageBox = new WMessageBox(wrapper.getSession());
		_sessionObjectsMap.put(ID_TABLE, table);
		_sessionObjectsMap.put(PREFIX + "message_box", messageBox);
		_sessionObjectsMap.put(PREFIX + "read_only", Boolean.valueOf(readOnly));
	}

	/** Fills the table with the role's assignment attributes, their values those kept for the first of the persons. */
	public void init() throws ITIMUIException {
		init(persons == null || persons.isEmpty() ? new HashMap<DistinguishedName, RoleAssignmentObject>()
				: persons.iterator().next().getRoleAssignmentData(role.getDN()));
	}

	/** Fills the table with the role's assignment attributes, their values from the objects of their defining roles. */
	public void init(Map<DistinguishedName, RoleAssignmentObject> data) throws ITIMUIException {
		table.clear();
		for (RoleAssignmentAttribute attr : role.getAllAssignmentAttributes()) {
			RoleAssignmentObject object = data.get(attr.getRoleDN());
			AttributeValue stored = object == null ? null : object.getAttribute(attr.getName());
			AttributeValue value = new AttributeValue(attr.getName(), stored == null ? new ArrayList() : stored.getValues());
			String roleName = attr.getRoleName() != null ? attr.getRoleName() : role.getName();
			table.addRow(new Object[] { attr.getName(), roleName, value.getValueString() },
					new RoleAssignmentValue(attr.getRoleDN(), value));
		}
	}

	/** The values of the table (as the details page left them). */
	public Set<RoleAssignmentValue> getUpdateRAValues() {
		Set<RoleAssignmentValue> values = new LinkedHashSet<RoleAssignmentValue>();
		for (Object o : table.getAllObjects()) {
			values.add((RoleAssignmentValue) o);
		}
		return values;
	}

	/** The names of the attributes that are given values. */
	public List<String> getDisplayRAValues() {
		List<String> names = new ArrayList<String>();
		for (RoleAssignmentValue value : getUpdateRAValues()) {
			if (!value.getAttributeValue().isValueEmpty()) {
				names.add(value.getAttributeValue().getName());
			}
		}
		return names;
	}

	public OrgRole getAssignRole() {
		return role;
	}

	public Collection<Person> getSelectedPersons() {
		return persons;
	}

	/** 1: the persons are being added as members; else their values are changed. */
	public void setViewSubmitMode(int mode) {
		submitMode = mode;
	}

	public int getViewSubmitMode() {
		return submitMode;
	}

	public boolean isFromCreatePersonForm() {
		return CREATE_PERSON_URL.equals(cancelUrl);
	}

	public boolean isFromModifyPersonForm() {
		return MODIFY_PERSON_URL.equals(cancelUrl);
	}

	public String getCancelUrl() {
		return cancelUrl;
	}

	public String getCancelId() {
		return PREFIX + "cancel";
	}

	public String getContinueId() {
		return PREFIX + "continue";
	}

	public WMessageBox getMessageBox() {
		return messageBox;
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return PAGENAME;
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	public void unSet() {
		super.unSet();
		_wrapper.removeAttribute(ID);
	}

	/** Whether the page shows anything: the role has assignment attributes and the user may see them. */
	public boolean isPersonAssignmentAttributeVisible() throws ITIMUIException {
		return !table.isEmpty() && role.isAssignmentAttributesVisible();
	}

	/** The attributes whose values kept for the persons differ among them. */
	public Collection<String> getConflicAttributes() throws ITIMUIException {
		Collection<String> names = new ArrayList<String>();
		if (persons == null) {
			return names;
		}
		for (RoleAssignmentAttribute attr : role.getAllAssignmentAttributes()) {
			Set<Object> first = null;
			for (Person person : persons) {
				RoleAssignmentObject object = person.getRoleAssignmentData(role.getDN()).get(attr.getRoleDN());
				AttributeValue stored = object == null ? null : object.getAttribute(attr.getName());
				Set<Object> values = new java.util.HashSet<Object>(stored == null ? new ArrayList() : stored.getValues());
				if (first == null) {
					first = values;
				} else if (!first.equals(values) && !names.contains(attr.getName())) {
					names.add(attr.getName());
				}
			}
		}
		return names;
	}

	/** A message shown on the page when it opens. */
	public void setInitialMessageInfo(MessageInfo info) {
		messageBox.addMessage(info);
	}
}
