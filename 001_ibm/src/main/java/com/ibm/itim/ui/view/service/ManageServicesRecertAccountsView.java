package com.ibm.itim.ui.view.service;

import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;

import java.util.Locale;

/** The accounts on one service offered for recertification. */
public class ManageServicesRecertAccountsView extends ManageServicesAccountsView {

	public ManageServicesRecertAccountsView(SessionWrapper wrapper, Locale locale, Service service) throws ITIMUIException {
		super(wrapper, locale, service);
		setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_SERVICES"),
				NLSUtils.getTitle(locale, "RECERTIFY_ACCOUNTS")));
		setInstructionKey("MANAGE_SERVICES_RECERT_ACCOUNTS");
	}

	protected String getRendererClassName() {
		return "com.ibm.itim.ui.renderer.ManageServiceRecertAccountsTableCellRenderer";
	}
}
