package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.List;

/** A person of the directory (the server's PersonEntity). */
public class Person extends DirectoryObject implements DisplayPerson {

	public Person(PersonEntity entity) {
		super(entity);
	}

	/** Whether the person is active: the status attribute is absent or 0 (1 is suspended). */
	public boolean isActive() {
		String status = getAttributeValue("erpersonstatus");
		return status == null || "0".equals(status);
	}

	public String getEmail() {
		return getAttributeValue("mail");
	}

	public String getTelephoneNumber() {
		return getAttributeValue("telephonenumber");
	}

	public String getLastName() {
		return getAttributeValue("sn");
	}

	/** The business unit (organizational container) the person is in, or null. */
	public BusinessUnit getBusinessUnit() throws ITIMUIException {
		try {
			DirectoryObjectEntity parent = entity.getParent();
			return parent == null ? null : new BusinessUnit(parent);
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** Whether the person owns the default administrator's console account (enrole.defaultadmin.id). */
	public boolean isDefaultAdmin() throws ITIMUIException {
		String admin = com.ibm.itim.util.ItimSystemUtils.gInstance().getDefaultAdminId();
		try {
			return new com.ibm.itim.dataservices.model.system.SystemUserSearch().searchByFilter(
					new CompoundDN(entity.getDirectoryObject().getTenantDN()), "(&(owner=" + filterValue(getId())
							+ ")(eruid=" + filterValue(admin) + "))", new SearchParameters()).iterator().hasNext();
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** The person's accounts on the console (users of the program, erSystemUser). */
	public List getItimAccounts() throws ITIMUIException {
		try {
			return ItimSystem.list(new com.ibm.itim.dataservices.model.system.SystemUserSearch().searchByFilter(
					new CompoundDN(entity.getDirectoryObject().getTenantDN()), "(owner=" + filterValue(getId()) + ")",
					new SearchParameters()), o -> new ITIMAccount((com.ibm.itim.dataservices.model.system.SystemUserEntity) o));
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** Whether the person owns an account on the console (a user of the program, erSystemUser). */
	boolean hasConsoleAccount() throws ITIMUIException {
		return !getItimAccounts().isEmpty();
	}

	/** The accounts the person owns. */
	public List<Account> getAccounts() throws ITIMUIException {
		List<Account> accounts = new ArrayList<Account>();
		try {
			SearchResultsIterator it = new com.ibm.itim.dataservices.model.domain.AccountSearch().searchByFilter(
					new CompoundDN(entity.getDirectoryObject().getTenantDN()),
					"(owner=" + filterValue(getId()) + ")", new SearchParameters()).iterator();
			while (it.hasNext()) {
				accounts.add(new Account((AccountEntity) it.next()));
			}
		} catch (Exception e) {
			throw failure(e);
		}
		return accounts;
	}

	/** Whether to-do items (work items of the workflow) wait for the person. */
	public boolean hasTodos() throws ITIMUIException {
		return TodoSearch.hasTodos(getDN());
	}

	/** The console groups that the person's console accounts are in (their erroles). */
	public List getGroups() throws ITIMUIException {
		List<Group> groups = new ArrayList<Group>();
		try {
			SearchResultsIterator it = new com.ibm.itim.dataservices.model.system.SystemUserSearch().searchByFilter(
					new CompoundDN(entity.getDirectoryObject().getTenantDN()), "(owner=" + filterValue(getId()) + ")",
					new SearchParameters()).iterator();
			while (it.hasNext()) {
				com.ibm.itim.dataservices.model.system.SystemUser user = (com.ibm.itim.dataservices.model.system.SystemUser)
						((com.ibm.itim.dataservices.model.DirectoryObjectEntity) it.next()).getDirectoryObject();
				for (com.ibm.itim.dataservices.model.DistinguishedName role : user.getRoles()) {
					groups.add(new Group(lookup(role.getAsString())));
				}
			}
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw failure(e);
		}
		return groups;
	}

	/** The person's value shown in the custom column of search results (ercustomdisplay), or null. */
	public String getCustomDisplay() {
		return getAttributeValue("ercustomdisplay");
	}

	/** The id (distinguished name) of the business unit the person is in (erparent), or null. */
	public String getBusinessUnitId() {
		return getAttributeValue("erparent");
	}

	/** Sets the person's password (erpersonpassword, stored encrypted), given to the person's new accounts. */
	public void setPassword(String password) {
		setAttribute("erpersonpassword", com.ibm.itim.util.EncryptionManager.getInstance().encrypt(password));
	}

	/** Writes the new person into the business unit (the default organization when null) at the date. */
	public void create(BusinessUnit bu, java.util.Date date, String justification) throws ITIMUIException {
		new ScheduledChange() {
			void run() throws Exception {
				create(bu == null ? container("person")
						: com.ibm.itim.dataservices.dit.DITLayoutManager.getInstance().getLayout()
								.getPhysicalContext(new CompoundDN(bu.getDN()), "person"));
				entity = new com.ibm.itim.dataservices.model.domain.PersonSearch().lookup(getDN());
			}
		}.schedule(date);
	}

	/** The separation of duty policies the person's roles violate: policy name to the names of its violated rules. */
	public java.util.Map<String, java.util.Collection<String>> evaluateSoDViolations() throws ITIMUIException {
		java.util.Map<String, java.util.Collection<String>> violations = new java.util.LinkedHashMap<String, java.util.Collection<String>>();
		try {
			for (com.ibm.itim.policy.sod.IPolicyResult policy : com.ibm.itim.policy.sod.SeparationOfDutyPolicyAuthority
					.evaluatePerson((com.ibm.itim.dataservices.model.domain.Person) entity.getDirectoryObject(), true)) {
				java.util.Collection<String> rules = new ArrayList<String>();
				for (com.ibm.itim.policy.sod.IRuleResult rule : policy.getRuleResults()) {
					rules.add(rule.getRuleName());
				}
				violations.put(policy.getPolicyName(), rules);
			}
		} catch (Exception e) {
			throw failure(e);
		}
		return violations;
	}

	/** The attribute of the person's profile that holds the standard attribute (the standard name when the profile maps none). */
	public String getMappedAttributeName(String name) {
		com.ibm.itim.dataservices.model.ObjectProfile profile = com.ibm.itim.dataservices.model.ProfileLocator
				.getProfileByName(null, getProfileName());
		String mapped = profile == null ? null : profile.getMappedAttribute(name);
		return mapped != null ? mapped : name;
	}

	/** Writes the attribute values the permissions let the user write ("w"; all when none are given) at the date. */
	public void update(java.util.Collection attributeValues, java.util.Map permissions, java.util.Date date)
			throws ITIMUIException {
		update(attributeValues, permissions, date, null);
	}

	public void update(java.util.Collection attributeValues, java.util.Map permissions, java.util.Date date,
			String justification) throws ITIMUIException {
		for (Object o : attributeValues) {
			com.ibm.itim.common.AttributeValue value = (com.ibm.itim.common.AttributeValue) o;
			Object permission = permissions == null || permissions.isEmpty() ? "w" : permissions.get(value.getName());
			if (permission != null && String.valueOf(permission).contains("w")) {
				setAttribute(value.getName(), value);
			}
		}
		new ScheduledChange() {
			void run() throws Exception {
				entity.update();
			}
		}.schedule(date);
	}

	/** Moves the person into the business unit (its people container) at the date. */
	void transfer(BusinessUnit bu) throws ITIMUIException {
		move(com.ibm.itim.dataservices.dit.DITLayoutManager.getInstance().getLayout()
				.getPhysicalContext(new CompoundDN(bu.getDN()), "person"), bu);
		try {
			entity = new com.ibm.itim.dataservices.model.domain.PersonSearch().lookup(getDN());
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** Whether the person keeps one password for all accounts (ersynchpassword set). */
	public boolean hasSyncPassword() {
		return getAttributeValue("ersynchpassword") != null;
	}

	/** Ends the delegations of the person's console accounts that are in force now. */
	public void stopDelegating() throws ITIMUIException {
		java.util.Date now = new java.util.Date();
		for (Object o : getItimAccounts()) {
			ITIMAccount account = (ITIMAccount) o;
			for (Object s : account.getDelegationSchedules()) {
				DelegationSchedule schedule = (DelegationSchedule) s;
				if (!schedule.getStartDate().after(now) && !schedule.getEndDate().before(now)) {
					account.deleteDelegationSchedule(schedule);
				}
			}
		}
	}
}
