package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WContainer;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ForwardListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AdvancedSearchLDAPFilterView;
import com.ibm.itim.ui.view.account.AbstractAccountFilterView;
import com.ibm.itim.ui.view.account.AdvancedAccountSearchView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>
 * AccountFilterAdvancedListener is a listener class that assumes responsibility
 * for handling page navigation and related UI operations that occur when the
 * advanced search capability for accounts is invoked from within the account
 * filter view
 * </p>
 * 
 * @see AbstractAccountFilterView
 * @see AdvancedAccountSearchView
 * @see AdvancedSearchLDAPFilterView
 */
public class AccountFilterAdvancedListener extends ITIMListener {
	private static final Logger LOGGER = Logger.getLogger(AccountFilterAdvancedListener.class
			.getPackage().getName());
	/**
	 * The filter view that opened the advanced search. Its title, URL and find listener are reused
	 * to build the LDAP filter page and its Cancel target.
	 */
	private AbstractAccountFilterView _view;

	/**
	 * Constructs a listener object for handling the proper page navigation and
	 * related UI operations for the scenarios associated with invoking the
	 * advanced search capability for accounts from within the account filter
	 * view.
	 * 
	 * @param view
	 *            The view to associate with this listener.
	 */
	public AccountFilterAdvancedListener(final AbstractAccountFilterView view) {
		_view = view;
	}

	/**
	 * <p>
	 * There are two scenarios associated with invoking the advanced search for
	 * accounts capability from within the filter view:
	 * </p>
	 * 
	 * <li>1.) The advanced search view is not available yet</li>
	 * 
	 * <p>
	 * In this case, the user is trying to come up with a filter from scratch.
	 * Navigate to the form page of the advanced search view, which will give
	 * the user the ability to enter specific search criteria.
	 * </p>
	 * 
	 * <li>2.) The advanced search view is already available</li>
	 * 
	 * <p>
	 * If the 'wasLastSearchFromFilterPage' property is set, the last search was
	 * made from the LDAP filter page of advanced search. The LDAP filter page is
	 * set up again with the previous filter and the user is sent there.
	 * </p>
	 * 
	 * <p>
	 * If the 'wasLastSearchFromFilterPage' property is not set, the last search
	 * was made from the form page of advanced search. Simply navigate back to
	 * that form page.
	 * </p>
	 */
	public void commandPerformed(final CommandEvent ce) {
		super.commandPerformed(ce);

		try {
			AdvancedAccountSearchView view;
			view = AdvancedAccountSearchView.get(sessionWrapper);
			String forwardUrl = null;
			// A null view means no advanced search has been made in this session yet, so a fresh
			// form page is built.
			if (view == null) {
				// the advanced search view is not available
				// the user did not do an advanced search
				// yet - we can assume that the user is
				// trying to craft a filter from scratch
				// via the advanced search form which
				// lists out fields for entering input criteria
				view = new AdvancedAccountSearchView(sessionWrapper, locale);
				// The new view is tied to the filter view, then filled with the form fields and
				// attribute names, cleared, and only then registered with set().
				view.initForAccountFilter(_view);
				view.loadFormForSearchAttributes((HttpServletRequest) ce.getTriggerContext()
						.getRequest());
				view.loadAccountAttributeNames();
				view.clearPage();
				view.set();

				// The URL is read after set(), so it points at the view just registered.
				forwardUrl = view.getUrl();
			}
			else {
				// the advanced search view is available
				// the user has performed an advanced search
				// previously

				if (view.wasLastSearchFromFilterPage()) {
					// last search was from the LDAP filter
					// view within advanced search,
					// set up that view again with the
					// filter of the previous search
					forwardUrl = setupLDAPFilterView(view, (HttpServletRequest) ce
							.getTriggerContext().getRequest());
				}
				else {
					// last search was from the form
					// view - we can assume that the
					// user wants to go back to the
					// form page of advanced search
					forwardUrl = view.getUrl();
				}
			}

			// finally set the forward URL
			setForward(ce, forwardUrl);
		} catch (ITIMUIException e) {
			// Any failure while building either page sends the user to the error page instead of
			// forwarding.
			forwardToErrorPage(ce, e);
		}
	}

	/**
	 * Builds the LDAP filter page, preloaded with the last filter, and returns its URL. As a side
	 * effect it resets the advanced form, so the "search fields" button leads to a blank form that
	 * still lists the owners chosen earlier.
	 */
	private String setupLDAPFilterView(final AdvancedAccountSearchView advancedView,
			final HttpServletRequest request) throws ITIMUIException {
		AdvancedSearchLDAPFilterView view = new AdvancedSearchLDAPFilterView(sessionWrapper, locale);

		view.setTitle(NLSUtils.getArrowed(locale, _view.getTitle(), NLSUtils.getTitle(locale,
				"ENTER_SEARCH_FILTER")));
		view.setInstructionKey("ADVANCED_ACCOUNT_LDAP_SEARCH");
		view.setSubmitListener(_view.getFindListener());
		// Cancel goes back to the account filter view. The search fields button goes to the
		// advanced form page.
		view.setCancelListener(new BackListener(_view.getUrl()));
		view.setSearchFieldsButtonVisible(true);
		view.setSearchFieldsListener(new ForwardListener(advancedView.getUrl()));
		// The filter from the previous advanced search is shown again for editing.
		view.setDefaultFilter(advancedView.getLastSearchFilter());

		view.clearPage();
		view.set();

		// reset the advanced search form
		advancedView.clearPage();
		// The form is reloaded from the current request after clearPage() has emptied it.
		advancedView.loadFormForSearchAttributes(request);
		advancedView.setMoreFieldsContainer(new WContainer());

		// reset the selection of static selection list form elements
		// to the first entry
		advancedView.getStatusListModel().setSelectionInterval(0, 0, null);
		advancedView.getComplianceListModel().setSelectionInterval(0, 0, null);

		/*
		 * The owner list model might be returned to its default state
		 * (empty model). We want to keep that contents so here create
		 * person models based on what is in the list model and then
		 * recreate the list model with the person models.
		 */
		Person[] personArray = new Person[advancedView.getOwnerListModel().getSize()];
		// Snapshot the owners before the model is replaced. Each element is a DisplayableValue
		// wrapping a Person. For example, two owners give an array of two and a new model of two
		// entries, labelled by name.
		for (int i = 0; i < advancedView.getOwnerListModel().getSize(); i++) {
			personArray[i] = (Person) ((DisplayableValue) advancedView.getOwnerListModel().getElementAt(i))
					.getValue();
		}
		// An empty string array gives an empty model that the loop below fills.
		DefaultExtendedListModel listModel = advancedView.createListModel(new String[0]);
		for(int i=0; i< personArray.length; i++) {
			listModel.addElement(new DisplayableValue<Person>(personArray[i].getName(), personArray[i]));
		}
		advancedView.setOwnerListModel(listModel);
		// Register the reset form again so the stored view holds the rebuilt owner list.
		advancedView.set();

		return view.getUrl();
	}
}
