package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.service.ARDetailsView;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.HashSet;
import java.util.List;

/**
 * The service search of an adoption rule's targets: the services the rule already has cannot be
 * chosen again.
 */
public class AdoptionPolicyServiceFilterFindListener extends ServiceFilterFindListener {

	private static final long serialVersionUID = 1L;

	public List performSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException {
		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(tc);
		ARDetailsView details = (ARDetailsView) wrapper.getAttribute("ardetails.sessionid");
		setUnselectableSet(new HashSet(details.getNotebookServicesTableModel().getAllObjects()));
		return super.performSearch(searchParams, tc);
	}
}
