/*
 * Launches the organization structure management page by taking the root business unit and pager
 * information from the session's OrgContainerSearch, wrapping them in a ContainerVO, and building
 * a paged tree model from it. That model backs an OrgTreeMgmtView, which is set before the page
 * path is returned.
 */
package com.ibm.itim.ui.tasklauncher.container;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.OrgContainerSearch;
import com.ibm.itim.ui.api.PagerInfo;
import com.ibm.itim.ui.listener.container.ContainerVO;
import com.ibm.itim.ui.pager.PagerExtendedTreeModel;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.container.OrgTreeMgmtView;
import com.ibm.itim.ui.viewmodel.container.OrgTreePagerExtendedTreeModel;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class ManageOrgStructureTaskLauncher extends ITIMTaskLauncher {
	private static final long serialVersionUID = 3226314434978695628L;
	public static final String COPYRIGHT = "Example Vendor Confidential - OCO Source Materials "
		+ "(C) COPYRIGHT Example Vendor 2006 The source code for this program is not"
		+ " published or otherwise divested of its trade secrets, irrespective"
		+ " of what has been deposited with the U.S. Copyright Office.";
	
	@Override
	public String processLaunchTask(HttpServletRequest req, HttpServletResponse resp)
			throws Exception 	{
		HttpSession session = req.getSession();
		OrgContainerSearch orgContainerSearch = this.modelFactory.getOrgContainerSearch(session);
		BusinessUnit businessUnit = orgContainerSearch.getRootBusinessUnit();
		PagerInfo pagerInfo = orgContainerSearch.getOrgContainerPagerInfo();
						
		ContainerVO container = new ContainerVO(businessUnit, pagerInfo);
		
		PagerExtendedTreeModel treeModel = new OrgTreePagerExtendedTreeModel(container, true, this.sessionWrapper);
		OrgTreeMgmtView view = new OrgTreeMgmtView(sessionWrapper, req.getLocale(), treeModel);
		view.set();
		
		// The JSP path is fixed here rather than taken from view.getUrl(), and the view gets its
		// locale from the request instead of the inherited locale field.
		return "/jsp/container/manage_org_tree.jsp";
	}

}
