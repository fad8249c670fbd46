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

	/** Reads the person again from the directory, as a person. */
	public void refresh() throws ITIMUIException {
		try {
			entity = new com.ibm.itim.dataservices.model.domain.PersonSearch().lookup(getDN());
		} catch (Exception e) {
			throw failure(e);
		}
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
	public boolean isDefaultAdmin() {
		String admin = com.ibm.itim.util.ItimSystemUtils.gInstance().getDefaultAdminId();
		try {
			return new com.ibm.itim.dataservices.model.system.SystemUserSearch().searchByFilter(
					new CompoundDN(entity.getDirectoryObject().getTenantDN()), "(&(owner=" + filterValue(getId())
							+ ")(eruid=" + filterValue(admin) + "))", new SearchParameters()).iterator().hasNext();
		} catch (Exception e) {
			throw new IllegalStateException(e);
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

	/** The accounts the person owns, her console accounts (erSystemUser, below ou=systemUser) among them. */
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
		accounts.addAll(getItimAccounts());
		return accounts;
	}

	/** The person's accounts on the service of the ownership type (its name, case ignored; Individual when unset). */
	public List<Account> getAccounts(Service service, String ownershipType) throws ITIMUIException {
		List<Account> accounts = new ArrayList<Account>();
		for (Account account : getAccounts()) {
			String type = account.getAttributeValue("eraccountownershiptype");
			if (service.getId().equalsIgnoreCase(account.getAttributeValue("erservice"))
					&& (type == null ? "Individual" : type).equalsIgnoreCase(ownershipType)) {
				accounts.add(account);
			}
		}
		return accounts;
	}

	/** The accesses the person holds (roles offered as access, groups offered as access on the person's accounts). */
	public List<Access> getAccesses() throws ITIMUIException {
		return Access.held(this);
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
		checkRequiredAttributes();
		String secret = getAttributeValue("ersharedsecret");
		if (secret != null) {
			// the shared secret is kept encrypted (the password pick-up compares it decrypted)
			setAttribute("ersharedsecret", com.ibm.itim.util.EncryptionManager.getInstance().encrypt(secret));
		}
		new ScheduledChange() {
			void run() throws Exception {
				create(bu == null ? container("person")
						: com.ibm.itim.dataservices.dit.DITLayoutManager.getInstance().getLayout()
								.getPhysicalContext(new CompoundDN(bu.getDN()), "person"));
				entity = new com.ibm.itim.dataservices.model.domain.PersonSearch().lookup(getDN());
				analyzePolicies();
				record("UA", Person.this, Person.this, justification);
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
				if ("ersharedsecret".equalsIgnoreCase(value.getName()) && !value.isValueEmpty()
						&& (read("ersharedsecret") == null || !value.getString().equals(read("ersharedsecret").getString()))) {
					value = new com.ibm.itim.common.AttributeValue(value.getName(),
							com.ibm.itim.util.EncryptionManager.getInstance().encrypt(value.getString()));
				}
				setAttribute(value.getName(), value);
			} else if (entity.getDirectoryObject().getOldAttributes() != null) { // not the user's to write: kept as it was read, unwritten
				setAttribute(value.getName(), read(value.getName()));
				entity.getDirectoryObject().getChanges().remove(value.getName());
			}
		}
		checkRequiredAttributes();
		new ScheduledChange() {
			void run() throws Exception {
				entity.update();
				analyzePolicies();
				record("UC", Person.this, Person.this, justification);
			}
		}.schedule(date);
	}

	/** The attribute as the entry was read, before the values set on it since (null when it had none). */
	private com.ibm.itim.common.AttributeValue read(String name) {
		com.ibm.itim.common.AttributeValues read = entity.getDirectoryObject().getOldAttributes();
		return read == null ? getRawAttributeValue(name) : read.get(name);
	}

	/** Moves the person into the business unit (its people container) at the date. */
	void transfer(BusinessUnit bu) throws ITIMUIException {
		move(com.ibm.itim.dataservices.dit.DITLayoutManager.getInstance().getLayout()
				.getPhysicalContext(new CompoundDN(bu.getDN()), "person"), bu);
		try {
			entity = new com.ibm.itim.dataservices.model.domain.PersonSearch().lookup(getDN());
			analyzePolicies();
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** Has the person's accounts analysed against the provisioning policies that govern the person as stored now, and enforced. */
	void analyzePolicies() throws Exception {
		com.ibm.itim.policy.dynanalysis.PolicyAnalysisMessageSender.sendPersonChange(
				new com.ibm.itim.dataservices.model.domain.PersonSearch().lookup(getDN()));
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

	/** Whether the person owns the console account the request runs as (the caller's subject). */
	public boolean isCurrentUser() {
		try {
			com.ibm.itim.apps.jaas.spi.PlatformPrincipal principal = com.ibm.itim.apps.jaas.spi.PlatformPrincipal
					.getPrincipal(com.ibm.websphere.security.auth.WSSubject.getCallerSubject());
			if (principal == null) {
				return false;
			}
			Person owner = new ITIMAccount(new com.ibm.itim.dataservices.model.system.SystemUserSearch()
					.lookup(principal.getAuthenticationObject().getUserDN())).getOwner();
			return owner != null && owner.getDN().equals(getDN());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * A password for all the person's accounts (the first one an account's service generates that the password rules of
	 * all their services take; else the refusal of the last), or null when the person has none.
	 */
	public String generatePasswordForAllAccounts() throws ITIMUIException {
		List<Account> accounts = getAccounts();
		ITIMUIException refused = null;
		for (Account account : accounts) {
			String password = account.getService().generatePassword();
			try {
				new AccountManager(null).validatePassword(accounts, password);
				return password;
			} catch (com.ibm.itim.ui.exception.ITIMUIRecoverableException e) {
				refused = e; // a rule of another account's service refuses it
			}
		}
		if (refused != null) {
			throw refused;
		}
		return null;
	}

	/**
	 * The role assignment objects of the values (assigned role to the values of its attributes): one
	 * for each assigned role and each role that defines some of its attributes.
	 */
	public java.util.Set<com.ibm.itim.dataservices.model.domain.RoleAssignmentObject> generateRoleAssignmentObjects(
			java.util.Map<com.ibm.itim.dataservices.model.DistinguishedName, java.util.Set<RoleAssignmentValue>> values) {
		java.util.Map<java.util.List<Object>, com.ibm.itim.dataservices.model.domain.RoleAssignmentObject> objects =
				new java.util.LinkedHashMap<java.util.List<Object>, com.ibm.itim.dataservices.model.domain.RoleAssignmentObject>();
		for (java.util.Map.Entry<com.ibm.itim.dataservices.model.DistinguishedName, java.util.Set<RoleAssignmentValue>> e : values.entrySet()) {
			for (RoleAssignmentValue value : e.getValue()) {
				java.util.List<Object> key = java.util.Arrays.asList(e.getKey(), value.getRoleDN());
				com.ibm.itim.dataservices.model.domain.RoleAssignmentObject o = objects.get(key);
				if (o == null) {
					o = new com.ibm.itim.dataservices.model.domain.RoleAssignmentObject(e.getKey(), value.getRoleDN());
					objects.put(key, o);
				}
				o.setAttribute(value.getAttributeValue());
			}
		}
		return new java.util.HashSet<com.ibm.itim.dataservices.model.domain.RoleAssignmentObject>(objects.values());
	}

	/**
	 * Keeps the values of the assigned role's assignment attributes in the person's erroleassignments
	 * ("assigned role|defining role|attribute=value", one value each; written by the next update),
	 * in place of those kept for the role.
	 */
	void setRoleAssignmentValues(com.ibm.itim.dataservices.model.DistinguishedName assignedRole, java.util.Set<RoleAssignmentValue> values) {
		String prefix = assignedRole.getAsString() + "|";
		List<Object> kept = new ArrayList<Object>();
		com.ibm.itim.common.AttributeValue av = getRawAttributeValue("erroleassignments");
		if (av != null) {
			for (Object v : av.getValues()) {
				if (!String.valueOf(v).toLowerCase().startsWith(prefix.toLowerCase())) {
					kept.add(v);
				}
			}
		}
		for (RoleAssignmentValue value : values == null ? new java.util.HashSet<RoleAssignmentValue>() : values) {
			for (Object v : value.getAttributeValue().getValues()) {
				if (v != null && String.valueOf(v).length() > 0) {
					kept.add(prefix + value.getRoleDN().getAsString() + "|" + value.getAttributeValue().getName() + "=" + v);
				}
			}
		}
		setAttribute("erroleassignments", kept);
	}

	/** The values of the assigned role's assignment attributes kept for the person: defining role to its object. */
	public java.util.Map<com.ibm.itim.dataservices.model.DistinguishedName, com.ibm.itim.dataservices.model.domain.RoleAssignmentObject> getRoleAssignmentData(
			com.ibm.itim.dataservices.model.DistinguishedName assignedRole) {
		java.util.Map<com.ibm.itim.dataservices.model.DistinguishedName, com.ibm.itim.dataservices.model.domain.RoleAssignmentObject> data =
				new java.util.HashMap<com.ibm.itim.dataservices.model.DistinguishedName, com.ibm.itim.dataservices.model.domain.RoleAssignmentObject>();
		com.ibm.itim.common.AttributeValue av = getRawAttributeValue("erroleassignments");
		String prefix = (assignedRole.getAsString() + "|").toLowerCase();
		for (Object v : av == null ? new ArrayList<Object>() : av.getValues()) {
			String s = String.valueOf(v);
			int bar = s.indexOf('|', prefix.length()), eq = bar < 0 ? -1 : s.indexOf('=', bar);
			if (!s.toLowerCase().startsWith(prefix) || eq < 0) {
				continue;
			}
			com.ibm.itim.dataservices.model.DistinguishedName defining = new com.ibm.itim.dataservices.model.DistinguishedName(s.substring(prefix.length(), bar));
			com.ibm.itim.dataservices.model.domain.RoleAssignmentObject o = data.get(defining);
			if (o == null) {
				o = new com.ibm.itim.dataservices.model.domain.RoleAssignmentObject(assignedRole, defining);
				data.put(defining, o);
			}
			String name = s.substring(bar + 1, eq);
			com.ibm.itim.common.AttributeValue values = o.getAttribute(name);
			if (values == null) {
				o.setAttribute(new com.ibm.itim.common.AttributeValue(name, s.substring(eq + 1)));
			} else {
				values.addValue(s.substring(eq + 1));
			}
		}
		return data;
	}

	/**
	 * Writes the new person as create(bu, date, justification) does, once the role assignment values
	 * (assigned role to values) are checked against the person's roles and their attributes.
	 */
	public void create(BusinessUnit bu, java.util.Map<com.ibm.itim.dataservices.model.DistinguishedName, java.util.Set<RoleAssignmentValue>> values,
			java.util.Date date, String justification) throws ITIMUIException {
		try {
			com.ibm.itim.role.RoleUtil.gInstance().validateAssignmentValues(
					(com.ibm.itim.dataservices.model.domain.Person) entity.getDirectoryObject(), generateRoleAssignmentObjects(values));
		} catch (Exception e) {
			throw failure(e);
		}
		for (java.util.Map.Entry<com.ibm.itim.dataservices.model.DistinguishedName, java.util.Set<RoleAssignmentValue>> e : values.entrySet()) {
			setRoleAssignmentValues(e.getKey(), e.getValue());
		}
		create(bu, date, justification);
	}

	/** The rules a password of the accounts must meet: the governing policies of their services, joined. */
	public PasswordPolicy getCombinedPasswordPolicy(List<Account> accounts) throws ITIMUIException {
		List<Service> services = new ArrayList<Service>();
		for (Account account : accounts) {
			services.add(account.getService());
		}
		return combinedPolicy(services);
	}

	/** The rules the one password of the person's accounts and of a new account on the service must meet. */
	public PasswordPolicy getCombinedPasswordPolicyForAccountRequest(Service service) throws ITIMUIException {
		List<Service> services = new ArrayList<Service>();
		for (Account account : getAccounts()) {
			services.add(account.getService());
		}
		services.add(service);
		return combinedPolicy(services);
	}

	/** A policy with the stricter of each rule of the services' governing policies (unset rules, -1 or "", give way). */
	private static PasswordPolicy combinedPolicy(List<Service> services) throws ITIMUIException {
		java.util.Map<String, Object> rules = null;
		for (Service service : services) {
			PasswordPolicy policy = service.getGoverningPasswordPolicy();
			if (policy == null) {
				continue;
			}
			java.util.Map<String, Object> next = policy.getRuleMap(null);
			if (rules == null) {
				rules = next;
				continue;
			}
			for (java.util.Map.Entry<String, Object> e : next.entrySet()) {
				String key = e.getKey();
				Object a = rules.get(key), b = e.getValue();
				if (b instanceof Integer) {
					int x = (Integer) a, y = (Integer) b;
					boolean max = key.startsWith("MAXIMUM");
					rules.put(key, x < 0 ? y : y < 0 ? x : max ? Math.min(x, y) : Math.max(x, y));
				} else if (b instanceof Boolean) {
					rules.put(key, (Boolean) a || (Boolean) b);
				} else {
					String x = (String) a, y = (String) b;
					boolean narrow = key.startsWith("RESTRICTED") || key.startsWith("STARTS");
					StringBuilder joined = new StringBuilder(narrow && !x.isEmpty() && !y.isEmpty() ? "" : x);
					for (char c : y.toCharArray()) {
						if (narrow && !x.isEmpty() && !y.isEmpty() ? x.indexOf(c) >= 0 : joined.indexOf(String.valueOf(c)) < 0) {
							joined.append(c);
						}
					}
					rules.put(key, joined.toString());
				}
			}
		}
		PasswordPolicy combined = new PasswordPolicy(newEntry("top", "erPasswordPolicy"));
		if (rules != null) {
			combined.setRulesFromMap(rules);
		}
		return combined;
	}

	/** Whether the person is a member of the role (its erroles). */
	public boolean isInRole(OrgRole role) {
		com.ibm.itim.common.AttributeValue roles = getRawAttributeValue("erroles");
		if (roles != null) {
			for (Object dn : roles.getValues()) {
				if (new com.ibm.itim.dataservices.model.DistinguishedName(String.valueOf(dn)).equals(role.getDN())) {
					return true;
				}
			}
		}
		return false;
	}

	/** As update(attributeValues, permissions, date, justification), once the role assignment values (assigned role to values) are checked. */
	public void update(java.util.Collection attributeValues,
			java.util.Map<com.ibm.itim.dataservices.model.DistinguishedName, java.util.Set<RoleAssignmentValue>> values,
			java.util.Map permissions, java.util.Date date, String justification) throws ITIMUIException {
		for (Object o : attributeValues) {
			com.ibm.itim.common.AttributeValue value = (com.ibm.itim.common.AttributeValue) o;
			if ("erroles".equalsIgnoreCase(value.getName())) {
				setAttribute(value.getName(), value);
			}
		}
		try {
			com.ibm.itim.role.RoleUtil.gInstance().validateAssignmentValues(
					(com.ibm.itim.dataservices.model.domain.Person) entity.getDirectoryObject(), generateRoleAssignmentObjects(values));
		} catch (Exception e) {
			throw failure(e);
		}
		for (java.util.Map.Entry<com.ibm.itim.dataservices.model.DistinguishedName, java.util.Set<RoleAssignmentValue>> e : values.entrySet()) {
			setRoleAssignmentValues(e.getKey(), e.getValue());
		}
		update(attributeValues, permissions, date, justification);
	}

	/** The person's accounts that hold a password. */
	public java.util.Collection getAccountsWithPasswords() throws ITIMUIException {
		List<Account> accounts = new ArrayList<Account>();
		for (Account account : getAccounts()) {
			if (account.hasPassword()) {
				accounts.add(account);
			}
		}
		return accounts;
	}

	/** The person's accounts of the ownership type (its name, case ignored; Individual when unset) that hold a password. */
	public java.util.Collection getAccountsWithPasswords(String ownershipType) throws ITIMUIException {
		String type = ownershipType == null || ownershipType.length() == 0 ? "Individual" : ownershipType;
		List<Account> accounts = new ArrayList<Account>();
		for (Object o : getAccountsWithPasswords()) {
			Account account = (Account) o;
			if (account.getOwnershipType() != null && type.equalsIgnoreCase(account.getOwnershipType().getName())) {
				accounts.add(account);
			}
		}
		return accounts;
	}

	/** The accounts the person owns, the suspended ones too when asked. */
	public List<Account> getIndividualAccounts(boolean withSuspended) throws ITIMUIException {
		List<Account> accounts = new ArrayList<Account>();
		for (Account account : getAccounts()) {
			if (withSuspended || account.isActive()) {
				accounts.add(account);
			}
		}
		return accounts;
	}

	/**
	 * Gives the password to all the person's accounts that keep a password and take part in
	 * password synchronization, and to the person's accounts of the program (sign-on), at the date;
	 * it becomes the person's synchronized password (ersynchpassword). (notify is not used here.)
	 */
	public void synchronizePasswords(final String password, boolean notify, java.util.Date date) throws ITIMUIException {
		final List<Account> accounts = new ArrayList<Account>();
		for (Account account : getAccounts()) {
			if (account.hasPassword() && !account.isExcludeFromSynchPassword() && !account.isITIMAccount()) {
				accounts.add(account);
			}
		}
		final List<ITIMAccount> itimAccounts = new ArrayList<ITIMAccount>();
		try {
			SearchResultsIterator it = new com.ibm.itim.dataservices.model.system.SystemUserSearch()
					.searchByOwner(getDN(), new SearchParameters()).iterator();
			while (it.hasNext()) {
				itimAccounts.add(new ITIMAccount((com.ibm.itim.dataservices.model.system.SystemUserEntity) it.next()));
			}
		} catch (Exception e) {
			throw failure(e);
		}
		new ScheduledChange() {
			void run() throws Exception {
				for (ITIMAccount account : itimAccounts) { // first: a password its policy refuses changes nothing
					account.updateAccountPassword(password);
				}
				for (Account account : accounts) {
					account.setPassword(password);
					account.update();
				}
				setAttribute("ersynchpassword", com.ibm.itim.util.EncryptionManager.getInstance().encrypt(password));
				update();
			}
		}.schedule(date);
	}
}
