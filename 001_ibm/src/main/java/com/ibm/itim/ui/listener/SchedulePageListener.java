/*
 * Always forwards to the schedule page JSP after the superclass has handled the command.
 */
package com.ibm.itim.ui.listener;

import com.ibm.psw.wcl.core.CommandEvent;

public class SchedulePageListener extends ITIMListener {

	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.listener.ITIMListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
	 */
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		super.setForward(ce,"/jsp/common/schedule_page.jsp");
	}

}
