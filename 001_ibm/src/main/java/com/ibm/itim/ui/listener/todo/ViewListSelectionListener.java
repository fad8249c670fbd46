package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Todo;
import com.ibm.itim.ui.api.TodoGroup;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.ExtendedListSelectionEvent;
import com.ibm.psw.wcl.core.IExtendedListSelectionListener;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

/**
 * This class implements the ExtendedListSelectionListener.  Its primary function
 * is to determine whether or not certain buttons (such as "Forward") should be enabled
 */

public class ViewListSelectionListener extends ITIMListener implements IExtendedListSelectionListener
{
    //Logger
    private Logger logger = Logger.getLogger(ViewListSelectionListener.class
            .getPackage().getName());
    
    /**
     * Decides whether Forward is enabled. Every selected group must be free of locks held by other
     * people, and the groups must share at least one potential owner besides the current person.
     * Only on success are the shared owners and an AssignOkListener stored in the session.
     */
    private boolean isAssignAllowed(SessionWrapper session, Collection selectedTodos, String userId)
    {
        Person currentPerson = null;
        
        //If there are no selected todos, return false
        if (selectedTodos.size() == 0)
        {
            return false;
        }
        
        try
        {
            currentPerson 
                = AbstractITIMManagerFactory.getFactory().getSystemInstance(session.getSession()).getCurrentPerson();
        }
        catch (ITIMUIException e1)
        {
            logger.finer("Exception caught, returning false"); // NON-NLS-1
            return false;
        }
        
        if (currentPerson == null)
        {
            logger.finer("Current person not initialized"); // NON-NLS-1
            return false;
        }
        
        //Create a Set to hold the intersection of all owners
        Set potOwnersSet = new HashSet();
        
        // The first group seeds the set with addAll and later groups narrow it with retainAll.
        // Seeding with retainAll would leave the set empty for good.
        Iterator iter = selectedTodos.iterator();
        
        if (iter.hasNext())
        {
            //Get the first TodoGroup and add all of its owners to the set
            //(unless it's locked by someone other than this person)
            TodoGroup todoGroup = (TodoGroup)iter.next();
            //Lock state 2: partially locked
            if (todoGroup.getLockState() == 2)
            {
                Iterator todoIter;
                try
                {
                    todoIter = todoGroup.getTodos(userId).iterator();
                }
                catch (ITIMUIException e)
                {
                    logger.finer("Exception caught, returning false"); // NON-NLS-1
                    return false;
                }
                
                while (todoIter.hasNext())
                {
                    Todo todo = (Todo)todoIter.next();
                    try
                    {
                        //If the todo is locked, and it isn't locked by the requested user, return false
                        if (todo.isLocked())
                        {
                            if (!todo.getLockOwner().equals(currentPerson))
                            {
                                return false;
                            }
                        }
                    }
                    catch(ITIMUIException e)
                    {
                        // A lock owner that cannot be read is only logged and does not block
                        // forwarding.
                        logger.finer("Exception caught while getting lock owner"); // NON-NLS-1
                    }
                }
            }
            //Lock state 0: completely locked
            else if(todoGroup.getLockState() == 0)
            {
                 //If the TodoGroup is locked, and is not locked by the requested user, return false
                 try
                 {
                     if (!todoGroup.getLockOwner().equals(currentPerson))
                     {
                         return false;
                     }
                 }
                 catch(ITIMUIException e)
                 {
                     logger.finer("Exception caught while getting lock owner"); // NON-NLS-1
                 }
            }
            
            try
            {
                List potOwners = todoGroup.getPotentialOwners();
                //Remove the requested user from the list of potential owners
                potOwners.remove(currentPerson);
                // The current person is removed from every owner list, so the result never offers
                // forwarding to oneself. Example: owners {P, X, Y} and {X, Z} with P as the
                // current person give {X}.
                potOwnersSet.addAll(potOwners);
            }
            catch (ITIMUIException e)
            {
                logger.finer("Exception caught, returning false"); // NON-NLS-1
                return false;
            }
            
            //If the set is ever empty, we know we can return false, as there
            //is no intersection
            if (potOwnersSet.size() == 0)
            {
                // An empty set after any group means there is no common owner, so the remaining
                // groups are not read.
                return false;
            }
        }
        
        //Intersect this set with all other owner sets
        while (iter.hasNext())
        {
            TodoGroup todoGroup = (TodoGroup)iter.next();
            // These are the same lock checks as for the first group. A fully unlocked group (state
            // 1) goes straight to the owner intersection.
            if (todoGroup.getLockState() == 2)
            {
                Iterator todoIter;
                try
                {
                    todoIter = todoGroup.getTodos(userId).iterator();
                }
                catch (ITIMUIException e)
                {
                    logger.finer("Exception caught, returning false"); // NON-NLS-1
                    return false;
                }
                
                while (todoIter.hasNext())
                {
                    Todo todo = (Todo)todoIter.next();
                    try
                    {
                        //If the todo is locked, and it isn't locked by the requested user, return false
                        if (todo.isLocked())
                        {
                            if (!todo.getLockOwner().equals(currentPerson))
                            {
                                return false;
                            }
                        }
                    }
                    catch(ITIMUIException e)
                    {
                        logger.finer("Exception caught while getting lock owner"); // NON-NLS-1
                    }
                }
            }
            else if(todoGroup.getLockState() == 0)
            {
                //If the TodoGroup is locked, and is not locked by the requested user, return false
                try
                {
                    if (!todoGroup.getLockOwner().equals(currentPerson))
                    {
                        return false;
                    }
                }
                catch(ITIMUIException e)
                {
                    logger.finer("Exception caught while getting lock owner"); // NON-NLS-1
                }
            }
            
            try
            {
                List potOwners = todoGroup.getPotentialOwners();
                //Remove the requested user from the list of potential owners
                potOwners.remove(currentPerson);
                
                potOwnersSet.retainAll(potOwners);
            }
            catch (ITIMUIException e)
            {
                logger.finer("Exception caught, returning false"); // NON-NLS-1
                return false;
            }
            
            //If the set is ever empty, we know we can return false, as there is no
            //intersection
            if (potOwnersSet.size() == 0)
            {
                return false;
            }
        }
        
        // This is reached only when the intersection is not empty. On every false return this
        // method leaves these attributes untouched.
        session.setAttribute("set.potential.owners", potOwnersSet);
        session.setAttribute("listener.todo.assign.ok", new AssignOkListener(true));
        
        return true;
    }
    
    private boolean isLockAllowed(SessionWrapper session, Collection selectedTodos, String userId)
    {
        Person currentPerson = null;
        
        //If there are no selected todos, return false
        if (selectedTodos.size() == 0)
        {
            return false;
        }
        
        try
        {
            currentPerson 
                = AbstractITIMManagerFactory.getFactory().getSystemInstance(session.getSession()).getCurrentPerson();
        }
        catch (ITIMUIException e1)
        {
            logger.finer("Exception caught, returning false"); // NON-NLS-1
            return false;
        }
        
        if (currentPerson == null)
        {
            logger.finer("Current person not initialized"); // NON-NLS-1
            return false;
        }
        
        Iterator iter = selectedTodos.iterator();
        while (iter.hasNext())
        {
            TodoGroup todoGroup = (TodoGroup)iter.next();
            
            //If the TodoGroup is completely unlocked, we know the lock button should be enabled
            if (todoGroup.getLockState() == 1)
            {
                return true;
            }
            //If the TodoGroup is completely locked, we know the lock button should be disabled
            else if (todoGroup.getLockState() == 0)
            {
                return false;
            }
            else if (todoGroup.getLockState() == 2)
            {
                Iterator todoIter;
                boolean combinedLockedStatus;
                
                try
                {
                    todoIter = todoGroup.getTodos(userId).iterator();
                    combinedLockedStatus = true;
                }
                catch(ITIMUIException e)
                {
                    logger.finer("Exception caught, returning false"); // NON-NLS-1
                    return false;
                }
                
                while (todoIter.hasNext())
                {
                    Todo todo = (Todo)todoIter.next();
                    combinedLockedStatus = combinedLockedStatus & todo.isLocked();
                }
                
                //If the combined locked status is TRUE, we know that the
                //Lock button should not be enabled
                if (combinedLockedStatus)
                {
                    return false;
                }
            }
        }
        
        return true;
    }
    
    /**
     * Returns true as soon as one group can be unlocked by the current person. A fully unlocked
     * group returns false at once, even if later groups could be unlocked. A fully locked group
     * held by someone else falls through to the next group. Any ITIMUIException ends the check
     * with false.
     */
    private boolean isUnlockAllowed(SessionWrapper session, Collection selectedTodos, String userId)
    {
        Person currentPerson = null;

        if(selectedTodos.size() == 0)
            return false;
        
        try
        {
            currentPerson 
                = AbstractITIMManagerFactory.getFactory().getSystemInstance(session.getSession()).getCurrentPerson();
        }
        catch (ITIMUIException e1)
        {
            logger.finer("Exception caught, returning false"); // NON-NLS-1
            return false;
        }
        
        if (currentPerson == null)
        {
            logger.finer("Current person not initialized"); // NON-NLS-1
            return false;
        }
        
        Iterator iter = selectedTodos.iterator(); 
        try
        {
            while (iter.hasNext())
            {
                TodoGroup todoGroup = (TodoGroup)iter.next();
                Group currentGrp;
                //Check to see if any group the person belongs to has persona 3
                List grpList = currentPerson.getGroups();
                
                // The persona check runs before the lock-state checks, so such a person skips the
                // lock-owner tests for every group that is not fully unlocked.
                Iterator it = grpList.iterator();
                while(it.hasNext())  {
                    currentGrp = (Group) it.next();
                    //persona 3 may unlock any TodoGroup that is not completely unlocked
                    if(currentGrp.getPersona() == 3)  {
                        if(todoGroup.getLockState() != 1)  {
                            return true;
                        }
                    }
                }
                //If the TodoGroup is completely unlocked, we know the unlock button should not be enabled
                if (todoGroup.getLockState() == 1)  {
                    return false;
                }
                //If the TodoGroup is completely locked, we know the unlock button should be enabled if it is locked by current person
                if ((todoGroup.getLockState() == 0) && ( todoGroup.getLockOwner().equals(currentPerson))) {
                    return true;
                }
                //iterate through each activity and see if any activity is locked by current person
                if (todoGroup.getLockState() == 2)
                { 
                    Iterator todoIter = todoGroup.getTodos(userId).iterator();
                    while (todoIter.hasNext())  {
                        Todo todo = (Todo)todoIter.next();
                        if (todo.isLocked())  {
                            if (todo.getLockOwner().equals(currentPerson))  {  
                                return true;
                            }
                        }
                    }  
                }
            }
        }
        catch(ITIMUIException e)
        {
            logger.finer("Exception caught while getting lock owner"); // NON-NLS-1
            return false;
        }
      
        return false;
    }
    
    /**
     * Recomputes the Lock, Unlock and Forward buttons on each selection change. A null context
     * leaves the buttons as they are. Each of the three checks looks up the current person on its
     * own.
     */
    public void valueChanged(ExtendedListSelectionEvent e)
    {
        AContext context = e.getContext();
        if (context == null) {
            return;
        }

        SessionWrapper session = SessionWrapperUtils.getSessionWrapper(context);
        
        Collection selectedTodos = TodoListenerUtils
            .getSelectedTodos(session);
        
        String userId = (String)session
            .getAttribute("other.user.id.activities");

        // The page scope and the three buttons must already be stored under these keys. A missing
        // entry throws NullPointerException.
        ICustomScope pageScope = (ICustomScope) session.getAttribute("page.view.todo.list");
        
        WButton lock = (WButton)pageScope.getAttribute("button.viewlist.lock");
        lock.setEnabled(isLockAllowed(session, selectedTodos, userId));
        
        WButton unlock = (WButton)pageScope.getAttribute("button.viewlist.unlock");
        unlock.setEnabled(isUnlockAllowed(session, selectedTodos, userId));
                
        WButton assign = (WButton)pageScope.getAttribute("button.viewlist.fwd");
        assign.setEnabled(isAssignAllowed(session, selectedTodos, userId));
    }
}
