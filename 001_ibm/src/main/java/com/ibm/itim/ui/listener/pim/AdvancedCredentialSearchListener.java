/*
 * Lets the advanced credential search page set or clear two separate business-unit filters, one
 * for services and one for owners. The change buttons save the session state and forward to a
 * business-unit search page. That page's select action returns to this listener as "command.ok".
 * The field MODE, written on each button click, tells the later "command.ok" which filter gets the
 * chosen unit. Clearing or choosing a unit updates the page's text entry, the clear button and the
 * view in one step.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.container.BusinessUnitFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.itim.ui.view.pim.AdvancedCredentialSearchView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.List;
import java.util.logging.Logger;

public class AdvancedCredentialSearchListener extends ITIMListener {

	private static final long serialVersionUID = 1L;

	private static final Logger LOGGER = Logger.getLogger(AdvancedCredentialSearchListener.class.getPackage().getName());
	private AdvancedCredentialSearchView _view;
	
	private static final int OWNER = 0;
	private static final int SERVICE = 1;
	/**
	 * Survives between requests because this same instance is registered as the search page's
	 * select listener. Its last value decides where the next selection goes.
	 */
	private int MODE = SERVICE;
	
	public AdvancedCredentialSearchListener(AdvancedCredentialSearchView view) {
		_view = view;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		String forwardUrl = null;
		String commandName = ce.getCommandName();
		LOGGER.finest("Command: " + commandName);
		
		try {
			if (commandName.equals(_view.getChangeServiceBusinessUnitButtonId())) {
				MODE = SERVICE;
				forwardUrl = setupBusinessUnitFilterView(SERVICE); 
				
			} else if (commandName.equals(_view.getClearServiceBusinessUnitButtonId())) {
				MODE = SERVICE;
				setServiceBusinessUnit(null);
				forwardUrl= _view.getUrl(); 
				
			} else if (commandName.equals(_view.getChangeOwnerBusinessUnitButtonId())) {
				MODE = OWNER;
				forwardUrl= setupBusinessUnitFilterView(OWNER); 
				
			} else if (commandName.equals(_view.getClearOwnerBusinessUnitButtonId())) {
				setOwnerBusinessUnit(null);
				MODE = OWNER;
				forwardUrl= _view.getUrl(); 
				
			} else if (commandName.equals("command.ok")) {
				handleBusinessUnitSelection();
               // Forwards back to the advanced search page once the selection has been applied.
               forwardUrl = _view.getUrl();
			}
			
	
		} catch (ITIMUIException e) {
			// No forward URL is set after an error, so only the error-page forward takes effect.
			forwardToErrorPage(ce, e);
		}
		
		if (forwardUrl != null) {
			super.setForward(ce, forwardUrl);
		}
	}

	/**
	 * Pushes the session state so handleBusinessUnitSelection can pop back to it. The search is
	 * seeded with the unit already chosen for the target filter. For example, target SERVICE
	 * passes getSelectedServiceBusinessUnit, which may be null if nothing is chosen yet.
	 */
	private String setupBusinessUnitFilterView(int target) throws ITIMUIException {
		sessionWrapper.pushState();
		
		BusinessUnitFilterView view = new BusinessUnitFilterView(sessionWrapper, locale);
		String title = NLSUtils.getArrowed(locale, _view.getTitle(), NLSUtils.getTitle(locale, "BUSINESS_UNIT_SEARCH"));
		view.setTitle(title);

		view.setInstructionKey("ADVANCED_PERSON_SEARCH_BU_FIND");
		view.setInstructionArgs(new String[] { NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") });
		
        view.setSelectCommandInfos(
                this, 
                new BackListener(_view.getUrl(), 1));

		view.setFindListener(new BusinessUnitFilterFindListener(view));
		
		if (target == SERVICE) {
			((BusinessUnitFilterFindListener)view.getFindListener()).setBusinessUnit(_view.getSelectedServiceBusinessUnit());
		} else {
			((BusinessUnitFilterFindListener)view.getFindListener()).setBusinessUnit(_view.getSelectedOwnerBusinessUnit());
		}
		
		view.getResultsView().setInstructionKey("ADVANCED_PERSON_SEARCH_BU_RESULTS");

		view.doFinalSetup();

		view.clearPage();
		view.set();
		
		return view.getUrl();
	}

	private void handleBusinessUnitSelection() {
		// The selected results are read before popState, while the search page's state is still
		// current.
		List selectedList = FilterCommandListener.getInstance().getSelectedResultsList(sessionWrapper);
		
		sessionWrapper.popState();
        
		BusinessUnit businessUnit = (BusinessUnit) selectedList.get(0);
		
		if (MODE == SERVICE) {
			setServiceBusinessUnit(businessUnit);
		} else {
			setOwnerBusinessUnit(businessUnit);
		}
	}
	
	/**
	 * A null unit empties the entry and disables the clear button; a non-null unit shows its name
	 * and enables the button. The view keeps the same value for the search itself.
	 */
	private void setServiceBusinessUnit(BusinessUnit bu) {
		AWPage advancedPage = (AWPage) sessionWrapper.getAttribute(_view.getPageName());
		WTextEntry buEntry = (WTextEntry) advancedPage.findComponentById(_view.getServiceBusinessUnitEntryId());
		buEntry.setText(bu != null ? bu.getName() : "");
		WButton buClearButton = (WButton) advancedPage.findComponentById(_view.getClearServiceBusinessUnitButtonId());
		buClearButton.setEnabled(bu != null);
		_view.setSelectedServiceBusinessUnit(bu);
		
	}
	
	/**
	 * Same behavior as setServiceBusinessUnit, applied to the owner entry, the owner clear button
	 * and the owner selection.
	 */
	private void setOwnerBusinessUnit(BusinessUnit bu) {
		AWPage advancedPage = (AWPage) sessionWrapper.getAttribute(_view.getPageName());
		WTextEntry buEntry = (WTextEntry) advancedPage.findComponentById(_view.getOwnerBusinessUnitEntryId());
		buEntry.setText(bu != null ? bu.getName() : "");
		WButton buClearButton = (WButton) advancedPage.findComponentById(_view.getClearOwnerBusinessUnitButtonId());
		buClearButton.setEnabled(bu != null);
		_view.setSelectedOwnerBusinessUnit(bu);
		
	}
}
