/*
 * Sets up the search page that lists the access control items of one business unit, along with the
 * commands on its results. The constructor titles the page, attaches the find listener, builds the
 * result commands through setupButtons and places itself in the session map under
 * view.manage_acis, the same name the static get reads. The results' hyperlink cells and all five
 * commands go to one ManageAccessControlsListener, and the get...Command methods expose the ids
 * the commands are registered under. The business unit can be replaced through setBusinessUnit.
 */
package com.ibm.itim.ui.view.security;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.security.ManageAccessControlsFindListener;
import com.ibm.itim.ui.listener.security.ManageAccessControlsListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.itim.ui.view.FilterResultsPageView;

import java.util.Locale;

/** Manage Access Controls: the access control items of a business unit, found by name, and their commands. */
public class ManageAccessControlsView extends AbstractFilterPageView {

	private static final String ID = "view.manage_acis";
	private static final String CREATE = "id_manage_aci_create";
	private static final String CHANGE = "id_manage_aci_change";
	private static final String DELETE = "id_manage_aci_delete";
	private static final String OWNERS = "id_manage_aci_owners";
	private static final String BUSINESS_UNIT = "id_manage_aci_business_unit";

	private BusinessUnit businessUnit;

	public static FilterResultsPageView get(SessionWrapper wrapper) {
		// Reads the session attribute named ID and casts it to FilterResultsPageView; a null
		// attribute is returned as null.
		return (FilterResultsPageView) wrapper.getAttribute(ID);
	}

	public ManageAccessControlsView(SessionWrapper wrapper, Locale locale, BusinessUnit businessUnit) {
		super(wrapper, locale);
		this.businessUnit = businessUnit;
		// The title is the security portfolio heading and the task title, joined by
		// NLSUtils.getArrowed.
		setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "SET_SYSTEM_SECURITY"),
				NLSUtils.getTitle(locale, "MANAGE_ACI")));
		setInstructionKey("MANAGE_ACIS");
		setFindListener(new ManageAccessControlsFindListener(this));
		setupButtons();
		_sessionObjectsMap.put(ID, this);
	}

	/** The commands on the results; they act on the chosen business unit. */
	public void setupButtons() {
		// A single listener instance serves the link cells and every command below.
		ManageAccessControlsListener listener = new ManageAccessControlsListener(this);
		_resultsView.setHyperlinkCells(new HyperlinkTableCell[] { new HyperlinkTableCell(listener) });
		// Each command's mode sets when it is enabled. Create, owners and change business unit are
		// always enabled, change needs exactly one selected row, and delete needs a selection.
		_resultsView.setCommandInfos(new CommandInfo[] {
				new CommandInfo(CREATE, "CREATE", listener, CommandInfo.MODE_ENABLE_ALWAYS),
				new CommandInfo(CHANGE, "CHANGE", listener, CommandInfo.MODE_ENABLE_SINGLE_SELECT),
				new CommandInfo(DELETE, "DELETE", listener, CommandInfo.MODE_ENABLE_SELECTION),
				new CommandInfo(OWNERS, "ACI_OWNERS", listener, CommandInfo.MODE_ENABLE_ALWAYS),
				new CommandInfo(BUSINESS_UNIT, "CHANGE_BUSINESS_UNIT", listener, CommandInfo.MODE_ENABLE_ALWAYS) });
		// Multiple selection lets DELETE act on several rows, while CHANGE stays limited to one
		// row by its mode.
		_resultsView.setSelectionMode("multiple");
	}

	protected String[] getTableColumnKeys() {
		// The keys are listed in column order, with the selection column first.
		return new String[] { "SELECTABLE", "NAME", "PROTECTION_CATEGORY", "OBJECT_CLASS" };
	}

	public BusinessUnit getBusinessUnit() {
		return businessUnit;
	}

	public void setBusinessUnit(BusinessUnit businessUnit) {
		this.businessUnit = businessUnit;
	}

	public String getCreateCommand() {
		return CREATE;
	}

	public String getChangeCommand() {
		return CHANGE;
	}

	public String getDeleteCommand() {
		return DELETE;
	}

	public String getOwnersCommand() {
		return OWNERS;
	}

	public String getBusinessUnitCommand() {
		return BUSINESS_UNIT;
	}

	public String getPageName() {
		return "pagename.manage_acis";
	}

	/** The shared search results page, unless a URL was set. */
	public String getUrl() {
		String url = super.getUrl();
		return url != null ? url : "/jsp/common/filter_results.jsp";
	}
}
