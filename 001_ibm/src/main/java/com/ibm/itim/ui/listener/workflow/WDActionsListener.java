/*
 * Handles the OK, Apply and cancel buttons of the entitlement workflow details page.
 * commandPerformed delegates to safeCommandPerformed; if that throws ITIMUIException, it logs the
 * exception, empties the details page message box and reports the error. OK and Apply both rebuild
 * the workflow definition through the helper, save it, and then check the HTTP session for a
 * pending not-saved error, which they turn into a message. OK ends on the success page and drops
 * the details view. Apply stays on the details page and reruns the current filter search so the
 * results table matches, while any other command discards the view and returns to the filter page.
 */
package com.ibm.itim.ui.listener.workflow;

import com.ibm.itim.ui.api.EntitlementWorkflowDefinition;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.workflow.helper.WDetailsListenerHelper;
import com.ibm.itim.ui.view.FilterView;
import com.ibm.itim.ui.view.workflow.EntitlementWorkflowDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.notebook.WNotebook;
import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.tags.core.WJspPage;

import java.util.Enumeration;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Listener for the command buttons displayed in the workflow details page.
 */
public class WDActionsListener extends ITIMListener {

	private static Logger log = Logger.getLogger(WDActionsListener.class
			.getPackage().getName());
	/**
	 * Set once by the constructor; the details view, its page, the filter view and the results
	 * table model are all looked up through it by attribute key.
	 */
	private SessionWrapper wrapper;
	private WDetailsListenerHelper detailsHelper;

	/**
	 * Creates a new WDActionsListener.
	 * 
	 * @param wrapper the session wrapper
	 * @param detailsHelper the workflow details listener helper
	 */
	public WDActionsListener(SessionWrapper wrapper,
			WDetailsListenerHelper detailsHelper) {
		this.wrapper = wrapper;
		this.detailsHelper = detailsHelper;
	}

	/**
	 * Called by the presentation framework when a command button is pressed
	 */
	public void commandPerformed(CommandEvent ce) {
		// The base listener handles the event before this class does any processing of its own.
		super.commandPerformed(ce);

		try {
			safeCommandPerformed(ce);
		} catch (ITIMUIException e) {
			log.log(Level.SEVERE, "WDActionsListener internal error", e); // $NON-NLS-1$
			// The view, its page and the message box are each null-checked here, so the error
			// report below runs even when one of them is absent.
			EntitlementWorkflowDetailsView detailsView = (EntitlementWorkflowDetailsView) wrapper
					.getAttribute("view_workflow_details_session_id");
			if (detailsView != null) {
				AWPage wdPage = (AWPage) wrapper.getAttribute(detailsView
						.getPageName());
				if (wdPage != null) {
					WMessageBox messageBox = (WMessageBox) wdPage
							.findComponentById(detailsView.getMessageBoxId());
					if (messageBox != null) {
						//clear error message during field validation
						messageBox.removeAllMessages();
					}
				}
			}
            // This is added after the box was emptied, so the page shows this error rather than
            // messages from earlier validation.
            addMessageInfoForException(e, locale);
		}
	}

	/**
	 * Processes the event and redirects control.
	 * 
	 * @param  ce   a CommandEvent
	 * @throws ITIMUIException
	 */
	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
		// Every branch below dereferences this view, so it must already be in the session under
		// this key when a button fires.
		EntitlementWorkflowDetailsView detailsView = (EntitlementWorkflowDetailsView) wrapper
				.getAttribute("view_workflow_details_session_id");
		// Stays null unless a not-saved error is found in the session after saving; setupSuccess
		// and the Apply message choice both accept that null.
		MessageInfo message = null;

		String action = ce.getCommandName();
		if ("OK_id_workflow_details_ok".equals(action)) {
			EntitlementWorkflowDefinition wf = detailsHelper
					.getRefreshedWorkflowDefinition(detailsView);

			AWPage wdPage = (AWPage) wrapper.getAttribute(detailsView
					.getPageName());
			if (wdPage != null) {
				WMessageBox messageBox = (WMessageBox) wdPage
						.findComponentById(detailsView.getMessageBoxId());
				// Old messages are removed before saving, so the success page only carries this
				// save's outcome.
				messageBox.removeAllMessages();
			}

			// Save the workflow.
			wf.save();

			// The not-saved error is read from the HTTP session after saving, not caught. It is
			// shown as a message of type 3, and the attribute is removed so a later save does not
			// report it again.
			ITIMUIException e = (ITIMUIException) wrapper.getSession()
					.getAttribute("ERROR_WF_OPERATION_NOT_SAVED");
			if (e != null) {
				message = exceptionHelper.getMessageInfo(e);
				message.setMsgType(3);
				wrapper.getSession().removeAttribute(
						"ERROR_WF_OPERATION_NOT_SAVED");
			}

			// set up success page
			detailsHelper.setupSuccess(wf, message);

			// delete details view
			detailsView.unset();

			// Set forward page
			setForward(ce, "/jsp/common/success.jsp");

		} else if ("OK_id_workflow_details_apply".equals(action)) {
			// Stays 0 when there is no results table model or find listener, so the results text
			// then reports zero entries.
			int noOfEntries = 0;
			EntitlementWorkflowDefinition wf = detailsHelper
					.getRefreshedWorkflowDefinition(detailsView);

			// Save the workflow.
			wf.save();

			// Synchronize the new workflow definition with a copy kept in the
			// view.
			detailsView.synchOriginalWorkflowDefinition();

			// store the workflow details.
			detailsView.setIsModifyOperation(true);

			WJspPage detailsPage = (WJspPage) wrapper.getAttribute(detailsView
					.getPageName());
			WNotebook notebook = (WNotebook) detailsPage
					.findComponentById(detailsView.getNotebookId());
			if (notebook != null) {
				// The open notebook tab is stored in the view before set(), so the reloaded page
				// reopens on the same tab.
				int notebookPageIndex = notebook.getCurrentPageIndex();
				detailsView.setNotebookCurrentPage(notebookPageIndex);
			}
			detailsView.set();

			// Remove all saved fields (except the message box and its messages).
			Enumeration attributeNames = detailsPage.getAttributeNames();
			while (attributeNames.hasMoreElements()) {
				String attributeName = (String) attributeNames.nextElement();
				// The match is by exact attribute name, so only the message box entry survives and
				// the Apply message added below is not lost.
				if (!attributeName.equals(detailsView.getMessageBoxId())) {
					detailsPage.removeAttribute(attributeName);
				}
			}

			AWPage wdPage = (AWPage) wrapper.getAttribute(detailsView
					.getPageName());
			if (wdPage != null) {
				WMessageBox messageBox = (WMessageBox) wdPage
						.findComponentById(detailsView.getMessageBoxId());
				messageBox.removeAllMessages();

				WTable table = (WTable) wdPage
						.findComponentById(detailsView
								.getNotebookActivitiesSimpleTable());
				// The selection in the activities table is cleared only when at least one row is
				// selected.
				if (table != null && table.getSelectedRowCount() != 0) {
					table.clearSelection();
				}
			}

			ITIMUIException e = (ITIMUIException) wrapper.getSession()
					.getAttribute("ERROR_WF_OPERATION_NOT_SAVED");
			if (e != null) {
				message = exceptionHelper.getMessageInfo(e);
				message.setMsgType(3);
				wrapper.getSession().removeAttribute(
						"ERROR_WF_OPERATION_NOT_SAVED");
			}

			// add the appropriate message to the message box
			MessageInfo messageInfo = detailsHelper
					.getApplyMessageInfo(detailsView);
			// A not-saved error takes precedence over the helper's normal Apply message; only one
			// of the two is added.
			if (message == null) {
				addMessageInfo(messageInfo);
			} else {
				addMessageInfo(message);
			}

			// Load new table
			FilterView filterView = (FilterView) wrapper
					.getAttribute("view_session_id");
			AWPage filterPage = (AWPage) wrapper.getAttribute(filterView
					.getPageName());
			WTextEntry searchInfoTextEntry = (WTextEntry) filterPage
					.findComponentById(filterView.getSearchInfoId());
			// A null search text skips both the table reload and the results text update;
			// otherwise surrounding spaces are trimmed before the search.
			String searchInfo = searchInfoTextEntry.getText();
			if (searchInfo != null) {
				searchInfo = searchInfo.trim();
				// Use the current view for the searchInfo
				ItimExtendedTableModel tableModel = (ItimExtendedTableModel) wrapper
						.getAttribute("id_filter_results_table_model");
				if (tableModel != null) {
					tableModel.clear();
					WFFindListener wFFindListener = (WFFindListener) wrapper
							.getAttribute("id_filter_find_listener");
					if (wFFindListener != null) {
						DefaultExtendedListModel searchByListModel = (DefaultExtendedListModel) wrapper
								.getAttribute(filterView.getSearchByListModelId());
						// The lead selection of the search-by list tells find which attribute the
						// search text is matched against.
						int leadSelectionIndex = searchByListModel
								.getLeadSelectionIndex();
						List workflowList = wFFindListener.find(searchInfo,
								leadSelectionIndex);
						wFFindListener.loadTableModel(workflowList, tableModel);
						noOfEntries = workflowList.size();
					}
				}
				// Runs even when no table model was found, in which case the count passed is 0.
				filterView.setFilterResultsText(searchInfo, noOfEntries);
			}
			// Set forward page
			setForward(ce, "/jsp/workflow/workflow_details.jsp");

		} else { // any other action cancels
			// Permissions are cleared before the view is unset, so nothing from this workflow
			// carries over to the filter page.
			detailsView.clearPermissions();
			detailsView.unset();
			setForward(ce, "/jsp/common/filter.jsp");
		}
	}

}
