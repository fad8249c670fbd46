package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AccessDefinition;
import com.ibm.itim.ui.api.AccessManager;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountManager;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.PersonManager;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Helper class for doing authorization checking and aborting the listener processing for
 * access control exceptions.
 * 
 */
public class ListenerACIHelper extends ITIMListener {
	/**
	 * The logger is named after the package, not the class, so it shares the package's logging
	 * configuration.
	 */
	private static final Logger LOGGER = Logger
			.getLogger(ListenerACIHelper.class.getPackage().getName());

	/**
	 * Constructor.
	 * 
	 * @param sessionWrapper The sessionWrapper object.
	 * @param locale The locale of the browser that made the request.
	 * @param modelFactory The model factory for interacting with the ITIM model.
	 */
	public ListenerACIHelper(SessionWrapper sessionWrapper, Locale locale,
			AbstractITIMManagerFactory modelFactory) {
		// These three inherited fields are all that the authorize and message methods read, so
		// they must be set here for those methods to work.
		super.sessionWrapper = sessionWrapper;
		super.locale = locale;
		super.modelFactory = modelFactory;
	}

	/**
	 * Authorizes the named operation for a list of accounts and throws an exception if none of
	 * the accounts are valid.  If some of the accounts are not authorized, remove these accounts
	 * from the list passed in and do not throw an exception.
	 * 
	 * @param accountList A list of accounts to check authorization against.
	 * @param operation The name of the operation to check.
	 * @param taskPortfolioKey Tms Id of the portfolio associated with the operation.
	 * @return The list of unauthorized accounts.
	 * @throws ITIMUIException If authorization fails for ALL of the accounts in the list.
	 */
	public List authorizeForAccounts(List accountList, String operation, String taskPortfolioKey)
			throws ITIMUIException {
		// The size is taken before authorizing so the result can be compared with it. If the
		// manager returns an empty list for an empty input, then 0 equals 0 and the
		// all-unauthorized error is thrown.
		int originalListSize = accountList.size();
		AccountManager accountManager = modelFactory.getAccountManager(sessionWrapper.getSession());
		List unauthorizedList = accountManager.authorize(accountList, operation);

		// Only a total failure throws. A partial failure trims accountList in place, so the caller
		// goes on with the authorized accounts, and the rejected ones are returned for the error
		// message.
		if (unauthorizedList.size() == originalListSize) {
			throw new ITIMUIException("ERROR_NOT_AUTHORIZED_ACCOUNT_ALL", new String[] {NLSUtils
					.getPortfolio(locale, taskPortfolioKey)});
		}
		else if (unauthorizedList.size() > 0) {
			// Remove all unauthorized accounts from the given accountList
			Set unauthorizedSet = new HashSet(unauthorizedList);
			// The set gives one hash lookup per element, and it depends on Account equality
			// matching the objects the manager returned. Removing through the iterator needs a
			// list that supports removal.
			for (Iterator it = accountList.listIterator(); it.hasNext();) {
				Account account = (Account) it.next();
				if (unauthorizedSet.contains(account)) {
					it.remove();
				}
			}
		}
		// The manager's own list is returned, not a new one.
		return unauthorizedList;
	}

	/**
	 * Authorizes deletion for a list of accesses and throws an exception if none of the
	 * accesses are valid.  If some of the accesses are not authorized, remove these accesses from
	 * the list passed in and do not throw an exception.
	 * 
	 * @param accessOwner The person for which the access is defined.
	 * @param accessDefList A list of accesses to check authorization against.
	 * @param taskPortfolioKey Tms Id of the portfolio associated with the operation.
	 * @return The list of unauthorized accesses.
	 * @throws ITIMUIException If authorization fails for ALL of the accesses in the list.
	 */
	public List<AccessDefinition> authorizeDeleteForAccesses(Person accessOwner,
			List<AccessDefinition> accessDefList, String taskPortfolioKey) throws ITIMUIException {
		// As in authorizeForAccounts, the size taken here is compared with the unauthorized count
		// to detect a total failure.
		int originalListSize = accessDefList.size();
		AccessManager accessManager = modelFactory.getAccessManager(sessionWrapper.getSession());
		// The operation is always "delete" here.
		List<AccessDefinition> unauthorizedList = accessManager.authorize(accessOwner, accessDefList,
				"delete");

		if (unauthorizedList.size() == originalListSize) {
			throw new ITIMUIException("ERROR_NOT_AUTHORIZED_ACCESS_ALL", new String[] {NLSUtils
					.getPortfolio(locale, taskPortfolioKey)});
		}
		else if (unauthorizedList.size() > 0) {
			// Remove all unauthorized accesses from the given access list
			Set<AccessDefinition> unauthorizedSet = new HashSet<AccessDefinition>(unauthorizedList);
			// This removes the rejected accesses from the caller's list in place. The list must
			// support iterator removal.
			for (Iterator<AccessDefinition> it = accessDefList.listIterator(); it.hasNext();) {
				AccessDefinition accessDef = it.next();
				if (unauthorizedSet.contains(accessDef)) {
					it.remove();
				}
			}
		}
		return unauthorizedList;
	}

	/**
	 * Authorizes the named operation for a list of people and throws an exception if none of
	 * the people are valid.  If some of the people are not authorized, remove these people
	 * from the list passed in and do not throw an exception.
	 * 
	 * @param personList A list of people to check authorization against.
	 * @param includeAccounts Indicates whether account authorization should also be checked.
	 * @param operation The operation to be authorized.
	 * @param taskPortfolioKey The tms id of the portfolio associated with the operation.
	 * @return The list of unauthorized people.
	 * @throws ITIMUIException If authorization fails for ALL of the people in the list.
	 */
	public List authorizeForPeople(List personList, boolean includeAccounts, String operation,
			String taskPortfolioKey) throws ITIMUIException {
		int originalListSize = personList.size();
		PersonManager personManager = modelFactory.getPersonManager(sessionWrapper.getSession());
		// In the first phase only person attributes are checked. Account checks below run only on
		// the people who pass.
		List unauthorizedList = personManager.authorize(personList, operation);

		if (unauthorizedList.size() == originalListSize) {
			throw new ITIMUIException("ERROR_NOT_AUTHORIZED_PERSON_ALL", new String[] {NLSUtils
					.getPortfolio(locale, taskPortfolioKey)});
		}
		else if (unauthorizedList.size() > 0) {
			// Remove all unauthorized people from the given person list
			Set unauthorizedSet = new HashSet(unauthorizedList);
			for (Iterator it = personList.listIterator(); it.hasNext();) {
				Person person = (Person) it.next();
				if (unauthorizedSet.contains(person)) {
					it.remove();
				}
			}
			// What's left in the person list are people whose attributes are authorized
			// for this operation.  If account authorization is needed, see what can or cannot
			// be authorized for this now smaller list of people.
		}
		// By this point personList holds only people whose attributes passed.
		if (includeAccounts) {
			AccountManager accountManager = modelFactory.getAccountManager(sessionWrapper
					.getSession());
			for (Iterator it = personList.listIterator(); it.hasNext();) {
				// No people on this list should have unauthorized person attributes.
				// Now, filter out people whose accounts are also unauthorized.
				Person person = (Person) it.next();
				List accountList = person.getAccounts();
				// Check if the authenticated user may search the owner's accounts
				if (!accountManager.authorizeAccountSearch(person)) {
					// This appends to the manager's returned list, so that list must be mutable.
					// It then holds the rejections from both phases.
					unauthorizedList.add(person);
					it.remove();
				}
				else if (accountManager.authorize(accountList, operation).size() > 0) {
					// Just get whether there are any unauthorized accounts.  Throw out the result.
					// If there are unauthorized accounts, remove the person.
					unauthorizedList.add(person);
					// Iterator removal keeps the loop valid while personList shrinks.
					it.remove();
				}
			}
		}
		// If everything is unauthorized because of the accounts, say so.
		if (unauthorizedList.size() == originalListSize) {
			String messageKey = (includeAccounts) ? ("ERROR_NOT_AUTHORIZED_PERSON_ACCOUNT_ALL")
					: ("ERROR_NOT_AUTHORIZED_PERSON_ALL");
			throw new ITIMUIException(messageKey,
					new String[] {NLSUtils.getPortfolio(locale, taskPortfolioKey)});
		}
		else if (unauthorizedList.size() > 0) {
			Set unauthorizedSet = new HashSet(unauthorizedList);
			for (Iterator it = personList.listIterator(); it.hasNext();) {
				Person person = (Person) it.next();
				if (unauthorizedSet.contains(person)) {
					it.remove();
				}
			}
			// What's left in the person list are people whose attributes and accounts are
			// authorized for this operation.
		}
		return unauthorizedList;
	}

	/**
	 * Adds an authorization exception message to the view for full accounts.
	 * If the unauthorized list of accounts has more than 10 items in it,
	 * show the total number of unauthorized accounts, rather than list them.
	 * 
	 * @param view The AbstractView of the page, either ConfirmationView or SuccessView.
	 * @param unauthorizedList The list of unauthorized Accounts.
	 * @param isByService True if the display is sorted by service.
	 * @param taskPortfolioKey Tms Id of the portfolio associated with the operation.
	 */
	public void addAuthorizationErrorForAccounts(AbstractPageView view, List unauthorizedList,
			boolean isByService, String taskPortfolioKey) {
		// Only these two views are accepted. Any other view throws before any message is built.
		if (!((view instanceof ConfirmationView) || (view instanceof SuccessView))) {
			throw new IllegalArgumentException();
		}
		// The threshold is inclusive. With 10 accounts each one is listed; with 11 the inset is
		// just "11".
		boolean showItems = (unauthorizedList.size() <= 10);
		String messageKey = (showItems) ? ("ERROR_NOT_AUTHORIZED_ACCOUNT_ITEMS")
				: ("ERROR_NOT_AUTHORIZED_ACCOUNT_NUMBER");
		String accountInset = null;
		if (showItems) {
			// When sorted by service, each bullet names the owner ("userid for owner"). Otherwise
			// it names the service ("userid on service").
			accountInset = (isByService) ? (getAccountForOwnerInset(unauthorizedList))
					: (getAccountOnServiceInset(unauthorizedList));
		}
		else {
			accountInset = String.valueOf(unauthorizedList.size());
		}
		String[] insets = {NLSUtils.getPortfolio(locale, taskPortfolioKey), accountInset};
		// Add the error message
		WMessageBox msgBox = null;
		if (view instanceof ConfirmationView) {
			msgBox = ((ConfirmationView) view).getMessageBox();
		}
		else if (view instanceof SuccessView) {
			msgBox = ((SuccessView) view).getMessageBox();
		}
		// Set as an error
		MessageInfo message = new MessageInfo(locale, messageKey, UIMessageResources.class
				.getName(), getTmsId(messageKey), 1, 0, insets, false);
		// A view without a message box silently drops the message.
		if (msgBox != null) {
			msgBox.addMessage(message);
		}
	}

	/**
	 * Adds an authorization exception message to the view for full people.
	 * If the unauthorizedList of people has more than 10 items in it,
	 * show the total number of unauthorized people rather than list them.
	 * 
	 * @param view The AbstractView of the page, either ConfirmationView or SuccessView.
	 * @param unauthorizedList The list of unauthorized Persons.
	 * @param includeAccounts true if account authorization is also checked.
	 * @param taskPortfolioKey Tms Id of the portfolio associated with the operation. 
	 */
	public void addAuthorizationErrorForPeople(AbstractPageView view, List unauthorizedList,
			boolean includeAccounts, String taskPortfolioKey) {
		// Unlike the accounts variant, this variant registers this listener as the view's message
		// producer and adds the message to this listener, not to the view's message box.
		if (!((view instanceof ConfirmationView) || (view instanceof SuccessView))) {
			throw new IllegalArgumentException();
		}
		boolean showItems = (unauthorizedList.size() <= 10);
		String messageKey = null;
		if (includeAccounts) {
			messageKey = (showItems) ? ("ERROR_NOT_AUTHORIZED_PERSON_ACCOUNT_ITEMS")
					: ("ERROR_NOT_AUTHORIZED_PERSON_ACCOUNT_NUMBER");
		}
		else {
			messageKey = (showItems) ? ("ERROR_NOT_AUTHORIZED_PERSON_ITEMS")
					: ("ERROR_NOT_AUTHORIZED_PERSON_NUMBER");
		}
		String peopleInset = null;
		if (showItems) {
			List unauthorizedNameList = new LinkedList();
			for (Iterator it = unauthorizedList.iterator(); it.hasNext();) {
				// Every element must be a Person, or the cast throws ClassCastException.
				unauthorizedNameList.add(((Person) it.next()).getName());
			}
			peopleInset = JspUtils.createBulletListHTML(unauthorizedNameList);
		}
		else {
			// TODO:  localize the number of elements	
			peopleInset = String.valueOf(unauthorizedList.size());
		}
		String[] insets = {NLSUtils.getPortfolio(locale, taskPortfolioKey), peopleInset};
		// Add the error message to the view.
		// First set the proper messageProducer if any.
		if (view instanceof ConfirmationView) {
			((ConfirmationView) view).setMessageProducer(this);
		}
		else if (view instanceof SuccessView) {
			((SuccessView) view).setMessageProducer(this);
		}
		// Set as an error
		MessageInfo message = new MessageInfo(locale, messageKey, UIMessageResources.class
				.getName(), getTmsId(messageKey), 1, 0, insets, false);
		// Add the full message to the view.
		addMessageInfo(message);
	}

	/**
	 * Adds an authorization exception message to the view for Accesses.
	 * If the unauthorizedList of accesses has more than 10 items in it,
	 * show the total number of unauthorized accesses rather than list them.
	 * 
	 * @param view The AbstractView of the page, either ConfirmationView or SuccessView.
	 * @param unauthorizedList The list of unauthorized Accesses.
	 * @param taskPortfolioKey Tms Id of the portfolio associated with the operation.
	 */
	public void addAuthorizationErrorForAccesses(AbstractPageView view,
			List<AccessDefinition> unauthorizedList, String taskPortfolioKey) {
		if (!((view instanceof ConfirmationView) || (view instanceof SuccessView))) {
			throw new IllegalArgumentException();
		}
		boolean showItems = (unauthorizedList.size() <= 10);
		String messageKey = (showItems) ? ("ERROR_NOT_AUTHORIZED_ACCESS_ITEMS")
				: ("ERROR_NOT_AUTHORIZED_ACCESS_NUMBER");

		// Above 10 items the inset is the plain digit string of the count, with no locale
		// formatting.
		String inset = (showItems) ? (getAccessNameList(unauthorizedList)) : (Integer.valueOf(
				unauthorizedList.size()).toString());

		String[] insets = {NLSUtils.getPortfolio(locale, taskPortfolioKey), inset};
		// Add the error message to the view.
		// First set the proper messageProducer if any.
		if (view instanceof ConfirmationView) {
			((ConfirmationView) view).setMessageProducer(this);
		}
		else if (view instanceof SuccessView) {
			((SuccessView) view).setMessageProducer(this);
		}

		// Set as an error
		MessageInfo message = new MessageInfo(locale, messageKey, UIMessageResources.class
				.getName(), getTmsId(messageKey), 1, 0, insets, false);

		// Add the full message to the view.
		addMessageInfo(message);
	}

	/**
	 * Creates an HTML string to place within an error message for each unique account.
	 * The format is: "userid on service" where "userid" is a placeholder for
	 * the actual userid and "service" is the name of the unique service.
	 * 
	 * @param accountList List of accounts represented accounts
	 * @return HTML string containing the localized account on service bullet list
	 */
	public String getAccountOnServiceInset(List accountList) {
		List accountOnServiceList = new ArrayList();

		for (Iterator it = accountList.iterator(); it.hasNext();) {
			Account account = (Account) it.next();
			String userId = account.getUserId();
			String serviceName = null;
			try {
				// A failed service lookup is only logged. That bullet falls back to the bare user
				// id so the rest of the message is still built. A null service name takes the same
				// fallback.
				serviceName = account.getService().getName();
			}
			catch (ITIMUIException e) {
				LOGGER.log(Level.WARNING, "ERROR_ACCOUNT_RETRIEVE", e);
			}
			if (serviceName != null) {
				accountOnServiceList.add(NLSUtils.getLocalizedString(locale,
						UITextResources.class.getName(), "ACCOUNT_ON_SERVICE", new String[] {
								userId, serviceName}));
			}
			else {
				accountOnServiceList.add(userId);
			}
		}

		// Create a bullet list
		String accountInset = JspUtils.createBulletListHTML(accountOnServiceList);

		return accountInset;
	}

	/**
	 * Creates an HTML string to place within an error message for all accounts.
	 * This is formatted as an HTML bullet list of the unique owners from
	 * all the accounts in the list.
	 * The format is "userid for owner" where "userid" is a placeholder
	 * for the representative account's user id and owner is the name of
	 * the local person that owns the account.
	 * 
	 * @param accountList Complete list of representative accounts for ALL people.
	 * @return HTML string containing the localized account for owner bullet list
	 */
	protected String getAccountForOwnerInset(List accountList) {
		List accountForOwnerList = new ArrayList();

		for (Iterator it = accountList.iterator(); it.hasNext();) {
			Account account = (Account) it.next();
			String userId = account.getUserId();
			String ownerName = null;
			try {
				// A failed owner lookup is only logged, and the bullet falls back to the bare user
				// id. A null owner name does the same.
				ownerName = account.getOwner().getName();
			}
			catch (ITIMUIException e) {
				LOGGER.log(Level.WARNING, "ERROR_ACCOUNT_RETRIEVE", e);
			}
			if (ownerName != null) {
				accountForOwnerList.add(NLSUtils.getLocalizedString(locale,
						UITextResources.class.getName(), "ACCOUNT_FOR_OWNER", new String[] {userId,
								ownerName}));
			}
			else {
				accountForOwnerList.add(userId);
			}
		}

		// Create a bullet list
		String accountInset = JspUtils.createBulletListHTML(accountForOwnerList);

		return accountInset;
	}

	/**
	 * Returns the name list of the given list of access definitions
	 * @param accessDefList List of access definitions
	 * @return The name list of the given list of access definitions, as an HTML list
	 */
	public String getAccessNameList(List<AccessDefinition> accessDefList) {
		// The list is presized to the input, one name per access definition.
		List<String> accessNameList = new ArrayList<String>(accessDefList.size());
		for (AccessDefinition accessDef : accessDefList) {
			accessNameList.add(accessDef.getName());
		}
		return JspUtils.createBulletListHTML(accessNameList);
	}
}
