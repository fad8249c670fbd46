/*
 * Works out which bulk actions the grouped work-order to-do page should offer whenever the user
 * changes the selection in its list. valueChanged reads the selected to-dos from the session and
 * enables or disables the lock, unlock and forward buttons held in the page scope. Three private
 * checks decide each button: lock status, lock owner and group personas, and, for forwarding, the
 * potential owners the selected to-dos have in common. The forward check also leaves the common
 * owner set and an AssignWorkOrderListener in the session for the assign step.
 */
package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.PersonSearch;
import com.ibm.itim.ui.api.TodoSearch;
import com.ibm.itim.ui.api.WorkOrderTodo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.ExtendedListSelectionEvent;
import com.ibm.psw.wcl.core.IExtendedListSelectionListener;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

public class WorkOrderGroupSelectionListener extends ITIMListener implements IExtendedListSelectionListener 
{
  /**
   * Returns without touching any button when the event has no context, because the request, and so
   * the session, can only be reached through it.
   */
  public void valueChanged(ExtendedListSelectionEvent e) 
  {
    AContext context = e.getContext();
    if (context == null)
    {
      return;
    }
    
    // Stores the session wrapper and locale in inherited fields, so the checks below and
    // addMessageInfoForException use the current request's session and language.
    HttpServletRequest request = (HttpServletRequest) context.getRequest();
    this.sessionWrapper = SessionWrapperUtils.getSessionWrapper(request);
    this.locale = request.getLocale();
    
    try
    {
      Collection selectedTodos = TodoListenerUtils.getSelectedGroupedWorkorderTodos(sessionWrapper);
      
      // The buttons are found in the page scope by key and each is updated on its own, so the
      // three checks run in turn, every time the selection changes.
      ICustomScope pageScope = (ICustomScope) sessionWrapper.getAttribute("page.todo.workorder.group");
      
      WButton lock = (WButton) pageScope.getAttribute("button.viewlist.lock");
      lock.setEnabled(isLockAllowed(sessionWrapper, selectedTodos));
    
      WButton unlock = (WButton) pageScope.getAttribute("button.viewlist.unlock");
      unlock.setEnabled(isUnlockAllowed(sessionWrapper, selectedTodos));

      WButton assign = (WButton) pageScope.getAttribute("button.viewlist.fwd");
      assign.setEnabled(isAssignAllowed(sessionWrapper, selectedTodos));
    }
    catch (ITIMUIException e1)
    {
      // If a check throws, the setEnabled calls after it are skipped and those buttons keep their
      // earlier state. The error is shown as a message instead.
      addMessageInfoForException(e1, locale);
    }
  }
  
  /**
   * Lock is offered only for a non-empty selection in which no to-do is locked. For example, three
   * selected with one locked gives false.
   */
  private boolean isLockAllowed(SessionWrapper session, Collection selectedTodos) throws ITIMUIException
  {
    boolean isLockAllowed = !selectedTodos.isEmpty();
    
    for (Iterator it = selectedTodos.iterator(); it.hasNext(); )
    {
      WorkOrderTodo workorder = (WorkOrderTodo) it.next();
      // if item is locked
      if (workorder.isLocked() )
      {
        isLockAllowed = false;
        break;
      }
    }
    
    return isLockAllowed;
  }
  
  /**
   * Unlock needs a non-empty selection. Every selected to-do must be locked, either by the current
   * person or while that person belongs to a group whose persona is 3.
   */
  private boolean isUnlockAllowed(SessionWrapper session, Collection selectedTodos) throws ITIMUIException
  {
    boolean isUnlockAllowed = !selectedTodos.isEmpty();
    
    Person currentPerson = AbstractITIMManagerFactory.getFactory().getSystemInstance(session.getSession()).getCurrentPerson();
    boolean isSysAdmin = Boolean.FALSE;
    // Check if current Person is sysadmin
    List grpList = currentPerson.getGroups();
    Iterator grpit = grpList.iterator();
    while (grpit.hasNext())
    {
      Group currentGrp = (Group)grpit.next();
      // One matching group is enough, so the scan stops at the first.
      if (currentGrp.getPersona() == 3)
      {
        isSysAdmin = Boolean.TRUE;  
        break;
      }
    }
    
    // Any one to-do that fails the lock-owner rule disables unlock for the whole selection.
    for (Iterator it = selectedTodos.iterator(); it.hasNext(); )
    {
      WorkOrderTodo workorder = (WorkOrderTodo) it.next();
      
      // not allowed if item is not locked, or if it is locked by someone else
      // and current person is not sysadmin
      if (!workorder.isLocked() || (workorder.isLocked() && !workorder.getLockOwner().equals(currentPerson) && !isSysAdmin) )
      {
        isUnlockAllowed = false;
        break;
      }
    }
    
    return isUnlockAllowed;
  }

  /**
   * Forward needs a non-empty selection. No to-do may be locked by someone else, and at least one
   * person other than the current user must be a potential owner of every selected to-do.
   */
  private boolean isAssignAllowed(SessionWrapper session, Collection selectedTodos) throws ITIMUIException
  {
    boolean isAssignAllowed = true;

    Person currentPerson = AbstractITIMManagerFactory.getFactory().getSystemInstance(session.getSession()).getCurrentPerson();
    
    if (selectedTodos.size() == 0)
    {
      isAssignAllowed = false;
    }
    else
    {
      // calculate the intersection of all potential owners for all selected workorder todos
      Set potOwnersSet = new HashSet();
      boolean firstTodo = true;
      for (Iterator iter = selectedTodos.iterator(); iter.hasNext();)
      {
        WorkOrderTodo workorder = (WorkOrderTodo) iter.next();
        // don't process if any of the todos are locked by someone else
        if (workorder.isLocked() && !workorder.getLockOwner().equals(currentPerson))
        {
          isAssignAllowed = false;
          break;
        }

        TodoSearch todoSearch = AbstractITIMManagerFactory.getFactory().getTodoSearch(session.getSession());
        // Owner ids are resolved to Person objects one by one, so each selected to-do costs one
        // search and one lookup per owner.
        Collection potentialOwnerNames = todoSearch.getTodoOwners(workorder.getId());
        PersonSearch personSearch = AbstractITIMManagerFactory.getFactory().getPersonSearch(session.getSession());
        ArrayList potentialOwners = new ArrayList(potentialOwnerNames.size());
        for (Iterator it = potentialOwnerNames.iterator(); it.hasNext(); )
        {
          String personDn = (String) it.next();
          Person person = personSearch.getPersonById(personDn);
          potentialOwners.add(person);
        }
        // The current person cannot forward to themselves, so they are dropped from the
        // candidates. This uses equals and drops only the first match.
        potentialOwners.remove(currentPerson);

        if (potentialOwners.isEmpty())
        {
          isAssignAllowed = false;
          break;
        }

        if (firstTodo)
        {
          potOwnersSet.addAll(potentialOwners);
          firstTodo = false;
        }
        else
        {
          // The set keeps only owners common to every to-do so far. For example, {X, Y} for the
          // first and {Y, Z} for the second leaves {Y}.
          potOwnersSet.retainAll(potentialOwners);
        }

        if (potOwnersSet.isEmpty())
        {
          isAssignAllowed = false;
          break;
        }
      }
      // store the set of potential owners in session
      session.setAttribute("set.potential.owners", potOwnersSet);
      // set ok action
      session.setAttribute("listener.todo.assign.ok", new AssignWorkOrderListener());
    }
    
    // For any non-empty selection the owner set and AssignWorkOrderListener are stored even when
    // the result is false. After an early break the stored set is only the intersection reached so
    // far.
    return isAssignAllowed;
  }
}
