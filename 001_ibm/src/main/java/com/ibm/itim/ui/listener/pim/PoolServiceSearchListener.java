package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.service.ServiceFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.pim.CredentialPoolView;
import com.ibm.itim.ui.view.service.ServiceFilterView;
import com.ibm.psw.wcl.core.CommandEvent;

/**
 * The Search button of a credential pool's service: keeps the pool's page and opens the service
 * search, whose OK and Cancel go to PoolSelectServiceListener (which puts the service chosen on
 * the pool and returns to its page).
 */
public class PoolServiceSearchListener extends ITIMListener {
	private static final long serialVersionUID = 1L;

	private final CredentialPoolView view;

	public PoolServiceSearchListener(CredentialPoolView view) {
		this.view = view;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		try {
			sessionWrapper.pushState();
			ServiceFilterView services = new ServiceFilterView(sessionWrapper, locale);
			services.setTitle(NLSUtils.getArrowed(locale, view.getTitle(), NLSUtils.getTitle(locale, "SELECT_SERVICE")));
			services.setInstructionArgs(new String[] { NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") });
			services.setFindListener(new ServiceFilterFindListener(services));
			PoolSelectServiceListener select = new PoolSelectServiceListener(view);
			services.setSelectCommandInfos(select, select);
			services.getResultsView().setSelectionMode("single");
			services.doFinalSetup();
			services.clearPage();
			services.set();
			setForward(ce, services.getUrl());
		} catch (ITIMUIException e) {
			forwardToErrorPage(ce, e);
		}
	}
}
