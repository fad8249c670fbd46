package com.ibm.itim.ui.api;

import com.ibm.itim.adhocreport.ReportColumn;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.pager.PagerEntryFactory;
import com.ibm.itim.ui.pager.PagerEntryFactoryPlugin;

import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * The console's entry to the server: one factory serves the managers, searches and model objects
 * the console works with.
 */
public abstract class AbstractITIMManagerFactory {

	/** The prefix of the server's message ids ("CTGIMV606E"). */
	private static final String MESSAGE_PREFIX = "CTGIM";

	private static AbstractITIMManagerFactory factory;

	/** The factory of the console, made on first use. */
	public static synchronized AbstractITIMManagerFactory getFactory() {
		if (factory == null) {
			factory = new AbstractITIMManagerFactory() {
			};
		}
		return factory;
	}

	/** The server as the signed-in user of the session sees it. */
	public ItimSystem getSystemInstance(HttpSession session) {
		return new ItimSystem(session);
	}

	/** Signs users on to the server in the session. */
	public Login getLoginObject(HttpSession session) {
		return new Login(session);
	}

	/** The to-do items of the session's signed-in user. */
	public TodoSearch getTodoSearch(HttpSession session) {
		return new TodoSearch(getSystemInstance(session));
	}

	public PersonSearch getPersonSearch(HttpSession session) {
		return new PersonSearch();
	}

	public AccountSearch getAccountSearch(HttpSession session) {
		return new AccountSearch();
	}

	public ServiceSearch getServiceSearch(HttpSession session) {
		return new ServiceSearch(getSystemInstance(session));
	}

	public OrgContainerSearch getOrgContainerSearch(HttpSession session) {
		return new OrgContainerSearch();
	}

	public OrgRoleSearch getOrgRoleSearch(HttpSession session) {
		return new OrgRoleSearch();
	}

	public PersonManager getPersonManager(HttpSession session) {
		return new PersonManager(getSystemInstance(session));
	}

	/** The challenge questions of the session's signed-in user. */
	public UserChallenges getChallenges(HttpSession session) throws ITIMUIException {
		return new UserChallenges(getSystemInstance(session));
	}

	public ChallengeResponse getChallengeResponse(HttpSession session) {
		return new ChallengeResponse(session);
	}

	public SystemSearch getSystemSearch(HttpSession session) {
		return new SystemSearch();
	}

	public AccessTypeContainerSearch getAccessTypeContainerSearch(HttpSession session) {
		return new AccessTypeContainerSearch();
	}

	/** Bulk access import and export as the session's signed-in user. */
	public BulkProcessManager getBulkProcessManager(HttpSession session) {
		return new BulkProcessManager(session);
	}

	public AccountManager getAccountManager(HttpSession session) {
		return new AccountManager(getSystemInstance(session));
	}

	/**
	 * The access type of the name (dn) with the description changed, for SystemProperties
	 * changeSystemAccessType; or, when dn is null, a new type below the parent, for addSystemAccessType.
	 */
	public AccessType createAccessType(String name, String description, DistinguishedName dn, DistinguishedName parentDN)
			throws ITIMUIException {
		if (dn == null) {
			return AccessType.newType(name, description, parentDN);
		}
		AccessType type = new AccessType(DirectoryObject.lookup(dn.getAsString()));
		type.setAttribute("description", description);
		return type;
	}

	public WorkflowNotificationSearch getWorkflowNotificationSearch(HttpSession session) {
		return new WorkflowNotificationSearch();
	}

	public EntityManager getEntityManager(HttpSession session) {
		return new EntityManager();
	}

	/** A new adoption rule (written by its save). */
	public AdoptionRule createAdoptionRule(HttpSession session) {
		return new AdoptionRule(DirectoryObject.newEntry("top", "erAdoptionPolicy"));
	}

	public PolicySearch getPolicySearch(HttpSession session) {
		return new PolicySearch();
	}

	/** A new password policy (written by its save). */
	public PasswordPolicy createPasswordPolicy(HttpSession session) {
		return new PasswordPolicy(DirectoryObject.newEntry("top", "erPasswordPolicy"));
	}

	/** A new identity policy (written by its create). */
	public IdentityPolicy createIdentityPolicy(HttpSession session) {
		return new IdentityPolicy(DirectoryObject.newEntry("top", "erIdentityPolicy"));
	}

	/** A new service selection policy (written by its create). */
	public ServiceSelectionPolicy createServiceSelectionPolicy(HttpSession session) {
		return new ServiceSelectionPolicy(DirectoryObject.newEntry("top", "erHostSelectionPolicy"));
	}

	/** A new type of service (written by its create), its services named by erservicename. */
	public ServiceType createServiceType(HttpSession session) {
		DirectoryObjectEntity entry = DirectoryObject.newEntry("top", "erObjectProfile", "erServiceProfile");
		entry.getDirectoryObject().setAttribute(new com.ibm.itim.common.AttributeValue("ercategory", "Service"));
		entry.getDirectoryObject().setAttribute(new com.ibm.itim.common.AttributeValue("ername", "erservicename"));
		return new ServiceType(new com.ibm.itim.dataservices.model.ObjectProfileEntity(entry.getDirectoryObject()));
	}

	/** An attribute for a profile's list (equality names the attribute's matching rule; the list keeps none). */
	public SchemaAttribute createSchemaAttribute(String oid, String name, String syntax, String equality,
			boolean singleValue, boolean required) {
		SchemaAttribute attribute = new SchemaAttribute(name, name, singleValue, syntax, oid);
		attribute.required = required;
		return attribute;
	}

	/** A new service of the type (written by its create): a manual service for a manual type. */
	public Service createService(HttpSession session, ServiceType type) {
		DirectoryObjectEntity entry = DirectoryObject.newEntry("top", type.getServiceProfile().getCustomClass());
		return type.isManual() ? new ManualService(entry) : new Service(entry);
	}

	public ViewManager getViewManager(HttpSession session) {
		return new ViewManager();
	}

	/** The report schema (the attributes mapped for reporting) of the session's page. */
	public ReportSchemaManager getReportSchemaManager(HttpSession session) {
		return new ReportSchemaManager();
	}

	/** The reports, report runs and report data synchronization of the session's signed-in user. */
	public ReportManager getReportManager(HttpSession session) {
		return new ReportManager(session);
	}

	/** What a report filter offers for an access control target (entity types and their classes). */
	public ReportXML getReportXML(HttpSession session, HttpServletRequest request) throws ITIMUIException {
		return new ReportXML();
	}

	/** A new report for the report designer. */
	public ReportTemplate getReportTemplate(HttpSession session) {
		return new ReportTemplate(session);
	}

	/** A new column of a designed report. */
	public ReportTemplateColumn getReportTemplateColumn(HttpSession session) throws ITIMUIException {
		return getReportTemplateColumn(null, session, getReportManager(session).getColumnsMap(null));
	}

	/** The designer's form of the report's column (columnsMap: ReportManager.getColumnsMap). */
	public ReportTemplateColumn getReportTemplateColumn(ReportColumn column, HttpSession session, Map columnsMap) {
		return new ReportTemplateColumn(column, columnsMap);
	}

	/** A new row of a designed report's filter. */
	public ReportTemplateFilterRow getReportTemplateFilterRow(HttpSession session) throws ITIMUIException {
		return new ReportTemplateFilterRow(getReportManager(session).getColumnsMap(null));
	}

	public SecuritySearch getSecuritySearch(HttpSession session) {
		return new SecuritySearch();
	}

	public ServiceGroupSearch getServiceGroupSearch(HttpSession session) {
		return new ServiceGroupSearch();
	}

	/** A new delegation schedule (written by ITIMAccount.addDelegationSchedule). */
	public DelegationSchedule createDelegationSchedule(HttpSession session) {
		return new DelegationSchedule();
	}

	public ServiceManager getServiceManager(HttpSession session) {
		return new ServiceManager();
	}

	/** A new provisioning policy (written by its savePolicy). */
	public ProvisioningPolicy createProvisioningPolicy(HttpSession session) {
		return new ProvisioningPolicy(DirectoryObject.newEntry("top", "erProvisioningPolicy"));
	}

	public AccessRequestWorkflowSearch getAccessRequestWorkflowSearch(HttpSession session) {
		return new AccessRequestWorkflowSearch();
	}

	public AccountRequestWorkflowSearch getAccountRequestWorkflowSearch(HttpSession session) {
		return new AccountRequestWorkflowSearch();
	}

	/** A new operation workflow (written by its save) of the entity type ("Global" for a global operation). */
	public OperationWorkflowDefinition createOperationWorkflowDefinition(HttpSession session, String entityType) {
		OperationWorkflowDefinition def = new OperationWorkflowDefinition(
				DirectoryObject.newEntry("top", "erWorkflowDefinition"), entityType);
		def.setAttribute("ercategory", "Operation");
		return def;
	}

	/** A new custom task (written by its create). */
	public CustomTask createCustomTask(HttpSession session) {
		return new CustomTask();
	}

	public CustomTaskConsoleTypes createCustomTaskConsoleTypes() {
		return new CustomTaskConsoleTypes();
	}

	/** A new group (written by its create). */
	public Group createGroup(HttpSession session) {
		return new Group(DirectoryObject.newEntry("top", "erSystemRole", "erGroupItem"));
	}

	/** The pager of the class named (made with those arguments), showing pages of the size in sets of the count. */
	public GenericPager getGenericPager(HttpSession session, int pageSize, int pagesPerSet, String className, Object[] args)
			throws ITIMUIException {
		return new GenericPager(pageSize, pagesPerSet, className, args);
	}

	public UIProperties getUIProperties() {
		return new UIProperties();
	}

	public UIProperties getUIProperties(HttpSession session) {
		return new UIProperties();
	}

	/** The prefix that starts every message id of the server. */
	public String getMessageStandardPrefix() {
		return MESSAGE_PREFIX;
	}

	/** The text of a server or console exception in the language of the locale. */
	public String getLocalizedThrowableText(Locale locale, Throwable t) {
		if (t instanceof ITIMException) {
			return ((ITIMException) t).getMessage(locale);
		}
		if (t instanceof ITIMUIException) {
			return ((ITIMUIException) t).getMessage(locale);
		}
		return t.getLocalizedMessage();
	}

	/** The pager entry factory of the class named (made with those arguments), or null when it cannot be made. */
	public PagerEntryFactory createPagerEntryFactory(HttpSession session, String className, Object[] args) {
		return PagerEntryFactoryPlugin.createPagerEntryFactory(className, args);
	}

	/** A new account of the account profile (written by its create). */
	public Account createAccount(HttpSession session, String profileName) {
		com.ibm.itim.dataservices.model.ObjectProfile p = com.ibm.itim.dataservices.model.ProfileLocator.getProfileByName(null,
				profileName);
		return new Account(p == null || "erAccountItem".equalsIgnoreCase(p.getCustomClass())
				? DirectoryObject.newEntry("top", "erAccountItem")
				: DirectoryObject.newEntry("top", "erAccountItem", p.getCustomClass()));
	}

	/** A new person of the type, written by Person.create. */
	public Person createPerson(HttpSession session, PersonType type) {
		com.ibm.itim.dataservices.model.domain.Person person = new com.ibm.itim.dataservices.model.domain.Person(type.getName());
		com.ibm.itim.dataservices.model.ObjectProfile profile = com.ibm.itim.dataservices.model.ProfileLocator.getProfileByName(null,
				type.getName());
		java.util.List<String> classes = new java.util.ArrayList<String>(java.util.Arrays.asList("top", "erPersonItem"));
		if (profile != null && profile.getCustomClass() != null && !classes.contains(profile.getCustomClass())) {
			classes.add(profile.getCustomClass());
		}
		person.setAttribute(new com.ibm.itim.common.AttributeValue("objectclass", classes));
		return new Person(new com.ibm.itim.dataservices.model.domain.PersonEntity(person));
	}

	public FeatureConfiguration getFeatureConfiguration() {
		return new FeatureConfiguration();
	}

	public AccessManager getAccessManager(HttpSession session) {
		return new AccessManager(getSystemInstance(session));
	}

	public SearchRequest createSearchRequest() {
		return new SearchRequest();
	}

	/** The password waiting for pickup under the delivery transaction. */
	public PasswordPickup getPasswordPickup(long transactionId) throws ITIMUIException {
		return new PasswordPickup(transactionId);
	}

	/** The workflow designer applet on the definition; cacheName keys what the designer keeps in the session. */
	public WorkflowDesignerApplet createWorkflowDesignerApplet(HttpSession session, WorkflowDefinition definition,
			String cacheName) {
		return new WorkflowDesignerApplet(session, definition, cacheName);
	}

	/** The values, each distinguished name of an entry replaced by the entry's name (the rest kept). */
	public java.util.List resolveDNStrings(java.util.List values, HttpSession session) {
		java.util.List resolved = new java.util.ArrayList();
		for (Object value : values) {
			Object name = null;
			if (value instanceof String && com.ibm.itim.dataservices.model.DistinguishedName.isDN((String) value)) {
				try {
					name = DirectoryObject.lookup((String) value).getDirectoryObject().getName();
				} catch (Exception e) {
					// no such entry: the name stays
				}
			}
			resolved.add(name == null ? value : name);
		}
		return resolved;
	}

	/** A new entitlement parameter value (a constant, allowed, until the page sets it). */
	public ProvisioningServiceAttrParameter createProvisioningServiceAttrParameter(HttpSession session) {
		return new ProvisioningServiceAttrParameter(null, null, 1, 30);
	}

	public RecertificationPolicyManager getRecertificationPolicyManager(HttpSession session) {
		return new RecertificationPolicyManager();
	}

	/** The SAP user mapping that the formatted value ("alias|username") holds. */
	public SAPUMDMapping createSAPUMDMapping(String formatted) {
		return new SAPUMDMapping(formatted);
	}

	/** The credential vault of the session's signed-in user. */
	public com.ibm.itim.ui.api.pim.CredentialManager getCredentialManager(HttpSession session) {
		return new com.ibm.itim.ui.api.pim.CredentialManager(session);
	}

	public com.ibm.itim.ui.api.pim.CredentialSearch getCredentialSearch(HttpSession session) {
		return new com.ibm.itim.ui.api.pim.CredentialSearch(session);
	}

	public com.ibm.itim.ui.api.pim.CredentialPoolSearch getCredentialPoolSearch(HttpSession session) {
		return new com.ibm.itim.ui.api.pim.CredentialPoolSearch(session);
	}

	public com.ibm.itim.ui.api.pim.SharedAccessPolicySearch getSharedAccessPolicySearch(HttpSession session) {
		return new com.ibm.itim.ui.api.pim.SharedAccessPolicySearch(session);
	}

	public com.ibm.itim.ui.api.pim.CredentialLeaseManager getCredentialLeaseManager(HttpSession session) {
		return new com.ibm.itim.ui.api.pim.CredentialLeaseManager(session);
	}

	public com.ibm.itim.ui.api.pim.GlobalCredentialSettingManager getGlobalCredentialSettingManager(HttpSession session) {
		return new com.ibm.itim.ui.api.pim.GlobalCredentialSettingManager();
	}

	public com.ibm.itim.ui.api.pim.SABatchLoadManager getSABatchLoadManager(HttpSession session) {
		return new com.ibm.itim.ui.api.pim.SABatchLoadManager(session);
	}

	/** A new entitlement of a shared access policy. */
	public com.ibm.itim.ui.api.pim.SAPolicyEntitlement createSharedAccessPolicyEntitlement(HttpSession session) {
		return new com.ibm.itim.ui.api.pim.SAPolicyEntitlement(session);
	}

	/** A new business unit of the type (BusinessUnit.getType's codes) below the parent, written by its create. */
	public BusinessUnit createBusinessUnit(BusinessUnit parent, int type, HttpSession session) {
		String[] classes = { "erOrganizationItem", "erOrgUnitItem", "erBPOrgItem", "erLocationItem", "erSecurityDomainItem" };
		BusinessUnit bu = new BusinessUnit(DirectoryObject.newEntry("top", classes[Math.max(type, 1) - 1]));
		bu.setAttribute("erparent", parent.getId());
		return bu;
	}

	/** A role of an SAP account from its string form. */
	public com.ibm.itim.remoteservices.provider.sap.SAPRole createSAPRole(String formatted) {
		return new com.ibm.itim.remoteservices.provider.sap.SAPRole(formatted);
	}

	/** A connect group of a RACF account from its string form (its name reads the same in every locale). */
	public com.ibm.itim.remoteservices.provider.racf.RACFGroup createRACFGroup(String formatted, Locale locale) {
		return new com.ibm.itim.remoteservices.provider.racf.RACFGroup(formatted);
	}

	/** An e-mail address of a PeopleTools account from its string form. */
	public PeopleToolsEmail createPeopleToolsEmail(String formatted) {
		return new PeopleToolsEmail(formatted);
	}

	/** A new credential pool (written by the pool's submit). */
	public com.ibm.itim.ui.api.pim.CredentialPool createCredentialPool(HttpSession session) throws ITIMUIException {
		return new com.ibm.itim.ui.api.pim.CredentialPool(session);
	}

	/** A new credential of the vault (written by its create). */
	public com.ibm.itim.ui.api.pim.Credential createCredential(HttpSession session) {
		return new com.ibm.itim.ui.api.pim.Credential(new com.ibm.itim.dataservices.model.pim.CredentialEntity(
				new com.ibm.itim.dataservices.model.pim.Credential()));
	}

	/** A new static role (written by its save). */
	public OrgRole createOrgRole(HttpSession session) {
		return new OrgRole(new com.ibm.itim.dataservices.model.domain.RoleEntity(DirectoryObject.newEntry("top", "erRole").getDirectoryObject()));
	}

	/** A new shared access policy (written when it is saved). */
	public com.ibm.itim.ui.api.pim.SharedAccessPolicy createSharedAccessPolicy(HttpSession session) {
		return new com.ibm.itim.ui.api.pim.SharedAccessPolicy(session);
	}

	/** A workflow participant of the kind (1 administrator, 2 service owner, 4 supervisor, 8 requestee, ...). */
	public Participant createWorkflowParticipant(HttpSession session, int type, boolean escalation) {
		return new Participant(type, null, escalation);
	}

	/** The person as a workflow participant. */
	public Participant createWorkflowParticipant(HttpSession session, Person person, boolean escalation) {
		return new Participant(5, person, escalation);
	}

	/** The organizational role as a workflow participant. */
	public Participant createWorkflowParticipant(HttpSession session, OrgRole role, boolean escalation) {
		return new Participant(6, role, escalation);
	}

	/** The group as a workflow participant. */
	public Participant createWorkflowParticipant(HttpSession session, Group group, boolean escalation) {
		return new Participant(7, group, escalation);
	}

	/** A new group of the group profile on the service (written by its create): an erGroupItem of the profile's class. */
	public Group createServiceGroup(HttpSession session, Service service, String groupProfileName) {
		com.ibm.itim.dataservices.model.ObjectProfile p = com.ibm.itim.dataservices.model.ProfileLocator.getProfileByName(null,
				groupProfileName);
		Group group = new Group(p == null || p.getCustomClass() == null ? DirectoryObject.newEntry("top", "erGroupItem")
				: DirectoryObject.newEntry("top", "erGroupItem", p.getCustomClass()));
		group.setAttribute("erobjectprofilename", groupProfileName);
		group.setAttribute("erservice", service.getId());
		return group;
	}

	/** The signed-on user's exports. */
	public MigrationExportManager getMigrationExportManager(HttpSession session) {
		return new MigrationExportManager(session);
	}

	/** The signed-on user's imports. */
	public MigrationImportManager getMigrationImportManager(HttpSession session) {
		return new MigrationImportManager(session);
	}

	/** A new account request workflow (written by its save), for every type of service. */
	public AccountRequestWorkflowDefinition createAccountRequestWorkflowDefinition(HttpSession session) {
		AccountRequestWorkflowDefinition workflow = new AccountRequestWorkflowDefinition(
				DirectoryObject.newEntry("top", "erWorkflowDefinition"));
		workflow.setAttribute("ercategory", "Account");
		return workflow;
	}


	/** The console's form of a notification template of the tenant's workflow. */
	public NoticeTemplate getNoticeTemplate(com.ibm.itim.dataservices.model.domain.NotificationTemplate template) {
		return new NoticeTemplate((com.ibm.itim.dataservices.model.domain.NotificationTemplateImpl) template);
	}

	/** A new mail activity (not in a workflow yet). */
	public MailActivityDefinition createMailActivityDefinition(HttpSession session) {
		return (MailActivityDefinition) ActivityDefinition.wrap(
				new com.ibm.itim.workflow.definition.ActivityDefinitionManualWorkOrder(ActivityDefinition.newId("MAIL"),
						"MAIL", null));
	}

	public WorkflowManager createWorkflowManager(HttpSession session) {
		return new WorkflowManager();
	}

	public AccessSearch getAccessSearch(HttpSession session) {
		return new AccessSearch();
	}

	/** A new request of the access (made by its create). */
	public Access createAccess(HttpSession session, AccessDefinition definition) {
		return new Access(definition);
	}
}
