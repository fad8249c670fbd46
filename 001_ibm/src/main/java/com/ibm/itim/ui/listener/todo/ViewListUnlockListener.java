package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.TodoGroup;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * This class implements the CommandEvent Listener.  It's function is to unlock
 * the selected TodoGroups in View TODO List.
 */

public class ViewListUnlockListener extends ITIMListener
{
	
	public void commandPerformed(CommandEvent ce)
    {
        // The inherited handling runs first. The sessionWrapper field read below belongs to the
        // base class.
        super.commandPerformed(ce);
        
        Collection selectedTodos = getSelectedTodos(sessionWrapper);
        
        List unlockList = new LinkedList();
        List warningList = new LinkedList();
        List exceptionList = new LinkedList();
        
        Iterator iter = selectedTodos.iterator();
        while(iter.hasNext())
        {
            TodoGroup todoGroup = (TodoGroup)iter.next();
            try
            {
                // The id is read inside the try for each group and is passed to unlock as found,
                // null included.
                String userId = (String)sessionWrapper.getAttribute("other.user.id.activities");
                todoGroup.unlock(userId);
                unlockList.add(todoGroup.getName());
            }
            catch (ITIMUIRecoverableException e)
            {
                warningList.add(todoGroup.getName());
            }
            catch (ITIMUIException e)
            {
                exceptionList.add(e);
            }            
        }
        
        // The refresh runs even when some unlocks failed. A refresh failure or a failed unlock sends
        // the user to the error page.
        try
        {
            refreshTodoList(getRequest(ce));
        }
        catch (ITIMUIException e)
        {
            forwardToErrorPage(ce,e);
            // The return skips the report of collected unlock exceptions, so only the refresh
            // error is shown.
            return;
        }
        
        if (!exceptionList.isEmpty())
        {
            forwardToErrorPage(ce, exceptionList);
        }
    }

	/**
	 * This protected hook, like refreshTodoList, only delegates to a static helper, so a subclass
	 * can replace either one.
	 */
	protected Collection getSelectedTodos(SessionWrapper sessionWrapper)
	{
		return TodoListenerUtils.getSelectedTodos(sessionWrapper);
	}
    
    protected void refreshTodoList(HttpServletRequest request) throws ITIMUIException
    {
        ViewListRefreshListener.refreshTodoList(request);
    }
}
