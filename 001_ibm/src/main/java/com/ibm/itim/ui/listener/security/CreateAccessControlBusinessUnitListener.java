package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.container.BusinessUnitFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.itim.ui.view.security.AccessControlCreateView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.List;

/**
 * Listener for the create ACI wizard's step to set the business unit.
 * 
 */

public class CreateAccessControlBusinessUnitListener extends ITIMListener
{

    /**
     * The create view whose business unit this wizard step sets; its URL is also where both
     * selection and Back return.
     */
    private AccessControlCreateView _view;

    /**
     * Constructor for the CreateAccessControlBusinessUnitListener.
     * 
     * @param view
     *            The AccessControlCreateView
     */
    public CreateAccessControlBusinessUnitListener(AccessControlCreateView view)
    {
        _view = view;
    }

    /**
     * Perform the appropriate logic to set the business unit depending on the command.
     */
    @Override
    public void commandPerformed(CommandEvent ce)
    {
        super.commandPerformed(ce);

        // The event source must be a WButton, because its id picks the branch and any other source
        // type fails this cast.
        String commandName = ((WButton) ce.getSource()).getID();
        String forwardUrl = null;

        try
        {
            if ("button.change_bu".equals(commandName))
            {
                forwardUrl = setupBusinessUnitFilter();
            }
            else
            {
                forwardUrl = handleBusinessUnitSelection();
            }
        }
        catch (ITIMUIException e)
        {
            // After a failure forwardUrl stays null, so no forward is set.
            addMessageInfoForException(e, locale);
        }

        if (forwardUrl != null)
        {
            setForward(ce, forwardUrl);
        }
    }

    /**
     * Sets up the filter view to select the business unit.
     * 
     * @throws ITIMUIException
     * @return the forward URL
     */
    private String setupBusinessUnitFilter()
        throws ITIMUIException
    {
        // This saved state is popped in handleBusinessUnitSelection, so every filter opened here
        // must end in a selection that pops it.
        sessionWrapper.pushState();

        BusinessUnitFilterView view = new BusinessUnitFilterView(sessionWrapper, locale);
        view.setTitle("SET_SYSTEM_SECURITY", "MANAGE_ACI", "BUSINESS_UNIT_SEARCH");
        view.setInstructionKey("MANAGE_ACIS_BU_FIND");
        view.setInstructionArgs(new String[]
        {
                NLSUtils.getInstruction(locale,"SEARCH_BEHAVIOR")
        });
        // This listener is the select command, so picking a result re-enters commandPerformed with
        // an id other than button.change_bu and reaches handleBusinessUnitSelection.
        view.setSelectCommandInfos(this, new BackListener(_view.getUrl(), 1));
        view.setFindListener(new BusinessUnitFilterFindListener(view));
        // Object classes whose protection category is org-level only get a narrowed filter type.
        if (_view.getAccessControl().getObjectClass()
                .getProtectionCategory().isOrgLevelOnly())
        {
            view.setType(1);
        }
        view.getResultsView().setInstructionKey("MANAGE_ACIS_BU_RESULTS");
        view.doFinalSetup();
        view.clearPage();
        view.set();
        return view.getUrl();
    }

    /**
     * Handles user selecting business unit from the filter view.
     * 
     * @throws ITIMUIException
     * @return the forward URL
     */
    private String handleBusinessUnitSelection()
        throws ITIMUIException
    {
        List selectedList = FilterCommandListener.getInstance().getSelectedResultsList(sessionWrapper);
        // The selection is read before the state pushed in setupBusinessUnitFilter is popped.
        sessionWrapper.popState();

        // Only the first selected result is used; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        BusinessUnit businessUnit = (BusinessUnit) selectedList.get(0);

        if (!businessUnit.equals(_view.getBusinessUnit()))
        {
            _view.setBusinessUnit(businessUnit); // set business unit in the ACI create view so it can
            // be retrieved when generating the scope
        }

        // The system default business unit is updated even when the selection matches the current
        // one.
        modelFactory.getSystemInstance(sessionWrapper.getSession()).setDefaultBusinessUnit(businessUnit);

        return _view.getUrl();
    }
}
