/*
 * Handles the OK or cancel command from the business unit picker used by a credential pool view.
 * commandPerformed first empties the picker's message box. safeCommandPerformed then copies the
 * first selected business unit into the pool view. It re-evaluates access through
 * CredentialPoolHelper only when the unit id changed. It then pops the session state and clears
 * the picker. Every command ends at the pool view's URL, unless an ITIMUIException is thrown; that
 * is logged, recorded as a message and forwarded to the business unit filter page.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.itim.ui.view.pim.CredentialPoolView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PoolSelectBusinessUnitListener extends ITIMListener 
{
    private static final long serialVersionUID = -8060816955044756275L;

    private static Logger logger = Logger.getLogger(PoolSelectBusinessUnitListener.class.getName());
    
    /**
     * The pool view that receives the chosen unit; its URL is the forward target once the picker
     * closes.
     */
    private CredentialPoolView view;
    
    public PoolSelectBusinessUnitListener(CredentialPoolView view)
    {
        super();
        
        this.view = view;
    }

    @Override
    public void commandPerformed(CommandEvent ce) 
    {
        try
        {
            super.commandPerformed(ce);
            
            // The picker is read under the same session key that safeCommandPerformed uses. If it
            // is absent, message clearing is skipped.
            BusinessUnitFilterView filterView = (BusinessUnitFilterView)sessionWrapper.getAttribute("policy_business_unit");

            if (filterView != null)
            {
                WMessageBox messageBox = filterView.getMessageBox();
                if (messageBox != null) 
                {
                    // The message box is registered with the listener and emptied, so messages
                    // from an earlier round are not shown with this one.
                    super.addConsumer(messageBox);
                    messageBox.removeAllMessages();
                }
            }
            
            safeCommandPerformed(ce);
        }
        catch (ITIMUIException e)
        {
            logger.log(Level.SEVERE, e.getMessageKey(), e);
            addMessageInfoForException(e, locale );
            // On error the user goes to the filter page, not the pool view, so the picker stays
            // open with the message.
            super.setForward(ce, "/jsp/container/business_unit_filter.jsp" );
        }
    }

    public void safeCommandPerformed(CommandEvent ce) 
        throws ITIMUIException
    {
        BusinessUnitFilterView businessUnitView = (BusinessUnitFilterView)sessionWrapper.getAttribute("policy_business_unit");
        
        String commandName = ce.getCommandName();
        
        // Command names are compared ignoring case. Any command other than OK takes the else
        // branch and leaves the pool view unchanged.
        if ("command.ok".equalsIgnoreCase(commandName))
        {
            if (businessUnitView != null)
            {
                // The selection table model is stored in the session under an id taken from the
                // picker's results view. If the model is missing, selectedBU stays null and the
                // pool view keeps its current unit.
                ItimExtendedTableModel businessUnitTableModel = (ItimExtendedTableModel)sessionWrapper.getAttribute(businessUnitView.getResultsView().getTableModelId());
                
                BusinessUnit selectedBU = null;
                if (businessUnitTableModel != null) 
                {
                    selectedBU = getSelectedBusinessUnit(businessUnitTableModel);
                }
                
                if (selectedBU != null)
                {
                    BusinessUnit currentBU = this.view.getBusinessUnit();
                    
                    this.view.setBusinessUnit(selectedBU);
                    this.view.getBusinessUnitTextBox().setText( selectedBU.getName() );    

                    // Only evaluate the ACI when the BU has been changed.
                    if (currentBU == null || 
                        !(selectedBU.getId().equals(currentBU.getId())))
                    {
                        evaluateACI();
                    }
                }
            }
            
            // popState also runs on OK when nothing was selected, so the picker's state is always
            // dropped before returning.
            this.sessionWrapper.popState();
            
            if (businessUnitView != null)
            {
                businessUnitView.clearPage();
            }
            super.setForward(ce, this.view.getUrl());
        }
        else
        {
            this.sessionWrapper.popState();
            
            if (businessUnitView != null)
            {
                businessUnitView.clearPage();
            }
            super.setForward(ce, this.view.getUrl());
        }
    }

    private BusinessUnit getSelectedBusinessUnit(ItimExtendedTableModel businessUnitTableModel)
    {
        // Takes the first selected object of the table and expects it to be a business unit.
        // Returns null when nothing is selected.
        Iterator selected = businessUnitTableModel.getSelectedObjects().iterator();
        return selected.hasNext() ? (BusinessUnit)selected.next() : null;
    }
    
    private void evaluateACI() throws ITIMUIException
    {
        // A new helper is made for each call; it evaluates access for the view in the listener's
        // locale.
        CredentialPoolHelper poolHelper = new CredentialPoolHelper();
        poolHelper.evaluateACI(view, locale);
    }
}
