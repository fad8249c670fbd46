package com.ibm.itim.ui.listener.requests;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.ITIMAccount;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Request;
import com.ibm.itim.ui.api.RequestType;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.WorkflowFilterQuery;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.WInputLabel;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.requests.RequestFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/**
 * Request Find Listener. Used to search for requests matching the request filter
 * 
 *  
 */

public class RFRequestFindListener extends ITIMListener {
	// The log
	private static Logger log = Logger.getLogger(RFRequestFindListener.class.getPackage().getName());

	// public static variables
	public static final int ALL = 0;
	/**
	 * Values for the filter argument. PENDING looks only at one target's pending requests. ALL
	 * also allows the workflow query when the target type is EVERYTHING.
	 */
	public static final int PENDING = 1;

	/**
	 * Values for targetType. They reuse the same numbers as the filter constants, so the two
	 * constructor arguments must not be swapped.
	 */
	public static final int PERSON = 0;
	public static final int SERVICE = 1;
	public static final int EVERYTHING = 2;

	// local attributes
	private int filter = 0;
	private int targetType = PERSON;

	// The parent object
	private RequestFilterView filterView_;

	/**
	 * Construct this listener for request searches
	 * 
	 * @param filterView
	 *            unique to a Filter view
	 * @param filter
	 *            ALL vs PENDING
	 * @param targetType
	 *            PERSON, SERVICE or EVERYTHING
	 */
	public RFRequestFindListener(RequestFilterView filterView, int filter, int targetType) {
		filterView_ = filterView;
		this.filter = filter;
		this.targetType = targetType;
	}

	/*
	 * This method overrides the base class to run the search and report any
	 * errors as messages.
	 */
	public void commandPerformed(CommandEvent ce) {
		// Errors from the search are logged and turned into page messages instead of propagating.
		super.commandPerformed(ce);

		try {
			safeCommandPerformed(ce);
		} catch (ITIMUIException e) {
			log.log(Level.SEVERE, "RFRequestFindListener internal error", e);
			addMessageInfoForException(e, locale);
		}
	}

	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
		// store forward url, only set for the refresh button
        String forwardUrl = null;
		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(ce.getTriggerContext());
		Locale locale = ce.getTriggerContext().getLocale();

		HttpSession session = (HttpSession) ce.getTriggerContext().getSession();

		// Gets the AWPage associated with the list view jsp
        AWPage page = AWPage.findAWPage((WComponent) ce.getSource());

		// Check to see if user clicked on the online refresh button
		String action = ce.getCommandName();

		// Both branches run the same search. Only the refresh button forwards back to the filter
		// page; other commands set no forward here.
		if ("id_request_filter_refresh_button".equals(action)) {
            this.findRequests(wrapper, locale, session, page);
            forwardUrl = "/jsp/requests/request_filter.jsp";                        
		} else {
			this.findRequests(wrapper, locale, session, page);
		}
        
		if (forwardUrl != null) {
			super.setForward(ce, forwardUrl);
		}    
	}

	private void disableCancelButton(SessionWrapper wrapper) {

		// In case list view and this listener are not on the same jsp
		ICustomScope page = (ICustomScope)wrapper.getAttribute(
									filterView_.getPageName());

		// The page or the button may be missing when the list view is on another JSP. Either one
		// missing leaves nothing to disable.
		if (page != null) {
			WButton cancelButton = (WButton)page.getAttribute(
										"id_request_filter_cancel"); 

			if (cancelButton != null) {
				cancelButton.setEnabled(false);
			}
		}  


	}

	/**
	 * 
	 * @param wrapper -
	 *            Session wrapper
	 * @param locale -
	 *            locale
	 * @param session -
	 *            Http session
	 * @param page -
	 *            AWPage containing the panel where the find is coming from
	 * @throws ITIMUIException
	 */
	public void findRequests(SessionWrapper wrapper, Locale locale, HttpSession session, AWPage page)
			throws ITIMUIException {
		// PERSON and SERVICE searches need a target. A null target shows an error and returns
		// before the results table is touched, so earlier results stay.
		Object target = filterView_.getTarget();

		// grab selected dates
		Date startDate = new Date(filterView_.getStartDate());
		Date endDate = new Date(filterView_.getEndDate());

		// do the request search and return results
		List requests = null;
		switch (this.filter) {
			case PENDING :
				if (SERVICE == targetType) {
					// target could be null if there is a palette component that is
					// not tied to property value yet.
					if (target == null) {
						displayErrorMsg(page);
						return;
					}

					requests = ((Service) target).getPendingRequests(startDate, endDate);
				} else if (PERSON == targetType) {
					// target could be null if there is a palette component that is
					// not tied to property value yet.
					if (target == null) {
						displayErrorMsg(page);
						return;
					}

					requests = ((ITIMAccount) target).getPendingRequests(startDate, endDate);
				}
				break;
			case ALL :
				if (SERVICE == targetType) {
					// Check if return level panel is on page
					// findRequests method is also called when a More Filter view is
					// set from the requests listview page
					int requestOptions = 0;
					boolean isValid = true;

					// target could be null if there is a palette component that is
					// not tied to property value yet.
					if (target == null) {
						displayErrorMsg(page);
						isValid = false;
					}

					// getReturnLevelFromPanel handles if panel is not there too
					requestOptions = getReturnLevelFromPanel(page);
					// validateReturnLevel comes before "&& isValid" so it still runs after a
					// missing-target error, and both messages appear together. With no page, the
					// default level of 15 counts as valid.
					isValid = ((page == null) || validateReturnLevel(page, (WMessageBox) page
							.findComponentById(filterView_.getMessageBoxId()), requestOptions))
							&& isValid;

					if (isValid) {
						requests = ((Service) target).getRequests(startDate, endDate,
								requestOptions);
					}

					if (!isValid) {
						return;
					}

				} else if (PERSON == targetType) {

					// Check if return level panel is on page
					// findRequests method is also called when a More Filter view is
					// set from the requests listview page
					int requestOptions = 0;
					boolean isValid = true;

					// target could be null if there is a palette component that is
					// not tied to property value yet.
					if (target == null) {
						displayErrorMsg(page);
						isValid = false;
					}

					// getReturnLevelFromPanel handles if panel is not there
					// too
					requestOptions = getReturnLevelFromPanel(page);
					// Same ordering as the service branch: both checks run so every error is
					// reported in one pass.
					isValid = ((page == null) || validateReturnLevel(page, (WMessageBox) page
							.findComponentById(filterView_.getMessageBoxId()), requestOptions))
							&& isValid;

					if (isValid) {
						requests = ofType(((ITIMAccount) target).getRequests(startDate, endDate,
								requestOptions), getRequestTypeFromPanel(page));
					}
					if (!isValid) {
						return;
					}

				} else {
					WorkflowFilterQuery workflowQuery = filterView_.getWorkflowQuery();
					// Check not to null because this findRequests method is also
					// used if user
					// clicks on a New Filter view
					if (page != null) {
						try {
							grabInfoFromPanel(wrapper, workflowQuery, page, startDate,
									endDate);
							requests = workflowQuery.getRequests(getRequestTypeFromPanel(page));
							workflowQuery.updateSystemUser();
						} catch (ITIMUIRecoverableException re) {
							// We need to end processing but should not display a
							// message. This is taken care of in grabInfoFromPanel
							return;
						}
					} else {
						// Set the default values
						workflowQuery.setTimeStart(startDate);
						workflowQuery.setTimeEnd(endDate);
						
						requests = workflowQuery.getRequests(getRequestTypeFromPanel(page));
						
						workflowQuery.updateSystemUser();
					}
				}
				break;

			default :
				break;
		}

		// The results model is read from the session under the filter view's table model ID.
		ItimExtendedTableModel model = (ItimExtendedTableModel) wrapper
				.getAttribute(filterView_.getFilterResultsTableModelId());
		setFilterResults(requests, model, locale);
		// Only reached after a search that was not stopped by validation.
		filterView_.setResultsTableEnabled(true);

		// only disable cancel button after the search has been run
        this.disableCancelButton(wrapper);
		
	}

	/**
	 * Displays an error message, indicating that no valid target has been selected
	 * 
	 * @param WContainer -
	 *            page to look at to find fields
	 */
	private void displayErrorMsg(WContainer page) {
		// Get the appropriate component from the filter_results jsp
		// get the entry field
		WTextEntry targetTextField = (WTextEntry) page.findComponentById(filterView_
				.getTargetNameId());
		targetTextField.setStatus(2, true);
		CustomMessageInfo noTargetSelected = null;
		WMessageBox viewRequestMessageBox = (WMessageBox) page.findComponentById(filterView_
				.getMessageBoxId());
		// Earlier messages are cleared so only the missing-target message is shown.
		viewRequestMessageBox.removeAllMessages();

		// Any target type other than SERVICE gets the "no user" wording.
		if (targetType == SERVICE) {
			noTargetSelected = new CustomMessageInfo(locale, "REQUESTS_ERROR_NO_SERVICE_SELECTED",
					UIMessageResources.class.getName(), super
							.getTmsId("REQUESTS_ERROR_NO_SERVICE_SELECTED"),
					1, 0,
					null, false);
		} else {
			noTargetSelected = new CustomMessageInfo(locale, "REQUESTS_ERROR_NO_USER_SELECTED",
					UIMessageResources.class.getName(), super
							.getTmsId("REQUESTS_ERROR_NO_USER_SELECTED"),
					1, 0,
					null, false);
		}
		noTargetSelected.setId(viewRequestMessageBox.getID());
		addMessageInfo(noTargetSelected);

	}

	/**
	 * grabs all the query fields from the panel, if available
	 * 
	 * @param wrapper -
	 *            Session wrapper
	 * @param WorkflowFilterQuery -
	 *            query to store values in
	 * @param page -
	 *            AWPage containing the panel where the find is coming from
	 * @param startDate -
	 *            request start date
	 * @param endDate -
	 *            request end date
	 * @throws ITIMUIException
	 */
	private void grabInfoFromPanel(SessionWrapper wrapper, WorkflowFilterQuery workflowQuery,
			AWPage page, Date startDate, Date endDate) throws ITIMUIException {
		// Every field is read even after one fails, so all errors show at once. The query is saved
		// only when all checks pass.
		boolean isValid = true;
		// Get the message box
		WMessageBox viewRequestMessageBox = (WMessageBox) page.findComponentById(filterView_
				.getMessageBoxId());
		// Clears messages from a previous attempt before new ones are added.
		viewRequestMessageBox.removeAllMessages();

		// grab Time Interval
		int selection = filterView_.getTimeIntervalSelectedIndex();
		// Since the web controls are an array starting at 0 but the API is 1
		// to n we need to increment
		workflowQuery.setTimeIntervalType(selection + 1);
		workflowQuery.setTimeStart(startDate);
		workflowQuery.setTimeEnd(endDate);

		// Need to get the status options first because they are used in
		// validating result level
		// Return level

		int returnLevel = getReturnLevelFromPanel(page);
		// A zero level marks the form invalid, but the remaining fields are still checked.
		boolean validReturnLevel = validateReturnLevel(page, viewRequestMessageBox, returnLevel);

		if (validReturnLevel) {
			workflowQuery.setReturnLevel(returnLevel);
		} else {
			isValid = false;
		}

		filterView_.setColumnIdentifiers(page);

		// grab Filter By
		selection = filterView_.getFilterRequestBySelectedIndex();
		// Since the web controls are an array starting at 0 but the API is 1
		// to n we need to increment
		workflowQuery.setTimeStampType(selection + 1);

		// grab Submit By
		selection = filterView_.getSubmitTypeSelectedIndex();
		// The submit type is the index plus one; for example, index 2 becomes type 3. The raw
		// index picks the search string below.
		workflowQuery.setSubmitType(selection + 1);

		// Index 2 filters by the chosen submitter account, and index 3 by the chosen "submitted
		// for" person. The other string is blanked so only one applies.
		if (selection == 2) {
			Account itimAccount = (Account) filterView_.getMoreSubmitByTarget();
			if (itimAccount != null) {
				workflowQuery.setSubmitByUserSearchString(itimAccount.getId());
				workflowQuery.setSubmitForUserSearchString("");
			} else {
				WTextEntry userTextField = (WTextEntry) page.findComponentById(filterView_
						.getSubmitByTextId());
				userTextField.setStatus(2, true);
				CustomMessageInfo noUserSelected = new CustomMessageInfo(locale,
						"REQUESTS_ERROR_NO_USER_SELECTED", UIMessageResources.class
								.getName(), super
								.getTmsId("REQUESTS_ERROR_NO_USER_SELECTED"),
						1, 0,
						null, false);
				noUserSelected.setId(viewRequestMessageBox.getID());
				addMessageInfo(noUserSelected);
				isValid = false;
			}
		} else if (selection == 3) {
			Person person = (Person) filterView_.getMoreSubmitForTarget();
			if (person != null) {
				workflowQuery.setSubmitForUserSearchString(person.getId());
				workflowQuery.setSubmitByUserSearchString("");
			} else {
				WTextEntry userTextField = (WTextEntry) page.findComponentById(filterView_
						.getSubmitForTextId());
				userTextField.setStatus(2, true);
				CustomMessageInfo noUserSelected = new CustomMessageInfo(locale,
						"REQUESTS_ERROR_NO_USER_SELECTED", UIMessageResources.class
								.getName(), super
								.getTmsId("REQUESTS_ERROR_NO_USER_SELECTED"),
						1, 0,
						null, false);
				noUserSelected.setId(viewRequestMessageBox.getID());
				addMessageInfo(noUserSelected);
				isValid = false;
			}
		} else if (selection == 0) {
			// Index 0 uses the logged-in account's DN as the submitter. Any other index clears
			// both strings.
			ITIMAccount theUser = modelFactory.getSystemInstance(wrapper
					.getSession()).getLoggedInITIMAccount();
			workflowQuery.setSubmitByUserSearchString(theUser.getDN());
			workflowQuery.setSubmitForUserSearchString("");
		} else {
			workflowQuery.setSubmitForUserSearchString("");
			workflowQuery.setSubmitByUserSearchString("");
		}

		// grab Service
		selection = filterView_.getServicesTypeSelectedIndex();
		// Index 1 requires a chosen service, and both its name and its ID go on the query. Any
		// other index clears both.
		if (selection == 1) {
			Service service = (Service) filterView_.getMoreServiceTarget();
			if (service != null) {
				workflowQuery.setServiceSearchString(service.getName());
				workflowQuery.setServiceIdSearchString(service.getId());
			} else {
				WTextEntry serviceTextField = (WTextEntry) page.findComponentById(filterView_
						.getServicesTextId());
				serviceTextField.setStatus(2, true);
				CustomMessageInfo noServicesSelected = new CustomMessageInfo(locale,
						"REQUESTS_ERROR_NO_SERVICE_SELECTED", UIMessageResources.class
								.getName(), super
								.getTmsId("REQUESTS_ERROR_NO_SERVICE_SELECTED"),
						1, 0,
						null, false);
				noServicesSelected.setId(viewRequestMessageBox.getID());
				addMessageInfo(noServicesSelected);
				isValid = false;
			}
		} else {
			workflowQuery.setServiceSearchString("");
			workflowQuery.setServiceIdSearchString("");

		}

		// grab request ID
		WTextEntry requestIdEntry = (WTextEntry) page.findComponentById(filterView_
				.getRequestIDId());
		String requestId = (String) requestIdEntry.getCurrentValue();
		// An empty, blank or missing request ID is sent as 0.
		if (requestId != null && requestId.trim().length() > 0) {
			try {
				long lId = Long.parseLong(requestId.trim());
				workflowQuery.setRequestId(lId);
			} catch (NumberFormatException nfe) {
				requestIdEntry.setStatus(2, true);
				isValid = false;
			}
		} else {
			workflowQuery.setRequestId(0L);
		}

		// On any failure nothing is saved. The recoverable exception tells findRequests to stop
		// without adding another message.
		if (isValid) {
			workflowQuery.save();
		} else {
			throw new ITIMUIRecoverableException("requestId");
		}

	}

	/**
	 * builds the table model for the request filter results
	 * 
	 * @param requests
	 *            list of Request objects
	 * @param model
	 *            table model to store it in
	 * @param locale
	 *            what language to return those messages in
	 * @throws ITIMUIException
	 */
	private void setFilterResults(List requests, ItimExtendedTableModel model, Locale locale)
			throws ITIMUIException {
		// Clears the previous rows so the table shows only this search. Each row keeps its Request
		// alongside the displayed values.
		model.clear();
		int i;
		for (i = 0; i < requests.size(); i++) {
			Request request = (Request) requests.get(i);
			Object[] row = filterView_.getFilterRow(request);
			model.addRow(row, request);
		}

		// The summary text is built from the label key and arguments the view derives from the
		// same request list.
		filterView_
				.setFilterResultsText(JspUtils
						.getText(locale, filterView_.getFilterResultsLabelKey(), filterView_
								.getFilterResultsArgs(requests)));
	}

	/**
	 * Get the return level options from the panel
	 * 
	 * @param AWPage -
	 *            Page containing the panel
	 */
	private int getReturnLevelFromPanel(AWPage page) {
		// No panel: return errors, warnings, successes and pending
		if (page == null) {
			// With no panel, all four statuses are requested: 4 | 2 | 1 | 8 = 15.
			return 15;
		}

		// Bits used: errors 4, warnings 2, successes 1, pending 8. For example, errors plus
		// pending gives 12.
		int returnLevel = 0;

		WCheckBox errorsCheckbox = (WCheckBox) page.findComponentById(filterView_
				.getReturnErrorsId());
		if (errorsCheckbox.isChecked()) {
			returnLevel |= 4;
		}

		WCheckBox warningsCheckbox = (WCheckBox) page.findComponentById(filterView_
				.getReturnWarningsId());
		if (warningsCheckbox.isChecked()) {
			returnLevel |= 2;
		}

		WCheckBox successfulCheckbox = (WCheckBox) page.findComponentById(filterView_
				.getReturnSuccessId());
		if (successfulCheckbox.isChecked()) {
			returnLevel |= 1;
		}

		WCheckBox pendingCheckbox = (WCheckBox) page.findComponentById(filterView_
				.getReturnPendingId());
		if (pendingCheckbox.isChecked()) {
			returnLevel |= 8;
		}

		return returnLevel;
	}

	// Validate return level based on the statuses selected
	private boolean validateReturnLevel(AWPage page, WMessageBox messageBox, int returnLevel) {
		boolean isValid = true;
		// Return level can not be zero
		if (returnLevel == 0) {
			// A zero level flags the services text field and the status label and adds one
			// message. The caller decides whether to stop.
			WTextEntry serviceTextField = (WTextEntry) page.findComponentById(filterView_
					.getServicesTextId());
			serviceTextField.setStatus(2, true);
			WInputLabel inputLabel = (WInputLabel) page.findComponentById(filterView_
					.getStatusLabelId());
			inputLabel.setStatus(2, true);

			CustomMessageInfo noStatusSelected = new CustomMessageInfo(locale,
					"REQUESTS_ERROR_NO_STATUS_SELECTED", UIMessageResources.class
							.getName(), super
							.getTmsId("REQUESTS_ERROR_NO_STATUS_SELECTED"),
					1, 0,
					null, false);
			noStatusSelected.setId(messageBox.getID());
			addMessageInfo(noStatusSelected);
			isValid = false;
		}
		return isValid;

	}
	
	/** The requests of the process type ("ALL": all of them). */
	private static List ofType(List requests, String type) {
		for (java.util.Iterator it = requests.iterator(); !"ALL".equals(type) && it.hasNext();)
			if (!type.equals(((Request) it.next()).getTypeCode()))
				it.remove();
		return requests;
	}

	private String getRequestTypeFromPanel(AWPage page) {
		// Without a page the request type is "ALL". Otherwise it is the process code of the type
		// selected in the combo box.
		if (page == null) {
			return "ALL";
		}
		
		WComboBox requestTypeList = (WComboBox) page.findComponentById(filterView_
				.getRequestTypeId());
			
		RequestType requestType = (RequestType)((DisplayableValue)requestTypeList.getSelectedObject()).getValue();
		
		return requestType.getProcessCode();	
	}
	
}
