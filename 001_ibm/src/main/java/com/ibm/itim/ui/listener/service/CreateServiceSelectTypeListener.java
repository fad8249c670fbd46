package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.container.BusinessUnitFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.itim.ui.view.service.CreateServiceSelectTypeView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.List;

/**
 * <p>Listens to commands on the service type wizard. The commands handled are:</p>
 *
 * <ol>
 * <li>Change Business Unit -- opens the business unit filter</li>
 * <li>Business unit selection from the filter results</li>
 * </ol>
 */
public class CreateServiceSelectTypeListener
extends ITIMListener
{
	/**
	 * Set by the constructor and used for every command.
	 */
	private CreateServiceSelectTypeView _view;
	/**
	 * Assigned only when the filter is opened, and read when an unauthorized selection is
	 * reported. A selection is therefore expected only after the change business unit command on
	 * this same listener.
	 */
	private BusinessUnitFilterView _businessUnitFilterView;

    /**
     * Creates a listener for the given service type view
     */
    public CreateServiceSelectTypeListener(CreateServiceSelectTypeView view)
    {
        _view = view;
    }

	/** Dispatches the change business unit and business unit selection commands */
	public void commandPerformed (CommandEvent ce)
	{
		// Runs the base handling first, as the manual wizard listener does.
		super.commandPerformed(ce);

        try
        {
            String forwardUrl = null;

            // Retrieve button source
            String buttonId = ((WButton)ce.getSource()).getID();

            // Handle comands specific to this page
            if (_view.getChangeBusinessUnitButtonId().equals(buttonId))
            {
                // Only the change business unit button opens the filter. Every other button source
                // is treated as a selection from the filter results.
                setupBusinessUnitFilter(ce);
            }

            // Handle command from a business unit selection
            else
            {
                handleBusinessUnitSelection(ce);
            }
        }
        catch (ITIMUIException e)
        {
            forwardToErrorPage (ce, e);
        }
	}

    /**
     * pushState runs before the filter is built so that a later authorized selection can popState
     * back to the type page.
     */
    private void setupBusinessUnitFilter(CommandEvent ce)
        throws ITIMUIException
    {
        // Push current state onto view stack
        sessionWrapper.pushState();

        // Build business unit filter view
        _businessUnitFilterView = new BusinessUnitFilterView(sessionWrapper, locale);

        // Customize a few settings
        _businessUnitFilterView.setTitle("MANAGE_SERVICES",
                "CREATE_SERVICE", "BUSINESS_UNIT_SEARCH");
        _businessUnitFilterView.setInstructionKey("ADVANCED_SERVICE_SEARCH_BU_FIND");
        _businessUnitFilterView.setInstructionArgs(
                new String [] {NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR")});

        /* Set selection listener to work with the current listener (this) while setting
         * up the back button.
         */
        _businessUnitFilterView.setSelectCommandInfos(this,
                new BackListener( _view.getUrl(), 1));

        // Set dynamic search results view
        _businessUnitFilterView.setFindListener(
                new BusinessUnitFilterFindListener(_businessUnitFilterView));

        // Update instruction
        _businessUnitFilterView.getResultsView().setInstructionKey(
                "ADVANCED_SERVICE_SEARCH_BU_RESULTS");

        // Do final setup
        _businessUnitFilterView.doFinalSetup();

        // Clear page before diving in
        _businessUnitFilterView.clearPage();

        // Set only after final setup and clearing, so the stored view starts empty.
        _businessUnitFilterView.set();

        // Forward to filter view after pushing the stack
        setForward(ce, _businessUnitFilterView.getUrl());
    }

	private void handleBusinessUnitSelection(CommandEvent ce)
        throws ITIMUIException
	{
	    // Only the first selected row is used
        List selectedList = FilterCommandListener.getInstance().getSelectedResultsList(
                sessionWrapper);
        // Only the first selected business unit is used. An empty list makes get(0) throw.
        BusinessUnit businessUnit = (BusinessUnit)selectedList.get(0);

        // Test authorization
        if (_view.canSelectService(businessUnit))
        {
        	// Pop filter view
        	sessionWrapper.popState();

        	// Grab page
			Object pObj = sessionWrapper.getAttribute("pagename.service_type");
		    // The type page is read only after popState has restored the pre-filter state.
		    AWPage page = (AWPage) pObj;

			// Show the selected business unit in the text entry
		    Object comp = page.findComponentById(_view.getBusinessUnitEntryId());
	    	WTextEntry buEntry = (WTextEntry)comp;
	    	// Shows the chosen unit's name in the business unit entry on the type page.
	    	buEntry.setText(businessUnit.getName());

	    	// Save business unit on create_service_type_view
            _view.setSelectedBusinessUnit(sessionWrapper,
            	locale, businessUnit, false);

            // Set the view as modified to update settings
            _view.set();

            // Save business unit to session
            modelFactory.getSystemInstance(sessionWrapper.getSession()).setDefaultBusinessUnit(businessUnit);

            // Forward
            setForward(ce, _view.getUrl());
        }
        else
        {
			// Add error message to the messagebox
			AWPage page = (AWPage) sessionWrapper.getAttribute(
					_businessUnitFilterView.getPageName());
			// The state stays pushed, so the user remains in the filter with the error shown on
			// its own page.
			WMessageBox messageBox =
				(WMessageBox)page.findComponentById("messagebox.filter");

			// Add message to messagebox
			MessageInfo messageInfo = new MessageInfo(
					locale,
					"ERROR_NOT_AUTHORIZED_SERVICE_CREATE",
					UIMessageResources.class.getName(),
					PSUtils.getTmsId("ERROR_NOT_AUTHORIZED_SERVICE_CREATE", locale),
					1, 0,
					new String [] {businessUnit.getName()}, false);

			/*
			 * No forward is needed here since the same page is returned.
			 */
			messageBox.addMessage(messageInfo);
		}
	}
}
