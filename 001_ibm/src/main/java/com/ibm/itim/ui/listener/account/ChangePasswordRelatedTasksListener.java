/*
 * Launches a related task chosen from a link and closes the current console task. handleEvent maps
 * the clicked link's index to a task ID through getTaskIdList. It launches that task, closes the
 * current task in the console stored under console.page, and forwards to the loading page with the
 * launch result.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.listener.RelatedTasksListener;
import com.ibm.psw.cct.console.CctConsole;
import com.ibm.psw.wcc.canvas.WccCanvas;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.markup.WHyperlink;

public class ChangePasswordRelatedTasksListener extends RelatedTasksListener
{
	private static final long serialVersionUID = 1L;
    public static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2011 " + "The source code for this program is not published or otherwise " + "divested of its trade secrets, irrespective of what has been " + "deposited with the U.S. Copyright Office."; //$NON-NLS-1$
    @Override
    public void handleEvent(CommandEvent ce)
    {
        TriggerContext tc = ce.getTriggerContext();
        WHyperlink hyperlink = (WHyperlink) ce.getSource();
        
        int index = getRelatedTaskLinkIndex(hyperlink);        
        // Link index and task ID list are matched by position, so the index must be in range for
        // the list.
        String taskId = getTaskIdList().get(index);        
                
        CctConsole console = (CctConsole) getSessionWrapper(tc).getSession().getAttribute("console.page");
        
        WccCanvas canvas = console.getConsoleCanvas();
        IWccContext context = canvas.getContext();
        
        boolean taskLaunched = launchTask(taskId, tc);
        
        // The current task is closed whether or not the launch succeeded; the result only affects
        // the loading-page forward.
        console.closeTask(context);
        forwardToLoadingPage(ce, taskLaunched);
    }
}
