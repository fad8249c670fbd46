/*
 * Opens the access-rights filter view for global access rights. It builds an ARFilterView with an
 * access right type of 0, sets it, stores it in the session wrapper and sends the user to whatever
 * URL the view reports.
 */
package com.ibm.itim.ui.tasklauncher.system;

import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.service.ARFilterView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This launcher is to edit the global access rights
 */
public class GlobalARTaskLauncher extends ITIMTaskLauncher {
	private static final String copyright = "Northwind Confidential - OCO Source Materials (C) COPYRIGHT Northwind Systems 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
	@Override
	public String processLaunchTask(HttpServletRequest request, HttpServletResponse response) throws Exception {
		int accessRightType = 0;
		ARFilterView previewView = new ARFilterView(sessionWrapper, accessRightType);
		previewView.set();
		// The view is stored under the key "arfilter.sessionid", so this string must match
		// whatever reads the attribute back.
		sessionWrapper.setAttribute("arfilter.sessionid", previewView);
		return previewView.getUrl();
	}
}
