/*
 * Builds the Manage Account Request Workflows filter page. The constructor creates one
 * WFilterListenerHelper and hands it to both the find listener and the actions listener, so
 * whatever state the helper keeps is shared by searching and by the create, change and delete
 * buttons. It also builds an empty three-column results table and a one-entry search-by list.
 * set() runs the superclass setup first, then puts the search-by list and the find listener into
 * the session.
 */
package com.ibm.itim.ui.view.workflow;

import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.workflow.WFActionsListener;
import com.ibm.itim.ui.listener.workflow.WFFindListener;
import com.ibm.itim.ui.listener.workflow.helper.WFilterListenerHelper;
import com.ibm.itim.ui.view.FilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

/**
 * The Manage Account Request Workflows page: the workflows found by name, with the create, change
 * and delete buttons above them.
 */
public class AccountRequestWorkflowFilterView extends FilterView {
	private static final long serialVersionUID = 1L;

	private final DefaultExtendedListModel searchBy;

	public AccountRequestWorkflowFilterView(SessionWrapper wrapper) {
		super(wrapper);
		title = JspUtils.getArrowed(locale, JspUtils.getPortfolio(locale, "DESIGN_WORKFLOWS"),
				JspUtils.getPortfolio(locale, "MANAGE_ACCOUNT_REQUEST_WORKFLOWS"));
		// Create the helper once and pass it to both listeners below, so they share it; separate
		// helpers would not share its state.
		WFilterListenerHelper helper = new WFilterListenerHelper(wrapper);
		findListener = new WFFindListener(wrapper, helper);
		closeListener = TaskCloseListener.getInstance();
		WFActionsListener actions = new WFActionsListener(wrapper, helper);
		commandInfos.add(new CommandInfo("id_filter_button_create", "CREATE", actions, CommandInfo.MODE_ENABLE_ALWAYS));
		commandInfos.add(new CommandInfo("id_filter_button_change", "CHANGE", actions, CommandInfo.MODE_ENABLE_SINGLE_SELECT));
		commandInfos.add(new CommandInfo("id_filter_button_delete", "DELETE", actions, CommandInfo.MODE_ENABLE_SELECTION));
		resultsTableModel = new ItimExtendedTableModel(new Object[] { JspUtils.getText(locale, "NAME"),
				JspUtils.getText(locale, "SERVICE_TYPE"), JspUtils.getText(locale, "BUSINESS_UNIT") }, 0);
		searchBy = new DefaultExtendedListModel(new Object[] { JspUtils.getText(locale, "NAME") });
		// The list holds only the name entry, so index 0 is selected and every search goes by
		// name.
		searchBy.setSelectionInterval(0, 0, null);
	}

	/** The id the workflow details page also reads the results under, to search again after an apply. */
	public String getFilterResultsTableModelId() {
		return "id_filter_results_table_model";
	}

	public void set() {
		super.set();
		// These two attributes are written after super.set(), so the JSP finds the search-by model
		// and the find listener under these ids.
		wrapper.setAttribute(getSearchByListModelId(), searchBy);
		wrapper.setAttribute("id_filter_find_listener", findListener);
	}
}
