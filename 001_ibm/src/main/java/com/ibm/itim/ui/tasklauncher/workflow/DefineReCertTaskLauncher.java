/*
 * Acts as a task launcher whose launch step does no processing: it hands the launcher framework
 * one fixed JSP path under the workflow pages and reads nothing from the request.
 */
package com.ibm.itim.ui.tasklauncher.workflow;

import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DefineReCertTaskLauncher extends ITIMTaskLauncher
{
    private final static String copyright = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    /**
     * Context-relative JSP path given back on every launch; changing it changes the page for this
     * task.
     */
    private final static String forwardUrl = "/jsp/workflow/def_re_cert.jsp";

    /* (non-Javadoc)
     * @see com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher#processLaunchTask(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    public String processLaunchTask( HttpServletRequest request, HttpServletResponse response ) throws Exception
    {
        // Request and response are unused, so every call yields the same path.
        return forwardUrl;
    }
}
