package com.ibm.itim.ui.view.policy;

import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.ProvisioningPolicy;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.TableModelMultiSelectionListener;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.policy.ManageProvPoliciesSearchOptionListener;
import com.ibm.itim.ui.listener.policy.ManageProvisioningPoliciesFindListener;
import com.ibm.itim.ui.listener.policy.ProvisioningPolicyActionListener;
import com.ibm.itim.ui.listener.policy.ProvisioningPolicyContainerInfoListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;

/**
 * This is the ManageProvPoliciesView. It contains accessor methods for its
 * content, as well as public static String fields containing the various ids
 * for all widgets and links on this page.
 */
public class ManageProvisioningPoliciesView extends AbstractFilterPageView {

	protected ITIMListener provisioningPolicyActionListener;

	protected ITIMListener policySearchOptionListener;

	protected Map sessionObjects;

	/**
	 * The policies that the user has chosen to delete.
	 */
	protected Collection<ProvisioningPolicy> toDeletePolicies;

	public static final String ID_MANAGE_PROVISIONING_POLICIES_LOAD_CHANGE = "id_manage_provisioning_policies_load_change";
	public static final String ID_MANAGE_PROVISIONING_POLICIES_LOAD_CREATE = "id_manage_provisioning_policies_load_create";
	public static final String ID_MANAGE_PROVISIONING_POLICIES_LOAD_DELETE = "id_manage_provisioning_policies_load_delete";
	public static final String ID_MANAGE_PROVISIONING_POLICIES_PAGE = "id_policy_manage_provisioning_policies";
	public static final String ID_MANAGE_PROVISIONING_POLICIES_PROVISIONING_POLICY_ACTION_LISTENER = "id_manage_provisioning_policies_provisioning_policy_action_listener";
	public static final String ID_MANAGE_PROVISIONING_POLICIES_REFRESH = "id_manage_provisioning_policies_refresh";
	public static final String SESSION_ID = "policy_manage_provisioning_policies";
	public static final String URL = "/jsp/policy/ManageProvisioningPolicies.jsp";

	private static final String ID_TEXTENTRY_ROLE = "id_textentry_role";
	private static final String ID_BUTTON_CHANGE_ROLE = "button.changerole";
	private static final String ID_BUTTON_CLEAR_ROLE = "button.clearrole";

    private static final String ID_SEARCH_OPTION_LISTENER = "listener.search_option";

	private OrgRole _selectedRole;

	/**
	 * 1 selects the default table and 2 the role-based table with its extra column.
	 */
	private int searchOption = 1;
	/**
	 * Constructs an PoliciesView object. Defines the titles, instructions, and
	 * TableModel column keys for this view. Delegates to the superclass for
	 * other attributes.
	 *
	 * @param locale
	 *            The locale as specified by the user's logon preferences.
	 */
	public ManageProvisioningPoliciesView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);

		sessionObjects = _sessionObjectsMap;

		provisioningPolicyActionListener = new ProvisioningPolicyActionListener(this);
        policySearchOptionListener = new ManageProvPoliciesSearchOptionListener(this);
		setTitle("MANAGE_POLICIES", "MANAGE_PROVISIONING_POLICY", "WORK_WITH_PROVISIONING_POLICY");
		setInstructionKey("MANAGE_PROVISIONING_POLICY");

		setInstructionArgs(new String[] { NLSUtils.getInstruction(_locale, "SEARCH_BEHAVIOR") });

		setFindListener(new ManageProvisioningPoliciesFindListener(this));
		setCriteriaListModel(createCriteriaListModel());

		setCloseCommandInfo(new TaskCloseListener());

		// Create table view
		_resultsView.setTitleKey("MANAGE_PROVISIONING_POLICY_RESULTS");
		setColumnWidths();
		_resultsView.setInstructionKey("MANAGE_PROVISIONING_POLICY_RESULTS");
		_resultsView.setSortColumnIndex(2);
		_resultsView.setSelectionMode("multiple");
		_resultsView.setCommandInfos(createCommandInfos());
		_resultsView.setHyperlinkCells(createHyperlinkTableCells());

		// Set up alt table view
		searchOption = 2;
		_resultsView.setAltTableModel(_resultsView.createAltTableModel(getTableColumnKeys()));
		_resultsView.useAlernateTableModel(true);
		// createCommandInfos is called again so the alternate model gets its own CommandInfo
		// instances rather than sharing the primary ones.
		_resultsView.setCommandInfos(createCommandInfos());
		_resultsView.setHyperlinkCells(createHyperlinkTableCells());
		// Switches back so the default model is the one shown first. searchOption is still 2 after
		// this call.
		_resultsView.useAlernateTableModel(false);

		// Both listeners are stored under fixed ids so they can be looked up again from the
		// session objects map.
		sessionObjects.put(ID_MANAGE_PROVISIONING_POLICIES_PROVISIONING_POLICY_ACTION_LISTENER, provisioningPolicyActionListener);
        sessionObjects.put(ID_SEARCH_OPTION_LISTENER, policySearchOptionListener);
	}

	/**
	 * Constructs an PoliciesView object. Defines the titles, instructions, and
	 * TableModel column keys for this view. Delegates to the superclass for
	 * other attributes.
	 *
	 * @param locale
	 *            The locale as specified by the user's logon preferences.
	 */
	public ManageProvisioningPoliciesView(SessionWrapper wrapper, Locale locale, OrgRole selectedRole) {
		super(wrapper, locale);

		sessionObjects = _sessionObjectsMap;
		_selectedRole = selectedRole;
		
		provisioningPolicyActionListener = new ProvisioningPolicyActionListener(this);
        policySearchOptionListener = new ManageProvPoliciesSearchOptionListener(this);
		setTitle("MANAGE_POLICIES", "MANAGE_PROVISIONING_POLICY", "WORK_WITH_PROVISIONING_POLICY");
		setInstructionKey("MANAGE_PROVISIONING_POLICY");

		setInstructionArgs(new String[] { NLSUtils.getInstruction(_locale, "SEARCH_BEHAVIOR") });

		setFindListener(new ManageProvisioningPoliciesFindListener(this));
		setCriteriaListModel( createCriteriaListModel());

		setCloseCommandInfo(new TaskCloseListener());

		// Create table view
		_resultsView.setTitleKey("MANAGE_PROVISIONING_POLICY_RESULTS");

		setColumnWidths();

		_resultsView.setInstructionKey("MANAGE_PROVISIONING_POLICY_RESULTS");
		_resultsView.setSortColumnIndex(2);
		_resultsView.setSelectionMode("multiple");
		_resultsView.setCommandInfos(createCommandInfos());
		_resultsView.setHyperlinkCells(createHyperlinkTableCells());
		
		// Set up alt table view
		searchOption = 2;
		_resultsView.setAltTableModel(_resultsView.createAltTableModel(getTableColumnKeys()));
		_resultsView.useAlernateTableModel(true);
		_resultsView.setCommandInfos(createCommandInfos());
		_resultsView.setHyperlinkCells(createHyperlinkTableCells());
		
		sessionObjects.put(ID_MANAGE_PROVISIONING_POLICIES_PROVISIONING_POLICY_ACTION_LISTENER, provisioningPolicyActionListener);
        sessionObjects.put(ID_SEARCH_OPTION_LISTENER, policySearchOptionListener);
	}

	/**
	 * Returns the ItimExtendedTableModel which this view displays.
	 *
	 * @return ItimExtendedTableModel object.
	 */
	public ItimExtendedTableModel getListTableModel() {
		return _resultsView.getTableModel();
	}

	/**
	 * Set the appropriate provisioningPolicies to be deleted, based on what the
	 * user has selected.
	 *
	 * @param policies
	 *            A collection of provisioningPolicies to be deleted, coming
	 *            from the TableView.
	 */
	public void setPoliciesToDelete(Collection<ProvisioningPolicy> policies) {
		this.toDeletePolicies = policies;
	}

	/**
	 * Return the provisioningPolicies to be deleted.
	 *
	 * @return the collection of provisioningPolicies to be deleted.
	 */
	public Collection<ProvisioningPolicy> getPoliciesToDelete() {
		return toDeletePolicies;
	}

	/**
	 * Get the url of this portfolio instance.
	 *
	 * @return The url as a <code>String</code>.
	 */
	public String getUrl() {
		return URL;
	}

	public void setSelectedRole(OrgRole role) {
		_selectedRole = role;
	}

	public OrgRole getSelectedRole() {
		return _selectedRole;
	}

	public String getRoleEntryId() {
		return ID_TEXTENTRY_ROLE;
	}

	public String getChangeRoleButtonId() {
		return ID_BUTTON_CHANGE_ROLE;
	}

	public String getClearRoleButtonId() {
		return ID_BUTTON_CLEAR_ROLE;
	}

	/**
	 * Returns the same id as getSearchOptionListenerId.
	 */
	public String getRoleSearchListenerId() {
		return ID_SEARCH_OPTION_LISTENER;
	}

    public void resetSearchResults(int index) {
        // Index 2 is the ROLE entry of createCriteriaListModel; any other index selects the
        // default table.
        if (index == 2) {
        	searchOption = 2;
            // toggle table to role based
            _resultsView.useAlernateTableModel(true);
            // The width for index 7 exists only while the role table is shown and is removed again
            // when switching back.
            _resultsView.addColumnPreferredWidth(new Integer(7), new Integer(100));
        }
        else {
        	searchOption = 1;
            // toggle table back to the default one
            _resultsView.useAlernateTableModel(false);
            _resultsView.removeColumnPreferredWidth(new Integer(7));
        }
    }

    public String getSearchOptionListenerId() {
        return ID_SEARCH_OPTION_LISTENER;
    }

    protected DefaultExtendedListModel createCriteriaListModel() {
        // Entry order matters: index 0 is policy, 1 is business unit and 2 is role.
        // resetSearchResults and getSelectedIndex depend on index 2 meaning role.
        DefaultExtendedListModel listModel = new DefaultExtendedListModel(new String[] {
                NLSUtils.getText(_locale, "PROV_POLICY1"), NLSUtils.getText(_locale, "BUSINESS_UNIT"), NLSUtils.getText(_locale, "ROLE") });
        // Starts with the first criterion, the policy, selected.
        listModel.setSelectionInterval(0,0, null);
        return listModel;
    }

	/**
	 * This method returns an array of string to represent the columns that
	 * will be included in the ItimExtendedTableModel. These keys
	 * correspond to the NLS keys, used in the column headers on the jsp.
	 * The role search adds a role association column.
	 *
	 * @return This view's TableModel column keys.
	 */
	protected String[] getTableColumnKeys() {
		// Any value below 2, including 0 before the field initializer has run, gives the six
		// default columns. A value of 2 or more appends ROLE_ASSOCIATION, making seven.
		if (searchOption < 2) {
			String[] tableColumnKeys = { "SELECTABLE", "PROVISIONING_POLICY", "DESCRIPTION",
					"STATUS", "PRIORITY", "BUSINESS_UNIT_COLUMN_HDR" };
			return tableColumnKeys;
		} else {
			String[] tableColumnKeys = { "SELECTABLE", "PROVISIONING_POLICY", "DESCRIPTION",
					"STATUS", "PRIORITY", "BUSINESS_UNIT_COLUMN_HDR",
					"ROLE_ASSOCIATION" };
			return tableColumnKeys;
		}
	}

	/**
	 * Create the CommandInfo objects which comprise this page's command
	 * bar. The commands 'create', 'change', 'delete' and 'refresh'
	 * are defined.
	 *
	 * @return The CommandInfo[] array.
	 */
	protected CommandInfo[] createCommandInfos() {

		CommandInfo[] commandInfos = new CommandInfo[4];
		commandInfos[0] = new CommandInfo(ID_MANAGE_PROVISIONING_POLICIES_LOAD_CREATE, "CREATE", provisioningPolicyActionListener,
				0);
		commandInfos[1] = new CommandInfo(ID_MANAGE_PROVISIONING_POLICIES_LOAD_CHANGE, "CHANGE", provisioningPolicyActionListener,
				2);
		commandInfos[2] = new CommandInfo(ID_MANAGE_PROVISIONING_POLICIES_LOAD_DELETE, "DELETE", provisioningPolicyActionListener,
				1);
		commandInfos[3] = new CommandInfo(ID_MANAGE_PROVISIONING_POLICIES_REFRESH, "REFRESH", new ManageProvisioningPoliciesFindListener(this), 6,true);
		// Refresh is enabled without a selection, unlike the other commands, which depend on the
		// table selection.
		commandInfos[3].setEnabledByDefault(true);
		return commandInfos;
	}

	protected HyperlinkTableCell[] createHyperlinkTableCells() {
		HyperlinkTableCell[] cells = new HyperlinkTableCell[5];
		// Column 0 links to the change action; columns 1 to 3 carry no link.
		cells[0] = new HyperlinkTableCell(provisioningPolicyActionListener);
		cells[0].setID(ID_MANAGE_PROVISIONING_POLICIES_LOAD_CHANGE);
		cells[1] = null;
		cells[2] = null;
		cells[3] = null;
		// The container-info link must read rows from the model it is shown on. The default model
		// is used when searchOption is below 2, the alternate model otherwise.
		if (searchOption < 2)
			cells[4] = new HyperlinkTableCell(new ProvisioningPolicyContainerInfoListener(_resultsView.getTableModel(), getUrl()));
		else
			cells[4] = new HyperlinkTableCell(new ProvisioningPolicyContainerInfoListener(_resultsView.getAltTableModel(), getUrl()));
		return cells;
	}

	/**
	 * Sets this instance variable as an attribute in the Wrapper, using
	 * a key that corresponds to the same constant used by the JSP to retrieve
	 * this view object.
	 */
	public void set() {
		super.set();
		// The key must match SESSION_ID, the key used to retrieve this view.
		_wrapper.setAttribute(SESSION_ID, this);
	}

	private void setColumnWidths() {
		// Set up column preferred widths
		_resultsView.getColumnPreferredWidthMap().clear();
		_resultsView.addColumnPreferredWidth(new Integer(0), new Integer(90));
		_resultsView.addColumnPreferredWidth(new Integer(2), new Integer(170));
		_resultsView.addColumnPreferredWidth(new Integer(3), new Integer(170));
		_resultsView.addColumnPreferredWidth(new Integer(4), new Integer(70));
		_resultsView.addColumnPreferredWidth(new Integer(5), new Integer(75));
		_resultsView.addColumnPreferredWidth(new Integer(6), new Integer(100));
		// The extra width is only for the role table's additional column.
		if (searchOption == 2)
			_resultsView.addColumnPreferredWidth(new Integer(7), new Integer(100));
	}

	/**
	 * This method should be used to perform last minute adjustments to the
	 * CommandInfo objects, after all subclasses have been constructed.
	 *
	 * @throws ITIMUIException
	 *             If any exceptions occur during final setup.
	 */
	public void doFinalSetup() throws ITIMUIException {
		super.doFinalSetup();
		// The alternate model also gets selection listeners tied to the command infos. Either list
		// may be null, and each is registered only when present.
		if (_resultsView.getCommandInfos() != null) {
			_resultsView.addAltTableModelListener(new TableModelMultiSelectionListener(getPageName(), _resultsView.getCommandInfos()));
		}
		if (getPageCommandInfos() != null) {
			_resultsView.addAltTableModelListener(new TableModelMultiSelectionListener(getPageName(), getPageCommandInfos()));
		}
	}

	public int getSelectedIndex() {

		// Returns the criteria index to preselect: 2 (role) when a role was given, otherwise 0
		// (policy).
		if (_selectedRole != null) {
			return 2;
		} else {
			return 0;
		}
	}
}
