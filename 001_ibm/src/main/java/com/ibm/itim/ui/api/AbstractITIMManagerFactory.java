package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.pager.PagerEntryFactory;
import com.ibm.itim.ui.pager.PagerEntryFactoryPlugin;

import java.util.Locale;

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

	/** A new service of the type (written by its create): a manual service for a manual type. */
	public Service createService(HttpSession session, ServiceType type) {
		DirectoryObjectEntity entry = DirectoryObject.newEntry("top", type.getServiceProfile().getCustomClass());
		return type.isManual() ? new ManualService(entry) : new Service(entry);
	}

	public ViewManager getViewManager(HttpSession session) {
		return new ViewManager();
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
}
