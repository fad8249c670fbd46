/*
 * Launches the form designer task. It gets the system object for the current HTTP session, asks it
 * for a form designer in the request's locale, wraps that designer in a FormDesignerView, sets the
 * view and returns the path of the applet page.
 */
package com.ibm.itim.ui.tasklauncher.system;

import com.ibm.itim.ui.api.FormDesigner;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.system.FormDesignerView;

import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class DesignFormsTaskLauncher extends ITIMTaskLauncher {
	
	    public static final String COPYRIGHT = "Northwind Confidential - OCO Source Materials (C) COPYRIGHT Northwind Systems 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	    
		private static final Logger LOGGER = Logger.getLogger(DesignFormsTaskLauncher.class.getPackage().getName());

		@Override
		public String processLaunchTask(HttpServletRequest req, 
        						  		HttpServletResponse resp) throws Exception
		{
			HttpSession session = req.getSession();
        	final ItimSystem system = modelFactory.getSystemInstance(session);
        	// The designer and the view both use req.getLocale(), not the inherited locale field,
        	// so the request's own locale decides the language here.
        	FormDesigner formDesigner = system.getFormDesigner(req.getLocale());
			
    		FormDesignerView view = new FormDesignerView(sessionWrapper, req.getLocale(), formDesigner);
			view.set();
        	
	    	return "/applet/design_forms.jsp";		    	
		}
}
