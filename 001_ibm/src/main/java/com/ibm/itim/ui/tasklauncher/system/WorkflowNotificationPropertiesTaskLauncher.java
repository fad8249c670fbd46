/*
 * Builds the workflow notification properties page. It reads the properties from the session's
 * system instance and lets the view set itself up. It then fills the view's email template table
 * with one row per template and returns the JSP path.
 */
package com.ibm.itim.ui.tasklauncher.system;

import com.ibm.itim.ui.api.WorkflowNotificationProperties;
import com.ibm.itim.ui.api.WorkflowNotificationTemplate;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.system.WorkflowNotificationPropertiesView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class WorkflowNotificationPropertiesTaskLauncher extends ITIMTaskLauncher {
	@Override
	public String processLaunchTask(HttpServletRequest request, HttpServletResponse resp) throws Exception {

		WorkflowNotificationProperties wfProperties = modelFactory.getSystemInstance(request.getSession())
				.getWorkflowNotifictationProperties();
		WorkflowNotificationPropertiesView view = new WorkflowNotificationPropertiesView(sessionWrapper, locale,
				wfProperties);
		// set() runs before the table model is fetched, so the rows below go into the model the
		// view already holds.
		view.set();


		Collection notifications = wfProperties.getNotificationTemplates();
		ItimExtendedTableModel tableModel = view.getTableModelEmailNotificationTemplates();

		for (Iterator i = notifications.iterator(); i.hasNext();) {
			WorkflowNotificationTemplate notification = (WorkflowNotificationTemplate) i.next();
			// Status rule: a template that can be enabled shows ENABLED or DISABLED by its flag,
			// and one that cannot be enabled keeps an empty status.
			String status = "";
			if (notification.isEnableable() && notification.isEnabled()) {
				status = NLSUtils.getLocalizedString(locale, UITextResources.class.getName(), "ENABLED");
			} else if (notification.isEnableable() && notification.isEnabled() == false) {
				status = NLSUtils.getLocalizedString(locale, UITextResources.class.getName(), "DISABLED");
			}
			// Each row shows the name and the status text and is added together with the template
			// object itself.
			tableModel.addRow(new Object[] { notification.getName(), status }, notification);
		}
		
		return "/jsp/system/workflow_notification_properties.jsp";
	}
}
