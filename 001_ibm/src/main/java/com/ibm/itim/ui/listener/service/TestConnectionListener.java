package com.ibm.itim.ui.listener.service;

import com.ibm.itim.apps.provisioning.ServiceTestResult;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValueIterator;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.customizer.WidgetFactory;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.CustomTextEntry;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.notebook.WNotebook;
import com.ibm.psw.wcl.components.notebook.WNotebookPage;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.components.wizard.WWizardStep;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Listener that tests the connection of a service with the values entered in the form.
 */
public class TestConnectionListener extends
		ITIMListener {

	private static final long serialVersionUID = 5642612543541802191L;

	private static final String copyright = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	// Result of the last connection test, used to fill in the returned
	// attributes
	private ServiceTestResult testResult = null;

	private static final Logger logger = Logger.getLogger(TestConnectionListener.class.getPackage().getName());

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);

		// Get the source component where the entry field values can be found.
		WComponent component = (WComponent) ce.getSource();

		// Wizards use an offset of one when locating the custom form
		int offset = 0;
		// The custom form is located with this offset both when removing the old message here and
		// when adding new ones in addMessageInfoToCustomForm, so both must treat wizards the same
		// way.
		if (component instanceof WWizard) {
			offset = 1;
		}

		// remove old message before adding new one
		PSUtils.removeMessageFromCustomForm(component, offset);

		// Retrieve the service instance
		Service service = (Service) sessionWrapper.getAttribute("service");

		// Retrieve the entered values from the form.
		Map customFieldsMap = WidgetFactory.retrieveCustomFields(component);

		// Test the connection with the given parameters.
		List messageInfoList = testConnection(service, customFieldsMap);

		// Set the returned attributes in the form
		if (testResult != null) {
			// The field is assigned as soon as service.testConnection returns, before its status
			// is checked, so return attributes are copied for a failed status as well as for
			// success.
			Map<String, CustomWidget> customFields = WidgetFactory.getCustomFields(component);

			// Get a list of the attributes
			AttributeValues rtnAttributes = testResult.getReturnAttributes();

			// Get an iterator for the AttributeValues object
			AttributeValueIterator iterator = rtnAttributes.iterator();

			// Iterate through the returned values
			while (((Iterator) iterator).hasNext()) {
				AttributeValue av = (AttributeValue) ((Iterator) iterator).next();
				String name = av.getName();
				
				// Retrieve the widget associated with the returned value
				if (customFields.containsKey(name)) {
					// Returned attributes with no widget of the same name on the form are skipped.
					CustomWidget cw = customFields.get(name);
					
					// The widget always receives the binary-string form of the value, whatever the
					// attribute holds.
					cw.setValue(av.getBinaryString());
					
					// make sure textentry widgets are set read-only
					if (cw instanceof CustomTextEntry) {
						((CustomTextEntry) cw).setReadOnly(true);
					}
				}
			}
		}

		// Print the message to the top of the page.
		Iterator it = messageInfoList.iterator();
		// Messages are added in list order: the status message first, then any cause message.
		while (it.hasNext()) {
			addMessageInfoToCustomForm((CustomMessageInfo) it.next(), component);
		}

	}

	/**
	 * Manage test connection functionality.
	 * 
	 * @param service
	 *            the service to test
	 * @param customFieldsMap
	 *            the values entered in the form
	 * 
	 * @return the messages describing the result of the test connect
	 */
	private List testConnection(Service service, Map customFieldsMap) {
		// This local shadows the field, so the catch block can tell whether the service call
		// returned a result in this run.
		ServiceTestResult testResult = null; // the result status
		this.testResult = null;
		List<CustomMessageInfo> messageInfoList = new LinkedList<CustomMessageInfo>();

		try {

			logger.finer("Testing service connection. ");

			// Test with the form parameters to perform the test.
			Map permissionMap = (Map)sessionWrapper.getAttribute("map.permissions");
			// Only the form values are passed; the field keys of the map are dropped.
			testResult = (ServiceTestResult) service.testConnection(customFieldsMap
					.values(),permissionMap);
			this.testResult = testResult;
			
			// Store the ServiceTestResult in the session.
			sessionWrapper.setAttribute("service.test.status", testResult);

			// if no failure, put out success message
			if (testResult.getStatus() == 0) {
				logger.finer("Connection successful.");
				
				messageInfoList.add(new CustomMessageInfo(locale,
						"TEST_CONNECTION_SUCCESS",
						UIMessageResources.class.getName(),
						getTmsId("TEST_CONNECTION_SUCCESS"),
						3, 0, null, false));

				// if connected to an untrusted server, display warning message
			} else if (testResult.getStatus() == 2) {
				logger.finer("Connection successful with warning.");
				
				messageInfoList.add(new CustomMessageInfo(locale,
						"TEST_CONNECTION_INSECURE",
						UIMessageResources.class.getName(),
						getTmsId("TEST_CONNECTION_INSECURE"),
						3, 0, null, false));

				// if not success, throw exception
			} else {
				Throwable cause = testResult.getCauseOfFailure();
				ITIMUIException e = new ITIMUIException(
						"TEST_CONNECTION_FAILURE", cause);

				// Thrown into the catch below, so a failed status and an ITIMUIException raised by
				// the service share one reporting path.
				throw e;
			}
		} catch (ITIMUIException e) {
			// Since the ServiceTestResult is used to store the session status,
			// must reset it to its default state when there is a failure.
			if (testResult == null) {
				// Reached only when the service call itself threw. A fresh ServiceTestResult(1)
				// then replaces any status left in the session by an earlier test. When a failed
				// status was returned, the result already stored in the session is kept.
				testResult = new ServiceTestResult(1);

				sessionWrapper.setAttribute("service.test.status", testResult);
			}
			logger.finer("Connection failed: " + e.getMessage());
			
			// For a failed status the key is TEST_CONNECTION_FAILURE; otherwise it is the key of
			// the exception the service threw.
			messageInfoList.add(new CustomMessageInfo(locale, e.getMessageKey(),
					UIMessageResources.class.getName(),
					getTmsId(e.getMessageKey()), 2, 0, null,
					false));

			// Add cause message to tab, if one exists
			MessageInfo causeMessageInfo = exceptionHelper
					.getCauseMessageInfo(e);
			if (causeMessageInfo != null) {
				// The cause text is added after the main failure message, so it is shown beneath
				// it.
				messageInfoList.add(new CustomMessageInfo(locale, causeMessageInfo
						.getMsgText(),
						null, // MessageInfo msg already localized
						causeMessageInfo.getMsgID(), 2, 0, null,
						true));
			}
		}

		// Every path that reaches this return has added at least one message.
		return messageInfoList;
	}

	/**
	 * Places the given messageInfo into the form bean that relates to the provided component.
	 * 
	 * @param messageInfo
	 *            the messageInfo to place in the bean
	 * 
	 * @param component
	 *            the source component that indicates which form bean to add the message.
	 * 
	 * @return whether the message was successfully added.
	 */
	private boolean addMessageInfoToCustomForm(CustomMessageInfo messageInfo,
			WComponent component) {
		boolean added;
		int wizardOffset;

		// Uses the same wizard offset as commandPerformed, so messages land on the form that was
		// cleared there.
		if (component instanceof WWizard) {
			wizardOffset = 1;
		} else {
			wizardOffset = 0;
		}

		added = PSUtils.addMessageToCustomForm(messageInfo,
				component,wizardOffset);

		
		// If the message could not be added...
		if (!added) {
			// Used only when the form did not take the message.
			added = addMessageToCurrentComponent(messageInfo, component);
		}

		return added;
	}

	/**
	 * Add it to the current component. This is normally because the message could not be added to the form.
	 * 
	 * <p>
	 * The message is put into the message box of the current wizard step or notebook page.
	 * 
	 * @param messageInfo
	 *            the message to display.
	 * @param component
	 *            the component where the message should be added.
	 * @return whether the message was added.
	 */
	private boolean addMessageToCurrentComponent(CustomMessageInfo messageInfo,
			WComponent component) {
		boolean added = false;
		WMessageBox messageBox = null;

		// Components that are neither wizards nor notebooks leave messageBox null, so false is
		// returned.
		if (component instanceof WWizard) {
			WWizard wizard = (WWizard) component;
			WWizardStep step = wizard.getCurrentStep();
			messageBox = getMessageBox(step);

		} else if (component instanceof WNotebook) {
			WNotebook notebook = (WNotebook) component;
			WNotebookPage page = notebook.getCurrentPage();
			messageBox = getMessageBox(page);
		}

		// If the message box was found for this component,
		// print out the message...
		if (messageBox != null) {
			// The message takes the box's id before it is added to that box.
			messageInfo.setId(messageBox.getID());
			messageBox.addMessage(messageInfo);
			added = true;
		}

		return added;
	}
}
