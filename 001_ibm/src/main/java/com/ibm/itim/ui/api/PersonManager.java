package com.ibm.itim.ui.api;

import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The console's changes to people (over the server's PersonEntity and AccountEntity). A change
 * scheduled for a later date is made at that date.
 */
public class PersonManager {

	PersonManager() {
	}

	/** Suspends the people (erpersonstatus 1) and, when asked, their accounts (eraccountstatus 1). */
	public void suspendPeople(List people, boolean suspendAccounts, Date scheduleDate, String justification)
			throws ITIMUIException {
		setStatus(people, "1", suspendAccounts, scheduleDate);
	}

	/** Restores the people (erpersonstatus 0) and, when asked, their accounts (eraccountstatus 0). */
	public void restorePeople(List people, boolean restoreAccounts, Date scheduleDate, String justification)
			throws ITIMUIException {
		setStatus(people, "0", restoreAccounts, scheduleDate);
	}

	/** Deletes the people; their accounts are deleted with them when asked, else left without owner. */
	public void deletePeople(List people, boolean deleteAccounts, Date scheduleDate, String justification)
			throws ITIMUIException {
		final List<Person> list = new ArrayList<Person>(people);
		new ScheduledChange() {
			void run() throws Exception {
				for (Person person : list) {
					for (Account account : person.getAccounts()) {
						if (deleteAccounts) {
							account.remove();
						} else {
							account.removeAttribute("owner");
							account.entity.update();
						}
					}
					person.remove();
				}
			}
		}.schedule(scheduleDate);
	}

	private static void setStatus(List people, String status, boolean accounts, Date scheduleDate) throws ITIMUIException {
		final List<Person> list = new ArrayList<Person>(people);
		new ScheduledChange() {
			void run() throws Exception {
				for (Person person : list) {
					person.setAttribute("erpersonstatus", status);
					person.entity.update();
					if (accounts) {
						for (Account account : person.getAccounts()) {
							account.setAttribute("eraccountstatus", status);
							account.entity.update();
						}
					}
				}
			}
		}.schedule(scheduleDate);
	}
}
