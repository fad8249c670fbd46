package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.List;

/** A service the server manages accounts on (the server's ServiceEntity). */
public class Service extends AccessEntry {

	public Service(DirectoryObjectEntity entity) {
		super(entity);
	}

	/** The name of the service's type (its profile). */
	public String getServiceTypeName() {
		return getProfileName();
	}

	/** The service of the entry: a ManualService when its type is manual (one whose type can't be read, a plain one). */
	static Service of(DirectoryObjectEntity entity) {
		Service service = new Service(entity);
		try {
			return service.getServiceType(false).isManual() ? new ManualService(entity) : service;
		} catch (ITIMUIException e) {
			return service;
		}
	}

	/** The business unit (organizational container) the service is defined in, or null. */
	public BusinessUnit getBusinessUnit() throws ITIMUIException {
		try {
			DirectoryObjectEntity parent = entity.getParent();
			return parent == null ? null : new BusinessUnit(parent);
		} catch (Exception e) {
			throw failure(e);
		}
	}

	public void setName(String name) {
		setAttribute("erservicename", name);
	}

	/** The service's name (a new service's: the name set on it). */
	public String getName() {
		String name = super.getName();
		return name != null ? name : getAttributeValue("erservicename");
	}

	/** Sets the business unit (erparent) the new service is made in. */
	public void setBusinessUnit(BusinessUnit unit) {
		setAttribute("erparent", unit.getId());
	}

	/**
	 * Writes the new service (a service item, so that searches find it) into its business unit's services; one lacking a
	 * required value (its name) is refused.
	 */
	public void create() throws ITIMUIException {
		checkRequiredAttributes();
		if (!hasClass("erServiceItem")) {
			List<Object> classes = new java.util.ArrayList<Object>(entity.getDirectoryObject().getObjectClasses());
			classes.add("erServiceItem");
			setAttribute("objectclass", classes);
		}
		create(DITLayoutManager.getInstance().getLayout().getPhysicalContext(
				new CompoundDN(new DistinguishedName(getAttributeValue("erparent"))), "service"));
	}

	boolean hasClass(String objectClass) {
		for (String c : entity.getDirectoryObject().getObjectClasses()) {
			if (objectClass.equalsIgnoreCase(c)) {
				return true;
			}
		}
		return false;
	}

	/** Whether this is the program's own service. */
	public boolean isEnrole() {
		return hasClass("erITIMService");
	}

	/** Whether another service hosts this one. */
	public boolean isHostedService() {
		return hasClass("erHostedService");
	}

	/** The type of the service (its profile); for a hosted service, when asked, the hosting service's type. */
	public ServiceType getServiceType(boolean hosting) throws ITIMUIException {
		try {
			String profile = getProfileName();
			if (hosting && isHostedService()) {
				return new Service(lookup(getAttributeValue("erservice"))).getServiceType(false);
			}
			return new ServiceType(new com.ibm.itim.dataservices.model.ObjectProfileSearch().lookup(
					ItimSystem.tenant().first(), profile));
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** Whether the service feeds people into the program (not when its type cannot be read). */
	public boolean isHRFeed() {
		try {
			return !isEnrole() && getServiceType(false).isHrFeed();
		} catch (ITIMUIException e) {
			return false;
		}
	}

	/** The adoption rule for the service itself (the server's AdoptionPolicySearch), or null. */
	public AdoptionRule getAdoptionRule() throws ITIMUIException {
		try {
			DirectoryObjectEntity rule = new com.ibm.itim.dataservices.model.policy.AdoptionPolicySearch()
					.lookupByService(getDN());
			return rule == null ? null : new AdoptionRule(rule);
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** Whether the service's accounts are kept by hand though it has an adapter (erconnectionmode MANUAL). */
	public boolean isManualConnected() {
		return "MANUAL".equalsIgnoreCase(getAttributeValue("erconnectionmode"));
	}

	/** The profile of the service's accounts (that of its type). */
	public String getAccountProfileName() throws ITIMUIException {
		return getServiceType(false).getServiceProfile().getAccountProfileName();
	}

	/** The id (distinguished name) of the business unit the service is in (erparent), or null. */
	public String getBusinessUnitId() {
		return getAttributeValue("erparent");
	}

	/** The service's entity of the server. */
	com.ibm.itim.dataservices.model.domain.ServiceEntity serviceEntity() throws Exception {
		return entity instanceof com.ibm.itim.dataservices.model.domain.ServiceEntity
				? (com.ibm.itim.dataservices.model.domain.ServiceEntity) entity
				: new com.ibm.itim.dataservices.model.domain.ServiceSearch().lookup(getDN());
	}

	/** A new password for an account on the service, by the service's password rules. */
	public String generatePassword() throws ITIMUIException {
		try {
			return new com.ibm.itim.policy.PasswordPolicyAuthority().createPassword(serviceEntity());
		} catch (Exception e) {
			throw new ITIMUIException("ERROR_GENERATE_PASSWORD", e);
		}
	}

	/** A new password for the person's account (attributes: uid, name, ACCOUNT_ATTRIBUTES) on the service. */
	public String generatePassword(Person person, java.util.HashMap attributes) throws ITIMUIException {
		return generatePassword();
	}

	/**
	 * The password policy that governs the service: the one naming the service, else one naming its
	 * type, else one for all services; null when none.
	 */
	public PasswordPolicy getGoverningPasswordPolicy() throws ITIMUIException {
		List<PasswordPolicy> all = find(ItimSystem.tenant().first(), "(objectclass=erPasswordPolicy)", e -> new PasswordPolicy(e));
		for (String target : new String[] { "0;" + getId(), "1;" + getProfileName(), "2;*" }) {
			for (PasswordPolicy p : all) {
				Object av = p.getAttribute("erpolicytarget");
				if (av != null) {
					for (Object t : ((com.ibm.itim.common.AttributeValue) av).getValues()) {
						if (target.equalsIgnoreCase(String.valueOf(t))) {
							return p;
						}
					}
				}
			}
		}
		return null;
	}

	/** Whether accounts on the service need a password (unless its type says PASSWORD_NOT_REQUIRED). */
	public boolean isPasswordRequired() throws ITIMUIException {
		return !"true".equalsIgnoreCase(getServiceType(false).getServiceProfile().getProperties()
				.getProperty("com.ibm.itim.remoteservices.ResourceProperties.PASSWORD_NOT_REQUIRED"));
	}

	/** The label of the service's type in the language of the locale (its profile name when the type is not found). */
	public String getServiceTypeName(java.util.Locale locale) {
		try {
			return isEnrole() ? getProfileName() : getServiceType(false).getName(locale);
		} catch (ITIMUIException e) {
			return getProfileName();
		}
	}

	/** The name of the service's profile (its type). */
	public String getServiceProfileName() {
		return getProfileName();
	}

	/** The password policies that name the service. */
	public List getPasswordPolicies() throws ITIMUIException {
		List<PasswordPolicy> found = new java.util.ArrayList<PasswordPolicy>();
		for (PasswordPolicy p : find(ItimSystem.tenant().first(), "(objectclass=erPasswordPolicy)", e -> new PasswordPolicy(e))) {
			Object av = p.getAttribute("erpolicytarget");
			if (av != null && ((com.ibm.itim.common.AttributeValue) av).getValues().contains("0;" + getId())) {
				found.add(p);
			}
		}
		return found;
	}

	/** Removes the service and its entitlements from the provisioning policies; a policy left with none is removed. */
	public void delete() throws ITIMUIException {
		remove();
		for (ProvisioningPolicy p : find(ItimSystem.tenant().first(), "(objectclass=erProvisioningPolicy)", ProvisioningPolicy::new)) {
			List<ProvisioningPolicyEntitlement> kept = p.getPolicyEntitlements();
			if (kept.removeIf(e -> e.getTargetType() == ProvisioningPolicyEntitlement.TARGET_TYPE_SERVICE && getId().equalsIgnoreCase(e.getTargetName()))) {
				if (kept.isEmpty()) {
					p.removePolicy(null);
				} else {
					p.setPolicyEntitlements(kept);
					p.savePolicy(null);
				}
			}
		}
	}

	/**
	 * What happens to accounts of the service that do not comply (ernoncomplianceaction: 0 mark, 1
	 * suspend, 2 replace with the compliant values, 3 alert, 4 the system's); with the global setting, the one of
	 * the system's settings stands when the service has none or names the system's (4).
	 */
	public int getNonComplianceAction(boolean withGlobal) throws ITIMUIException {
		String value = getAttributeValue("ernoncomplianceaction");
		if ((value == null || "4".equals(value.trim())) && withGlobal) {
			value = SystemProperties.load().getAttributeValue("ernoncomplianceaction");
		}
		return value == null ? 0 : Integer.parseInt(value.trim());
	}

	/** Removes the account form customized for this service alone (the type's form stays). */
	public void removeCustomizedAcctForm() throws ITIMUIException {
		com.ibm.itim.dataservices.model.form.FormSearchContext context = new com.ibm.itim.dataservices.model.form.ServiceInstanceSearchContext(
				new com.ibm.itim.dataservices.model.form.BaseSearchContext(getServiceType(false).getServiceProfile().getAccountClass()), getDN());
		context.setExactMatch(true);
		try {
			new com.ibm.itim.dataservices.model.form.FormTemplateSearch().searchByName(ItimSystem.tenant(), context).remove();
		} catch (com.ibm.itim.dataservices.model.ObjectNotFoundException e) {
			// no customized form: nothing to remove
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** The profile of the service's type. */
	public ServiceProfile getServiceProfile() throws ITIMUIException {
		return new ServiceProfile(getServiceType(false).getServiceProfile());
	}

	/** The status found by the last status query (ServiceManager), else the one recorded on the service. */
	private transient com.ibm.itim.apps.provisioning.ServiceStatus status;

	public void setStatus(com.ibm.itim.apps.provisioning.ServiceStatus status) {
		this.status = status;
	}

	/** The service's status (recorded in its erproperties "status=code;time"; unknown when none is). */
	public com.ibm.itim.apps.provisioning.ServiceStatus getServiceStatus() {
		if (status == null) {
			String s = getProperty("status");
			status = com.ibm.itim.apps.provisioning.ServiceStatus.valueOf(s == null ? 1 : Integer.parseInt(s.split(";")[0]));
		}
		return status;
	}

	/** The detail of the recorded status: when it was recorded, since when the service fails. */
	public com.ibm.itim.apps.provisioning.ServiceStatusDetail getServiceStatusDetail() {
		String s = getProperty("status");
		java.util.Date time = s == null ? null : new java.util.Date(Long.parseLong(s.split(";")[1]));
		com.ibm.itim.apps.provisioning.ServiceStatus st = getServiceStatus();
		return new com.ibm.itim.apps.provisioning.ServiceStatusDetail(st, time,
				st == com.ibm.itim.apps.provisioning.ServiceStatus.FAILED ? time : null, null, 0, null, 0, null);
	}

	/** Whether this service is hosted by the program's own service. */
	public boolean isHostedEnrole() {
		try {
			return isHostedService() && "ITIMService".equals(getServiceType(true).getName());
		} catch (ITIMUIException e) {
			return false;
		}
	}

	/** Sets the attribute values (AttributeValue) of the service's form and writes the service. */
	public void update(java.util.Collection attributeValues, java.util.Map permissions) throws ITIMUIException {
		for (Object o : attributeValues) {
			com.ibm.itim.common.AttributeValue av = (com.ibm.itim.common.AttributeValue) o;
			setAttribute(av.getName(), av);
		}
		update();
	}

	/**
	 * Tests the connection to the service with the form's values (AttributeValue): the provider of
	 * the service's type (its SERVICE_PROVIDER_FACTORY), told the type's properties and the values,
	 * is asked to reach the service. A ServiceTestResult: 0 reached, else 1 with the cause.
	 */
	public Object testConnection(java.util.Collection attributeValues, java.util.Map permissions) throws ITIMUIException {
		com.ibm.itim.dataservices.model.ServiceProfile profile = getServiceType(false).getServiceProfile();
		java.util.Properties props = new java.util.Properties();
		props.putAll(profile.getProperties());
		for (Object o : attributeValues) {
			com.ibm.itim.common.AttributeValue av = (com.ibm.itim.common.AttributeValue) o;
			if (!av.isValueEmpty()) {
				props.setProperty(av.getName(), av.getString());
			}
		}
		try {
			com.ibm.itim.remoteservices.provider.ServiceProviderFactory factory = (com.ibm.itim.remoteservices.provider.ServiceProviderFactory) Class
					.forName(props.getProperty("com.ibm.itim.remoteservices.ResourceProperties.SERVICE_PROVIDER_FACTORY"))
					.getDeclaredConstructor().newInstance();
			boolean reached = factory.getServiceProvider(new com.ibm.itim.remoteservices.provider.ServiceProviderInformation(
					profile.getName(), props, false)).test();
			return new com.ibm.itim.apps.provisioning.ServiceTestResult(reached ? 0 : 1);
		} catch (Exception e) {
			return new com.ibm.itim.apps.provisioning.ServiceTestResult(1, e);
		}
	}

	/**
	 * The account defaults of the service; when it has none, new ones holding (with inherit) a copy
	 * of those of its type.
	 */
	public AccountDefaults getAccountDefaults(boolean inherit) throws ITIMUIException {
		String accountClass = getServiceType(false).getServiceProfile().getAccountClass();
		DirectoryObjectEntity stored = AccountDefaults.lookupByTarget(getId());
		if (stored != null) {
			return new AccountDefaults(stored, getId(), accountClass);
		}
		return AccountDefaults.copyOf(inherit ? getServiceType(false).getAccountDefaults(false) : null, getId(), accountClass);
	}

	/**
	 * The work order message of a manual service for the operation (manual_service_add, ...): its
	 * subject, text body and XHTML body, kept in the service's erproperties ("message.op.subject"...).
	 */
	public void setOperationMessage(String operation, String subject, String body, String xhtmlBody) {
		setProperty("message." + operation + ".subject", subject);
		setProperty("message." + operation + ".body", body);
		setProperty("message." + operation + ".xhtml", xhtmlBody);
	}

	public String getOperationMessageSubject(String operation) {
		return getProperty("message." + operation + ".subject");
	}

	public String getOperationMessageBody(String operation) {
		return getProperty("message." + operation + ".body");
	}

	public String getOperationMessageXhtmlBody(String operation) {
		return getProperty("message." + operation + ".xhtml");
	}

	/** Whether the service has work order messages of its own. */
	public boolean isManualWorkOrderDefined() {
		Object av = getAttribute("erproperties");
		if (av != null) {
			for (Object v : ((com.ibm.itim.common.AttributeValue) av).getValues()) {
				if (String.valueOf(v).startsWith("message.")) {
					return true;
				}
			}
		}
		return false;
	}

	/** Sets the work order messages to the program's manual service notification templates (type 8). */
	public void setOperationMessagesToDefaults(java.util.Locale locale) throws ITIMUIException {
		try {
			for (Object o : new com.ibm.itim.dataservices.model.domain.NotificationTemplateImpl().searchByType(
					ItimSystem.tenant().first(), 8)) {
				com.ibm.itim.dataservices.model.domain.NotificationTemplateImpl t = (com.ibm.itim.dataservices.model.domain.NotificationTemplateImpl) o;
				if (t.getName() != null && t.getName().startsWith("manual_service_")) {
					setOperationMessage(t.getName(), t.getSubject(), t.getTextBody(), t.getHTMLBody());
				}
			}
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/**
	 * Reconciles the service's accounts with a file of them: a line of attribute names, then one
	 * line of values (comma separated; a value's several values separated by ';') for each account,
	 * found by its eruid, through the reconciliation engine (AccountEntryHandler: an account on the
	 * service with that user id takes the values, another comes in owned by the adoption rule's
	 * person or as an orphan, the service's accounts the file lacks are removed). With supportingDataOnly the lines are the
	 * service's groups (of the first group class of its type, kept below the service), found by their name attribute.
	 */
	public void performManualReconciliation(String fileData, boolean supportingDataOnly) throws ITIMUIException {
		String[] lines = fileData == null ? new String[0] : fileData.trim().split("\\r?\\n");
		if (lines.length == 0 || lines[0].trim().length() == 0) {
			throw new ITIMUIException("ERROR_PERFORMING_RECON");
		}
		String[] names = lines[0].split(",");
		com.ibm.itim.dataservices.model.ServiceProfile profile = getServiceType(false).getServiceProfile();
		if (!supportingDataOnly) {
			// the file is the service's accounts: reconciled through the reconciliation engine
			try {
				com.ibm.itim.remoteservices.ejb.mediation.AccountEntryHandler.reconcile(serviceEntity(),
						com.ibm.itim.remoteservices.provider.manualservice.ManualServiceSearchResults.fromFile(fileData,
								profile.getAccountClass()));
			} catch (Exception e) {
				throw new ITIMUIException("ERROR_PERFORMING_RECON", e);
			}
			return;
		}
		String[] groupClasses = profile.getGroupObjectClass();
		if (supportingDataOnly && groupClasses.length == 0) {
			return;
		}
		String groupClass = supportingDataOnly ? groupClasses[0] : null;
		com.ibm.itim.dataservices.model.ObjectProfile groupProfile = groupClass == null ? null
				: com.ibm.itim.dataservices.model.ProfileLocator.getProfileByClass(null, groupClass);
		String key = groupClass == null ? "eruid" : groupProfile == null ? "ergroupname" : groupProfile.getNameAttribute();
		for (int l = 1; l < lines.length; l++) {
			if (lines[l].trim().length() == 0) {
				continue;
			}
			String[] values = lines[l].split(",", -1);
			java.util.Map<String, java.util.List<String>> row = new java.util.LinkedHashMap<String, java.util.List<String>>();
			for (int c = 0; c < names.length && c < values.length; c++) {
				if (values[c].trim().length() > 0) {
					row.put(names[c].trim(), java.util.Arrays.asList(values[c].trim().split(";")));
				}
			}
			takeIn(row, key, groupClass, profile);
		}
	}

	/**
	 * Takes one entry of the service (attribute values by name) in: the account (or group of the
	 * group class) with the key's value takes the values, else it becomes a new one on the service.
	 */
	private void takeIn(java.util.Map<String, java.util.List<String>> row, String key, String groupClass,
			com.ibm.itim.dataservices.model.ServiceProfile profile) throws ITIMUIException {
		{
			java.util.List<String> id = row.get(key);
			if (id == null) {
				return;
			}
			String filter = "(&(objectclass=" + (groupClass == null ? "erAccountItem" : groupClass) + ")"
					+ com.ibm.itim.dataservices.util.FilterFactory.create("erservice", getId())
					+ com.ibm.itim.dataservices.util.FilterFactory.create(key, id.get(0)) + ")";
			java.util.List<DirectoryObjectEntity> found = find(ItimSystem.tenant().first(), filter, e -> e);
			DirectoryObject entry = new DirectoryObject(found.isEmpty() ? groupClass == null
					? newEntry("top", "erAccountItem", profile.getAccountClass()) : newEntry("top", groupClass) : found.get(0)) {
			};
			for (java.util.Map.Entry<String, java.util.List<String>> e : row.entrySet()) {
				entry.setAttribute(e.getKey(), e.getValue());
			}
			if (found.isEmpty()) {
				entry.setAttribute("erservice", getId());
				entry.create(groupClass == null ? container("account") : getDN());
			} else {
				entry.update();
			}
		}
	}

	/** Who gets the work orders of the manual service ("participant=type;dn" in its erproperties). */
	public void setParticipant(Participant participant) {
		setProperty("participant", participant == null ? null : participant.format());
	}

	/** Who gets the work orders not done in the escalation period. */
	public void setEscalationParticipant(Participant participant) {
		setProperty("escalation.participant", participant == null ? null : participant.format());
	}

	/** The participant kept by setParticipant (its person, role or group read again), or null. */
	public Participant getParticipant() {
		return participant("participant");
	}

	/** The escalation participant kept by setEscalationParticipant, or null. */
	public Participant getEscalationParticipant() {
		return participant("escalation.participant");
	}

	private Participant participant(String name) {
		String kept = getProperty(name);
		int i = kept == null ? -1 : kept.indexOf(';');
		return i < 0 ? null : new com.ibm.itim.ui.api.pim.GlobalCredentialSettingManager().getParticipant(
				com.ibm.itim.workflow.definition.Participant.create(null, kept.substring(i + 1), null, kept.substring(0, i), false));
	}

	/** The days a work order may wait before it goes to the escalation participant (-1: never). */
	public void setEscalationPeriod(long days) {
		setProperty("escalation.period", String.valueOf(days));
	}

	/** The days kept by setEscalationPeriod (-1 when none is kept). */
	public long getEscalationPeriod() {
		String s = getProperty("escalation.period");
		return s == null ? -1 : Long.parseLong(s);
	}

	/** The requests on the service started between start and end, whose status is among returnLevel's bits. */
	public List getRequests(java.util.Date start, java.util.Date end, int returnLevel) {
		return Request.forService(getName(), start, end, returnLevel);
	}

	/** The pending requests on the service started between start and end. */
	public List getPendingRequests(java.util.Date start, java.util.Date end) {
		return Request.forService(getName(), start, end, 8);
	}

	/** Enforces the provisioning policies on the service's accounts at the date: starts the server's service enforcement process. */
	public void EnforcePolicyOnService(java.util.Date date) throws ITIMUIException {
		new ScheduledChange() {
			void run() throws Exception {
				new com.ibm.itim.workflow.admin.ejb.ProcessManagerBean().createSystemProcess(requester(),
						new com.ibm.itim.workflow.model.type.EnforcePolicyForService(ItimSystem.tenant().first(),
								(com.ibm.itim.dataservices.model.domain.Service) serviceEntity().getDirectoryObject()));
			}
		}.schedule(date);
	}

	/** The service's reconciliation schedule (kept in its erproperties as "recon.schedule"), or null. */
	public com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationUnit getReconciliationSchedule() {
		String s = getProperty("recon.schedule");
		return s == null ? null
				: (com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationUnit) com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationUnit.parse(s);
	}

	/** Keeps the reconciliation schedule on the service (none when null). */
	public void setReconciliationSchedule(com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationUnit unit)
			throws ITIMUIException {
		setProperty("recon.schedule", unit == null ? null : com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationUnit.format(unit));
		update();
	}

	/** The service's named reconciliations (kept in its erproperties as "recon.units"). */
	public List getAllReconciliationUnits() {
		String s = getProperty("recon.units");
		return s == null ? new java.util.ArrayList<Object>()
				: (List) com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationUnit.parse(s);
	}

	/** Keeps the named reconciliations and whether a reconciliation checks the accounts against the policies. */
	public void setReconciliationUnits(java.util.ArrayList units, boolean policyCheck) throws ITIMUIException {
		setProperty("recon.units", com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationUnit.format(units));
		setProperty("recon.policycheck", String.valueOf(policyCheck));
		update();
	}

	/** Whether a reconciliation checks the accounts against the policies (yes unless set otherwise). */
	public boolean isReconPolicyCheck() {
		return !"false".equals(getProperty("recon.policycheck"));
	}

	/** The attributes of the service's accounts a reconciliation can bring back. */
	public java.util.Collection getAvailableReconciliationAttributes() throws ITIMUIException {
		return java.util.Arrays.asList(new SystemSearch().getSearchableAttributeNames(
				getServiceType(false).getServiceProfile().getAccountClass()));
	}

	public void performReconciliation() throws ITIMUIException {
		performReconciliation(null);
	}

	/**
	 * Reconciles the service by the unit's first query (its filter and attributes; all entries when
	 * none): the accounts through the reconciliation engine (AccountEntryHandler, which hands each
	 * entry of the provider to an AccountEntryProcessor); with a supporting data query, the
	 * service's provider (the SERVICE_PROVIDER_FACTORY of its type, told the type's and the
	 * service's settings) is asked for the entries of the type's first group class, taken in as its groups.
	 */
	public void performReconciliation(com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationUnit unit)
			throws ITIMUIException {
		com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationQuery query = unit == null
				|| unit.getReconQueries() == null || unit.getReconQueries().isEmpty() ? null
						: (com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationQuery) unit.getReconQueries().iterator().next();
		com.ibm.itim.dataservices.model.ServiceProfile profile = getServiceType(false).getServiceProfile();
		java.util.Properties props = new java.util.Properties();
		props.putAll(profile.getProperties());
		for (Object o : entity.getDirectoryObject().getAttributes().values()) {
			com.ibm.itim.common.AttributeValue av = (com.ibm.itim.common.AttributeValue) o;
			if (!av.isValueEmpty()) {
				props.setProperty(av.getName(), av.getString());
			}
		}
		boolean groupsOnly = query != null && query.isSupportDataOnlyQuery();
		if (!groupsOnly) {
			try {
				com.ibm.itim.remoteservices.ejb.mediation.AccountEntryHandler.reconcile(
						new com.ibm.itim.dataservices.model.domain.ServiceSearch().lookup(getDN()), query);
				return;
			} catch (Exception e) {
				throw new ITIMUIException("ERROR_PERFORMING_RECON", e);
			}
		}
		String[] groupClasses = profile.getGroupObjectClass();
		String groupClass = groupsOnly && groupClasses.length > 0 ? groupClasses[0] : null;
		if (groupsOnly && groupClass == null) {
			return;
		}
		com.ibm.itim.dataservices.model.ObjectProfile groupProfile = groupClass == null ? null
				: com.ibm.itim.dataservices.model.ProfileLocator.getProfileByClass(null, groupClass);
		String key = groupClass == null ? "eruid" : groupProfile == null ? "ergroupname" : groupProfile.getNameAttribute();
		try {
			com.ibm.itim.remoteservices.provider.ServiceProviderFactory factory = (com.ibm.itim.remoteservices.provider.ServiceProviderFactory) Class
					.forName(props.getProperty("com.ibm.itim.remoteservices.ResourceProperties.SERVICE_PROVIDER_FACTORY"))
					.getDeclaredConstructor().newInstance();
			com.ibm.itim.remoteservices.provider.SearchResults results = factory.getServiceProvider(
					new com.ibm.itim.remoteservices.provider.ServiceProviderInformation(profile.getName(), props, false))
					.search(new com.ibm.itim.remoteservices.provider.SearchCriteria(null, query == null ? null : query.getFilter(),
							query == null ? null : query.getAttributes()), "recon-" + System.currentTimeMillis());
			try {
				if (!results.getRequestStatus().succeeded()) {
					throw new ITIMUIException("ERROR_PERFORMING_RECON");
				}
				while (results.hasNext()) {
					com.ibm.itim.remoteservices.provider.SearchResult entry = results.next();
					if (groupClass != null && !com.ibm.itim.dataservices.ldap.LdapUtil.containsIgnoreCase(entry.getObjectClasses(), groupClass)) {
						continue;
					}
					java.util.Map<String, java.util.List<String>> row = new java.util.LinkedHashMap<String, java.util.List<String>>();
					for (Object o : entry.getAttributeValues().values()) {
						com.ibm.itim.common.AttributeValue av = (com.ibm.itim.common.AttributeValue) o;
						if (!av.getName().equalsIgnoreCase("objectclass") && !av.isValueEmpty()) {
							List<String> values = new java.util.ArrayList<String>();
							for (Object v : av.getValues()) {
								values.add(String.valueOf(v));
							}
							row.put(av.getName().toLowerCase(), values);
						}
					}
					takeIn(row, key.toLowerCase(), groupClass, profile);
				}
			} finally {
				results.close();
			}
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw new ITIMUIException("ERROR_PERFORMING_RECON", e);
		}
	}

	/**
	 * The signed-on person claims the account without owner that has the user id on the service;
	 * the password must be the account's (else ITIMUIException id.claim.account.inline.error).
	 */
	public void claimAccount(String userId, String password) throws ITIMUIException {
		List<DirectoryObjectEntity> found = find(ItimSystem.tenant().first(), "(&(objectclass=erAccountItem)(!(owner=*))"
				+ com.ibm.itim.dataservices.util.FilterFactory.create("erservice", getId())
				+ com.ibm.itim.dataservices.util.FilterFactory.create("eruid", userId) + ")", e -> e);
		DirectoryObject account = found.isEmpty() ? null : new DirectoryObject(found.get(0)) {
		};
		String stored = account == null ? null : account.getAttributeValue("erpassword");
		try {
			stored = stored == null ? null : com.ibm.itim.util.EncryptionManager.getInstance().decrypt(stored);
		} catch (RuntimeException e) {
			stored = null; // not a password this program stored: no match
		}
		if (stored == null || password == null || !password.equals(stored)) {
			throw new ITIMUIException("id.claim.account.inline.error",
					new com.ibm.itim.apps.ApplicationException("CTGIMB026E", new Object[] { userId, getName() }));
		}
		try {
			com.ibm.itim.dataservices.model.domain.PersonEntity owner = signedOnUser() == null ? null : signedOnUser().getOwner();
			if (owner == null) {
				throw new ITIMUIException("ERROR_INTERNAL");
			}
			account.setAttribute("owner", owner.getDistinguishedName().getAsString());
			account.update();
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/**
	 * Restarts the service: its connection is tested with its own settings and, when reached, its
	 * status is recorded alive. The program keeps no queue of requests that waited for the service,
	 * so pending requests on it cannot be sent again (retry FAILED); without any, none is attempted.
	 */
	public com.ibm.itim.apps.provisioning.ServiceRestartResult restart() throws ITIMUIException {
		com.ibm.itim.apps.provisioning.ServiceTestResult test = (com.ibm.itim.apps.provisioning.ServiceTestResult) testConnection(
				entity.getDirectoryObject().getAttributes().values(), null);
		if (test.getStatus() != 0) {
			return new com.ibm.itim.apps.provisioning.ServiceRestartResult(
					com.ibm.itim.apps.provisioning.ServiceRestartResult.ServiceRestartTestResult.FAILED,
					com.ibm.itim.apps.provisioning.ServiceRestartResult.ServiceRestartRetryResult.FAILED, test.getCauseOfFailure());
		}
		if (getServiceStatus() == com.ibm.itim.apps.provisioning.ServiceStatus.LOCKED_RECON_IN_PROGRESS) {
			return new com.ibm.itim.apps.provisioning.ServiceRestartResult(
					com.ibm.itim.apps.provisioning.ServiceRestartResult.ServiceRestartTestResult.SUCCESS,
					com.ibm.itim.apps.provisioning.ServiceRestartResult.ServiceRestartRetryResult.NOT_ATTEMPTED_RECON_IN_PROGRESS, null);
		}
		setProperty("status", "2;" + System.currentTimeMillis());
		update();
		status = null;
		boolean pending = !getPendingRequests(null, null).isEmpty();
		return new com.ibm.itim.apps.provisioning.ServiceRestartResult(
				com.ibm.itim.apps.provisioning.ServiceRestartResult.ServiceRestartTestResult.SUCCESS,
				pending ? com.ibm.itim.apps.provisioning.ServiceRestartResult.ServiceRestartRetryResult.FAILED
						: com.ibm.itim.apps.provisioning.ServiceRestartResult.ServiceRestartRetryResult.NOT_ATTEMPTED_NO_REQUESTS,
				null); // no cause beyond the failed retry, whose message (with the service's name) the caller shows
	}

	/** The enforcement action for the service's accounts out of policy. */
	public PolicyEnforcementActionConfig getServicePolicyEnforcementActionConfig() {
		return new PolicyEnforcementActionConfig(this);
	}

	/** The system's action for accounts out of policy (ernoncomplianceaction of its settings; 0 when unset). */
	public int getGlobalNonCompliantAction() throws ITIMUIException {
		String value = SystemProperties.load().getAttributeValue("ernoncomplianceaction");
		return value == null ? 0 : Integer.parseInt(value.trim());
	}

	/**
	 * The identity policies for people of the user class (or of every type) that cover the
	 * service (by its DN or its type; with includeGlobal also those for all services), defined in
	 * the business unit or, with includeInherited, in one of the units above it.
	 */
	public List getIdentityPolicies(BusinessUnit unit, String userClass, boolean includeInherited, boolean includeGlobal)
			throws ITIMUIException {
		List<String> targets = new java.util.ArrayList<String>(java.util.Arrays.asList("0;" + getId(), "1;" + getProfileName()));
		if (includeGlobal) {
			targets.add("2;*");
		}
		String unitDN = unit == null ? null : unit.getId().toLowerCase();
		List<IdentityPolicy> found = new java.util.ArrayList<IdentityPolicy>();
		for (IdentityPolicy p : find(ItimSystem.tenant().first(), "(objectclass=erIdentityPolicy)", IdentityPolicy::new)) {
			String type = p.getAttributeValue("erobjectprofilename");
			BusinessUnit pu = p.getBusinessUnit();
			String puDN = pu == null ? null : pu.getId().toLowerCase();
			boolean inUnit = unitDN == null || unitDN.equals(puDN) || includeInherited && puDN != null && unitDN.endsWith("," + puDN);
			Object av = p.getAttribute("erpolicytarget");
			boolean covers = false;
			for (Object t : av == null ? java.util.Collections.emptyList() : ((com.ibm.itim.common.AttributeValue) av).getValues()) {
				for (String target : targets) {
					covers |= target.equalsIgnoreCase(String.valueOf(t));
				}
			}
			if (inUnit && covers && (type == null || userClass == null || type.equalsIgnoreCase(userClass))) {
				found.add(p);
			}
		}
		return found;
	}

	/** How the service is reached (erconnectionmode): "MANUAL", else "AUTO" when not set. */
	public String getConnectionMode() {
		String mode = getAttributeValue("erconnectionmode");
		return mode == null ? "AUTO" : mode;
	}

	/** Writes the new service, whose connection was tested before (the result is not kept). */
	public void create(com.ibm.itim.apps.provisioning.ServiceTestResult testResult) throws ITIMUIException {
		create();
	}

	/**
	 * Writes the service's default provisioning policy into its business unit: everyone gets an
	 * individual account on this service, of the entitlement type (0 manual, 1 automatic); the
	 * policy is enabled or not.
	 */
	public void saveDefaultPolicy(int entitlementType, boolean enabled) throws ITIMUIException {
		ProvisioningPolicy policy = new ProvisioningPolicy(DirectoryObject.newEntry("top", "erProvisioningPolicy"));
		policy.setPolicyName(getName());
		policy.setPolicyContainer(new BusinessUnit(lookup(getBusinessUnitId())));
		policy.setPolicyMemebrshipType(2);
		policy.setPolicyScope(ProvisioningPolicy.SUBTREE_SCOPE);
		policy.setEnabled(enabled);
		policy.setTargets(java.util.Collections.singletonList(this));
		policy.setAttribute("erentitlements", "<entitlement id=\"1\" type=\"" + entitlementType
				+ "\" ownership=\"Individual\"><target>1;" + getId().replace("&", "&amp;").replace("<", "&lt;")
				+ "</target></entitlement>");
		policy.savePolicy(null);
	}

	/** Whether the caller may define access on the service (write its access name); a new one asks its business unit. */
	public boolean isAccessDefinitionAllowed() throws ITIMUIException {
		return getDN() != null ? isAttributeAllowed("eraccessname", "w")
				: getBusinessUnitId() != null && new BusinessUnit(lookup(getBusinessUnitId()))
						.isNewAttributeAllowed("erServiceItem", "eraccessname", "w");
	}
}
