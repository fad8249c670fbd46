package com.ibm.itim.ui.tasklauncher;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.navigation.WebForward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Starts a console task: prepares the task's first page and points the forward at it.
 */
public interface ITaskLaunchProcessor {

    public WebForward launchTask(HttpServletRequest request, HttpServletResponse response,
                                 AbstractITIMManagerFactory factory, WebForward forward) throws Exception;
}
