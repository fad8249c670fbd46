/*
 * Handles the OK or cancel command from the OrgRole picker that chooses owner roles for a
 * credential pool view. On OK, processOKClick takes the roles selected in the session's results
 * table. It keeps those whose id is not already an owner role, comparing without regard to case.
 * It then appends the existing owner roles and sets the combined list on the view. Every command
 * then pops the session state, clears the picker and forwards to the pool view. An ITIMUIException
 * from the base handling is logged and also forwards there.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.pim.CredentialPoolView;
import com.ibm.itim.ui.view.role.OrgRoleFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PoolSelectOwnerRoleListener extends ITIMListener 
{
    private static Logger logger = Logger.getLogger(PoolSelectOwnerRoleListener.class.getName());
    
    private CredentialPoolView view;
    
    public PoolSelectOwnerRoleListener(CredentialPoolView view)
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
            super.setForward(ce, this.view.getUrl());
        }
    }

    public void safeCommandPerformed(CommandEvent ce) 
        throws ITIMUIException
    {
        // The picker is looked up once at the start; if it is null, only clearPage is skipped.
        OrgRoleFilterView orgRoleView = (OrgRoleFilterView)sessionWrapper.getAttribute("view.orgrole_filter");
        
        String commandName = ce.getCommandName();
        
        if ("command.ok".equalsIgnoreCase(commandName))
        {
            processOKClick();
            
            this.sessionWrapper.popState();
            
            if (orgRoleView != null)
            {
                orgRoleView.clearPage();
            }
            
            super.setForward(ce, this.view.getUrl());
        }
        else
        {
            this.sessionWrapper.popState();
            
            if (orgRoleView != null)
            {
                orgRoleView.clearPage();
            }
            super.setForward(ce, this.view.getUrl());
        }
    }

    private void processOKClick()
    {
        try
        {
            ItimExtendedTableModel roleResultsModel = (ItimExtendedTableModel)sessionWrapper.getAttribute("tablemodel.results");
            // Results are read from the shared "tablemodel.results" key, and the model must be
            // present there.
            Collection<OrgRole> selectedRoles = roleResultsModel.getSelectedObjects();
            
            // curList must not be null, because both the filter and the merge iterate it.
            Collection<OrgRole> curList = view.getOwnerRoles();

            // The filter returns a new list holding only the new roles. The existing roles are
            // added after them, so new selections come first and the previous owners follow.
            selectedRoles = filterOwnerRoles(curList, selectedRoles);    
            
            // Merge the new selected roles with the existing owner roles
            selectedRoles.addAll(curList);
            
            view.setOwnerRoles(selectedRoles);
        }
        catch (ITIMUIException e)
        {
            // A failure here only records a message. safeCommandPerformed still pops the state and
            // returns to the pool view.
            addMessageInfoForException(e, locale );
        }
    }

    private Collection<OrgRole> filterOwnerRoles(Collection<OrgRole> curList, 
            Collection<OrgRole> newList)
    {
       // The list is sized to the new selection, which is its largest possible length. For
       // example, with current owners {cn=r1} and new roles {CN=R1, cn=r2}, the result is [cn=r2];
       // after the merge the view gets [cn=r2, cn=r1].
       Collection<OrgRole> selectRoles = new ArrayList<OrgRole>(newList.size());
       Iterator<OrgRole> it = newList.iterator();
       while (it.hasNext()) 
       {
           OrgRole source = it.next();
           String sourceDN = source.getId().toLowerCase();
           boolean isDup = false;

           Iterator<OrgRole> it2 = curList.iterator();
           
           while (it2.hasNext()) 
           {
               OrgRole target = it2.next();
               String targetDN = target.getId().toLowerCase();
               if (sourceDN.equals(targetDN)) {
                   isDup = true;
               }
           }
           if (!isDup) {
               selectRoles.add(source);
           }
       }

       return selectRoles;
    }
}
