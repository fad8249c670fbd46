package com.ibm.itim.ui.api;

import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The console's changes to accounts (over the server's AccountEntity), made at the date asked. */
public class AccountManager {

	private final ItimSystem system;

	AccountManager(ItimSystem system) {
		this.system = system;
	}

	/** Suspends the accounts (eraccountstatus 1). */
	public void suspendAccounts(List accounts, Date date, String justification) throws ITIMUIException {
		set(accounts, "eraccountstatus", "1", date);
	}

	/** Restores the accounts (eraccountstatus 0). */
	public void restoreAccounts(List accounts, Date date, String justification) throws ITIMUIException {
		set(accounts, "eraccountstatus", "0", date);
	}

	/** Deletes the accounts. */
	public void deleteAccounts(List accounts, Date date, String justification) throws ITIMUIException {
		final List<Account> list = new ArrayList<Account>(accounts);
		new ScheduledChange() {
			void run() throws Exception {
				for (Account account : list) {
					account.remove();
				}
			}
		}.schedule(date);
	}

	/** Takes the account from its owner. */
	public void orphan(Account account) throws ITIMUIException {
		account.removeAttribute("owner");
		account.update();
	}

	/** Gives the accounts to the new owner, with the ownership type. */
	public void transfer(List<Account> accounts, Person owner, String ownershipType) throws ITIMUIException {
		for (Account account : accounts) {
			account.setAttribute("owner", owner.getId());
			account.setAttribute("eraccountownershiptype", ownershipType);
			account.update();
		}
	}

	/** Sets the account's category. */
	public void changeCategory(Account account, String category) throws ITIMUIException {
		account.setAttribute("eraccountcategory", category);
		account.update();
	}

	private static void set(List accounts, String attr, String value, Date date) throws ITIMUIException {
		final List<Account> list = new ArrayList<Account>(accounts);
		new ScheduledChange() {
			void run() throws Exception {
				for (Account account : list) {
					account.setAttribute(attr, value);
					account.update();
				}
			}
		}.schedule(date);
	}

	/** The accounts of the list on which the signed-in user may not perform the operation (e.g. "modify"). */
	public List authorize(List accounts, String operation) throws ITIMUIException {
		return system.unauthorized(accounts, operation);
	}
}
