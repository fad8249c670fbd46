/*
 * Handles the OK or cancel command from the group picker used by a credential pool view. On OK,
 * processOKClick reads the selected groups from the session. It drops any group whose id is
 * already on the view, comparing ids without regard to case. The rest are appended both to the
 * view's displayed list model and to its group collection. Every command then pops the session
 * state, clears the picker if present and returns to the pool view. An ITIMUIException is logged,
 * turned into a message, and also forwards to the pool view.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.group.GroupFilterView;
import com.ibm.itim.ui.view.pim.CredentialPoolView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PoolSelectGroupListener extends ITIMListener 
{
    private static Logger logger = Logger.getLogger(PoolSelectGroupListener.class.getName());
    
    private CredentialPoolView view;
    
    public PoolSelectGroupListener(CredentialPoolView view)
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
            // Errors return to the pool view itself, not to the picker.
            super.setForward(ce, this.view.getUrl());
        }
    }

    public void safeCommandPerformed(CommandEvent ce) 
        throws ITIMUIException
    {
        GroupFilterView filterView = (GroupFilterView)sessionWrapper.getAttribute("view.group_filter");

        String commandName = ce.getCommandName();
        
        if ("command.ok".equalsIgnoreCase(commandName))
        {
            // The selection is applied before the state is popped and the picker cleared.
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

    private void processOKClick() throws ITIMUIException
    {
        // Both models must be in the session when OK is handled: the results model under a fixed
        // key, and the list model under the id the view supplies.
        ItimExtendedTableModel groupResultsModel = 
            (ItimExtendedTableModel)sessionWrapper.getAttribute("id_result_table_model_group_filter");

        Collection selectedGroup = groupResultsModel.getSelectedObjects();
        DefaultExtendedListModel groupListModel = (DefaultExtendedListModel)sessionWrapper.getAttribute(view.getGroupListModelId());
        
        Collection<Group> curList = view.getGroups();
        
        // Only groups not already on the view remain, so pressing OK twice with the same selection
        // adds each group once.
        selectedGroup = filterSelectedGroups(curList, selectedGroup);    
        
        Iterator it = selectedGroup.iterator();

        while (it.hasNext()) 
        {
            Group group = (Group) it.next();
            // Each group is wrapped with its name as the label, so the list shows names while
            // still holding the Group object.
            DisplayableValue<Group> dv = new DisplayableValue<Group>(group.getName(), group);
            groupListModel.addElement(dv);
        }
        
        // The view receives the same filtered collection, which keeps its group collection in step
        // with the list model.
        view.addGroups(selectedGroup);
    }
    
    private Collection<Group> filterSelectedGroups(Collection<Group> curList, Collection<Group> newList)
    {
       Collection<Group> selectedList = new ArrayList<Group>();
       
       // When there are no current groups, the picker's own collection is returned as is, without
       // a copy.
       if (curList == null  ||  curList.isEmpty())
       {
           return newList;
       }

       Iterator<Group> it = newList.iterator();
       while (it.hasNext()) 
       {
           Group source = it.next();
           // Ids are compared in lower case, so "cn=A" and "CN=a" count as the same group. The
           // inner loop checks every current group. Duplicates inside the new selection itself are
           // kept.
           String sourceDN = source.getId().toLowerCase();
           boolean isDup = false;

           Iterator<Group> it2 = curList.iterator();
           
           while (it2.hasNext()) 
           {
               Group target = it2.next();
               String targetDN = target.getId().toLowerCase();

               if (sourceDN.equals(targetDN)) 
               {
                   isDup = true;
               }
           }
           
           if (!isDup) 
           {
               selectedList.add(source);
           }
       }

       return selectedList;
    }
}
