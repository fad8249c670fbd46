/*
 * Handles the controls of the add-to-vault credential page that choose a business unit for a new
 * credential. commandPerformed sends each command to one of three paths. The "use service business
 * unit" checkbox turns the business-unit entry and browse button on or off. The browse button
 * saves the session state and forwards to a business-unit search page whose select action calls
 * back into this listener. That callback, "command.ok", restores the saved state, applies the
 * chosen unit to the view and the credential manager, and forwards back.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.message.ITIMMessageInfo;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.account.AddToVaultView;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

public class AddAccountCredentialActionListner extends ITIMListener {

	/* ***************************************************************** */
	/* MEMBER DATA */
	/* ***************************************************************** */

	private static final long serialVersionUID = 448943780373364158L;

	/**
	 * Named after the package, so it shares a logger with the package's other listeners.
	 */
	private Logger						_logger				= Logger.getLogger(AddAccountCredentialActionListner.class.getPackage().getName());

	/**
	 * Page being edited; every handler reads component IDs from it and writes the chosen business
	 * unit back into it.
	 */
	private AddToVaultView _view;
	
	/* ***************************************************************** */
	/* CONSTRUCTION */
	/* ***************************************************************** */

	public AddAccountCredentialActionListner(AddToVaultView view) {
		super();
		this._view = view;
	}

	/* ***************************************************************** */
	/* UTILITY METHODS */
	/* ***************************************************************** */

	public void commandPerformed(CommandEvent ce) {

		// The superclass runs first and sets up sessionWrapper, locale and listenerHelper, which
		// the handlers below depend on.
		super.commandPerformed(ce);

		String command = ce.getCommandName();
        
        try {            
            if (command.equals(_view.getIdForUseServiceBUCheckBox())) {
                // this is the Specify a business unit toggle checkbox
                // if checked disable business unit widget
                // if not checked enable business unit widget                
                setEnableBusinessUnitSearchWidget(ce);                
            } else if (command.equals(_view.getBusinessUnitBrowseId())) {
                // this is a search business unit button click
                processBuSearch(ce);                
            } else if (command.equals("command.ok")) {
                // "command.ok" reaches this listener only from the search page that
                // processBuSearch builds, because that page's select action names this listener.
                processBUSelected(ce);
            }                      
        }
        catch (ITIMUIException e) {            
            // The failure is only logged; no forward is set, so the request gets no new page from
            // this listener.
            _logger.logp(Level.SEVERE, getClass().getName(),"commandPerformed", e.getMessageKey(), e.getMessageVariables());           
        }
        
	}
    
    @SuppressWarnings("unused")
	private void showOrHideBusinessUnitSearchWidget(CommandEvent ce) {
        WCheckBox cb = (WCheckBox) ce.getSource();
        WForm form = listenerHelper.findParentWForm(cb);
        WTextEntry buTE = (WTextEntry) form.findComponentById(_view.getIdForCredBU());
        WButton buSearchB = (WButton) form.findComponentById(_view.getBusinessUnitBrowseId());
        boolean useServiceBU = cb.isChecked();        
        _view.setUseServiceBU(useServiceBU);
        if (useServiceBU) {
            buTE.setVisible(false);
            buSearchB.setVisible(false);            
        } else {
            buTE.setVisible(true);
            buSearchB.setVisible(true);            
        }        
	}
    
    /**
     * When the checkbox is checked, the entry is emptied and locked so no typed unit lingers
     * alongside the service's unit. Unchecking unlocks it without restoring any earlier text. The
     * checkbox state is also stored on the view, so later rebuilds of the page keep the same
     * choice.
     */
    private void setEnableBusinessUnitSearchWidget(CommandEvent ce) {
        WCheckBox cb = (WCheckBox) ce.getSource();
        WForm form = listenerHelper.findParentWForm(cb);
        WTextEntry buTE = (WTextEntry) form.findComponentById(_view.getIdForCredBU());
        WButton buSearchB = (WButton) form.findComponentById(_view.getBusinessUnitBrowseId());
        boolean useServiceBU = cb.isChecked();        
        _view.setUseServiceBU(useServiceBU);
        if (useServiceBU) {
            buTE.setText("");
            buTE.setStatus(0);
            buTE.setEnabled(false);
            buSearchB.setEnabled(false); 
        } else {
            buTE.setStatus(1);
            buTE.setEnabled(true);
            buSearchB.setEnabled(true); 
        }        
    }
    
    /**
     * <p>
     * Creates the business unit search page
     * 
     * @param ce
     * @throws ITIMUIException
     */
    private void processBuSearch(CommandEvent ce) throws ITIMUIException {
        
        // Saves the current page state; processBUSelected pops it once a unit is chosen. Back goes
        // through BackListener to the view's URL instead.
        sessionWrapper.pushState();
                
        // create the business unit filter plugin
        BusinessUnitFilterView buFilterView = new BusinessUnitFilterView(sessionWrapper, locale);
        buFilterView.setHelpKey(_view.getHelpKeyForBuSearchPage());
        buFilterView.setSelectCommandInfos(
                this, 
                new BackListener(_view.getUrl(), 1));
        buFilterView.setTitle("SHARED_ACCESS_MODULE", "MANAGE_CV", "BUSINESS_UNIT_SEARCH");
        buFilterView.setInstructionKey(NLSUtils.getInstruction(locale, "PROVISIONING_POLICY_DETAILS_BU_SEARCH"));
        buFilterView.setInstructionArgs(new String[] { NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") });
        buFilterView.getResultsView().setInstructionKey(NLSUtils.getInstruction(locale, "PROVISIONING_POLICY_DETAILS_BU_SEARCH_RESULTS"));

        // Set the filter listener that will perform the search.
        CredBUFilterFindListener findListener = new CredBUFilterFindListener(buFilterView);
        
        // The search starts from the signed-in user's own organization, not from any unit already
        // on the page.
        findListener.setBusinessUnit(getSearchContextBu(ce.getTriggerContext()));
        
        buFilterView.setFindListener(findListener);

        // finish up
        buFilterView.doFinalSetup();
        // After doFinalSetup the page is cleared and rebuilt with set(), so the forward below
        // shows a freshly built search page.
        buFilterView.clearPage();
        buFilterView.set();
        super.setForward(ce, buFilterView.getUrl());
        
    }
    
    /**
     * Looks up the system instance for this HTTP session and returns the current user's
     * organization, which serves as the search root.
     */
    private BusinessUnit getSearchContextBu(TriggerContext tc) throws ITIMUIException {
              
        HttpSession session = (HttpSession) tc.getSession();
        
        ItimSystem itimSystem = this.modelFactory.getSystemInstance(session);
        
        BusinessUnit bu = itimSystem.getCurrentUsersOrganization();
        
        return bu;
        
    }
    
    /**
     * Picks the first selected result and ignores any others. With a selection, it pops the state
     * pushed in processBuSearch. It stores the unit on the view, rebuilds the view and makes the
     * unit the credential manager's default business unit. The user is then forwarded back to the
     * view. With nothing selected, the state stays pushed and the user remains on the search page
     * with an error message.
     */
    private void processBUSelected(CommandEvent ce) throws ITIMUIException {
        
        // Pop to the main page                
        BusinessUnitFilterView buFilterView = (BusinessUnitFilterView)  sessionWrapper.getAttribute("policy_business_unit");
        FilterResultsView resultsView = buFilterView.getResultsView();
        ItimExtendedTableModel resultsModel = resultsView.getTableModel();
        // getSelectedObjects is read twice; an empty selection gives null, which sends control to
        // the error branch.
        BusinessUnit selectedBu = resultsModel.getSelectedObjects().isEmpty() ? null : (BusinessUnit) resultsModel.getSelectedObjects().iterator().next();
        if (selectedBu != null) {
        	sessionWrapper.popState();
        	
	        _view.setBusinessUnit(selectedBu);
	                
	        _view.clearPage();
	        // Both pages are cleared so the search page's cached components don't carry over when
	        // the view is rebuilt.
	        buFilterView.clearPage();
	        
	        _view.set();
	        
	        AbstractITIMManagerFactory.getFactory().getCredentialManager(sessionWrapper.getSession()).setDefaultBUForCredential(selectedBu);
	        
	        super.setForward(ce, _view.getUrl());
        } else {
        	// The search page is fetched from the session by its page name, and the message is
        	// added to its "messagebox.filter" component.
        	AWPage page = (AWPage) sessionWrapper.getAttribute(buFilterView.getPageName());
        	WMessageBox messageBox = (WMessageBox) page.findComponentById("messagebox.filter");
        	MessageInfo messageInfo = new ITIMMessageInfo(locale,
        			"ERROR_CREATE_IDENTITY_POLICY_NOT_AUTHORIZED", 
        			UIMessageResources.class.getName(),
        			null,
        			1,
        			0,
        			null,
					false);
        	messageBox.addMessage(messageInfo);
        }
        
    }

}
