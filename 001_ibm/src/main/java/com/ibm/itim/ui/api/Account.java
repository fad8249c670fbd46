package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.ui.exception.ITIMUIException;

/** An account on a service (the server's AccountEntity). */
public class Account extends DirectoryObject {

	public Account(AccountEntity entity) {
		super(entity);
	}

	/** Reads the account again from the directory, as an account when it was read as one, a console account as one. */
	public void refresh() throws ITIMUIException {
		if (!(entity instanceof AccountEntity) && !(entity instanceof com.ibm.itim.dataservices.model.system.SystemUserEntity)) {
			super.refresh();
			return;
		}
		try {
			entity = entity instanceof AccountEntity ? new com.ibm.itim.dataservices.model.domain.AccountSearch().lookup(getDN())
					: new com.ibm.itim.dataservices.model.system.SystemUserSearch().lookup(getDN());
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** A new account (written by its create). */
	Account(com.ibm.itim.dataservices.model.DirectoryObjectEntity entity) {
		super(entity);
	}

	public String getUserId() {
		return getAttributeValue("eruid");
	}

	/** Whether the account is active: the status attribute is absent or 0 (1 is suspended). */
	public boolean isActive() {
		String status = getAttributeValue("eraccountstatus");
		return status == null || "0".equals(status);
	}

	/** The owner's name, or null for an orphan account. */
	public String getOwnerDN() {
		return getAttributeValue("owner");
	}

	public boolean hasOwner() {
		return getOwnerDN() != null;
	}

	/** The person who owns the account, or null for an orphan account. */
	public Person getOwner() throws ITIMUIException {
		try {
			PersonEntity owner = entity instanceof AccountEntity ? ((AccountEntity) entity).getOwner()
					: getOwnerDN() == null ? null : new com.ibm.itim.dataservices.model.domain.PersonSearch().lookup(
							new com.ibm.itim.dataservices.model.DistinguishedName(getOwnerDN()));
			return owner == null ? null : new Person(owner);
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** The service the account is on. */
	public Service getService() throws ITIMUIException {
		try {
			if (!(entity instanceof AccountEntity)) {
				// a console account names its service by erservice
				return new Service(new com.ibm.itim.dataservices.model.domain.ServiceSearch().lookup(
						new com.ibm.itim.dataservices.model.DistinguishedName(getAttributeValue("erservice"))));
			}
			return new Service(((AccountEntity) entity).getService());
		} catch (Exception e) {
			throw failure(e);
		}
	}

	public String getServiceName() throws ITIMUIException {
		return getService().getName();
	}

	/** Whether this is an account on the console itself (a user of the program, erSystemUser). */
	public boolean isITIMAccount() {
		for (String c : entity.getDirectoryObject().getObjectClasses()) {
			if ("erSystemUser".equalsIgnoreCase(c)) {
				return true;
			}
		}
		return false;
	}

	/** The ownership type of the account (eraccountownershiptype; Individual when not set). */
	public OwnershipType getOwnershipType() throws ITIMUIException {
		String name = getAttributeValue("eraccountownershiptype");
		try {
			for (Object o : new com.ibm.itim.dataservices.model.domain.OwnershipTypeConfiguration(ItimSystem.tenant().first())
					.getOwnershipTypes()) {
				com.ibm.itim.dataservices.model.domain.OwnershipType type = (com.ibm.itim.dataservices.model.domain.OwnershipType) o;
				if (name == null ? type.isIndividual() : name.equalsIgnoreCase(type.getName())) {
					return new OwnershipType(type);
				}
			}
			return null;
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** The account's attributes. */
	public com.ibm.itim.common.AttributeValues getAttributes() {
		return entity.getDirectoryObject().getAttributes();
	}

	/** Sets the password (erpassword, stored encrypted; on a console account as sign-on checks it, hashed). */
	public void setPassword(String password) {
		setAttribute("erpassword", isITIMAccount() ? ITIMAccount.hash(password)
				: com.ibm.itim.util.EncryptionManager.getInstance().encrypt(password));
	}

	/** Sets the attribute; the password's values as typed on the account's form are stored as setPassword stores them. */
	@Override
	public void setAttribute(String name, Object value) {
		if ("erpassword".equalsIgnoreCase(name) && value instanceof java.util.Collection) {
			java.util.List<Object> encrypted = new java.util.ArrayList<Object>();
			for (Object typed : (java.util.Collection) value) {
				encrypted.add(isITIMAccount() ? ITIMAccount.hash(String.valueOf(typed))
						: com.ibm.itim.util.EncryptionManager.getInstance().encrypt(String.valueOf(typed)));
			}
			value = encrypted;
		}
		super.setAttribute(name, value);
	}

	public boolean hasPassword() {
		return getAttribute("erpassword") != null;
	}

	/**
	 * Provisions the account on the service for the person (none for an orphan) at the date: a user
	 * id already held on the service is refused (ERROR_ACCOUNT_USER_ID_TAKEN), so is an account lacking a value its form
	 * requires (its user ID, when no identity policy makes one).
	 */
	public void create(Service service, Person person, String ownershipType, java.util.Date date, String justification)
			throws ITIMUIException {
		String uid = getUserId();
		if ((uid == null || uid.length() == 0) && person != null) {
			// no user ID given: the identity policy that governs the service makes it
			try {
				uid = new com.ibm.itim.policy.IdentityPolicyAuthority().generateUID(
						(com.ibm.itim.dataservices.model.domain.PersonEntity) person.entity, service.serviceEntity());
			} catch (Exception e) {
				throw failure(e);
			}
			if (uid != null) {
				setAttribute("eruid", uid);
			}
		}
		checkRequiredAttributes();
		if (uid != null && !new AccountSearch().searchAccountsByUserId(uid, service).isEmpty()) {
			throw new com.ibm.itim.ui.exception.ITIMUIRecoverableException("ERROR_ACCOUNT_USER_ID_TAKEN",
					new Object[] { service.getName(), uid });
		}
		setAttribute("erservice", service.getId());
		if (person != null) {
			setAttribute("owner", person.getId());
		}
		setAttribute("eraccountownershiptype", ownershipType);
		setAttribute("eraccountstatus", "0");
		if (person != null && !service.isEnrole()) {
			// an account a provisioning policy allows is marked as it judges its values: 1 compliant, 3 lacking a mandatory one
			try {
				int state = com.ibm.itim.policy.dynanalysis.AccountAuthority.evaluateCompliance(service.serviceEntity(),
						(PersonEntity) person.entity, getAttributes(), null).getComplianceState();
				if (state == 0 || state == 1) {
					setAttribute("eraccountcompliance", state == 0 ? "1" : "3");
				}
			} catch (Exception e) {
				throw failure(e);
			}
		}
		new ScheduledChange() {
			void run() throws Exception {
				if (service.isEnrole()) {
					// the console's own service is the directory itself: its account is a user of the program, in the
					// organization (its container, ou=systemUser,ou=itim, lies outside any business unit)
					setAttribute("erparent", ItimSystem.rootOrganization().getAsString());
					create(container("systemuser"));
					entity = new com.ibm.itim.dataservices.model.system.SystemUserSearch().lookup(getDN());
					record("AA", Account.this, person, justification);
					audit(com.ibm.itim.remoteservices.ejb.mediation.RequestRecord.Operation.ADD, person, service, justification);
					return;
				}
				if (!service.isEnrole() && service.getServiceType(false).getServiceProfile().getProperties()
						.getProperty("com.ibm.itim.remoteservices.ResourceProperties.SERVICE_PROVIDER_FACTORY") != null) {
					// the service's provider gets the request; the account is written once it is done
					if (!request("AA", new com.ibm.itim.remoteservices.ejb.mediation.RequestRecord(
							com.ibm.itim.dataservices.dit.DITLayoutManager.getInstance().getLayout().getNamingAuthority().createGlobalId(), service.getDN(),
							ItimSystem.rootOrganization(), com.ibm.itim.remoteservices.ejb.mediation.RequestRecord.Operation.ADD, entity),
							new com.ibm.itim.dataservices.model.domain.Account(null, null, getUserId(), getAttributes(), null),
							person == null ? null : person.entity, "ERROR_CREATE_ACCOUNT", justification)) {
						entity = new com.ibm.itim.dataservices.model.domain.AccountSearch().lookup(getDN());
					}
					return;
				}
				create(container("account"));
				entity = new com.ibm.itim.dataservices.model.domain.AccountSearch().lookup(getDN());
			}
		}.schedule(date);
	}

	/**
	 * Writes the attribute values the permissions let the user write ("w"; all when none are given) at the date, and
	 * marks the account's compliance as its values are then judged; an account lacking a value its form requires is
	 * refused, as create refuses it.
	 */
	public void update(java.util.Collection attributeValues, java.util.Map permissions, java.util.Date date,
			String justification) throws ITIMUIException {
		final java.util.List<com.ibm.itim.common.AttributeChangeOperation> changes = new java.util.ArrayList<com.ibm.itim.common.AttributeChangeOperation>();
		for (Object o : attributeValues) {
			com.ibm.itim.common.AttributeValue value = (com.ibm.itim.common.AttributeValue) o;
			Object permission = permissions == null || permissions.isEmpty() ? "w" : permissions.get(value.getName());
			if (permission != null && String.valueOf(permission).contains("w")) {
				// a password typed on the form is stored as setPassword stores it; the stored one handed back is kept as it is
				com.ibm.itim.common.AttributeValue stored = getRawAttributeValue(value.getName());
				boolean typed = "erpassword".equalsIgnoreCase(value.getName()) && (stored == null
						|| !new java.util.HashSet<Object>(stored.getValues()).equals(new java.util.HashSet<Object>(value.getValues())));
				setAttribute(value.getName(), typed ? value.getValues() : value);
				com.ibm.itim.common.AttributeChangeOperation op = new com.ibm.itim.common.AttributeChangeOperation();
				op.setModificationAction(javax.naming.directory.DirContext.REPLACE_ATTRIBUTE);
				op.setChangeData(java.util.Collections.singletonList(value));
				changes.add(op);
			}
		}
		try {
			checkRequiredAttributes();
		} catch (ITIMUIException e) {
			refresh(); // a refused change leaves the account as it is stored
			throw e;
		}
		new ScheduledChange() {
			void run() throws Exception {
				if (!sendToProvider(com.ibm.itim.remoteservices.ejb.mediation.RequestRecord.Operation.MODIFY,
						new java.util.ArrayList<Object>(changes))) {
					if (entity instanceof AccountEntity) {
						// its values judged again, as create judges them (the provider's answer judges them where there is one)
						com.ibm.itim.policy.dynanalysis.AccountAuthority.markCompliance((AccountEntity) entity);
					}
					entity.update();
				}
			}
		}.schedule(date);
	}

	/**
	 * Sends the operation on the account to its service's provider when the service's type names one
	 * (as create does for a new account): the account is written once the provider has done it, at
	 * once or, for a pending request such as a manual service's work order, when it answers. False
	 * when the service has no provider (the change is then the caller's to write).
	 */
	boolean sendToProvider(com.ibm.itim.remoteservices.ejb.mediation.RequestRecord.Operation operation, Object data)
			throws Exception {
		if (getAttributeValue("erservice") == null) {
			return false;
		}
		Service service = getService();
		if (service.isEnrole() || service.getServiceType(false).getServiceProfile().getProperties()
				.getProperty("com.ibm.itim.remoteservices.ResourceProperties.SERVICE_PROVIDER_FACTORY") == null) {
			return false;
		}
		if (!request(REQUEST_TYPES[operation.ordinal()], new com.ibm.itim.remoteservices.ejb.mediation.RequestRecord(
				com.ibm.itim.dataservices.dit.DITLayoutManager.getInstance().getLayout().getNamingAuthority().createGlobalId(),
				service.getDN(), getDN(), operation, data), entity.getDirectoryObject(),
				((AccountEntity) entity).getOwner(), "ERROR_INTERNAL", null) && operation != com.ibm.itim.remoteservices.ejb.mediation.RequestRecord.Operation.DELETE) {
			refresh(); // a deleted account is gone: nothing to read again
		}
		return true;
	}

	/**
	 * Audits the operation written on the account at once, with no request to a provider (the console's own
	 * service), as RemoteServicesAdapter audits a provider's request: the signed-on user its requester, no process.
	 */
	void audit(com.ibm.itim.remoteservices.ejb.mediation.RequestRecord.Operation operation, String justification) throws Exception {
		audit(operation, getOwner(), getService(), justification);
	}

	private void audit(com.ibm.itim.remoteservices.ejb.mediation.RequestRecord.Operation operation, Person owner, Service service,
			String justification) throws Exception {
		com.ibm.itim.dataservices.model.system.SystemUserEntity user = caller();
		com.ibm.itim.workflowextensions.RemoteServicesAdapter.audit(operation, entity.getDirectoryObject(), getDN(), null,
				user == null ? null : new com.ibm.itim.workflow.model.type.WorkflowRequester("U", user.getDirectoryObject().getName(),
						user.getDistinguishedName()), owner == null ? null : owner.getName(), owner == null ? null : owner.getDN(),
				service.getDN(), justification);
	}

	/** The process type of a request of each operation (RequestRecord.Operation, in order). */
	private static final String[] REQUEST_TYPES = { "AA", "AC", "AD", "AS", "AR", "AC" };

	/** The account request process (itim_directory.ldif). */
	private static final String REQUEST_PROCESS = "00000000000000000012";

	/**
	 * Starts the request as a request process of the type: its subject the account, its requestee the
	 * owner, its requester the signed-on user, its comment the justification; its steps run the account request workflow that the
	 * owner's governing entitlement names (its approvals), then hand the request to the service's provider.
	 * Waits for the steps: true when one is pending (the provider answers later); a failed request
	 * throws the message key with the provider's reason.
	 */
	private static boolean request(String type, com.ibm.itim.remoteservices.ejb.mediation.RequestRecord record,
			com.ibm.itim.dataservices.model.DirectoryObject subject, com.ibm.itim.dataservices.model.DirectoryObjectEntity owner,
			String failure, String justification) throws Exception {
		com.ibm.itim.dataservices.model.system.SystemUserEntity user = caller();
		com.ibm.itim.workflow.model.type.ProcessData data = new com.ibm.itim.workflow.model.type.ProcessData(
				new com.ibm.itim.dataservices.model.domain.DirectorySystemSearch().lookupDefault().getDistinguishedName(),
				REQUEST_PROCESS, record.getOperation() + " " + subject.getName(), justification, null,
				java.util.Arrays.asList(subject, owner == null ? null : owner.getDirectoryObject(), record,
						"AA".equals(type) || "AC".equals(type) ? requestWorkflow(record.getServiceDN(), subject, owner) : null));
		data.setProcessType(type);
		long id = new com.ibm.itim.workflow.admin.ejb.ProcessManagerBean().createProcess(
				user == null ? new com.ibm.itim.workflow.model.type.WorkflowRequester("S", null)
						: new com.ibm.itim.workflow.model.type.WorkflowRequester("U", user.getDirectoryObject().getName(),
								user.getDistinguishedName()), data, null);
		for (int i = 0; i < 600; i++, Thread.sleep(50)) {
			try {
				com.ibm.itim.workflow.model.type.ProcessInfo p = com.ibm.itim.workflow.model.type.ProcessStore.getInstance().getInfo(id);
				if (!"R".equals(p.getState())) {
					if (!"SS".equals(p.getResult())) {
						throw new ITIMUIException(failure, new Object[] { p.getResultDetail() });
					}
					return false;
				}
				for (String step : new String[] { "approve", "submit" }) {
					if ("P".equals(com.ibm.itim.workflow.model.type.ActivityStore.getInstance().getInfo(true, id, step, 1).getState())) {
						return true;
					}
				}
			} catch (com.ibm.itim.workflow.model.type.MissingEntity e) {
				// the process or its steps are not written yet
			}
		}
		return true;
	}

	/**
	 * The account request workflow (its definition's DN) that the owner's governing entitlement to the
	 * service names, the entitlement of the policy of highest priority among those naming one; null when none does.
	 */
	private static String requestWorkflow(com.ibm.itim.dataservices.model.DistinguishedName serviceDN,
			com.ibm.itim.dataservices.model.DirectoryObject account, com.ibm.itim.dataservices.model.DirectoryObjectEntity owner)
			throws Exception {
		if (!(owner instanceof PersonEntity)) {
			return null;
		}
		com.ibm.itim.common.AttributeValue ownership = account.getAttribute("eraccountownershiptype");
		com.ibm.itim.policy.EntitlementInProvisioningPolicy governing = null;
		for (com.ibm.itim.policy.EntitlementInProvisioningPolicy e : new com.ibm.itim.policy.GoverningEntitlementFinder()
				.findGoverningEntitlements(new com.ibm.itim.dataservices.model.domain.ServiceSearch().lookup(serviceDN),
						(PersonEntity) owner, com.ibm.itim.policy.ProvisioningPolicyAuthority.findGoverningPolicies((PersonEntity) owner),
						ownership == null ? "Individual" : ownership.getString())) {
			if (e.getEntitlement().getProcessDN() != null && (governing == null || e.compareTo(governing) < 0)) {
				governing = e;
			}
		}
		return governing == null ? null : governing.getEntitlement().getProcessDN();
	}

	/**
	 * The access (groups of the service, named by their ergroupid) that the attribute values give
	 * and the account lacks (new), and, compared with the account as stored, the access it loses.
	 */
	public AccessChanges getAccessChanges(java.util.Collection attributeValues, java.util.Map permissionMap, Service service,
			boolean compareWithStored) throws ITIMUIException {
		java.util.Set<Object> now = new java.util.HashSet<Object>();
		for (Object o : attributeValues) {
			com.ibm.itim.common.AttributeValue av = (com.ibm.itim.common.AttributeValue) o;
			if ("ergroupid".equalsIgnoreCase(av.getName())) {
				now.addAll(av.getValues());
			}
		}
		Object stored = compareWithStored ? getAttribute("ergroupid") : null;
		java.util.Collection before = stored == null ? new java.util.HashSet<Object>()
				: ((com.ibm.itim.common.AttributeValue) stored).getValues();
		AccessChanges changes = new AccessChanges();
		for (Group group : find(service.getDN(), "(objectclass=erGroupItem)", e -> new Group(e))) {
			String id = group.getAttributeValue("ergroupid");
			if (now.contains(id) && !before.contains(id)) {
				changes.getNewAccess().add(group.getAccessDefinition());
			} else if (before.contains(id) && !now.contains(id)) {
				changes.getRemovedAccess().add(group.getAccessDefinition());
			}
		}
		return changes;
	}

	/** The names of the enabled access (groups of its service) the account holds. */
	public java.util.List<String> getRelatedAccessNames() throws ITIMUIException {
		return getRelatedAccessNames(false);
	}

	/** The names of the access the account holds; with the target, each name also tells the service ("name (service)"). */
	public java.util.List<String> getRelatedAccessNames(boolean includeTarget) throws ITIMUIException {
		java.util.List<String> names = new java.util.ArrayList<String>();
		Object held = getAttribute("ergroupid");
		if (held == null || getAttributeValue("erservice") == null) {
			return names;
		}
		java.util.Collection ids = ((com.ibm.itim.common.AttributeValue) held).getValues();
		Service service = getService();
		for (Group group : find(service.getDN(), "(objectclass=erGroupItem)", e -> new Group(e))) {
			AccessDefinition access = group.getAccessDefinition();
			if (ids.contains(group.getAttributeValue("ergroupid")) && access.isAccessEnabled()) {
				names.add(includeTarget ? access.getName() + " (" + service.getName() + ")" : access.getName());
			}
		}
		return names;
	}

	/** Whether both accounts have the same owner (or both none). */
	public boolean hasSameOwner(Account other) {
		String mine = getOwnerDN();
		String theirs = other.getOwnerDN();
		return mine == null ? theirs == null : theirs != null && new com.ibm.itim.dataservices.model.DistinguishedName(mine)
				.equals(new com.ibm.itim.dataservices.model.DistinguishedName(theirs));
	}

	/** The name of the profile (type) of the account's service. */
	public String getServiceProfileName() throws ITIMUIException {
		return getService().getProfileName();
	}

	/** The account's compliance (eraccountcompliance; 0 when unknown). */
	public int getAccountComplianceStatus() {
		String value = getAttributeValue("eraccountcompliance");
		return value == null ? 0 : Integer.parseInt(value.trim());
	}

	/** Whether the account keeps out of password synchronization (its service's type bypasses it). */
	public boolean isExcludeFromSynchPassword() throws ITIMUIException {
		return new AccountManager(null).isExcludedFromPasswordSynch(getAttributeValue("eraccountcategory"),
				getAttributeValue("erservice"));
	}

	/** Whether a credential of the vault stands for the account (an erCredential naming it by eraccountdn). */
	public boolean isCredentialInVault() throws ITIMUIException {
		return getCredential() != null;
	}

	/** The credential of the vault that stands for the account, or null. */
	public com.ibm.itim.ui.api.pim.Credential getCredential() throws ITIMUIException {
		try {
			com.ibm.itim.dataservices.model.SearchResultsIterator it = new com.ibm.itim.dataservices.model.pim.CredentialSearch()
					.searchByFilter(ItimSystem.tenant(), com.ibm.itim.dataservices.util.FilterFactory.create(
							com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_ACCOUNT, getId()),
							new com.ibm.itim.dataservices.model.SearchParameters()).iterator();
			return it.hasNext() ? new com.ibm.itim.ui.api.pim.Credential(
					(com.ibm.itim.dataservices.model.pim.CredentialEntity) it.next()) : null;
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** Whether the account's password is kept from view: its credential in the vault is set to hide it. */
	public boolean isHidePasswordAccount() throws ITIMUIException {
		com.ibm.itim.ui.api.pim.Credential credential = getCredential();
		return credential != null && credential.getCredentialSetting() != null
				&& credential.getCredentialSetting().isHidePasswordEnable();
	}

	/** Whether restoring the account needs a new password: when its service asks passwords. */
	public boolean isPasswordRequiredOnRestore() throws ITIMUIException {
		return getService().isPasswordRequired();
	}

	/** Whether the signed-in caller may put the account's credential in the vault. */
	public boolean isAddToVaultAllowed() throws ITIMUIException {
		return isOperationAllowed("addCredentialToVault");
	}

	/**
	 * The changes, by attribute, that the form values of the person's account on the service need to
	 * comply with the provisioning policies' entitlement values: those that give it the values the person's
	 * entitlement makes mandatory (AccountAuthority); none for an ownerless account or one no policy allows.
	 */
	public java.util.Map<String, java.util.List<ComplianceAttributeChangeOperation>> checkAccountCompliance(
			java.util.Map<String, com.ibm.itim.common.AttributeValue> formValues, Person person, Service service,
			String ownershipType) throws ITIMUIException {
		java.util.Map<String, java.util.List<ComplianceAttributeChangeOperation>> changes = new java.util.HashMap<String, java.util.List<ComplianceAttributeChangeOperation>>();
		if (person == null || service.isEnrole()) {
			return changes;
		}
		com.ibm.itim.policy.dynanalysis.AccountCompliance compliance;
		try {
			compliance = com.ibm.itim.policy.dynanalysis.AccountAuthority.evaluateCompliance(service.serviceEntity(),
					(PersonEntity) person.entity, new com.ibm.itim.common.AttributeValues(formValues.values()), null);
		} catch (Exception e) {
			throw failure(e);
		}
		if (compliance.getAnalysisError() != null) {
			throw failure(compliance.getAnalysisError().getException());
		}
		for (com.ibm.itim.common.AttributeChangeOperation op : compliance.getRequiredChanges().values()) {
			for (com.ibm.itim.common.AttributeValue value : op.getChangeData()) {
				changes.computeIfAbsent(value.getName(), name -> new java.util.ArrayList<ComplianceAttributeChangeOperation>())
						.add(new ComplianceAttributeChangeOperation(op.getModificationAction(), value));
			}
		}
		return changes;
	}

	/** What the caller may set of a credential put in the vault for this account (in its erparent container). */
	public com.ibm.itim.ui.api.pim.CredentialAttributeAccess getAttributeRightsForCredentialVault() throws ITIMUIException {
		try {
			return new com.ibm.itim.ui.api.pim.CredentialAttributeAccess(classAttributeRights(
					new com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch().lookup(
							new com.ibm.itim.dataservices.model.DistinguishedName(getAttributeValue("erparent"))),
					"erCredential"));
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** The last recertification action on the account (e.g. CERTIFIED_ADMIN, as recertifyOverride keeps it); null when never recertified. */
	public String getLastRecertificationAction() {
		return getProperty("recertification.action");
	}

	/** When the account was last recertified; null when never. */
	public java.util.Date getLastRecertificationActionDate() {
		String date = getProperty("recertification.date");
		return date == null ? null : new java.util.Date(Long.parseLong(date));
	}

	/** Whether the account holds the access: is on the service offered as access, or holds the group's values. */
	public boolean hasAccess(AccessDefinition access) throws ITIMUIException {
		if (access.getBackingObject() instanceof Service) {
			return access.getBackingObject().getId().equalsIgnoreCase(getAttributeValue("erservice"));
		}
		if (!(access.getBackingObject() instanceof Group)) {
			return false;
		}
		com.ibm.itim.common.AttributeValues values = ((Group) access.getBackingObject()).getFulfillmentAttributes();
		for (Object v : values.values()) {
			com.ibm.itim.common.AttributeValue m = (com.ibm.itim.common.AttributeValue) v;
			com.ibm.itim.common.AttributeValue held = getRawAttributeValue(m.getName());
			if (held == null || !held.getValues().contains(m.getString())) {
				return false;
			}
		}
		return !values.values().isEmpty();
	}
}
