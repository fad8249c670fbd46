/*
 * Handles the commands of a role filter page: it searches directory entries by name or description
 * and copies the chosen results into the main role table. A search clones the main view's search
 * request, ANDs a name-or-description clause onto its filter, and refills the filter results table
 * with one role per directory entry. OK merges the selected results into the main table. Both OK
 * and close unset the filter view and forward back to the role subform page. Exceptions of the UI
 * type thrown while handling a command are logged and turned into a page message instead of
 * propagating.
 */
package com.ibm.itim.ui.customizer.listeners;

import com.ibm.itim.remoteservices.provider.sap.SAPRole;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.DirectoryObject;
import com.ibm.itim.ui.api.SearchRequest;
import com.ibm.itim.ui.api.SystemSearch;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.subform.SAPFilterView;
import com.ibm.itim.ui.view.subform.SAPView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SAPFilterListener extends ITIMListener {
	private static Logger log = Logger.getLogger(SAPFilterListener.class.getPackage().getName());

	private SessionWrapper wrapper;
	private SAPFilterView view;

	public SAPFilterListener(final SessionWrapper wrapper, final SAPFilterView view) {
		this.wrapper = wrapper;
		this.view = view;
	}

	public void commandPerformed(final CommandEvent ce) {
		super.commandPerformed(ce);
		try {
			safeCommandPerformed(ce);
		} catch (final ITIMUIException e) {
			log.log(Level.SEVERE, "SAPFilterListener internal error", e);
			addMessageInfoForException(e, locale);
		}
	}

	public void safeCommandPerformed(final CommandEvent ce) throws ITIMUIException {
		final String action = ce.getCommandName();
		if (action.equals("id_filter_ok")) {
			ItimExtendedTableModel model = (ItimExtendedTableModel) wrapper.getAttribute(view.getFilterResultsTableModelId());
			final Collection sapRoles = model.getSelectedObjects();

			final SAPView sapView = (SAPView) wrapper.getAttribute("subform_sap_session_id");
			model = (ItimExtendedTableModel) wrapper.getAttribute(sapView.getTableModelId());
			// The LinkedHashSet keeps existing rows in order, appends new selections after them
			// and drops any selection equal to a row already present.
			final LinkedHashSet set = new LinkedHashSet((List) model.getAllObjects().clone());
			set.addAll(sapRoles);
			sapView.reloadTable(set);

			view.unset();
			setForward(ce, "/jsp/subform/SAP.jsp");
		} else if (action.equals("id_filter_close")) {
			view.unset();
			setForward(ce, "/jsp/subform/SAP.jsp");
		} else if (action.equals("OK_id_request_filter_target_search_name")) {

			final SAPView sapView = (SAPView) wrapper.getAttribute("subform_sap_session_id");
			final SystemSearch search = AbstractITIMManagerFactory.getFactory().getSystemSearch(wrapper.getSession());
			// Cloned so that the added clause does not change the main view's stored request.
			final SearchRequest searchRequest = (SearchRequest) sapView.getSearchRequest().clone();

			String searchInfo = view.getSearchInfo();

			String searchString = "";
			// Empty input, or input that collapses to a lone "*" (such as "***"), matches
			// everything with a plain wildcard on both attributes.
			if (null == searchInfo || searchInfo.length() == 0 || "*".equals(massageSearchString(searchInfo))) {
				searchString = "*";
				searchRequest.setSearchFilter("(&" + searchRequest.getSearchFilter() + "(|" + "(erSAPagrname=" + searchString
						+ ")" + "(description=" + searchString + ")))");
			} else {
				searchInfo = massageSearchString(searchInfo);
				// Otherwise the text is collapsed, escaped and wrapped in wildcards, so input
				// "ab(c" becomes the clause value "*ab\28c*".
				searchString = escapeFilterValue(searchInfo);
				searchRequest.setSearchFilter("(&" + searchRequest.getSearchFilter() + "(|" + "(erSAPagrname=*" + searchString
						+ "*)" + "(description=*" + searchString + "*)))");
			}

			final List directoryObjects = search.searchDirectory(searchRequest);
			sapView.getDefaultEndDate();

			final ItimExtendedTableModel model = (ItimExtendedTableModel) wrapper.getAttribute(view
					.getFilterResultsTableModelId());
			model.clear();
			for (int i = 0; i < directoryObjects.size(); i++) {
				final DirectoryObject directoryObject = (DirectoryObject) directoryObjects.get(i);
				// The role string is the sort-attribute value, then "|", then the description.
				// createSAPRole builds the role from it, and the row shows the role's name and
				// description while keeping the role itself as the row object.
				String formattedRole = directoryObject.getAttributeValue(searchRequest.getSortAttribute());
				formattedRole = formattedRole + "|" + directoryObject.getAttributeValue("description");
				final SAPRole sapRole = AbstractITIMManagerFactory.getFactory().createSAPRole(formattedRole);
				model.addRow(new Object[] { sapRole.getName(), sapRole.getDescription() }, sapRole);
			}
		}
	}
	
	/**
	 * Collapses each run of '*' into a single star and then trims surrounding whitespace, so "
	 * a**b*** " becomes "a*b*".
	 */
	private String massageSearchString(String filterStr) {
		final char[] filter = filterStr.toCharArray();
		boolean starring = false;
		final StringBuilder builder = new StringBuilder(filter.length);
		for (int i = 0; i < filter.length; i++) {
			switch (filter[i]) {
			case '*':
				if (!starring) {
					starring = true;
					builder.append(filter[i]);
				}
				break;
			default:
				// Any other character ends a run, so a later star is kept again.
				starring = false;
				builder.append(filter[i]);
				break;
			}
		}
		return builder.toString().trim();
	}

	// Escapes LDAP filter special characters; '*' is kept so it still works as a wildcard
	private String escapeFilterValue(String value) {
		// Each backslash, parenthesis or NUL is replaced by a backslash and its two hex digits, so
		// "a\b(" becomes "a\5cb\28".
		if (value == null) {
			return null;
		}
		final StringBuilder escaped = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			final char c = value.charAt(i);
			switch (c) {
			case '\\':
				escaped.append("\\5c");
				break;
			case '(':
				escaped.append("\\28");
				break;
			case ')':
				escaped.append("\\29");
				break;
			case '\0':
				escaped.append("\\00");
				break;
			default:
				escaped.append(c);
				break;
			}
		}
		return escaped.toString();
	}
}
