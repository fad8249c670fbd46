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

	private final ItimSystem system;

	PersonManager(ItimSystem system) {
		this.system = system;
	}

	/** The people of the list on whom the signed-in user may not perform the operation (e.g. "modify"). */
	public List authorize(List people, String operation) throws ITIMUIException {
		return system.unauthorized(people, operation);
	}

	/** Suspends the people (erpersonstatus 1) and, when asked, their accounts (eraccountstatus 1). */
	public void suspendPeople(List people, boolean suspendAccounts, Date scheduleDate, String justification)
			throws ITIMUIException {
		setStatus(people, "1", suspendAccounts, scheduleDate, justification);
	}

	/** Restores the people (erpersonstatus 0) and, when asked, their accounts (eraccountstatus 0). */
	public void restorePeople(List people, boolean restoreAccounts, Date scheduleDate, String justification)
			throws ITIMUIException {
		setStatus(people, "0", restoreAccounts, scheduleDate, justification);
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
							if (!account.sendToProvider(com.ibm.itim.remoteservices.ejb.mediation.RequestRecord.Operation.DELETE, null)) {
								account.remove();
							}
						} else {
							account.removeAttribute("owner");
							account.entity.update();
						}
					}
					person.remove();
					record("UD", person, person, justification);
				}
			}
		}.schedule(scheduleDate);
	}

	private static void setStatus(List people, String status, boolean accounts, Date scheduleDate, String justification)
			throws ITIMUIException {
		final List<Person> list = new ArrayList<Person>(people);
		new ScheduledChange() {
			void run() throws Exception {
				for (Person person : list) {
					person.setAttribute("erpersonstatus", status);
					person.entity.update();
					if (accounts) {
						for (Account account : person.getAccounts()) {
							if (!account.sendToProvider("1".equals(status) ? com.ibm.itim.remoteservices.ejb.mediation.RequestRecord.Operation.SUSPEND
									: com.ibm.itim.remoteservices.ejb.mediation.RequestRecord.Operation.RESTORE, null)) {
								account.setAttribute("eraccountstatus", status);
								account.entity.update();
							}
						}
					}
					record("1".equals(status) ? "US" : "UR", person, person, justification);
				}
			}
		}.schedule(scheduleDate);
	}

	/** Restores the people and their accounts, giving the accounts the password (as Restore Account does). */
	public void restorePeopleAndAccounts(List people, String password, Date scheduleDate, String justification)
			throws ITIMUIException {
		setStatus(people, "0", false, scheduleDate, justification);
		List<Account> accounts = new ArrayList<Account>();
		for (Object person : people) {
			accounts.addAll(((Person) person).getAccounts());
		}
		new AccountManager(system).restoreAccounts(accounts, password, scheduleDate, justification);
	}

	/** Moves the people into the business unit at the date. */
	public void transferPeople(List people, BusinessUnit bu, Date scheduleDate, String justification)
			throws ITIMUIException {
		final List<Person> list = new ArrayList<Person>(people);
		new ScheduledChange() {
			void run() throws Exception {
				for (Person person : list) {
					person.transfer(bu);
					record("UT", person, person, justification);
				}
			}
		}.schedule(scheduleDate);
	}

	/** Whether the signed-in user may perform the operation ("r", "w") on the person's attribute. */
	public boolean authorizeAttributeOperation(Person person, String attribute, String operation) throws ITIMUIException {
		return system.isAttributeOperationAllowed(person, attribute, operation);
	}

	/** Whether all the people are in the same business unit. */
	public boolean checkPeopleInSameOrganization(List people) throws ITIMUIException {
		List<BusinessUnit> units = new ArrayList<BusinessUnit>();
		for (Object o : people) {
			units.add(((Person) o).getBusinessUnit());
		}
		return units.stream().distinct().count() <= 1;
	}

	/** The names of the people of the distinguished names (nulls skipped), by name; a name not found is left out. */
	public java.util.Map getPersonNames(List dns) throws ITIMUIException {
		java.util.Map<String, String> names = new java.util.HashMap<String, String>();
		for (Object dn : dns) {
			if (dn != null && !names.containsKey(dn)) {
				try {
					names.put((String) dn, DirectoryObject.lookup((String) dn).getDirectoryObject().getName());
				} catch (ITIMUIException e) {
					// no such entry (any more): its name stays unknown
				}
			}
		}
		return names;
	}
}
