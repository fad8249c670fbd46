/*
 * Handles the OK or cancel command from the person picker that chooses owner users for a
 * credential pool view. On OK, processOKClick takes the people selected in the session's results
 * table. It keeps those whose id is not already an owner user, comparing without regard to case.
 * It then appends the existing owners and sets the combined list on the view. Every command then
 * pops the session state, clears the picker and returns to the pool view. An ITIMUIException is
 * logged, recorded as a message, and forwards to the business unit filter page.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.person.PersonFilterView;
import com.ibm.itim.ui.view.pim.CredentialPoolView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PoolSelectOwnerUserListener extends ITIMListener 
{
    private static Logger logger = Logger.getLogger(PoolSelectOwnerUserListener.class.getName());
    
    private CredentialPoolView view;
    
    public PoolSelectOwnerUserListener(CredentialPoolView view)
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
            // On error the user is forwarded to the business unit filter page, not to the pool
            // view.
            super.setForward(ce, "/jsp/container/business_unit_filter.jsp" );
        }
    }

    public void safeCommandPerformed(CommandEvent ce) 
        throws ITIMUIException
    {
        // The picker is fetched through PersonFilterView.get rather than by a session key; if it
        // is null, only clearPage is skipped.
        PersonFilterView filterView = (PersonFilterView)PersonFilterView.get(sessionWrapper);
        
        String commandName = ce.getCommandName();
        
        if ("command.ok".equalsIgnoreCase(commandName))
        {
            processOKClick();
            
            this.sessionWrapper.popState();
            
            if (filterView != null)
            {
                filterView.clearPage();
            }
            
            super.setForward(ce, this.view.getUrl());
        }
        else
        {
            this.sessionWrapper.popState();
            
            if (filterView != null)
            {
                filterView.clearPage();
            }
            super.setForward(ce, this.view.getUrl());
        }
    }

    private void processOKClick()
    {
        try
        {
            // People are read from the shared "tablemodel.results" key, and the model must be
            // present there.
            ItimExtendedTableModel personResultsModel = (ItimExtendedTableModel)sessionWrapper.getAttribute("tablemodel.results");
            Collection<Person> selectedPeople = personResultsModel.getSelectedObjects();
            
            // curList must not be null, because both the filter and the merge iterate it.
            Collection<Person> curList = view.getOwnerUsers();

            // Only new people remain, and the current owners are appended after them. For example,
            // with current {cn=p1} and selected {CN=P1, cn=p2}, the view gets [cn=p2, cn=p1].
            selectedPeople = filterOwnerUsers(curList, selectedPeople);    
            
            // Merge the new selected users with the existing owner users
            selectedPeople.addAll(curList);
            
            view.setOwnerUsers(selectedPeople);
        }
        catch (ITIMUIException e)
        {
            // A failure here only records a message. The state is still popped and the user
            // returns to the pool view.
            addMessageInfoForException(e, locale );
        }
    }

    private Collection<Person> filterOwnerUsers(Collection<Person> curList, 
            Collection<Person> newList)
    {
       // The list is sized to the new selection. Ids are lower-cased before comparing, and
       // duplicates inside the new selection itself are kept.
       Collection<Person> selectUsers = new ArrayList<Person>(newList.size());
       Iterator<Person> it = newList.iterator();
       while (it.hasNext()) 
       {
           Person source = it.next();
           String sourceDN = source.getId().toLowerCase();
           boolean isDup = false;

           Iterator<Person> it2 = curList.iterator();
           
           while (it2.hasNext()) 
           {
               Person target = it2.next();
               String targetDN = target.getId().toLowerCase();
               if (sourceDN.equals(targetDN)) {
                   isDup = true;
               }
           }
           if (!isDup) {
               selectUsers.add(source);
           }
       }

       return selectUsers;
    }
}
