/*
 * Handles clicks on related-task links shown for a group of to-do items. The clicked link's index
 * picks a task ID from the inherited list. The special continue-working ID returns the user to the
 * current group by reusing the listener of the to-do item table cell kept in the session, and any
 * other ID goes to the inherited handling.
 */
package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.TodoGroup;
import com.ibm.itim.ui.listener.RelatedTasksListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.List;

public class ItemGroupRelatedTasksListener extends RelatedTasksListener {

	public static final String COPYRIGHT = "Acme Confidential - OCO Source " + 
		"Materials (C) COPYRIGHT Acme Corp. 2009 The source code for this program " +
		"is not published or otherwise divested of its trade secrets, irrespective " +
		"of what has been deposited with the U.S. Copyright Office.";

	private static final long serialVersionUID = -4885061469993150535L;

	public ItemGroupRelatedTasksListener() {
		super();
	}
	
	public ItemGroupRelatedTasksListener(List taskIdList) {
		super(taskIdList);
	}
	
	public void handleEvent(CommandEvent ce)
	{
		// retrieve the link
		WHyperlink hyperlink = (WHyperlink) ce.getSource();
		// retrieve the selected link index
		int index = getRelatedTaskLinkIndex(hyperlink);
		// retrieve the selected related task ID
		String taskId = _taskIdList.get(index);
		
		// The constant comes first in equals, so a null task ID falls to the else branch instead
		// of throwing.
		if ("CONTINUE_WORKING_WITH_GROUPED_ACTIVITIES".equals(taskId)) { 
			// return to the current group of activities
			TodoGroup todoGroup = (TodoGroup) this.sessionWrapper.getAttribute("current.todo.group");
			// retrieve the to-do item table cell
			HyperlinkTableCell tableCellItem = (HyperlinkTableCell) sessionWrapper.getAttribute("tablecell.todo.item");
			// Requires the session to already hold the current group and an item table cell whose
			// listener is a ViewListItemListener.
			ViewListItemListener viewListItemListener = (ViewListItemListener) tableCellItem.getListener();
			viewListItemListener.setForward(ce, todoGroup);
		} else {	
			
			// Every other task ID uses the parent's related-task navigation.
			super.handleEvent(ce);
		}
	}

}
