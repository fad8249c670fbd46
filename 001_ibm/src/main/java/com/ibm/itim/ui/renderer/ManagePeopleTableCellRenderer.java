package com.ibm.itim.ui.renderer;

import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.ui.UISecurity;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.SystemProperties;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.person.ManagePeopleListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.person.PersonFilterView;
import com.ibm.psw.wcl.components.menu.MenuInfo;
import com.ibm.psw.wcl.components.menu.MenuItemInfo;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.renderer.RendererException;

import java.util.Locale;

//
// This is the renderer for the entire cell that contains the link and the menu
//
// The default sub-renderer is HyperlinkTableCellRenderer, and the getLinkListener() method
// returns the menuListener, which is a ManagePeopleListener object
//
public class ManagePeopleTableCellRenderer
	extends AbstractHyperlinkWithMenuTableCellRenderer
{
	private static final String COPYRIGHT = "IBM Confidential - "
		+ "OCO Source Materials (C) COPYRIGHT IBM Corp. 2005 The source code for "
		+ "this program is not published or otherwise divested of its trade "
		+ "secrets, irrespective of what has been deposited with the U.S. Copyright " + "Office.";

	/**
	 * Null until init runs; the menu listener also handles the link.
	 */
	protected ICommandListener getLinkListener(HyperlinkTableCell linkCell) {
		return _menuListener;
	}

	// These will be -1 if the menu doesn't contain them
	private int _suspendMenuIndex = -1;
	/**
	 * Each index counts only items actually added, so tasks that are not viewable shift later
	 * items down.
	 */
	private int _restoreMenuIndex = -1;
	private int _nodeleteSuspendMenuIndex = -1;
	private int _nodeleteRestoreMenuIndex = -1;

	// These are basic menu items used in building a popup menu
	private MenuInfo _activeMenuRoot;
	private MenuInfo _inactiveMenuRoot;
	private MenuInfo _nodeleteActiveMenuRoot;
	private MenuInfo _nodeleteInactiveMenuRoot;

	// This is the listener for all menu items
	private ManagePeopleListener _menuListener;
	private boolean _useDefaultLinkListener = true;

	//
	// initializes the renderer
	//
	protected void init( SessionWrapper session, Locale locale ) throws RendererException
	{
		// Must be created before createBaseMenuRoot, which asks this listener for each item's
		// command name.
		_menuListener = new ManagePeopleListener( (PersonFilterView) PersonFilterView.get(session) );

		try
		{
			// Four separate trees are built so that disabling an item in one menu does not change
			// another; the active and inactive pairs differ only by the items disabled below.
			_activeMenuRoot = createBaseMenuRoot(session, locale, false);
			_inactiveMenuRoot = createBaseMenuRoot(session, locale, false);
			_nodeleteActiveMenuRoot = createBaseMenuRoot(session, locale, true);
			_nodeleteInactiveMenuRoot = createBaseMenuRoot(session, locale, true);
		}
		catch (ITIMUIException ue)
		{
			throw new RendererException(ue);
		}

		// For our active accounts the restore option must always be disabled.
		//
		if ( _restoreMenuIndex >= 0 ) {
			( (MenuItemInfo) _activeMenuRoot.getChild(_restoreMenuIndex) ).setEnabled( false );
		}
		if ( _nodeleteRestoreMenuIndex >= 0 ) {
			( (MenuItemInfo) _nodeleteActiveMenuRoot.getChild(_nodeleteRestoreMenuIndex) )
			.setEnabled( false );
		}

		//
		// For suspended accounts, the suspend option must always be disabled.
		//
		if ( _suspendMenuIndex >= 0 ) {
			( (MenuItemInfo) _inactiveMenuRoot.getChild(_suspendMenuIndex) ).setEnabled( false );
		}

		if ( _nodeleteSuspendMenuIndex >= 0 ) {
			( (MenuItemInfo) _nodeleteInactiveMenuRoot.getChild(_nodeleteSuspendMenuIndex) )
			.setEnabled( false );
		}

		// Set last; if a menu build throws, the flag stays as it was.
		super._uninitialized = false;
	}


	//
	// Create a popup menu for a person from the prebuilt menu root that matches
	// the person's state. The default admin and the current user get a menu
	// without the delete item.
	//
	protected WPopupMenu createPopupMenu( Object entity )
	{
		MenuInfo menuRoot = null;
		Person person = (Person) entity;

		// The default admin and the current user always get a menu without the delete item.
		if ( person.isDefaultAdmin() || person.isCurrentUser() )
		{
			menuRoot = person.isActive() ? _nodeleteActiveMenuRoot  : _nodeleteInactiveMenuRoot;
		}
		else
		{
			menuRoot = person.isActive() ? _activeMenuRoot  : _inactiveMenuRoot;
		}

		// The prebuilt MenuInfo is shared by every popup of this renderer, so any change to it
		// shows in every row.
		WPopupMenu menu = new WPopupMenu( menuRoot );
		menu.addCommandListener( _menuListener );

		return menu;
	}

	//
	// So we can override the getLinkListener method
	//
	protected boolean useDefaultLinkListener() 
	{
		return _useDefaultLinkListener;
	}

	//
	// builds the base menu info tree for the renderer
	//
	private MenuInfo createBaseMenuRoot( SessionWrapper session, Locale locale, boolean isNoDeleteMenu )
	throws
	ITIMUIException
	{

        ItimSystem sys = AbstractITIMManagerFactory.getFactory().getSystemInstance(session.getSession());
		View viewableTasks = sys.getViewForLoggedInITIMAccount();

		SystemProperties systemProps = AbstractITIMManagerFactory.getFactory().getSystemInstance(session.getSession()).getSystemProperties();
		// true when isPwdEditAllowed is false; it only changes the password item's label.
		boolean passwordEditingDisabled = ! systemProps.isPwdEditAllowed();

		String[][] taskInfos = TASK_INFOS;
		// if this is itim admin, add recertify_user to the taskInfos
		taskInfos = addRecertifyForITIMAdmin( session, taskInfos);
		
		MenuInfo menuRoot = new MenuInfo();
		int nextItemIndex = 0;
		for ( int i=0; i<taskInfos.length; i++ )
		{
			String taskId = taskInfos[i][0];
			String textKey = taskInfos[i][1];

			// Only the no-delete menus drop the delete item; this happens before indexing, so
			// later indexes shift by one.
			if ( isNoDeleteMenu && "MANAGE_PEOPLE-DELETE_PERSON".equals( taskId )) {
				continue;
			}

			// If password editing is disabled, the menu item name is inaccurate
			// Change the menu item so it says reset password instead of change passwords
			if (( passwordEditingDisabled )  && ( "MANAGE_USERS-CHANGE_PASSWORDS".equals( taskId )))
			{
				// Only the label changes; the task id and command name stay those of
				// MANAGE_USERS-CHANGE_PASSWORDS.
				textKey = "RESET_PASSWORDS";
			}

			if ( viewableTasks.isTaskViewable( taskId ))
			{
				menuRoot.addChild(
						new MenuItemInfo( _menuListener.getCommandName( taskId ),
								NLSUtils.getText( locale, textKey )));
				// Indexes are recorded only for added items, so they match getChild positions.
				// With all tasks viewable, suspend is at 3 in the full menu and at 2 in the
				// no-delete menu.
				if ( ! isNoDeleteMenu && "MANAGE_PEOPLE-SUSPEND_PERSON".equals( taskId ) ) {
					_suspendMenuIndex = nextItemIndex;
				}
				else if ( ! isNoDeleteMenu && "MANAGE_PEOPLE-RESTORE_PERSON".equals( taskId ) ) {
					_restoreMenuIndex = nextItemIndex;
				}
				else if ( isNoDeleteMenu && "MANAGE_PEOPLE-SUSPEND_PERSON".equals( taskId ) ) {
					_nodeleteSuspendMenuIndex = nextItemIndex;
				}
				else if ( isNoDeleteMenu && "MANAGE_PEOPLE-RESTORE_PERSON".equals( taskId ) ) {
					_nodeleteRestoreMenuIndex = nextItemIndex;
				}
				else if ( "MANAGE_PEOPLE-CHANGE_PERSON".equals( taskId )) {
					// Set when the change task is viewable in any build and never set back to
					// true.
					_useDefaultLinkListener = false;
				}
				nextItemIndex++;
			}
		}
		return menuRoot;
	}


	/*
	 * Determine what menu items are displayed for each row in the Manage People table
	 * These are in an array of {TaskID, MessageKey} pairs
	 */
	private static final String[][] TASK_INFOS
	= {
		{"MANAGE_PEOPLE-CHANGE_PERSON",					"CHANGE"},
		{"MANAGE_PEOPLE-DELETE_PERSON",					"DELETE"},
		{"MANAGE_USERS-CHANGE_PASSWORDS",				"CHANGE_PASSWORDS"},
		{"MANAGE_PEOPLE-SUSPEND_PERSON",				"SUSPEND"},
		{"MANAGE_PEOPLE-RESTORE_PERSON",				"RESTORE"},
		{"MANAGE_PEOPLE-DELEGATE_ACTIVITIES_SYSTEMUSER","DELEGATE_ACTIVITIES_DOTTED"},
		{"MANAGE_PEOPLE-REQUEST_ACCOUNT",			    "REQUEST_ACCOUNTS_DOTTED"},
		{"MANAGE_PEOPLE-ACCOUNTS",						"ACCOUNTS_DOTTED"},
		{"MANAGE_USERS-REQUEST_ACCESS",					"REQUEST_ACCESS_DOTTED"},
		{"MANAGE_USERS-MANAGE_ACCESS",					"ACCESS_DOTTED"}
	};
	
	// if this is itim admin, add recertify_user to the taskInfos
	private String[][] addRecertifyForITIMAdmin( SessionWrapper wrapper, String[][] taskInfos)
	{
		// decide if this user is itim admin (role 1)
		boolean isItimAdmin = UISecurity.isCurrentUserInRole ( wrapper.getSession(), 1 );
		// Non-admins get the array passed in unchanged; admins get a new array with one extra row,
		// so TASK_INFOS itself is never modified.
		if(!isItimAdmin)
			return taskInfos;
		
		// create a new taskInfos to append RECERTIFY_USER
		String[][] newTaskInfos = new String[taskInfos.length + 1][2];
		
		// copy all existing ones
		for(int i = 0; i < taskInfos.length; i++) {
			for(int j = 0; j < 2; j++) {
				newTaskInfos[i][j] = taskInfos[i][j];
			}
		}
		
		// add 'Recertify User'
		newTaskInfos[taskInfos.length][0] = "RECERTIFY_USER";
		// Appended as the last row, so it never shifts the suspend or restore indexes.
		newTaskInfos[taskInfos.length][1] = "RECERTIFY_DOTTED";
		
		return newTaskInfos;
	}
}
