/*
 * Opens the request type details page and chooses which part it shows from the command name.
 */
package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.CommandEvent;

public class RequestTypeDetailsListener extends ITIMListener
{

    private static final String copyright = 
        "Acme Confidential - OCO " +
        "Source Materials (C) COPYRIGHT " +
        "Acme Ltd. 2005 The source code for this program is not " +
        "published or otherwise divested of its trade secrets, " +
        "irrespective of what has been deposited with the U.S. Copyright " +
        "Office.";
    
    private static final String REQUEST_TYPE_LINK = "todo.requesttype.link";
    private static final String REVIEW_INFORMATION_LINK = "todo.review.info";

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
	    // Display the Request Type Details Page
		sessionWrapper.removeAttribute("id_request_type_details_page");
		// The request type link stores true and the review information link stores false. Any
		// other command leaves the stored flag unchanged but still forwards to the same page.
		if (ce.getCommandName().equals(REQUEST_TYPE_LINK)) {
			sessionWrapper.setAttribute("request_type_details", true);
		} else if (ce.getCommandName().equals(REVIEW_INFORMATION_LINK)) {
			sessionWrapper.setAttribute("request_type_details", false);
		}
	    super.setForward(ce, "/jsp/todo/request_type_details.jsp");
	}
}
