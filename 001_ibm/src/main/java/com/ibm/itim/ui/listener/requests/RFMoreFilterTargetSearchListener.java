package com.ibm.itim.ui.listener.requests;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.requests.RequestFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.List;
import java.util.logging.Logger;

/**
 * Request Filter Target Search Listener.
 * <p>
 * This listener is triggered when a search action is fired from a resultsview jsp
 * The listener identifies which results item was selected and stores it in the filterview.
 * 
 *  
 */

public class RFMoreFilterTargetSearchListener extends RFTargetSearchListener {

	/**
	 * Search types 0, 2 and 3 are handled below. Any other type changes nothing in the view and
	 * still forwards back to the filter page.
	 */
	public RFMoreFilterTargetSearchListener(RequestFilterView filterView, int searchType, boolean checkACIs) throws ITIMUIException {
		super(filterView, searchType, checkACIs);
	}

	// The log
	private static Logger log = Logger.getLogger(RFMoreFilterTargetSearchListener.class.getPackage().getName());
	/** 
	 * This method processes the selected target item from the 'Search Results' JSP.
	 * It takes the selected item from the results list and stores it in the filter view.
	 * @param CommandEvent - command event to grab panel info from
	 *
	 */
	protected void processSelectedTarget(CommandEvent ce) throws ITIMUIException {
		// Expects at least one selected result. Only the first entry is used, because each "More
		// filter" field holds a single target.
		List targetList = getSelectedResultsList(wrapper_);
		AWPage page = null;
		WButton clearButton = null;
		switch (searchType) {
			// "Submitted for" person
			case 0 :
				Person person = (Person) targetList.get(0);
				Person current = (Person) filterView_.getMoreSubmitForTarget();
				// The stored name and target are replaced only when the new pick differs, so
				// reselecting the current target leaves the view untouched.
				if (!person.equals(current)) {
					filterView_.setMoreSubmitForTargetName(person.getName());
					filterView_.setMoreSubmitForTarget(person);
				}

				page = (AWPage) wrapper_.getAttribute(filterView_.getPageName());
				// Enable the Clear button
				clearButton = (WButton) page.findComponentById(filterView_.getSubmitForClearId());
				// Picking a person or an account enables both the "submitted for" and "submitted
				// by" Clear buttons.
				clearButton.setEnabled(true);
				clearButton = (WButton) page.findComponentById(filterView_.getSubmitByClearId());
				clearButton.setEnabled(true);
				break;

			// Service
			case 2 :
				Service service = (Service) targetList.get(0);
				Service oldService = (Service) filterView_.getMoreServiceTarget();
				if (!service.equals(oldService)) {
					filterView_.setMoreServiceTargetName(service.getName());
					filterView_.setMoreServiceTarget(service);
				}

				page = (AWPage) wrapper_.getAttribute(filterView_.getPageName());
				clearButton = (WButton) page.findComponentById(filterView_.getMoreServicesClearId());
				clearButton.setEnabled(true);
				break;

			// "Submitted by" account
			case 3 :
				Account user = (Account) targetList.get(0);
				Account oldChoice = (Account) filterView_.getMoreSubmitByTarget();
				if (!user.equals(oldChoice)) {
					// Accounts are shown by their user ID, not by a name.
					filterView_.setMoreSubmitByTargetName(user.getUserId());
					filterView_.setMoreSubmitByTarget(user);
				}
				page = (AWPage) wrapper_.getAttribute(filterView_.getPageName());
				clearButton = (WButton) page.findComponentById(filterView_.getSubmitForClearId());
				clearButton.setEnabled(true);
				clearButton = (WButton) page.findComponentById(filterView_.getSubmitByClearId());
				clearButton.setEnabled(true);
				break;

			default :
				break;
		}

		//return to calling page with populated fields
		setForward(ce, "/jsp/requests/request_filter.jsp");
	}
}
