package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;

/**
 * The listener is called while accessing a page that needs a resource. This
 * method will set the url of resource to the forward path and then the user
 * will be sent to that page.
 */
public class SetPageViewResourceListener extends ITIMListener implements
		IResourceListener {

	/**
	 * This listener directly forwards to the url of the page view.
	 * @see com.ibm.itim.ui.listener.IResourceListener#handleEvent(com.ibm.psw.wcl.core.CommandEvent, java.util.List)
	 */
	public void handleEvent(CommandEvent event, List resourceList) {
		// Only the first resource is used, and it must be an AbstractPageView. An empty list
		// throws.
		AbstractPageView pageView = (AbstractPageView)resourceList.get(0);
		// The view is bound to this session's wrapper before it is cleared and refilled. Its URL
		// then becomes the forward path.
		pageView.setSessionWrapper(sessionWrapper);
		pageView.clearPage();
		pageView.set();	
		super.setForward(event, pageView.getUrl());
	}

}
