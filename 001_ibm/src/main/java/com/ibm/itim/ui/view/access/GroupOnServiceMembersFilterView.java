package com.ibm.itim.ui.view.access;

import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.access.GroupOnServiceAccountListener;
import com.ibm.itim.ui.listener.access.GroupOnServiceMembersFilterFindListener;
import com.ibm.itim.ui.listener.access.GroupOnServiceMembershipListener;
import com.ibm.itim.ui.listener.account.AccountDetailsLinkListener;
import com.ibm.itim.ui.listener.person.PersonDetailsLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.renderer.WImageButtonTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Encapsulates the data used to view the members of a group on service filter view.
 */
public class GroupOnServiceMembersFilterView extends AbstractFilterPageView {

	
	//-------------------------------------------------------------------------
	// Constants
	// -------------------------------------------------------------------------
	
	/** Page ID. */
	public static final String ID_GROUP_ON_SERVICE_MEMBERS_FILTER_PAGE = "id_access_group_on_service_members_filter";
	
	/** Refresh command ID. */
	public static final String ID_GROUP_ON_SERVICE_MEMBERS_FILTER_REFRESH = "id_group_on_service_members_filter_refresh";
		
	/** Add Account command ID. */
	public static final String ID_GROUP_ON_SERVICE_MEMBERS_FILTER_ADD="id_group_on_service_members_filter_add";
	
	/** Remove Account command ID. */
	public static final String ID_GROUP_ON_SERVICE_MEMBERS_FILTER_REMOVE="id_group_on_service_members_filter_remove";
	
	/** Link to Account details view. */
	public static final String ID_GROUP_ON_SERVICE_MEMBERS_FILTER_USERID_LINK="id_group_on_service_members_filter_userid_link";
	
	/** Link to account's owner details view. */
	public static final String ID_GROUP_ON_SERVICE_MEMBERS_FILTER_OWNERLINK="id_group_on_service_members_filter_ownerlink";
	
	public static final String ID_GROUP_ON_SERVICE_MEMBERS_REMOVE="button_submit";

	/** The id used for the group on service membership listener. */
	public static final String ID_GROUP_ON_SERVICE_MEMBERS_FILTER_GROUP_ON_SERVICE_MEMBERSHIP_LISTENER = "id_group_on_service_members_filter_group_on_service_membership_listener";

	/** The session id. */
	public static final String SESSION_ID = "access_group_on_service_members_filter";

	//-------------------------------------------------------------------------
	// Data Members
	// -------------------------------------------------------------------------

	/** The URL of the view. */
	public static final String URL = "/jsp/access/GroupOnServiceMembersFilter.jsp";
	
	/** The group. */
	private Group group;

	/** The service of the group. */
	private Service service;

	/** The group on service membership listener. */
	protected ITIMListener groupOnServiceMembershipListener;

	/** flag true if group on service view was invoked from Manage Groups, false if not. */
	private boolean fromManageGroups = false;
	
	/** flag true if the group can be managed, false otherwise. */
	private boolean manageableGroup = true;

	//-------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Constructor.
	 * @param sessionWrapper The thread's session wrapper.
	 * @param locale The user's locale.
	 * @throws ITIMUIException 
	 */
	public GroupOnServiceMembersFilterView(SessionWrapper sessionWrapper, Locale locale, Group group) throws ITIMUIException {
		// Defaults to a view that was not opened from Manage Groups and whose group can be
		// managed.
		this(sessionWrapper, locale, group, false, true);
	}
		
	/**
	 * Constructor.
	 * @param sessionWrapper The thread's session wrapper.
	 * @param locale The user's locale.
	 * @throws ITIMUIException 
	 */
	public GroupOnServiceMembersFilterView(SessionWrapper sessionWrapper, Locale locale, Group group, 
												boolean fromManageGroups, boolean manageableGroup) throws ITIMUIException {
		super(sessionWrapper, locale);
		this.fromManageGroups = fromManageGroups;
		this.manageableGroup = manageableGroup;
		this.group = group;
		// group must not be null. Its service is read once here and kept; later changes to the
		// group's service are not picked up.
		this.service = group.getService();
		// This instance is the one published in _sessionObjectsMap below. The command buttons each
		// get their own separate listener instance.
		groupOnServiceMembershipListener = new GroupOnServiceMembershipListener(this);
		setTitle("MANAGE_SERVICES", "MANAGE_GROUPS_ON_SERVICE","GROUP_MEMBERSHIP");
		setInstructionKey("GROUP_ON_SERVICE_MEMBERS_FIND");
		setInstructionArgs(new String[] {group.getName(),NLSUtils.getInstruction(locale,"SEARCH_BEHAVIOR")});
		setFindListener(new GroupOnServiceMembersFilterFindListener(this));
		// A criteria model is built here and then built again in doFinalSetup, so each setup
		// starts from a fresh model.
		setCriteriaListModel(createCriteriaListModel());
				
		// go back to the group filter when invoked from Manage Groups, otherwise close the task
		if (fromManageGroups) {
			// Closing leads back to the group filter page only when the view came from Manage
			// Groups. Otherwise the whole task is closed.
			setCloseCommandInfo(new BackListener("/jsp/group/group_filter.jsp", 1));
		} else {
			setCloseCommandInfo(TaskCloseListener.getInstance());
		}
				
		// initialize the results view part of page
        _resultsView.addColumnPreferredWidth(new Integer(0), new Integer(60));
        // Widths are keyed by column index. Index 1 is not set here, so it keeps the default
        // width.
        _resultsView.addColumnPreferredWidth(new Integer(2), new Integer(60));
        _resultsView.addColumnPreferredWidth(new Integer(3), new Integer(200));
        _resultsView.addColumnPreferredWidth(new Integer(4), new Integer(200));
        _resultsView.addColumnPreferredWidth(new Integer(5), new Integer(200));
        _resultsView.addColumnPreferredWidth(new Integer(6), new Integer(100));

		_resultsView.setTitleKey("ACCOUNTS");
		_resultsView.setInstructionKey("GROUP_ON_SERVICE_MEMBERS_RESULTS");
		// Allows several account rows to be selected at once.
		_resultsView.setSelectionMode("multiple");
		
		// Registered under this id so the membership listener can be looked up from the session.
		_sessionObjectsMap.put(ID_GROUP_ON_SERVICE_MEMBERS_FILTER_GROUP_ON_SERVICE_MEMBERSHIP_LISTENER, groupOnServiceMembershipListener);
	}

	/**
	 * Gets the URL.
	 * @return The URL.
	 */
	public String getUrl() {
		return URL;
	}

	/**
	 * Gets the group for this view
	 * @return the group for this view
	 */	
	public Group getGroup() {
		return group;
	}

	/**
	 * Gets the service for this view
	 * @return the service for this view
	 */	
	public Service getService() {
		return service;
	}

    /**
     * Present the flag indicating that group on service view was invoked from Manage Group.
     */
	public boolean fromManageGroups() {
        return fromManageGroups;
    }

	/**
	 * Performs final setup of the view.
	 * @throws ITIMUIException 
	 */
	public void doFinalSetup() throws ITIMUIException {
		_resultsView.setHyperlinkCells(createHyperlinkTableCells());
		_resultsView.setImageButtonCells(createWImageButtonTableCell());
		_resultsView.setCommandInfos(createCommandInfos());
		// Index 2 is USER_ID in getTableColumnKeys(), so results are sorted by user ID.
		_resultsView.setSortColumnIndex(2);
		setCriteriaListModel(createCriteriaListModel());
		// The base setup runs last, after the results view has its cells, commands and sort
		// column.
		super.doFinalSetup();
	}
	
	/**
	 * Get the keys to create the search results column headings from.
	 * @return The column keys for search results.
	 */
	protected String[] getTableColumnKeys() {
		return new String[] {"SELECTABLE", "STATE", "USER_ID", "OWNER", "OWNERSHIP_TYPE", "STATUS"};
	}

	/**
	 * Creates list model for criteria list box.
	 * @return list model for criteria list box.
	 */
	protected DefaultExtendedListModel createCriteriaListModel() {
        // Two criteria are offered, user ID and owner. The first one, user ID, is preselected.
        DefaultExtendedListModel listModel = new DefaultExtendedListModel(new String[] { NLSUtils.getText(_locale, "USER_ID"), NLSUtils.getText(_locale, "OWNER")});        
		listModel.setSelectionInterval(0,0,null);
		return(listModel);
	}

	/**
	 * Creates CommandInfos array.
	 * @return array of command infos for the search result table.
	 */
	protected CommandInfo[] createCommandInfos() {
		// The capacity of 4 matches the largest number of commands that can be added below.
		ArrayList<CommandInfo> commandInfos = new ArrayList<CommandInfo>(4);
		int addEnabled = 0;
		int removeEnabled = 1;
		// Add to Vault is offered only if the logged-in account may view that task
	    ItimSystem systemInstance = AbstractITIMManagerFactory.getFactory().getSystemInstance(_wrapper.getSession());
		View viewableTasks= null;	
		try {
			// If the logged-in account's view cannot be read, the exception is dropped and
			// viewableTasks stays null. In that case Add to Vault is not offered.
			viewableTasks = systemInstance.getViewForLoggedInITIMAccount();
		} catch (ITIMUIException uiException) {;}
		if (manageableGroup) {
			commandInfos.add(new CommandInfo(ID_GROUP_ON_SERVICE_MEMBERS_FILTER_ADD,  "ADD_DOTTED", new GroupOnServiceMembershipListener(this), 0));
			commandInfos.add(new CommandInfo(ID_GROUP_ON_SERVICE_MEMBERS_FILTER_REMOVE, "REMOVE", new GroupOnServiceMembershipListener(this), 1));
		}
      	// Add to Vault is added only when the logged-in account may view the
      	// MANAGE_CV-ADD_TO_VAULT task. It uses an account listener rather than the membership
      	// listener.
      	if (viewableTasks != null && viewableTasks.isTaskViewable("MANAGE_CV-ADD_TO_VAULT")) {
      		commandInfos.add(new CommandInfo("MANAGE_CV-ADD_TO_VAULT", "ADD_TO_VAULT", new GroupOnServiceAccountListener(this), 1));
      	}

		// Refresh is always added last, after the optional Add to Vault command.
		commandInfos.add(new CommandInfo(ID_GROUP_ON_SERVICE_MEMBERS_FILTER_REFRESH, "REFRESH", new GroupOnServiceMembershipListener(this), 0, true));
		
		return(commandInfos.toArray(new CommandInfo[commandInfos.size()]));
	}

	/**
	 * Creates HyperlinkTableCell array.
	 * @return array of hyperlink table cells for the search result table.
	 */
	protected HyperlinkTableCell[] createHyperlinkTableCells() {
		// Only entries 1 and 2 get links. Entry 1 goes to account details and entry 2 to the
		// owner's person details. Entries 0 and 3 are left null.
		HyperlinkTableCell[] cells = new HyperlinkTableCell[4];

		cells[0] = null;
        // Both link listeners get this view's URL and a title built from GROUP_MEMBERS joined to
        // the target page's title.
        cells[1] = new HyperlinkTableCell(new AccountDetailsLinkListener(NLSUtils.getArrowed(_locale, NLSUtils.getText(_locale, "GROUP_MEMBERS"), NLSUtils.getTitle(_locale, "ACCOUNT_DETAILS")), getUrl()));
        cells[1].setID(ID_GROUP_ON_SERVICE_MEMBERS_FILTER_USERID_LINK);
		cells[2] = new HyperlinkTableCell(new PersonDetailsLinkListener(NLSUtils.getArrowed(_locale, NLSUtils.getText(_locale, "GROUP_MEMBERS"), NLSUtils.getTitle(_locale, "PERSON_DETAILS")), getUrl()));
		cells[2].setID(ID_GROUP_ON_SERVICE_MEMBERS_FILTER_OWNERLINK);
		cells[3] = null;
		
		return cells;
	}
	
	/**
	 * Creates WImageButtonTableCell array.
	 * @return array of wimage button table cells for the search result table.
	 * @throws ITIMUIException 
	 */
	protected WImageButtonTableCell[] createWImageButtonTableCell() throws ITIMUIException {
		WImageButtonTableCell[] buttonCell = new WImageButtonTableCell[1];
		// A single image-button cell, created with a null argument.
		buttonCell[0] = new WImageButtonTableCell(null);
		return buttonCell;
	}
	
	public void set(){
		super.set();
		// Registers this view under SESSION_ID after the base class has done its own registration.
		_wrapper.setAttribute(SESSION_ID, this);
	}
}
