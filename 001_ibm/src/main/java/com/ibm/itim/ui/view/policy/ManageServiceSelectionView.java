/*
 * Sets up the service selection policy search page, with all the work done in the constructor. It
 * gives the page a two-entry criteria list with the first entry chosen and a find listener. It
 * adds create, change and delete listeners that each receive this view, and allows multiple
 * selection on the results. One change listener serves both the name link and the change command.
 */
package com.ibm.itim.ui.view.policy;

import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.policy.ChangeServiceSelectionPolicyListener;
import com.ibm.itim.ui.listener.policy.CreateServiceSelectionPolicyListener;
import com.ibm.itim.ui.listener.policy.DeleteServiceSelectionPolicyListener;
import com.ibm.itim.ui.listener.policy.ManageServiceSelectionFindListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Locale;

/**
 * Manage service selection policies: search by policy name or business unit; create, change (also
 * by the name link) and delete the policies found.
 */
public class ManageServiceSelectionView extends AbstractFilterPageView {

	public ManageServiceSelectionView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		setUrl("/jsp/policy/ManageServiceSelection.jsp");
		setTitle("MANAGE_POLICIES", "MANAGE_SERVICE_SELECTION_POLICIES", null); // as the other policies' searches
		DefaultExtendedListModel criteria = new DefaultExtendedListModel();
		// Entries are plain localized strings rather than DisplayableValue pairs, so each holds
		// only its display text and no separate key.
		criteria.addElement(NLSUtils.getText(locale, "SERVICE_SELECTION_POLICY"));
		criteria.addElement(NLSUtils.getText(locale, "BUSINESS_UNIT"));
		criteria.setSelectionInterval(0, 0, null);
		setCriteriaListModel(criteria);
		setFindListener(new ManageServiceSelectionFindListener(this));
		ChangeServiceSelectionPolicyListener change = new ChangeServiceSelectionPolicyListener(this);
		_resultsView.setHyperlinkCells(new HyperlinkTableCell[] { new HyperlinkTableCell(change) });
		// By their modes, create is always enabled, change needs exactly one selected row and
		// delete accepts any selection.
		_resultsView.setCommandInfos(new CommandInfo[] {
				new CommandInfo("id_manage_service_selection_create", "CREATE", new CreateServiceSelectionPolicyListener(this), CommandInfo.MODE_ENABLE_ALWAYS),
				new CommandInfo("id_manage_service_selection_change", "CHANGE", change, CommandInfo.MODE_ENABLE_SINGLE_SELECT),
				new CommandInfo("id_manage_service_selection_delete", "DELETE", new DeleteServiceSelectionPolicyListener(this), CommandInfo.MODE_ENABLE_SELECTION) });
		// Allows several selected rows, which delete's selection mode accepts.
		_resultsView.setSelectionMode("multiple");
	}

	protected String[] getTableColumnKeys() {
		return new String[] { "SELECTABLE", "NAME", "DESCRIPTION", "SERVICE_TYPE", "BUSINESS_UNIT", "STATUS" };
	}

	public String getPageName() {
		return "pagename.manage_service_selection";
	}
}
