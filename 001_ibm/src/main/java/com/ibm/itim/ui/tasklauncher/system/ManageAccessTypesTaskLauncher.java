/*
 * Prepares the manage-access-types page. It gets the root access type and its pager information
 * from the session's access type container search and wraps them in an AccessTypeVO. It builds a
 * tree model over that value object and gives the tree and the system properties to a
 * ManageAccessTypesView. The system properties come through the factory field and the container
 * search through the inherited modelFactory, and both lookups use the same HTTP session. The fixed
 * JSP path is returned.
 */
package com.ibm.itim.ui.tasklauncher.system;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AccessType;
import com.ibm.itim.ui.api.AccessTypeContainerSearch;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.PagerInfo;
import com.ibm.itim.ui.api.SystemProperties;
import com.ibm.itim.ui.listener.access.AccessTypeVO;
import com.ibm.itim.ui.pager.PagerExtendedTreeModel;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.system.ManageAccessTypesView;
import com.ibm.itim.ui.viewmodel.access.AccessTypeTreePagerExtendedTreeModel;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class ManageAccessTypesTaskLauncher extends ITIMTaskLauncher {
	private static final long serialVersionUID = -6060067898602383037L;

	/**
	 * Taken from AbstractITIMManagerFactory.getFactory() once, when the launcher is constructed,
	 * and used only to look up the system instance.
	 */
	private AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();


	/**
	 * Builds the access type tree and the manage access types view.
	 * @param req the request
	 * @param resp the response
	 * @return the view URL
	 * @throws Exception ITIMUIException
	 */
	@Override
	public String processLaunchTask(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		final ItimSystem itimSystem = factory.getSystemInstance(req.getSession());
		
		SystemProperties system = itimSystem.getSystemProperties();
		
		HttpSession session = req.getSession();
		AccessTypeContainerSearch accessTypeContainerSearch = modelFactory.getAccessTypeContainerSearch(session);
		AccessType accessType = accessTypeContainerSearch.getRootAccessType();
		PagerInfo apagerInfo = accessTypeContainerSearch.getAccessTypeContainerPagerInfo();
		AccessTypeVO accessTypeVO = new AccessTypeVO(accessType, apagerInfo);
		// The root type and its pager information reach the tree model only through accessTypeVO,
		// so the tree starts from whatever root getRootAccessType returned.
		PagerExtendedTreeModel atreeModel = new AccessTypeTreePagerExtendedTreeModel(accessTypeVO, true, sessionWrapper);
		ManageAccessTypesView aview = new ManageAccessTypesView(sessionWrapper, req.getLocale(), atreeModel);
		aview.setSystemProperties(system);
		
		return "/jsp/system/manage_access_types.jsp";
	}

}
