package com.ibm.itim.ui;

import com.ibm.itim.dataservices.view.AdminView;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.exception.ITIMUIException;

import javax.servlet.http.HttpSession;

/**
 * Console role of the signed-in user: 1 for a system administrator (who sees the administrators' view), 2 for any other user.
 */
public class UISecurity {

	public static int getUserRole(HttpSession session) {
		try {
			return AbstractITIMManagerFactory.getFactory().getSystemInstance(session).getViewForLoggedInITIMAccount()
					instanceof AdminView ? 1 : 2;
		} catch (ITIMUIException e) {
			return 2;
		}
	}

	public static boolean isCurrentUserInRole(HttpSession session, int role) {
		return getUserRole(session) == role;
	}
}
