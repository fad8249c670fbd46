package com.ibm.itim.ui.listener.group;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.container.BusinessUnitFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.itim.ui.view.group.GroupCreateView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Listener to handle a Business Unit search selection to choose the business
 * unit for a group during creation.
 * 
 */
public class GroupBusinessUnitSearchListener extends ITIMListener {

	/**
	 * The create view the selection listener returns to once a business unit is chosen.
	 */
	private GroupCreateView view;

	private static Logger log = Logger
			.getLogger(GroupBusinessUnitSearchListener.class.getPackage()
					.getName());

	private static final String COPYRIGHT = "IBM Confidential - OCO Source "
			+ "Materials (C) COPYRIGHT IBM Corp. 2006 The source code for "
			+ "this program is not published or otherwise divested of its "
			+ "trade secrets, irrespective of what has been deposited with "
			+ "the U.S. Copyright Office.";

	/*
	 * Listener that handles the business unit chosen from the search results.
	 */
	private GroupSearchBusinessUnitSelectListener businessUnitSelectListener = null;

	/**
	 * Creates an instance of the listener for the given view.
	 * 
	 * @param view
	 */
	public GroupBusinessUnitSearchListener(GroupCreateView view) {

		this.view = view;
	}

	@Override
	public void commandPerformed(final CommandEvent ce) {

		// The inherited handling runs first, before this listener touches the session or builds
		// the next page.
		super.commandPerformed(ce);

		// Any ITIMUIException in the steps below skips the forward. The user then gets only the
		// logged error message. State pushed before the failure stays pushed.
		try {

			String forwardUrl = null;

			// Push current state for back navigation
			sessionWrapper.pushState();

			// create a new container filter view for that next page needed.
			BusinessUnitFilterView nextPageView = new BusinessUnitFilterView(
					sessionWrapper, locale);

			// create a new business unit selector listener to handle the view
			// for business unit search results and set the calling view on it.
			businessUnitSelectListener = new GroupSearchBusinessUnitSelectListener(
					view);

			// Set define data on business_unit_filter.jsp page.
			nextPageView.setTitle(
					null,
					NLSUtils.getPortfolio(locale, "MANAGE_GROUPS"),
					NLSUtils.getTitle(locale,
							"BUSINESS_UNIT_SEARCH"));

			nextPageView.setInstructionKey(NLSUtils.getInstruction(
					locale, "BUSINESS_UNIT_SEARCH"));

			// The instruction text takes the SEARCH_BEHAVIOR text as its single argument.
			nextPageView
					.setInstructionArgs(new String[] { NLSUtils
							.getInstruction(locale, "SEARCH_BEHAVIOR") });

			// Make the find listener the class that handles the intentional
			// search
			// request.
			nextPageView.setFindListener(new BusinessUnitFilterFindListener(
					nextPageView));

			// set the places where control will go after selection has
			// occurred/is complete
			nextPageView.setSelectCommandInfos(businessUnitSelectListener,
					businessUnitSelectListener);

			// Activate the page
			nextPageView.clearPage();
			// Final setup happens after every setter above and before set(), so the page is
			// complete when activated.
			nextPageView.doFinalSetup();
			nextPageView.set();

			forwardUrl = "/jsp/container/business_unit_filter.jsp";

			// Forward to filter search page
			if (forwardUrl != null)
				super.setForward(ce, forwardUrl);

		} catch (ITIMUIException e) {

			// No forward is set on this path.
			log.log(Level.SEVERE, e.getMessageKey(), e);
			this.addMessageInfoForException(e, locale);

		}
	}
}
