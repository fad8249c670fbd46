/*
 * Unlocks the work orders selected in the group table and then rebuilds the table from fresh
 * copies of the group's to-dos. It resets the page's action buttons and marks the comment box for
 * redraw. The table model, the group list and the page scope are all read from session attributes
 * under fixed keys.
 */
package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.TodoSearch;
import com.ibm.itim.ui.api.WorkOrderTodo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class WorkOrderGroupUnlockListener extends ITIMListener
{
  public WorkOrderGroupUnlockListener()
  {
    super();
  }
  
  /**
   * Calls the superclass first; after it returns, the inherited sessionWrapper and locale are
   * read.
   */
  public void commandPerformed(CommandEvent ce)
  {
    super.commandPerformed(ce);
    
    ItimExtendedTableModel tableModel = (ItimExtendedTableModel) sessionWrapper.getAttribute("table.todo.workorder");
    Collection selectedObjects = tableModel.getSelectedObjects();
    
    try
    {
      // Each selected to-do is unlocked in turn. If one throws, the ones already unlocked stay
      // unlocked, and the table and buttons are left as they were.
      for (Iterator it = selectedObjects.iterator(); it.hasNext(); )
      {
        WorkOrderTodo workorder = (WorkOrderTodo) it.next();
        workorder.unlock();
      }
      
      TodoSearch todoSearch = AbstractITIMManagerFactory.getFactory().getTodoSearch(sessionWrapper.getSession());
      List todoGroupList = (List) sessionWrapper.getAttribute("todo.group.list");
      
      tableModel.clear();
      
      for (Iterator it = todoGroupList.iterator(); it.hasNext(); )
      {
        WorkOrderTodo originalWorkorder = (WorkOrderTodo) it.next();
        WorkOrderTodo updatedWorkorder = (WorkOrderTodo) todoSearch.getTodoById(originalWorkorder.getId());
        TodoListenerUtils.addTodoToTable(sessionWrapper, updatedWorkorder, tableModel, locale);
      }

      ICustomScope pageScope = (ICustomScope) sessionWrapper.getAttribute("page.todo.workorder.group");
      
      WButton lock = (WButton) pageScope.getAttribute("button.viewlist.lock");
      // Every action button is disabled after the rebuild. The selection listener later re-enables
      // only lock, unlock and forward.
      lock.setEnabled(false);
      
      WButton unlock = (WButton) pageScope.getAttribute("button.viewlist.unlock");
      unlock.setEnabled(false);
      
      WButton assign = (WButton) pageScope.getAttribute("button.viewlist.fwd");
      assign.setEnabled(false);
      
      WButton success = (WButton) pageScope.getAttribute("button.workorder.success");
      success.setEnabled(false);
      
      WButton warning = (WButton) pageScope.getAttribute("button.workorder.warning");
      warning.setEnabled(false);
      
      WButton failure = (WButton) pageScope.getAttribute("button.workorder.failure");
      failure.setEnabled(false);
      
      WTextArea commentBox = (WTextArea) pageScope.getAttribute("text.approval.comments"); 
      // Marking the comment box dirty makes the page render it again along with the changed
      // buttons.
      commentBox.setDirty(true);
    }
    catch (ITIMUIException e)
    {
      super.addMessageInfoForException(e, locale);
    }
  }
}
