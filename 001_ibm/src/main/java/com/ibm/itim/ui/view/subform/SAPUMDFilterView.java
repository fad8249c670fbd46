/*
 * Sets up the system-alias search of the SAP user mapping sub-form on FilterView's fields. It adds
 * one results column and makes a single SAPUMDFilterListener serve as the find, OK and close
 * listener. getSearchInfo reads the typed alias from the filter page stored in the session.
 */
package com.ibm.itim.ui.view.subform;

import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.listeners.SAPUMDFilterListener;
import com.ibm.itim.ui.listener.TableModelSelectionListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.WTextEntry;

/** System picker of the SAP user mapping sub-form: the systems found by alias; one listener handles find, OK and close. */
public class SAPUMDFilterView extends FilterView {

	public SAPUMDFilterView(SessionWrapper wrapper) {
		super(wrapper);
		resultsTableModel.addColumn(JspUtils.getText(locale, "SYSTEM_ALIAS"));
		SAPUMDFilterListener listener = new SAPUMDFilterListener(wrapper, this);
		findListener = listener;
		okListener = listener;
		closeListener = listener;
		// Hands the selection listener the filter page's name and the ID of its OK button.
		resultsTableModel.addListSelectionListener(new TableModelSelectionListener("id_filter_pagename",
				new String[] { "id_filter_ok" }));
	}

	public void setTitle(String groupKey, String taskKey) {
		String title = NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, taskKey),
				NLSUtils.getTitle(locale, "CUSTOM_FORM_SAPUMD_FILTER"));
		// A group key adds its portfolio in front of the task → filter title.
		this.title = groupKey == null ? title : NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, groupKey), title);
	}

	public String getDescriptionKey() {
		return "CUSTOM_FORM_SAPUMD_FILTER";
	}

	public String getResultsTitle() {
		return "CUSTOM_FORM_SAPUMD_FILTER_RESULTS";
	}

	public String getResultsDescriptionKey() {
		return "CUSTOM_FORM_SAPUMD_FILTER_RESULTS";
	}

	public String getCloseLabelKey() {
		return "CANCEL";
	}

	/** The alias text of the filter page. */
	public String getSearchInfo() {
		// Expects the filter page to be stored under "id_filter_pagename". A null entry text gives
		// "".
		AWPage page = (AWPage) wrapper.getAttribute("id_filter_pagename");
		String text = ((WTextEntry) page.findComponentById(getSearchInfoId())).getText();
		return text == null ? "" : text;
	}
}
