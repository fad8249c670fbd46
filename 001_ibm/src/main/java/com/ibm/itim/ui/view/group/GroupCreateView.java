package com.ibm.itim.ui.view.group;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.SecuritySearch;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.group.GroupAddMembershipListener;
import com.ibm.itim.ui.listener.group.GroupBusinessUnitSearchListener;
import com.ibm.itim.ui.listener.group.GroupCreateSubmitListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.view.ScheduleFragmentView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Locale;

/**
 * The create group wizard: for a group of the program its name, description, business unit, view
 * (persona) and members; for a group on another service the form of its group type, its access
 * settings (GroupAccessFormPopulator) and members. Which fields show comes from the access
 * controls on the group's attributes.
 */
public class GroupCreateView extends AbstractPageView {

	public static final String ID = "view.group_create";

	private static final String URL = "/jsp/group/group_create_wizard.jsp";

	private static final String PAGENAME = "id_group_create_group_form_page_name";

	protected final Group group;
	private final Service service;
	private BusinessUnit businessUnit;
	private String groupType;
	private int numberOfTabs;
	private final ScheduleFragmentView scheduleView;
	private final ItimExtendedTableModel membershipTableModel = new ItimExtendedTableModel(new Object[] {
			NLSUtils.getText(_locale, "SELECTABLE"), NLSUtils.getText(_locale, "USER"), NLSUtils.getText(_locale, "USER_ID") }, 0);
	private GroupAccessFormPopulator populator;

	public GroupCreateView(SessionWrapper wrapper, Locale locale, Group group, Service service, SecuritySearch securitySearch)
			throws ITIMUIException {
		super(wrapper, locale);
		this.group = group;
		this.service = service;
		this.businessUnit = group.getDN() == null ? null : group.getBusinessUnit();
		scheduleView = new ScheduleFragmentView(wrapper, locale);
		_sessionObjectsMap.put("modeltable.groupmembers", membershipTableModel);
		if (securitySearch != null) {
			_sessionObjectsMap.put("id_group_view_list_model",
					new DefaultExtendedListModel(securitySearch.getViewsMatchingCriteria("*").toArray()));
		}
		if (!isITIMServiceGroup()) {
			populator = new GroupAccessFormPopulator(wrapper, locale, _sessionObjectsMap, getPageName(), getUrl(), service,
					group, true);
		}
		putListeners();
	}

	/** The listeners of the page's buttons, kept with the page. */
	protected void putListeners() {
		_sessionObjectsMap.put("id_group_create_wizard_listener", new GroupCreateSubmitListener(this));
		_sessionObjectsMap.put("id_group_add_membership_listener", new GroupAddMembershipListener(this));
		_sessionObjectsMap.put("id_group_business_unit_search_listener", new GroupBusinessUnitSearchListener(this));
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
		_wrapper.removeAttribute(getPageName());
	}

	public Group getGroup() {
		return group;
	}

	public Service getSelectedService() {
		return service;
	}

	/** Whether the group is one of the program's own (no service, or the program's service). */
	public boolean isITIMServiceGroup() {
		return service == null || service.isEnrole();
	}

	public BusinessUnit getBusinessUnit() {
		return businessUnit;
	}

	/** The business unit the group is created in (the group's too, when set). */
	public void setBusinessUnit(BusinessUnit bu) {
		businessUnit = bu;
		if (bu != null) {
			group.setBusinessUnit(bu);
		}
	}

	public void setGroupName(String name) {
		group.setName(name);
	}

	public void setGroupDescription(String description) {
		group.setDescription(description);
	}

	public void setServiceGroupFormXML(String xml) {
		_sessionObjectsMap.put("xml.group_create", xml);
	}

	public String getSelectedGroupType() {
		return groupType;
	}

	public void setSelectedGroupType(String type) {
		groupType = type;
	}

	/** Whether the wizard starts with the choice of group type (a service with several). */
	public boolean showSelectGroupType() {
		try {
			return !isITIMServiceGroup() && service.getServiceProfile().getManagedGroupProfiles().size() > 1;
		} catch (ITIMUIException e) {
			return false;
		}
	}

	public int getNumberOfTabOnGroupForm() {
		return numberOfTabs;
	}

	public void setNumberOfTabOnGroupForm(int tabs) {
		numberOfTabs = tabs;
	}

	public GroupAccessFormPopulator getAccessFormPopulator() {
		return populator;
	}

	public ItimExtendedTableModel getMembershipTableModel() {
		return membershipTableModel;
	}

	public ScheduleFragmentView getScheduleFragmentView() {
		return scheduleView;
	}

	public String getGroupTypeSelectionWizardStepId() {
		return "id_group_create_select_type_step";
	}

	public String getGroupAccessWizardStepId() {
		return "id_group_create_access_step";
	}

	public String getAddMembersWizardStepId() {
		return "id_group_create_add_members_step";
	}

	public String getAddMemberScheduleHolderStepId() {
		return "id_group_create_member_schedule_step";
	}

	/** The page's component of the id, or null when the page is not shown yet. */
	protected WComponent component(String id) {
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
		return page == null ? null : page.findComponentById(id);
	}

	public WWizard getGroupWizard() {
		return (WWizard) component("id_create_group_wizard");
	}

	public WTextEntry getGroupNameTextBox() {
		return (WTextEntry) component("text_name");
	}

	public WTextArea getGroupDescriptionTextBox() {
		return (WTextArea) component("text_description");
	}

	public WTextEntry getBusinessUnitTextBox() {
		return (WTextEntry) component("text_business_unit");
	}

	public WComboBox getPersonaComboBox() {
		return (WComboBox) component("idcreategroupviewcombobox");
	}

	/** Turns off the remove button of the membership table. */
	public void disableButton() {
		WComponent button = component("id_group_remove_member_button");
		if (button != null) {
			button.setEnabled(false);
		}
	}

	public boolean isNameVisible() {
		return permitted("errolename", "r");
	}

	public boolean isNameReadOnly() {
		return !permitted("errolename", "w");
	}

	public boolean isDescriptionVisible() {
		return permitted("description", "r");
	}

	public boolean isDescriptionReadOnly() {
		return !permitted("description", "w");
	}

	/** Whether the user may read ("r") or change ("w") the group's attribute; a failed check denies. */
	protected boolean permitted(String attribute, String right) {
		try {
			return group.isAttributeAllowed(attribute, right);
		} catch (ITIMUIException e) {
			return false;
		}
	}
}
