/*
 * Opens the search of a credential filter page and turns each credential found into a table row.
 * The view is looked up once in the session under the ID the listener was built with.
 * getSearchParameters packs three values in a fixed order: the account text, the service text and
 * a business unit. getSearchString and performSearch read them back by position. After a search,
 * the results are handed to the details link of the first hyperlink column, when that link has a
 * CredentialDetailsLinkListener.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.api.pim.CredentialLease;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.view.pim.AdvancedCredentialSearchView;
import com.ibm.itim.ui.view.pim.CredentialFilterView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpSession;

/**
 * Find of the credential vault page: the credentials whose name matches the account text and whose
 * service matches the service text ("*" any text), in the business unit the page is scoped by.
 */
public class CredentialFilterFindListener extends AbstractFilterFindListener {
	private static final long serialVersionUID = 1L;

	/** The session name of the page's view, read on the first command. */
	private final String viewId;

	public CredentialFilterFindListener(String viewId) {
		this.viewId = viewId;
	}

	/**
	 * _view is set only while it is null. If the session holds nothing under viewId, it stays null
	 * and the lookup runs again on the next command.
	 */
	public void commandPerformed(CommandEvent ce) {
		if (_view == null) {
			SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(ce.getTriggerContext());
			_view = (CredentialFilterView) wrapper.getAttribute(viewId);
		}
		super.commandPerformed(ce);
	}

	/**
	 * The array order is a contract: index 0 is the account, index 1 the service, index 2 the
	 * business unit. getSearchString and performSearch cast by these positions, so reordering
	 * breaks both.
	 */
	protected Object[] getSearchParameters(WComponent eventSource, TriggerContext tc) {
		String account = text(eventSource, CredentialFilterView.ID_ACCOUNT_TEXT_INFO);
		String service = text(eventSource, CredentialFilterView.ID_SERVICE_TEXT_INFO);
		// the advanced search's business unit of the services, when it is chosen there
		AdvancedCredentialSearchView advanced = AdvancedCredentialSearchView.get(SessionWrapperUtils.getSessionWrapper(tc));
		WComboBox services = advanced == null ? null
				: (WComboBox) eventSource.getAWPage().findComponentById(advanced.getServiceFilterComboId());
		// The advanced search's business unit wins only when its service filter combo is found on
		// the page and has index 2 selected. Any other index, or no advanced search in the
		// session, falls through to the view's scoped unit.
		if (services != null && services.getSelectedIndex() == 2) {
			return new Object[] { account, service, advanced.getSelectedServiceBusinessUnit() };
		}
		return new Object[] { account, service, ((CredentialFilterView) _view).getScopedByBusinessUnit() };
	}

	/**
	 * A missing entry, null text and whitespace-only text all become "*". Other text is trimmed,
	 * so "  abc " gives "abc" and "   " gives "*".
	 */
	private static String text(WComponent source, String id) {
		WTextEntry entry = (WTextEntry) source.getAWPage().findComponentById(id);
		String text = entry == null || entry.getText() == null ? "" : entry.getText().trim();
		return text.length() == 0 ? "*" : text;
	}

	protected String getSearchString(Object[] searchParams) {
		return (String) searchParams[0];
	}

	/**
	 * Builds the columns in order: the selectable flag, the name as a displayable value, then
	 * description, user ID, service name, business unit name and lessee. A missing business unit
	 * gives "".
	 */
	public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException {
		Credential credential = (Credential) data;
		List<CredentialLease> leases = credential.getCredentialLease();
		// Only the first lease counts. With no leases the checked-out column is "".
		String checkedOutBy = leases.isEmpty() ? "" : leases.get(0).getLessee().getName();
		return new Object[] { isSelectable(credential), new DisplayableValue<Credential>(credential.getName(), credential, true),
				credential.getDescription(), credential.getUserID(), credential.getServiceName(),
				credential.getBusinessUnit() == null ? "" : credential.getBusinessUnit().getName(), checkedOutBy };
	}

	public List performSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException {
		return modelFactory.getCredentialManager((HttpSession) tc.getSession()).searchCredentials((String) searchParams[0],
				(String) searchParams[1], (com.ibm.itim.ui.api.BusinessUnit) searchParams[2]);
	}

	/** The details link of the results gets the credentials found. */
	protected void doAfterSearch(List resultList, TriggerContext tc) throws ITIMUIException {
		// When there are no hyperlink cells, or the first cell has another kind of listener, the
		// results are not passed on.
		HyperlinkTableCell[] cells = _view.getResultsView().getHyperlinkCells();
		if (cells != null && cells[0] != null && cells[0].getListener() instanceof CredentialDetailsLinkListener) {
			((CredentialDetailsLinkListener) cells[0].getListener()).setCredentialList(resultList);
		}
	}
}
