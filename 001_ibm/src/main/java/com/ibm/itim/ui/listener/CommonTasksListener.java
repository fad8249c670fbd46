/*
 * Launches the common task whose hyperlink was clicked, using the numeric suffix of the link's ID
 * as an index into the task ID list given to the constructor. The task is launched with the
 * event's trigger context, and the user is then forwarded to the loading page with the launch
 * result.
 */
package com.ibm.itim.ui.listener;

import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.List;
import java.util.logging.Logger;

/**
 * Listener for common tasks
 *  
 */
public class CommonTasksListener extends RelatedTasksListener {

	private static final String copyright = 
		"Acme Software Confidential - OCO Source Materials " +
		"(C) COPYRIGHT Acme Software 2006 " +
		"The source code for this program is not published or otherwise " +
		"divested of its trade secrets, irrespective of what has been " +
		"deposited with the U.S. Copyright Office.";
	
    private static final Logger LOGGER = Logger.getLogger(CommonTasksListener.class.getPackage().getName());

    private List localizedTaskName;

    public CommonTasksListener() {
        super();
    }

    public CommonTasksListener(List taskIdList, List tasknameList) {
        super(taskIdList);
        _taskIdList = taskIdList; // list of task IDs
        localizedTaskName = tasknameList; // list of localized task names
    }
     
    /**
     * Launches the common task of the clicked hyperlink.
     */
    public void handleEvent(CommandEvent ce) {
		// With the no-argument constructor and no list set later, there are no task IDs to index,
		// so the event is rejected.
		if (_taskIdList == null) {
			throw new IllegalStateException();
		}

        TriggerContext tc = ce.getTriggerContext();
		WHyperlink hyperlink = (WHyperlink)ce.getSource();
		int index = getCommonTaskLinkIndex(hyperlink);
		String taskId = _taskIdList.get(index);
        
        LOGGER.finest("Common tasks link clicked: " + index + " = " + taskId);
			
        boolean taskLaunched = launchTask(taskId, tc);
        
        forwardToLoadingPage(ce, taskLaunched);
    }

    public void setTaskNamelist(List tasknameList) {
        localizedTaskName = tasknameList;
    }

    /**
     * Returns the index into _taskIdList for the specified hyperlink.
     * 
     * @param hyperlink - Clicked hyperlink
     * @return Index into _taskIdList
     */
    protected int getCommonTaskLinkIndex(WHyperlink hyperlink) {

        String id = hyperlink.getID();
    	// For an ID "hyperlink.common_tasks.3" the suffix is "3" and the index is 3; a non-numeric
    	// suffix makes parseInt throw NumberFormatException.
    	String indexString = id.substring("hyperlink.common_tasks.".length());
    	
        return Integer.parseInt(indexString);
    }

}
