package com.ibm.itim.ui.view.role;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AccessType;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.view.ScheduleFragmentView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.components.tree.WTree;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.components.wizard.WWizardStep;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * The create role wizard (page "org_role_create", wizard "idcreaterolewizard"): the new role, its
 * business unit, static or dynamic, its members and their schedule, its access settings; which
 * fields the user may see and change comes from the access controls on the role's attributes.
 */
public class OrgRoleCreateView extends AbstractPageView {

	public static final String ID = "view.orgrole_create";

	private static final String URL = "/jsp/role/orgrole_create.jsp";

	private static final String PAGENAME = "org_role_create";

	private final OrgRole role;
	private BusinessUnit businessUnit;
	private boolean dynamic;
	private String categoryIconURI;
	private final ScheduleFragmentView scheduleView;
	/** The members to add (OrgRoleMembershipAddListener's rows: selectable, name, business unit). */
	private final ItimExtendedTableModel membershipTableModel = new ItimExtendedTableModel(new Object[] {
			NLSUtils.getText(_locale, "SELECTABLE"), NLSUtils.getText(_locale, "NAME"), NLSUtils.getText(_locale, "BUSINESS_UNIT") }, 0);
	private final ItimExtendedTableModel assignmentAttributeTableModel = new ItimExtendedTableModel(new Object[] {
			NLSUtils.getText(_locale, "ATTRIBUTE_NAME"), NLSUtils.getText(_locale, "LABEL") }, 0);

	public OrgRoleCreateView(SessionWrapper wrapper, Locale locale, OrgRole role) throws ITIMUIException {
		super(wrapper, locale);
		this.role = role;
		this.dynamic = role.isDynamicRole();
		this.businessUnit = role.getBusinessUnit();
		scheduleView = new ScheduleFragmentView(wrapper, locale);
		_sessionObjectsMap.put("modeltable.rolemembers", membershipTableModel);
		_sessionObjectsMap.put("modeltable.assignmentattributes", assignmentAttributeTableModel);
		_sessionObjectsMap.put("idroletypelistmodel", new com.ibm.psw.wcl.core.form.DefaultExtendedListModel(new String[] {
				"static_role", "dynamic_role" }));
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

	public SessionWrapper getSessionWrapper() {
		return _wrapper;
	}

	public OrgRole getRole() {
		return role;
	}

	public BusinessUnit getBusinessUnit() {
		return businessUnit;
	}

	/** The business unit the role is created in (the role's too). */
	public void setBusinessUnit(BusinessUnit bu) {
		businessUnit = bu;
		role.setBusinessUnit(bu);
	}

	public boolean isDynamic() {
		return dynamic;
	}

	public void setDynamic(boolean dynamic) {
		this.dynamic = dynamic;
	}

	public void setFilter(String filter) {
		role.setFilter(filter);
	}

	/**
	 * The form of the role's general attributes (its tabs: setNumberOfTabOnRoleForm), kept by the task for the create
	 * view that follows this one (Create another role).
	 */
	public void setRoleGeneralFormXML(String xml) {
		_wrapper.setAttribute("xml.orgrole_create", xml);
	}

	public void setNumberOfTabOnRoleForm(int tabs) {
		_wrapper.setAttribute("tabs.orgrole_create", Integer.valueOf(tabs));
	}

	public ItimExtendedTableModel getMembershipTableModel() {
		return membershipTableModel;
	}

	public ItimExtendedTableModel getAssignmentAttributeTableModel() {
		return assignmentAttributeTableModel;
	}

	public ScheduleFragmentView getScheduleView() {
		return scheduleView;
	}

	/** The page's component of the id, or null when the page is not shown yet. */
	private WComponent component(String id) {
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
		return page == null ? null : page.findComponentById(id);
	}

	public WWizard getRoleWizard() {
		return (WWizard) component("idcreaterolewizard");
	}

	public WTable getRoleMembershipTable() {
		return (WTable) component("idrolemembershiptable");
	}

	public WRadioButtonGroup getRoleScopeOptionButton() {
		return (WRadioButtonGroup) component("idcorgrolecreatescope");
	}

	public WRadioButtonGroup getRoleTypeOptionButton() {
		return (WRadioButtonGroup) component("idroletyperadiobuttons");
	}

	public WTextArea getRoleFilterTextArea() {
		return (WTextArea) component("idorgroledefination");
	}

	/** The name typed in the role name field ("" when the page is not shown yet). */
	public String getRoleNameTextBox() {
		WTextEntry name = (WTextEntry) component("idrolenametextentry");
		return name == null || name.getText() == null ? "" : name.getText();
	}

	public WTextEntry getBusinessUnitTextBox() {
		return (WTextEntry) component("idrolebusinessunittextentry");
	}

	public WTree getTree() {
		return (WTree) component("idaccesstypetree");
	}

	public WMessageBox getRoleMessageBox() {
		return (WMessageBox) component("idrolemessagebox");
	}

	public WMessageBox getCreateRoleMessageBox() {
		return (WMessageBox) component("idcreaterolemessagebox");
	}

	public WMessageBox getCreateRoleMemberMessageBox() {
		return (WMessageBox) component("idcreaterolemembermessagebox");
	}

	public WMessageBox getRoleAttributeMessageBox() {
		return (WMessageBox) component("idroleattributemessagebox");
	}

	/** Shows or hides the assignment attribute step of the wizard. */
	public void ShowAssignmentAttributeStep(boolean show) {
		WWizard wizard = getRoleWizard();
		WWizardStep step = wizard == null ? null : wizard.findStepById("wizard_step_attribute");
		if (step != null) {
			step.setVisible(show);
		}
	}

	/** Whether the steps after the role type step are hidden until the role type is chosen. */
	public void ShowAdditionalStepsStep(boolean hide) {
		_wrapper.setAttribute("hidesteps.orgrole_create", Boolean.valueOf(hide));
	}

	/** Turns off the remove button of the membership table once members were added. */
	public void disableButton() {
		WComponent button = component("idroleremovememberbutton");
		if (button != null) {
			button.setEnabled(false);
		}
	}

	/** Forgets the owners chosen for the role. */
	public void clearOwners() {
		role.removeAttribute("owner");
	}

	public void setRoleTypeSelectionReadOnly(boolean readOnly) {
		_sessionObjectsMap.put("roletype.readonly.orgrole_create", Boolean.valueOf(readOnly));
	}

	/** Whether the new role is offered as access from the start (its access option is set). */
	public boolean isAccessDefinedByDefault() {
		return isAccessFeatureEnabled() && role.isAccess();
	}

	public boolean isAccessFeatureEnabled() {
		try {
			return AbstractITIMManagerFactory.getFactory().getUIProperties().isRoleAccessFeatureEnabled();
		} catch (ITIMUIException e) {
			return false;
		}
	}

	/** The access types by full name, for the access type tree (empty when they cannot be read). */
	public Map<String, AccessType> getAccessMap() {
		Map<String, AccessType> map = new HashMap<String, AccessType>();
		try {
			for (AccessType type : AbstractITIMManagerFactory.getFactory().getSystemSearch(_wrapper.getSession()).getAccessTypes()) {
				map.put(type.getFullName(), type);
			}
		} catch (ITIMUIException e) {
			// no access types: the tree offers none
		}
		return map;
	}

	public void collapseAccessTypeTree() {
		WTree tree = getTree();
		if (tree != null) {
			tree.collapseAllPaths();
		}
	}

	/** The access type of the tree's selected node, or null. */
	public AccessType getSelectedAccessType(WTree tree) {
		TreePath path = tree.getSelectionPath();
		Object node = path == null ? null : path.getLastPathComponent();
		Object type = node instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode) node).getUserObject() : node;
		return type instanceof AccessType ? (AccessType) type : null;
	}

	/** Takes the icon of the selected access type (its erimageuri) as the role's category icon. */
	public void setupCategoryIconURI() throws ITIMUIException {
		WTree tree = getTree();
		AccessType type = tree == null ? null : getSelectedAccessType(tree);
		categoryIconURI = type == null ? null : type.getAttributeValue("erimageuri");
	}

	public String getCategoryIconURI() {
		return categoryIconURI;
	}

	public boolean isNameVisible() {
		return readable("errolename");
	}

	public boolean isNameReadOnly() {
		return !writable("errolename");
	}

	public boolean isDefinationVisible() {
		return readable("erjavascript");
	}

	public boolean isDefinationReadOnly() {
		return !writable("erjavascript");
	}

	public boolean isScopeVisible() {
		return readable("erscope");
	}

	public boolean isScopeReadOnly() {
		return !writable("erscope");
	}

	public boolean isRoleClassificationVisible() {
		return readable("erroleclassification");
	}

	public boolean isRoleClassificationReadOnly() {
		return !writable("erroleclassification");
	}

	public boolean isCustomAttributeVisible(String attribute) {
		return readable(attribute);
	}

	public boolean isCustomAttributeWritable(String attribute) {
		return writable(attribute);
	}

	public boolean isAccessVisible() {
		return readable("eraccessoption");
	}

	public boolean isAccessReadOnly() {
		return !writable("eraccessoption");
	}

	public boolean isCommonAccessVisible() {
		return !dynamic && isAccessVisible();
	}

	public boolean isCommonAccessReadOnly() {
		return dynamic || isAccessReadOnly();
	}

	public boolean isAccessTypeVisible() {
		return readable("erobjectprofilename");
	}

	public boolean isAccessTypeReadOnly() {
		return !writable("erobjectprofilename");
	}

	public boolean isOwnerVisible() {
		return isOwnerReadable();
	}

	public boolean isOwnerReadable() {
		return readable("owner");
	}

	public boolean isOwnerWritable() {
		return writable("owner");
	}

	public boolean isOwnerReadOnly() {
		return !isOwnerWritable();
	}

	public boolean isAssignmentAttributeVisible() {
		return readable("erattributename");
	}

	public boolean isAssignmentAttributeWritable() {
		return writable("erattributename");
	}

	/** Whether the user may read the attribute; a failed access check shows the field not. */
	private boolean readable(String attribute) {
		try {
			return role.isAttributeReadable(attribute);
		} catch (ITIMUIException e) {
			return false;
		}
	}

	/** Whether the user may change the attribute; a failed access check leaves the field read only. */
	private boolean writable(String attribute) {
		try {
			return role.isAttributeWritable(attribute);
		} catch (ITIMUIException e) {
			return false;
		}
	}
}
