/*
 * Handles the commands of the service status page, which shows a service's status, failure data
 * and blocked requests. Each event first takes the view from the session under
 * service_status_info, creating one if it is absent. Close unsets the view and returns to backUrl.
 * Refresh reloads the view's own service and writes the new values into the already built page
 * components. Any other command, expected from an image button, rebuilds the view from this
 * listener's service and clears the page messages; a reload failure in either path logs the
 * message key and goes to the error page.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.message.ITIMMessageInfo;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.service.ServiceStatusInfoView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.WImageButton;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.tags.core.WJspPage;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Handler class for all events on the ServiceStatusInfoView
 *
 */
public class ServiceStatusInfoListener extends ITIMListener {
	private static final String COPYRIGHT = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2012 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	private static final long serialVersionUID = -6571175704530739346L;

	/**
	 * Re-read from the session on every event, so this field only carries the view within one
	 * call.
	 */
	private ServiceStatusInfoView view = null;

	private static Logger log = Logger.getLogger(ServiceStatusInfoListener.class.getPackage().getName());

	/**
	 * Used by the image-button path; the refresh path overwrites it with the view's service.
	 */
	private Service service = null;

	/**
	 * URL that close forwards to and that each reload passes on to the view.
	 */
	protected String backUrl = null;

	/**
	 * Creates a new instance.
	 */
	public ServiceStatusInfoListener(Service service, String backUrl) {
		this.service = service;
		this.backUrl = backUrl;
	}

	/**
	 * Sets the service
	 * 
	 * @param service service to set
	 */
	public void setService(Service service) {
		this.service = service;
	}

	/**
	 * Process command events.
	 * 
	 * @see com.ibm.psw.wcl.core.CommandListener#commandPerformed(CommandEvent)
	 * @param event command event to process
	 */
	public void commandPerformed(CommandEvent event) {
		super.commandPerformed(event);

		// get the ServiceStatusInfo view from the session
		view = (ServiceStatusInfoView) sessionWrapper.getAttribute("service_status_info");
		if (view == null) {
			view = new ServiceStatusInfoView(sessionWrapper, locale);
			view.set();
		}

		String commandName = event.getCommandName();
		if ("close".equals(commandName)) {
			view.unSet();
			setForward(event, backUrl);
		} else if ("refresh".equals(commandName)) {
			// Refresh takes the service from the view rather than this listener, and keeps it in
			// the field so later events use the same one.
			service = view.getService();
			try {
				service.refresh();
				view.setService(service);
				view.setServiceStatusDetail(service.getServiceStatusDetail());
				view.init();
				view.setBackUrl(backUrl);
			} catch (ITIMUIException e) {
				log.logp(Level.SEVERE,this.getClass().getName(),"commandPerformed",e.getMessageKey(),e);
				forwardToErrorPage(event, e);
				return;
			}
			// The page is not cleared on this path, so its existing components are updated in
			// place before forwarding to the view URL.
			refreshPageContent(view);
			setForward(event, view.getUrl());
		} else {
			// Any other command must come from a WImageButton, whose page is used below to clear
			// messages; another source type fails the cast.
			WImageButton imageButton = ((WImageButton) event.getSource());
			// The page is cleared before reloading, and this path refreshes the service set by the
			// constructor or setService.
			view.clearPage();
			try {
				service.refresh();
				view.setService(service);
				view.setServiceStatusDetail(service.getServiceStatusDetail());
				view.init();
				view.setBackUrl(backUrl);
			} catch (ITIMUIException e) {
				log.logp(Level.SEVERE,this.getClass().getName(),"commandPerformed",e.getMessageKey(),e);
				forwardToErrorPage(event, e);
				return;
			}

			AWPage page = ((AWPage) imageButton.getAWPage());

			// A component with id messagebox.results must exist on the button's page; its messages
			// are removed before showing the reloaded view.
			WMessageBox messageBox = (WMessageBox) page.findComponentById("messagebox.results");
			messageBox.removeAllMessages();
			setForward(event, view.getUrl());

		}
	}

	/*
	 * Refresh the content of page new service values passed.
	 * 
	 * @param view new view
	 */
	private void refreshPageContent(ServiceStatusInfoView view) {

		// Returns without change when the page is not yet in the session; otherwise each component
		// found by its view id gets fresh text, and ids missing from the page are skipped.
		WJspPage page = (WJspPage) sessionWrapper.getAttribute(view.getPageName());
		if (page == null) {
			return;
		}
		Service service = view.getService();
		view.getServiceStatusDetail();
		WTextArea reason = (WTextArea) page.findComponentById(view.getServiceLastFailedRequestReasonId());
		if (reason != null) {
			reason.setText(view.getLastFailureReason());
		}
		WTextEntry textField = null;
		textField = (WTextEntry) page.findComponentById(view.getServiceNameId());
		if (textField != null) {
			textField.setText(service.getName());
		}
		textField = (WTextEntry) page.findComponentById(view.getServiceDescriptionId());
		if (textField != null) {
			textField.setText(service.getDescription());
		}
		textField = (WTextEntry) page.findComponentById(view.getServiceFailedSinceId());
		if (textField != null) {
			textField.setText(view.getFailureDate());
		}
		textField = (WTextEntry) page.findComponentById(view.getServiceStatusId());
		if (textField != null) {
			textField.setText(view.getStatus());
		}
		textField = (WTextEntry) page.findComponentById(view.getServiceBlockedCountId());
		if (textField != null) {
			// The blocked count is an int, shown as its decimal text, so 3 becomes "3".
			textField.setText(String.valueOf(view.getBlockedRequestCount()));
		}
		textField = (WTextEntry) page.findComponentById(view.getServiceOldestPendingRequestId());
		if (textField != null) {
			textField.setText(view.getEarliestBlockedRequestDate());
		}
		textField = (WTextEntry) page.findComponentById(view.getServiceOldestPendingRequestIdId());
		if (textField != null) {
			textField.setText(view.getOldestRequestId());
		}
		textField = (WTextEntry) page.findComponentById(view.getServiceLastExecutingServerId());
		if (textField != null) {
			textField.setText(view.getLastServer());
		}
		textField = (WTextEntry) page.findComponentById(view.getServiceLastAttemptId());
		if (textField != null) {
			textField.setText(view.getLastAttemptDate());
		}
	}

	/**
	 * Gets the message info object.
	 * 
	 * @param tc TriggerContext
	 * @param messageKey the resource file key to the message
	 * @param serviceId id for which the message is to be generated
	 * @param messageType WComponent.MESSAGE_TYPE_ERROR/WComponent.MESSAGE_TYPE_SUCCESS
	 * @return MessageInfo object
	 */
	public MessageInfo getMessageInfo(TriggerContext tc, String messageKey, String serviceId, int messageType ) {
		// Uses the trigger's locale and looks up messageKey in UIMessageResources, with serviceId
		// as the only message argument; the remaining arguments are fixed as null, 0 and false.
		MessageInfo	messageInfo = new ITIMMessageInfo(
				tc.getLocale(), 
				messageKey,
				UIMessageResources.class.getName(),
				null,
				messageType,
				0,
				new String[] { serviceId },
				false);
		return messageInfo;
	}
}
