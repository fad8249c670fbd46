package com.ibm.itim.ui.listener.access;

import com.ibm.itim.ui.api.AccessDefinition;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.access.AccessDetailsView;
import com.ibm.itim.ui.view.access.RequestAccessSelectAccessView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.List;

/**
 * A link of an access search's results: shows the details of the access of the link's row (its
 * description holds the row index), from the given list or else the results of the request-access
 * search page in the session.
 */
public class AccessDetailsLinkListener extends ITIMListener {

	private String title;

	private String backUrl;

	private List accesses;

	public AccessDetailsLinkListener(String title, String backUrl, List accesses) {
		this.title = title;
		this.backUrl = backUrl;
		this.accesses = accesses;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		int index = Integer.parseInt(((WHyperlink) ce.getSource()).getDescription());
		Object row = accesses != null ? accesses.get(index)
				: ((RequestAccessSelectAccessView) sessionWrapper.getAttribute(RequestAccessSelectAccessView.SESSION_ID))
						.getResultsView().getTableModel().get(index);
		AccessDetailsView view = new AccessDetailsView(sessionWrapper, locale, title, (AccessDefinition) row,
				new BackListener(backUrl));
		view.set();
		setForward(ce, view.getUrl());
	}
}
