package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AccessControl;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.container.BusinessUnitFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.itim.ui.view.security.AccessControlChangeView;
import com.ibm.itim.ui.view.security.AccessControlCreateView;
import com.ibm.itim.ui.view.security.AccessControlOwnersView;
import com.ibm.itim.ui.view.security.ManageAccessControlsView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Dispatches the commands of the Manage Access Controls view. Any command that matches none of the
 * view's commands is treated as a business unit chosen on the filter view, because
 * setupBusinessUnitFilter registers this listener as that view's select command.
 */
public class ManageAccessControlsListener extends ITIMListener {

	private ManageAccessControlsView _view;
	
	/**
	 * Create a new ManageAccessControlsListener.
	 * 
	 * @param view
	 * 		The view that this listener is processing (not <code>null</code>).
	 */
	public ManageAccessControlsListener(ManageAccessControlsView view) {
		_view = view;
	}

	/*
	 * @see com.ibm.psw.wcl.core.ICommandListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
	 */
	@Override
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);

		Object source = ce.getSource();
		String commandName = ce.getCommandName();
		String forwardUrl = null;

		// The hyperlink test is placed between the command-name checks, so a hyperlink source is
		// routed to Change unless its command name matched Create or Change first.
		try {
			if (_view.getCreateCommand().equals(commandName)) {
				// User clicked "Create..." button.
				forwardUrl = setupCreateView();

			} else if (_view.getChangeCommand().equals(commandName)) {
				// User clicked "Change..." button.
				List changeList = FilterCommandListener.getInstance().getSelectedResultsList(sessionWrapper);
				// Only the first selected access control is edited, so the Change command relies
				// on at least one row being selected.
				AccessControl accessControl = (AccessControl) changeList.get(0);
				forwardUrl = setupChangeView(accessControl);

			} else if (source instanceof WHyperlink) {
				// User clicked the name of an access control.
				String index = ((WHyperlink) source).getDescription();
				// The hyperlink description holds the row index into the results table model as a
				// decimal string; for example, "3" opens the fourth row.
				AccessControl accessControl = (AccessControl) _view.getResultsView().getTableModel().get(Integer.parseInt(index));
				forwardUrl = setupChangeView(accessControl);

			} else if (_view.getDeleteCommand().equals(commandName)) {
				// User clicked "Delete" button.
				forwardUrl = setupDeleteConfirmation();

			} else if (_view.getOwnersCommand().equals(commandName)) {
				// User clicked the access control owners button.
				forwardUrl = setupACIOwnersView();

			} else if (_view.getBusinessUnitCommand().equals(commandName)) {
				// User clicked the business unit button.
				forwardUrl = setupBusinessUnitFilter();

			} else {
				// User just selected a business unit from the list.
				forwardUrl = handleBusinessUnitSelection();
			}
			
		} catch (ITIMUIException e) {
			// On failure the error is shown on the current page and forwardUrl stays null, so no
			// forward happens.
			addMessageInfoForException(e, locale);
		}

		// Forward to the appropriate view.
		// If forwardUrl is null, stay on the current view.
		if (forwardUrl != null) {
			setForward(ce, forwardUrl);
		}
	}

	/**
	 * Prepare and return the URL for the Access Control Create view.
	 * @throws ITIMUIException 
	 */
	private String setupCreateView() throws ITIMUIException {
		AccessControlCreateView createView = new AccessControlCreateView(sessionWrapper, locale, _view.getBusinessUnit());
		createView.clearPage();
		createView.set();
		return createView.getUrl();
	}

	/**
	 * Prepare and return the URL for the Access Control Change view.
	 * @param accessControl
	 * 		A selected access control element.
	 * @throws ITIMUIException 
	 */
	private String setupChangeView(AccessControl accessControl) throws ITIMUIException {
		AccessControlChangeView changeView = new AccessControlChangeView(sessionWrapper, locale, accessControl, _view);
		changeView.clearPage();
		changeView.set();
		return changeView.getUrl();
	}

	/**
	 * Prepare and return the URL for the confirmation dialog prompting
	 * the user to confirm deletion of the selected access controls.
	 */
	private String setupDeleteConfirmation() {
		// Get the selected access controls.
		List deleteList = FilterCommandListener.getInstance().getSelectedResultsList(sessionWrapper);
		// Get a list of names of access controls to be deleted.
		List nameList = new LinkedList();
		for (Iterator it = deleteList.iterator(); it.hasNext(); ) {
			nameList.add(((AccessControl) it.next()).getName());
		}
		// Set up buttons for Confirmation view.
		LinkedHashMap buttonMap = new LinkedHashMap();
		// The delete listener receives the same list that the names were read from. The
		// LinkedHashMap keeps the DELETE-then-CANCEL order.
		buttonMap.put("DELETE", new DeleteAccessControlConfirmListener(deleteList));
		buttonMap.put("CANCEL", new BackListener(_view.getUrl()));
		
		// Prompt user to confirm deletion.
		ConfirmationView view = new ConfirmationView(sessionWrapper, locale,
				"SET_SYSTEM_SECURITY", "DELETE_ACCESS_CONTROL", buttonMap);
		// The names are in the same order as deleteList.
		view.setListAsMessageArg(nameList, "DELETE_ACI_ITEMS", "DELETE_ACI_NUMBER");
		view.clearPage();
		view.set();
		return view.getUrl();
	}

	/**
	 * Prepare and return the URL for the Access Control Owners view.
	 * @throws ITIMUIException 
	 */
	private String setupACIOwnersView() throws ITIMUIException {
		// Prepare the access control owners view.
		AccessControlOwnersView view = new AccessControlOwnersView(sessionWrapper, locale, _view);
		
		// Get the owners' group names.
		ItimSystem system = AbstractITIMManagerFactory.getFactory().getSystemInstance(sessionWrapper.getSession());
		List aciOwnerGroups = system.getACIOwnerGroups(_view.getBusinessUnit());
		
		// Add the group names.
		view.addAccessControlOwners(aciOwnerGroups);
		view.clearPage();
		view.set();
		
		return view.getUrl();
	}
	
	/**
	 * Prepare and return the URL for the Business Unit Filter view.
	 * @throws ITIMUIException 
	 */
	private String setupBusinessUnitFilter() throws ITIMUIException {
		// Push the current state before replacing it with the business unit filter view.
		sessionWrapper.pushState();
		
		// The state pushed above is popped only in handleBusinessUnitSelection, after
		// authorization succeeds.
		BusinessUnitFilterView view = new BusinessUnitFilterView(sessionWrapper, locale);
		
		// Overwrite some of the settings on the business unit filter view.
		view.setTitle("SET_SYSTEM_SECURITY", "MANAGE_ACI", "BUSINESS_UNIT_SEARCH");
		view.setInstructionKey("MANAGE_ACIS_BU_FIND");
		view.setInstructionArgs(new String[] {NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR")});
		// Selecting a business unit calls back into this listener and reaches the final else
		// branch of commandPerformed.
		view.setSelectCommandInfos(this, new BackListener(_view.getUrl(), 1));
		view.setFindListener(new BusinessUnitFilterFindListener(view));
		view.getResultsView().setInstructionKey("MANAGE_ACIS_BU_RESULTS");
		view.doFinalSetup();
		
		view.clearPage();
		view.set();
		return view.getUrl();
	}

	/**
	 * Handle the selection of a business unit and pass it to the Manage Access Controls view.
	 * If the user is not authorized to manage access controls in the selected business unit,
	 * display an error message.
	 * @return The URL to forward to.
	 * @throws ITIMUIException 
	 */
	private String handleBusinessUnitSelection() throws ITIMUIException {
		// This stays null when authorization fails, so the user remains on the filter view.
		String forwardUrl = null;
		
		// Get the selected business unit from the list.
		List selectedList = FilterCommandListener.getInstance().getSelectedResultsList(sessionWrapper);
		// Only the first selected business unit is used.
		BusinessUnit businessUnit = (BusinessUnit) selectedList.get(0);
		
		// Make sure the business unit is allowed.
		ItimSystem system = modelFactory.getSystemInstance(sessionWrapper.getSession());
		try {
			// Authorization runs before popState, so on failure the pushed filter state is left in
			// place to show the error.
			system.authorizeUserToManageACIs(businessUnit);
			
			// Set the current state back to the one from before.
			sessionWrapper.popState();
			
			// Now pass the selected business unit to the Manage Access Controls view.
			_view.setBusinessUnit(businessUnit);
			forwardUrl = _view.getUrl();
			// The choice is also stored as the default business unit on the session's system
			// instance.
			modelFactory.getSystemInstance(sessionWrapper.getSession()).setDefaultBusinessUnit(businessUnit);
			
		} catch (ITIMUIRecoverableException e) {
			// Display error message on the current Business Unit Filter view.
			BusinessUnitFilterView filterView = (BusinessUnitFilterView) BusinessUnitFilterView.get(sessionWrapper);
			// The error goes into the message box of the filter page held in the session, not into
			// this view.
			AWPage page = (AWPage) sessionWrapper.getAttribute(filterView.getPageName());
			WMessageBox messageBox = (WMessageBox) page.findComponentById(filterView.getMessageBoxId());
			addMessageInfoForException(e, messageBox, locale);
		}
		
		return forwardUrl;
	}
}
