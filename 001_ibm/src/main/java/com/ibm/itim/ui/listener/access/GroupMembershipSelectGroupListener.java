/*
 * Handles the choice of one group from a resource list. It takes the first element as the group
 * and builds a members filter view for it. It then prepares, clears and sets that view before
 * forwarding to the group members filter page. A UI exception sends the request to the error page
 * instead.
 */
package com.ibm.itim.ui.listener.access;

import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.access.GroupOnServiceMembersFilterView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;

/**
 * Listener for selection of a single group.
 * 
 */
public class GroupMembershipSelectGroupListener extends ITIMListener implements IResourceListener
{
	/* (non-Javadoc)
	 * Default Serial Version
	 */
	private static final long serialVersionUID = 4181306032222200698L;
	
	public void handleEvent(CommandEvent event, List resourceList )
	{
		try {
			// Only the first resource is used. An empty list raises IndexOutOfBoundsException,
			// which the catch below does not handle.
			Group group = (Group)resourceList.get(0);
		
			GroupOnServiceMembersFilterView view = new GroupOnServiceMembersFilterView(sessionWrapper, locale, group);
			view.doFinalSetup();
			view.clearPage();
			view.set();
			this.setForward(event, "/jsp/access/GroupOnServiceMembersFilter.jsp");
		}
		catch (ITIMUIException err) {
			forwardToErrorPage (event, err);
		}
	}

}
