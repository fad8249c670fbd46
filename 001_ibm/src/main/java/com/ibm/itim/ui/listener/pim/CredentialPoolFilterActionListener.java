package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.container.BusinessUnitFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.itim.ui.view.pim.CredentialPoolFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.List;

/**
 * Handles the business-unit buttons on the credential pool filter view.
 */
public class CredentialPoolFilterActionListener extends ITIMListener {
	public static final String COPYRIGHT = "Example Confidential - OCO Source Materials "
			+ "(C) COPYRIGHT Example Corp. 2007 The source code for this program is not "
			+ "published or otherwise divested of its trade secrets, irrespective of "
			+ "what has been deposited with the U.S. Copyright Office.";
	
    private CredentialPoolFilterView _view = null;

	public CredentialPoolFilterActionListener(CredentialPoolFilterView view) {
		super();
		_view = view;
	}

	@Override
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		processCommand(ce);
	}

	/**
	 * Dispatches on the command name. An unrecognised command leaves forwardUrl null, so no
	 * forward is set.
	 */
	protected void processCommand(CommandEvent ce) {

		String forwardUrl = null;

		// Set a local variable for ease of use
		String commandName = ce.getCommandName();

		try {

			if (commandName.equals(_view.getChangeBusinessUnitButtonId())) {
				// Set up new filter view
				forwardUrl = setupBusinessUnitFilterView();
			} else if (commandName.equals(_view.getClearBusinessUnitButtonId())) {
				// Clear out the currently set BusinessUnit
				setBusinessUnit(null);
				forwardUrl = _view.getUrl();
			} else if (commandName.equals("command.ok")) {
				
				// Get the selected BusinessUnit from the results page and place it in the filters text entry
				handleBusinessUnitSelection();
				forwardUrl = _view.getUrl();

			}

		} catch (ITIMUIException e) {
			// forwardUrl stays null here, so the error-page forward is not overwritten below.
			forwardToErrorPage(ce, e);
		}

		if (forwardUrl != null) {
			super.setForward(ce, forwardUrl);
		}

	}

	/**
	 * pushState must run before the search view is built, so that popState in
	 * handleBusinessUnitSelection returns to the filter page.
	 */
	private String setupBusinessUnitFilterView() throws ITIMUIException {

		// Register the current page meta data as saved meta data.
		this.sessionWrapper.pushState();

		// Allocate and initialize the Business Unit filter view.
		BusinessUnitFilterView view = new BusinessUnitFilterView(
				this.sessionWrapper, this.locale);

		String title = NLSUtils.getArrowed(this.locale, _view.getTitle(),
				NLSUtils.getTitle(this.locale, "BUSINESS_UNIT_SEARCH"));
		view.setTitle(title);
		view.setInstructionKey("ADVANCED_PERSON_SEARCH_BU_FIND");
		view.setInstructionArgs(new String[] { NLSUtils.getInstruction(
				this.locale, "SEARCH_BEHAVIOR") });

		// This listener receives the "command.ok" selection. Back returns to the filter page.
		view.setSelectCommandInfos(this, new BackListener(_view.getUrl(), 1));

		view.setFindListener(new BusinessUnitFilterFindListener(view));
		((BusinessUnitFilterFindListener) view.getFindListener())
				.setBusinessUnit(_view.getSelectedBusinessUnit());

		view.getResultsView().setInstructionKey(
				"ADVANCED_PERSON_SEARCH_BU_RESULTS");

		view.doFinalSetup();
		view.clearPage();
		view.set();

		return view.getUrl();
	}

	/**
	 * The selection is read before popState restores the saved filter page. An empty selection
	 * makes get(0) throw.
	 */
	private void handleBusinessUnitSelection() {

		// Retrieve the selected results list from the filter command listener
		// singleton.
		List selectedList = FilterCommandListener.getInstance()
				.getSelectedResultsList(sessionWrapper);

		// Pop the Business Unit search page off the page stack and restore the
		// appropriate page.
		sessionWrapper.popState();

		// Get the selected Business Unit destination.
		BusinessUnit businessUnit = (BusinessUnit) selectedList.get(0);

		setBusinessUnit(businessUnit);

	}

	/**
	 * A null unit clears the text entry and disables the clear button. The page is looked up in
	 * the session under the view's page name.
	 */
	private void setBusinessUnit(BusinessUnit bu) {

		AWPage advancedPage = (AWPage) sessionWrapper.getAttribute(_view
				.getPageName());

		// Update the user interface
		WTextEntry buEntry = (WTextEntry) advancedPage
				.findComponentById(_view.getBusinessUnitEntryId());
		buEntry.setText(bu != null ? bu.getName() : "");

		WButton buClearButton = (WButton) advancedPage
				.findComponentById(_view.getClearBusinessUnitButtonId());
		buClearButton.setEnabled((bu != null));

		// Update the internal property
		_view.setSelectedBusinessUnit(bu);
	}
}
