/*
 * Handles the OK or cancel command from the service picker used by a credential pool view. On OK,
 * the first selected service is stored on the view and shown in its text box, and the business
 * unit text box is refreshed from the view. The view's groups are cleared when the service id
 * changed, comparing without regard to case. Access is then re-evaluated through
 * CredentialPoolHelper. Every command pops the session state, clears the picker and returns to the
 * pool view. An ITIMUIException is logged, recorded as a message, and forwards to the business
 * unit filter page.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.FilterResultsPageView;
import com.ibm.itim.ui.view.pim.CredentialPoolView;
import com.ibm.itim.ui.view.service.ServiceFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PoolSelectServiceListener extends ITIMListener 
{
    private static final long serialVersionUID = 1L;

    private static Logger logger = Logger.getLogger(PoolSelectServiceListener.class.getName());
    
    private CredentialPoolView view;
    
    public PoolSelectServiceListener(CredentialPoolView view)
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
            
            safeCommandPerformed(ce);
        }
        catch (ITIMUIException e)
        {
            logger.log(Level.SEVERE, e.getMessageKey(), e);
            addMessageInfoForException(e, locale );
            super.setForward(ce, "/jsp/container/business_unit_filter.jsp" );
        }
    }

    public void safeCommandPerformed(CommandEvent ce) 
        throws ITIMUIException
    {
        // The picker is fetched through ServiceFilterView.get; if it is null, no selection is read
        // and the view is left unchanged.
        FilterResultsPageView serviceView = ServiceFilterView.get(sessionWrapper);
        
        String commandName = ce.getCommandName();
        
        if ("command.ok".equalsIgnoreCase(commandName))
        {
            if (serviceView != null)
            {
                ItimExtendedTableModel serviceTableModel = (ItimExtendedTableModel)sessionWrapper.getAttribute(serviceView.getResultsView().getTableModelId());
                Collection resultList = null;
                Service currentService = this.view.getService();
                Service selectedService = null;
                
                // The isEmpty check keeps next from being called on an empty iterator. With
                // several rows selected, only the first is used.
                if (serviceTableModel != null && !serviceTableModel.getSelectedObjects().isEmpty()) 
                {
                    selectedService = (Service)serviceTableModel.getSelectedObjects().iterator().next();
                }
                
                if (selectedService != null)
                {
                    this.view.setService(selectedService);
                    this.view.getServiceTextBox().setText( selectedService.getName() );                    
                    // The business unit box is reset from the view's stored unit name whenever a
                    // service is chosen.
                    this.view.getBusinessUnitTextBox().setText( this.view.getBusinessUnitName() );                    

                    // Groups are cleared only when a different service replaces an existing one.
                    // On the first selection, with no current service, the group list is kept. For
                    // example, replacing "CN=Svc1" with "cn=svc1" keeps the groups, because the
                    // lower-cased ids match.
                    if (currentService != null)
                    {
                        String curServiceDN = currentService.getId().toLowerCase();
                        String newServiceDN = selectedService.getId().toLowerCase();
                        
                        if (!curServiceDN.equals(newServiceDN))
                        {
                            clearGroupList();
                        }
                    }
                    
                    // Access is evaluated on every successful selection, even when the same
                    // service is chosen again.
                    evaluateACI();
                }
            }
            
            this.sessionWrapper.popState();
            
            if (serviceView != null)
            {
                serviceView.clearPage();
            }
            super.setForward(ce, this.view.getUrl());
        }
        else
        {
            this.sessionWrapper.popState();
            
            if (serviceView != null)
            {
                serviceView.clearPage();
            }
            super.setForward(ce, this.view.getUrl());
        }
    }

    private void clearGroupList()
    {
        // The group list model must be in the session under the id the view supplies.
        DefaultExtendedListModel groupListModel = (DefaultExtendedListModel)sessionWrapper.getAttribute(view.getGroupListModelId());
        
        int size = groupListModel.getSize();
        // Clear all groups associated with previous service
        for (int i = size-1; i >= 0; i--) 
        {
            groupListModel.remove(i);
        }
        
        // The view's group collection is set to null at the same time as the displayed list model
        // is emptied.
        view.setGroups(null);
    }

    private void evaluateACI() throws ITIMUIException
    {
        CredentialPoolHelper poolHelper = new CredentialPoolHelper();
        poolHelper.evaluateACI(view, locale);
    }
}
