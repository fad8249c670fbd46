/*
 * Holds one SAP user mapping while its page edits the user name. updateSAPMapping builds a new
 * mapping from the old mapping's system alias and the typed name. It then puts the new mapping in
 * the old one's place in the table of the SAPUMDView stored under "subform_sapumd_session_id". set
 * and unset add and remove the view, its listener and the page.
 */
package com.ibm.itim.ui.view.subform;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.SAPUMDMapping;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.listeners.SAPUMDListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.io.Serializable;
import java.util.List;

/** One mapping of the SAP user mapping sub-form (sapumd_mapping.jsp): the user name on its system. */
public class SAPUMDMappingView implements Serializable {

	public static final String SESSION_ID = "subform_sapmapping_session_id";
	public static final String PAGE_NAME = "id_sapmapping_pagename";

	private final SessionWrapper wrapper;
	private final boolean readOnly;
	private final SAPUMDListener listener;
	private SAPUMDMapping sapMapping;
	private String title;

	public SAPUMDMappingView(SessionWrapper wrapper, boolean readOnly, SAPUMDListener listener) {
		this.wrapper = wrapper;
		this.readOnly = readOnly;
		this.listener = listener;
	}

	public void setTitle(String groupKey, String taskKey) {
		java.util.Locale locale = wrapper.getSession() == null ? null
				: (java.util.Locale) wrapper.getSession().getAttribute("browserLocale");
		title = NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, taskKey), NLSUtils.getTitle(locale, "CUSTOM_FORM_SAPUMD_MAPPING"));
		if (groupKey != null) {
			title = NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, groupKey), title);
		}
	}

	public void setSAPMapping(SAPUMDMapping sapMapping) {
		this.sapMapping = sapMapping;
	}

	/** The page's user name replaces the mapping's in the sub-form's table (the mapping keeps its system). */
	public void updateSAPMapping() {
		AWPage page = (AWPage) wrapper.getAttribute(PAGE_NAME);
		// When the view is read-only or no page is stored, the mapping and the table stay
		// unchanged.
		if (readOnly || page == null) {
			return;
		}
		String username = ((WTextEntry) page.findComponentById("id_sapmapping_username")).getText();
		SAPUMDView umdView = (SAPUMDView) wrapper.getAttribute("subform_sapumd_session_id");
		ItimExtendedTableModel model = (ItimExtendedTableModel) wrapper.getAttribute(umdView.getTableModelId());
		// Edits a clone of the model's list, which is then passed to reloadTable.
		List mappings = (List) model.getAllObjects().clone();
		// The old mapping's position must be found before sapMapping is replaced below.
		int index = mappings.indexOf(sapMapping);
		// The new mapping's text is alias|name: alias "PRD" and typed " user1 " give "PRD|user1".
		// A null name gives "PRD|".
		sapMapping = AbstractITIMManagerFactory.getFactory().createSAPUMDMapping(
				sapMapping.getSystemAlias() + "|" + (username == null ? "" : username.trim()));
		// When the old mapping is not in the table, the field still holds the new mapping, but the
		// table is not reloaded.
		if (index >= 0) {
			mappings.set(index, sapMapping);
			umdView.reloadTable(mappings);
		}
	}

	public void set() {
		wrapper.setAttribute(SESSION_ID, this);
		wrapper.setAttribute("id_sapmapping_listener", listener);
	}

	public void unset() {
		wrapper.removeAttribute(SESSION_ID);
		wrapper.removeAttribute("id_sapmapping_listener");
		wrapper.removeAttribute(PAGE_NAME);
	}
}
