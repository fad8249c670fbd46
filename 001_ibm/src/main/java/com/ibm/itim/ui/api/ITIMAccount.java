package com.ibm.itim.ui.api;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** An account of the program itself: a user who signs in to the console (the server's SystemUserEntity). */
public class ITIMAccount extends Account {

	public ITIMAccount(SystemUserEntity entity) {
		super(entity);
	}

	public String getUserId() {
		return getAttributeValue("eruid");
	}

	/** Whether the account is active: the status attribute is absent or 0 (else suspended). */
	public boolean isActive() {
		String status = getAttributeValue("eraccountstatus");
		return status == null || "0".equals(status.trim());
	}

	public boolean hasOwner() {
		return getAttributeValue("owner") != null;
	}

	/** The person who owns the account, or null when there is none. */
	public Person getOwner() throws ITIMUIException {
		try {
			PersonEntity owner = ((SystemUserEntity) entity).getOwner();
			return owner == null ? null : new Person(owner);
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** The account's delegation schedules (kept as erproperties values "delegation=start;end;delegate DN"). */
	public List getDelegationSchedules() throws ITIMUIException {
		List<DelegationSchedule> list = new ArrayList<DelegationSchedule>();
		for (String v : delegations()) {
			String[] p = v.split(";", 3);
			DelegationSchedule d = new DelegationSchedule();
			d.setStartDate(new Date(Long.parseLong(p[0])));
			d.setEndDate(new Date(Long.parseLong(p[1])));
			try {
				d.setDelegateAccount(new ITIMAccount(new SystemUserSearch().lookup(new DistinguishedName(p[2]))));
			} catch (Exception e) {
				throw failure(e);
			}
			list.add(d);
		}
		return list;
	}

	/** Adds the schedule (in place of the one it replaces, if any) and writes it. */
	public void addDelegationSchedule(DelegationSchedule schedule) throws ITIMUIException {
		List<String> values = delegations();
		if (schedule.getOldDelegationSchedule() != null) {
			values.remove(schedule.getOldDelegationSchedule().value());
		}
		values.add(schedule.value());
		writeDelegations(values);
	}

	public void deleteDelegationSchedule(DelegationSchedule schedule) throws ITIMUIException {
		List<String> values = delegations();
		values.remove(schedule.value());
		writeDelegations(values);
	}

	private List<String> delegations() {
		List<String> list = new ArrayList<String>();
		AttributeValue av = (AttributeValue) getAttribute("erproperties");
		if (av != null) {
			for (Object v : av.getValues()) {
				if (String.valueOf(v).startsWith("delegation=")) {
					list.add(String.valueOf(v).substring(11));
				}
			}
		}
		return list;
	}

	private void writeDelegations(List<String> delegations) throws ITIMUIException {
		List<Object> values = new ArrayList<Object>();
		AttributeValue av = (AttributeValue) getAttribute("erproperties");
		if (av != null) {
			for (Object v : av.getValues()) {
				if (!String.valueOf(v).startsWith("delegation=")) {
					values.add(v);
				}
			}
		}
		for (String d : delegations) {
			values.add("delegation=" + d);
		}
		setAttribute("erproperties", values);
		update();
	}

	/** The requests the account submitted in the period whose results the level asks for (bits: 1 success, 2 warning, 4 failed, 8 pending). */
	public List getRequests(java.util.Date start, java.util.Date end, int returnLevel) {
		return Request.submittedBy(getDN(), start, end, returnLevel);
	}

	/** The account's requests in the period that are still pending. */
	public List getPendingRequests(java.util.Date start, java.util.Date end) {
		return Request.submittedBy(getDN(), start, end, 8);
	}

	/** Whether the account keeps out of password synchronization: its service (when it names one) bypasses it. */
	public boolean isExcludeFromSynchPassword() throws ITIMUIException {
		String service = getAttributeValue("erservice");
		return service != null
				&& new AccountManager(null).isExcludedFromPasswordSynch(getAttributeValue("eraccountcategory"), service);
	}

	/** Sets the account's password as sign-on checks it: its salted hash. */
	public void setPassword(String password) {
		setAttribute("erpassword", hash(password));
	}

	/** The password as sign-on checks it: its salted hash (EncryptionManager.hash), in Base64. */
	static String hash(String password) {
		return java.util.Base64.getEncoder().encodeToString(com.ibm.itim.util.EncryptionManager.hash(password, null));
	}

	/** The console's own service (erITIMService), which the sign-on accounts are on. */
	public Service getService() throws ITIMUIException {
		try {
			com.ibm.itim.dataservices.model.SearchResultsIterator it = new com.ibm.itim.dataservices.model.domain.ServiceSearch()
					.searchByFilter(new com.ibm.itim.dataservices.model.CompoundDN(entity.getDirectoryObject().getTenantDN()),
							"(objectclass=erITIMService)", new com.ibm.itim.dataservices.model.SearchParameters()).iterator();
			return new Service((com.ibm.itim.dataservices.model.domain.ServiceEntity) it.next());
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** Sets the account's password (setPassword) once its service's policy allows it, keeps it in its history, clears the demand to change it and audits the change. */
	public boolean updateAccountPassword(String password) throws ITIMUIException {
		new AccountManager(null).validatePassword(java.util.Collections.<Account>singletonList(this), password);
		setPassword(password);
		entity.getDirectoryObject().addHistoricalPassword(password);
		removeAttribute("erchangepswdrequired");
		update();
		try {
			audit(com.ibm.itim.remoteservices.ejb.mediation.RequestRecord.Operation.CHANGE_PASSWORD, null);
		} catch (Exception e) {
			throw failure(e);
		}
		return true;
	}
}
