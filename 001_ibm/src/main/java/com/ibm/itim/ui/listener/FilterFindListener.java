package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.workflow.WFFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.FilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Abstract implementation of the handling of find user interaction.
 * 
 */
public abstract class FilterFindListener extends ITIMListener {
	/**
	 * Logger
	 */
	private static Logger log = Logger.getLogger(WFFindListener.class
			.getPackage().getName());
	/**
	 * SessionWrapper
	 */
	protected SessionWrapper wrapper;
	/**
	 * Instance of the API model factory
	 */
	private AbstractITIMManagerFactory modelFactory = null;
	/**
	 * Maximum number of results allowed per search
	 */
	protected int _maxSearchResults;

	/**
	 * Construct the FilterFindListener.
	 * 
	 * @param wrapper
	 *            The current session wrapper.
	 */
	public FilterFindListener(SessionWrapper wrapper) {
		// The maximum result count is read once, when the listener is constructed.
		modelFactory = AbstractITIMManagerFactory.getFactory();
		_maxSearchResults = modelFactory.getUIProperties()
				.getMaxSearchResults();
		this.wrapper = wrapper;
	}

	/**
	 * @see com.ibm.psw.wcl.core.CommandListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
	 */
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		try {
			// Errors are logged as SEVERE and turned into a page message rather than propagated.
			safeCommandPerformed(ce);
		} catch (ITIMUIException e) {
			// This is an error
			log.logp(Level.SEVERE, this.getClass().getName(), "commandPerformed",
					e.getMessageKey(), e);

			addMessageInfoForException(e, locale);
		}
	}

	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
		super.commandPerformed(ce);
		FilterView filterView = (FilterView) wrapper
				.getAttribute("view_session_id");//$NON-NLS-1$
		AWPage page = (AWPage) wrapper.getAttribute(filterView.getPageName());
		WTextEntry searchInfoTextEntry = (WTextEntry) page
				.findComponentById(filterView.getSearchInfoId());
		String searchInfo = searchInfoTextEntry.getText();
		if (searchInfo == null || searchInfo.length() == 0) {
			// An empty search box is replaced with "*", so a blank search is sent to find as a
			// wildcard.
			searchInfo = "*";
		}
		DefaultExtendedListModel searchByListModel = (DefaultExtendedListModel) wrapper
				.getAttribute(filterView.getSearchByListModelId());
		int searchBy = searchByListModel.getLeadSelectionIndex();
		// Search for items based on the search string and the search by
		// attribute
		List items = find(searchInfo, searchBy);
		ItimExtendedTableModel resultsTableModel = (ItimExtendedTableModel) wrapper
				.getAttribute(filterView.getFilterResultsTableModelId());

		// add results to the table model
		resultsTableModel.clear();
		loadTableModel(items, resultsTableModel);
		// The count shown is capped at the maximum; e.g. 250 hits with a maximum of 100 shows 100.
		if (items.size() > _maxSearchResults) {
			filterView.setFilterResultsText(searchInfo, _maxSearchResults);
		} else
			filterView.setFilterResultsText(searchInfo, items.size());

		addInformationTextBasedOnSize(items.size(), searchInfo);

		resetButtonsOnTable(filterView, page);

		setForward(ce, "/jsp/common/filter.jsp");
	}

	/**
	 * Resets the enable state of the command buttons on the results table.
	 */
	protected void resetButtonsOnTable(FilterView filterView, AWPage page) {
		// for each command on the app we have to go in and reset the enable
		// state
		List commandInfos = filterView.getCommandInfos();
		for (int i = 0; i < commandInfos.size(); i++) {
			CommandInfo commandInfo = (CommandInfo) commandInfos.get(i);
			WButton button = (WButton) page.findComponentById(commandInfo
					.getCommandName());
			// Only commands with enable mode 0 stay enabled after a new search; every other
			// command button is disabled.
			boolean alwaysEnabled = commandInfo.getEnableMode() == 0;
			button.setEnabled(alwaysEnabled);
		}
	}

	/**
	 * Performs the actual search. An implementation should return a List of
	 * matching Objects based on the parameters of this method.
	 * 
	 * @param searchInfo
	 *            The search string.
	 * @param searchBy
	 *            The attribute to search via.
	 * @return A List of Objects returned from the search.
	 */
	protected abstract List find(String searchInfo, int searchBy)
			throws ITIMUIException;

	/**
	 * Loads the table model with the result of the search. An implementation
	 * should add the necessary objects to the table model.
	 * 
	 * @param items
	 *            The items to add to the table model.
	 * @param resultsTableModel
	 *            The results table model.
	 */
	protected abstract void loadTableModel(List items,
			ItimExtendedTableModel resultsTableModel) throws ITIMUIException;

	/**
	 * Get all service names as a String.
	 * 
	 * @param services
	 *            A Collection of Services.
	 * @return The service names as a String.
	 */
	protected String getServiceListAsString(Collection services) {
		// Joins the names with ", ", e.g. "A, B, C". An empty collection gives "".
		StringBuffer buff = new StringBuffer();
		Iterator iter = services.iterator();
		if (iter.hasNext()) {
			buff.append(((Service) iter.next()).getName());
		}
		while (iter.hasNext()) {
			buff.append(", " + ((Service) iter.next()).getName());
		}
		return buff.toString();
	}

	/**
	 * Adds a message when the search returned no results or more than
	 * _maxSearchResults results.
	 */
	protected void addInformationTextBasedOnSize(int numResults,
			String searchTerms) {
		// Search terms are HTML-escaped because they come from user input and are rendered inside
		// the message.
		if (0 == numResults) {
			MessageInfo messageInfo = new MessageInfo(locale,
					"SEARCH_ZERO_RESULTS",
					UIMessageResources.class.getName(), super.getTmsId("SEARCH_ZERO_RESULTS"),
					3, 0,
					new Object[] { NLSUtils.escapeHtml(searchTerms) }, false);
			addMessageInfo(messageInfo);
		} else if (numResults > _maxSearchResults) {
			MessageInfo messageInfo = new MessageInfo(locale,
					"SEARCH_TOO_MANY_RESULTS",
					UIMessageResources.class.getName(), super.getTmsId("SEARCH_TOO_MANY_RESULTS"),
					2, 0, new Object[] {
							NLSUtils.escapeHtml(searchTerms),
							String.valueOf(_maxSearchResults) }, false);
			addMessageInfo(messageInfo);

		}
	}

}
