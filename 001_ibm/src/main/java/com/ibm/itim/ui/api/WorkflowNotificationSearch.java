/*
 * Finds the notification templates of one type under the default directory system's workflow
 * configuration and wraps each as a NoticeTemplate. Any failure is rethrown through
 * DirectoryObject.failure.
 */
package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.domain.NotificationTemplateImpl;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.List;

/** The console's search of the notification templates of the tenant's workflow. */
public class WorkflowNotificationSearch {

	WorkflowNotificationSearch() {
	}

	/** The templates of the type (ertype). */
	public List getNotifications(int type) throws ITIMUIException {
		try {
			List<NoticeTemplate> list = new ArrayList<NoticeTemplate>();
			// searchByType runs on a new, empty NotificationTemplateImpl, with the workflow
			// configuration's DN as the search base.
			for (Object o : new NotificationTemplateImpl().searchByType(new DirectorySystemSearch().lookupDefault()
					.getWorkflowConfigurationEntity().getDistinguishedName(), type)) {
				list.add(new NoticeTemplate((NotificationTemplateImpl) o));
			}
			return list;
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}
}
