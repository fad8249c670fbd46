package com.ibm.itim.ui.view.security;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AccessControl;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.security.ACIMembershipTableModel;
import com.ibm.itim.ui.viewmodel.security.DetailedPermissionsTableModel;
import com.ibm.itim.ui.viewmodel.security.ObjectClassOption;
import com.ibm.itim.ui.viewmodel.security.OperationsTableModel;
import com.ibm.itim.ui.viewmodel.security.ProtectionCategoryOption;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WCheckBox;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

/**
 * The models of the access control wizard and notebook: the protection category and object class
 * lists, the item edited, its attribute and operation permissions and its member groups. Its steps:
 * type, general (name, scope, filter), attribute permissions, operations, membership.
 */
public abstract class AbstractAccessControlView extends AbstractPageView {

	public static final String ID = "view.accesscontrol";

	private AccessControl accessControl;
	private BusinessUnit businessUnit;
	private DefaultExtendedListModel categoryListModel = new DefaultExtendedListModel();
	private DefaultExtendedListModel objectClassListModel = new DefaultExtendedListModel();
	private DetailedPermissionsTableModel permissionsTableModel;
	private OperationsTableModel operationsTableModel;
	private ACIMembershipTableModel membershipTableModel = new ACIMembershipTableModel();

	public static AbstractAccessControlView get(SessionWrapper wrapper) {
		return (AbstractAccessControlView) wrapper.getAttribute(ID);
	}

	protected AbstractAccessControlView(SessionWrapper wrapper, Locale l) {
		super(wrapper, l);
		permissionsTableModel = new DetailedPermissionsTableModel(l);
		operationsTableModel = new OperationsTableModel(l);
		_sessionObjectsMap.put(ID, this);
	}

	public AccessControl getAccessControl() {
		return accessControl;
	}

	protected void setAccessControl(AccessControl accessControl) throws ITIMUIException {
		this.accessControl = accessControl;
		String[] attributes = AbstractITIMManagerFactory.getFactory().getSystemSearch(_wrapper.getSession())
				.getSearchableAttributeNames(accessControl.getObjectClass().getName());
		permissionsTableModel.setPermissions(attributes, accessControl);
		operationsTableModel.setRowCount(0);
		operationsTableModel.setOperations(accessControl);
		membershipTableModel.removeAllMembers();
		membershipTableModel.addMembership(accessControl);
	}

	public BusinessUnit getBusinessUnit() {
		return businessUnit;
	}

	public void setBusinessUnit(BusinessUnit businessUnit) {
		this.businessUnit = businessUnit;
	}

	public void setBusinessUnitListener(ICommandListener listener) {
		_sessionObjectsMap.put("listener.businessunit", listener);
	}

	/** The categories to choose from; the first is chosen. */
	public void setupForProtectionCategories(Collection categories) throws ITIMUIException {
		categoryListModel.clear();
		for (Iterator it = categories.iterator(); it.hasNext();) {
			categoryListModel.addElement(new ProtectionCategoryOption((AccessControl.ProtectionCategory) it.next(), _locale));
		}
		if (!categoryListModel.isEmpty()) {
			categoryListModel.setSelectionInterval(0, 0, null);
			setupForProtectionCategory(((ProtectionCategoryOption) categoryListModel.get(0)).getProtectionCategory());
		}
	}

	/** The category's object classes to choose from; the first is chosen. */
	public void setupForProtectionCategory(AccessControl.ProtectionCategory category) throws ITIMUIException {
		objectClassListModel.clear();
		for (Iterator it = category.getObjectClasses().iterator(); it.hasNext();) {
			objectClassListModel.addElement(new ObjectClassOption((AccessControl.ObjectClass) it.next(), _locale));
		}
		objectClassListModel.setSelectionInterval(0, 0, null);
		setupForObjectClass(((ObjectClassOption) objectClassListModel.get(0)).getObjectClass());
	}

	/** A new item on the object class, its permissions all none. */
	public void setupForObjectClass(AccessControl.ObjectClass objectClass) throws ITIMUIException {
		setAccessControl(new AccessControl(objectClass));
		configureLayoutForTypeChange();
	}

	/** Lays out the page anew for the item's type; the subclasses change their page. */
	protected void configureLayoutForTypeChange() throws ITIMUIException {
	}

	public DefaultExtendedListModel getProtectionCategoryListModel() {
		return categoryListModel;
	}

	public DefaultExtendedListModel getObjectClassListModel() {
		return objectClassListModel;
	}

	public DetailedPermissionsTableModel getPermissionsTableModel() {
		return permissionsTableModel;
	}

	public OperationsTableModel getOperationsTableModel() {
		return operationsTableModel;
	}

	public ACIMembershipTableModel getMembershipTableModel() {
		return membershipTableModel;
	}

	/** Items on reports have no object filter. */
	public boolean isReportACI() {
		return "Report".equals(accessControl.getObjectClass().getProtectionCategory().getName());
	}

	public boolean showObjectClassFilter() {
		return !isReportACI();
	}

	/** Whether the page's filter box is checked. */
	public boolean isFilterEnabled() {
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
		WCheckBox box = page == null ? null : (WCheckBox) page.findComponentById("checkbox.filter");
		return showObjectClassFilter() && box != null && box.isChecked();
	}

	/**
	 * The principals (other than groups) the item's category has, each a check box of the page:
	 * people have themselves, their supervisor and sponsor; accounts the person herself and their owner; services their owner.
	 */
	public String[] getNonStaticPrincipals() {
		String category = accessControl.getObjectClass().getProtectionCategory().getName();
		if ("Person".equals(category) || "BPPerson".equals(category)) {
			return new String[] { "self", "supervisor", "sponsor" };
		}
		if ("Account".equals(category)) {
			return new String[] { "self", "owner" }; // self: the person who requests or holds her own (the shipped "Own accounts")
		}
		if ("Service".equals(category)) {
			return new String[] { "owner" };
		}
		return new String[0];
	}

	public int getGeneralStepIndex() {
		return 1;
	}

	public int getMembershipStepIndex() {
		return 4;
	}

	public String getGeneralMessageBoxId() {
		return "messagebox.general";
	}

	public String getMembershipMessageboxId() {
		return "messagebox.membership";
	}

	/** The key of the task: the title of the pages. */
	public abstract String getTaskKey();

	/** The page's title followed by the tab's. */
	public String getTitle(String tabText) {
		return NLSUtils.getArrowed(_locale, NLSUtils.getTitle(_locale, getTaskKey()), tabText);
	}

	public String getMembershipTabText() {
		return NLSUtils.getText(_locale, "MEMBERSHIP");
	}

	public String getMembershipInstructionText() {
		return NLSUtils.getInstruction(_locale, "ACI_MEMBERSHIP",
				accessControl.getObjectClass().getProtectionCategory().getLabel(_locale));
	}
}
