package com.ibm.itim.ui.api;

import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.jaas.spi.PlatformPrincipal;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.system.SystemUser;
import com.ibm.itim.dataservices.view.AdminView;
import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.dataservices.view.ViewStore;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.List;
import java.util.function.Function;

import javax.security.auth.Subject;
import javax.servlet.http.HttpSession;

/**
 * The server as the signed-in user of a console session sees it: the user is the subject the
 * session keeps under "jaas.subject", whose platform principal names the user's account.
 */
public class ItimSystem {

	/** The session attribute that holds the signed-in user's subject. */
	static final String SUBJECT = "jaas.subject";

	private final HttpSession session;

	ItimSystem(HttpSession session) {
		this.session = session;
	}

	/** The token of the signed-in user; an exception when nobody is signed in. */
	private AuthenticationObject token() throws ITIMUIException {
		PlatformPrincipal principal = PlatformPrincipal.getPrincipal((Subject) session.getAttribute(SUBJECT));
		if (principal == null) {
			throw new ITIMUIException("ERROR_INTERNAL");
		}
		return principal.getAuthenticationObject();
	}

	private SystemUserEntity user() throws ITIMUIException {
		try {
			return new SystemUserSearch().lookup(token().getUserDN());
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The console account of the signed-in user. */
	public ITIMAccount getLoggedInITIMAccount() throws ITIMUIException {
		return new ITIMAccount(user());
	}

	/** The person (as a manager of others) who owns the signed-in user's account, or null when there is none. */
	public Person getCurrentPerson() throws ITIMUIException {
		Person owner = getLoggedInITIMAccount().getOwner();
		return owner == null ? null : new Manager((PersonEntity) owner.entity);
	}

	/** The organization of the signed-in user's owner, or null when the account has no owner. */
	public BusinessUnit getCurrentUsersOrganization() throws ITIMUIException {
		DistinguishedName org = (DistinguishedName) token().getProperty("org_dn");
		try {
			return org == null ? null : new BusinessUnit(new DirectoryObjectSearch().lookup(org));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** Whether the signed-in user is in the group of the system's administrators. */
	public boolean isSystemAdmin() throws ITIMUIException {
		try {
			return user().isSystemAdmin();
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The program's settings. */
	public SystemProperties getSystemProperties() throws ITIMUIException {
		return SystemProperties.load();
	}

	/** The program's challenge-response settings. */
	public ChallengeResponseSettings getChallengeResponseSettings() throws ITIMUIException {
		return new ChallengeResponseSettings(SystemProperties.load().entity);
	}

	/**
	 * The tasks the signed-in user sees: every task for a system administrator or a member of a group of the
	 * administrators' view, else those of the views of the user's groups (a group's view is its persona, ercategory; a view deleted since, none).
	 */
	public View getViewForLoggedInITIMAccount() throws ITIMUIException {
		try {
			SystemUserEntity user = user();
			ViewStore store = new ViewStore();
			if (user.isSystemAdmin()) {
				return new AdminView(store.getMasterTasks());
			}
			Set<String> tasks = new LinkedHashSet<String>();
			for (DistinguishedName role : ((SystemUser) user.getDirectoryObject()).getRoles()) {
				Group group = new Group(new DirectoryObjectSearch().lookup(role));
				if (group.isAdminGroup()) { // a group of the administrators' view: every task (as ITIMUrlFactory.getViewForSystemUser)
					return new AdminView(store.getMasterTasks());
				}
				String view = group.getAttributeValue("ercategory");
				try {
					if (view != null) {
						tasks.addAll(store.getView(Integer.parseInt(view)).getViewableTaskIds());
					}
				} catch (com.ibm.itim.dataservices.model.ObjectNotFoundException e) {
					// a view deleted since the group was given it: no tasks
				}
			}
			return new View(0, user.getDirectoryObject().getName(), null, store.getMasterTasks(), tasks);
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The program's version and build. */
	public VersionInfo getVersionInfo() throws ITIMUIException {
		try {
			return new VersionInfo();
		} catch (java.io.IOException e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The objects of the list on which the signed-in user may not perform the operation. */
	List unauthorized(List<? extends DirectoryObject> objects, String operation) throws ITIMUIException {
		try {
			SystemUserEntity user = user();
			com.ibm.itim.authorization.AccessAuthority authority = new com.ibm.itim.authorization.AccessAuthority();
			List<DirectoryObject> denied = new ArrayList<DirectoryObject>();
			for (DirectoryObject object : objects) {
				if (!authority.isClassOperationAllowed(user, object.entity, operation)) {
					denied.add(object);
				}
			}
			return denied;
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** Whether the signed-in user may perform the operation on the object's attribute. */
	boolean isAttributeOperationAllowed(DirectoryObject object, String attribute, String operation) throws ITIMUIException {
		try {
			return new com.ibm.itim.authorization.AccessAuthority().isAttributeOperationAllowed(user(), object.entity, attribute,
					operation);
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** Whether new passwords are sent to their owners (enrole.workflow.notifypassword). */
	public boolean isNotifyPassword() {
		try {
			return Boolean.parseBoolean(com.ibm.itim.common.properties.PropertiesManager.gInstance().getProperty("enrole",
					"enrole.workflow.notifypassword"));
		} catch (java.io.IOException e) {
			return false;
		}
	}

	/** The session attribute that holds the business unit the user last chose. */
	private static final String DEFAULT_BU = "itimsystem.defaultBusinessUnit";

	/** The business unit the user last chose, else the organization below the default tenant. */
	public BusinessUnit getDefaultBusinessUnit() throws ITIMUIException {
		BusinessUnit bu = (BusinessUnit) session.getAttribute(DEFAULT_BU);
		return bu != null ? bu : new BusinessUnit(DirectoryObject.lookup(rootOrganization().toString()));
	}

	public void setDefaultBusinessUnit(BusinessUnit bu) {
		session.setAttribute(DEFAULT_BU, bu);
	}

	/**
	 * The access controls of a business unit are managed by the system's administrators and the
	 * unit's own administrators (eradministrator); others get a recoverable exception.
	 */
	public void authorizeUserToManageACIs(BusinessUnit bu) throws ITIMUIException {
		if (isSystemAdmin()) {
			return;
		}
		Person owner = getLoggedInITIMAccount().getOwner();
		com.ibm.itim.common.AttributeValue admins = bu == null ? null
				: (com.ibm.itim.common.AttributeValue) bu.getAttribute("eradministrator");
		if (owner != null && admins != null) {
			for (Object admin : admins.getValues()) {
				if (owner.getDN().equals(new DistinguishedName(admin.toString()))) {
					return;
				}
			}
		}
		throw new com.ibm.itim.ui.exception.ITIMUIRecoverableException("ERROR_NOT_AUTHORIZED_MANAGE_ACIS");
	}

	/** The default tenant, the logical context the console's searches run in. */
	static CompoundDN tenant() {
		return new CompoundDN(DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN(null));
	}

	/** The organization right below the default tenant (the first when there are more). */
	static DistinguishedName rootOrganization() throws ITIMUIException {
		try {
			com.ibm.itim.dataservices.model.SearchParameters one = new com.ibm.itim.dataservices.model.SearchParameters();
			one.setScope(com.ibm.itim.dataservices.model.SearchParameters.ONELEVEL_SCOPE);
			SearchResultsIterator it = new DirectoryObjectSearch().fetch(tenant().first(), "(objectclass=erOrganizationItem)",
					one).iterator();
			return it.hasNext() ? ((com.ibm.itim.dataservices.model.DirectoryObjectEntity) it.next()).getDistinguishedName()
					: tenant().first();
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The entities found, each made the console's object by the maker. */
	static <T> List<T> list(SearchResults results, Function<Object, T> maker) throws Exception {
		List<T> list = new ArrayList<T>();
		SearchResultsIterator it = results.iterator();
		while (it.hasNext()) {
			list.add(maker.apply(it.next()));
		}
		return list;
	}

	/** The form designer applet's parameters for this session. */
	public FormDesigner getFormDesigner(java.util.Locale locale) {
		return getFormDesigner(locale, null);
	}

	public FormDesigner getFormDesigner(java.util.Locale locale, java.util.Map<String, String> otherParams) {
		return new FormDesigner(session.getId(), locale, otherParams);
	}

	/** Whether the text is a valid LDAP search filter. */
	public boolean validateSearchFilter(String ldapFilter) {
		return com.ibm.itim.dataservices.ldap.filter.LdapFilterInterpreter.isValid(ldapFilter);
	}

	/** A new password for the person's console account in the business unit, from the standard password generator. */
	public String generateITIMPassword(BusinessUnit bu, Person person) throws ITIMUIException {
		try {
			com.ibm.passwordrules.PasswordGenerator generator = new com.ibm.passwordrules.standard.StandardGenerator();
			generator.initialize(null);
			return generator.generate();
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The groups (system roles) that own the access controls of the business unit: its owner values. */
	public List getACIOwnerGroups(BusinessUnit bu) throws ITIMUIException {
		List groups = new ArrayList();
		com.ibm.itim.common.AttributeValue owners = bu.getRawAttributeValue("owner");
		for (Object dn : owners == null ? java.util.Collections.emptyList() : owners.getValues()) {
			groups.add(new Group(DirectoryObject.lookup(dn.toString())));
		}
		return groups;
	}

	/** Keeps the groups as the owners of the business unit's access controls. */
	public void setACIOwnerGroups(List groups, BusinessUnit bu) throws ITIMUIException {
		List dns = new ArrayList();
		for (Object group : groups) {
			dns.add(((Group) group).getId());
		}
		bu.setAttribute("owner", dns);
		try {
			bu.entity.update();
		} catch (Exception e) {
			throw new ITIMUIException("ERROR_SAVING_ACI_OWNERS", e);
		}
	}


	/** The tenant's post office settings. */
	public PostOfficeConfiguration getPostOfficeConfiguration() throws ITIMUIException {
		return new PostOfficeConfiguration(SystemProperties.load());
	}

	/** The tenant's workflow notification settings. */
	public WorkflowNotificationProperties getWorkflowNotifictationProperties() throws ITIMUIException {
		return new WorkflowNotificationProperties(SystemProperties.load());
	}

	/** The tenant's mail templates (the notification templates of its workflow configuration). */
	public List getMailTemplates() throws ITIMUIException {
		try {
			List<MailTemplate> list = new ArrayList<MailTemplate>();
			for (Object o : new com.ibm.itim.dataservices.model.domain.DirectorySystemSearch().lookupDefault()
					.getMailTemplateConfigurationEntity().getMailTemplates())
				list.add(new MailTemplate((com.ibm.itim.dataservices.model.domain.NotificationTemplateImpl) o));
			return list;
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The console's task tree: the child tasks of each task (the views' tasks), in order. */
	public java.util.Map<String, List<com.ibm.itim.dataservices.view.Task>> loadTaskTree() throws ITIMUIException {
		try {
			return new ViewStore().loadTaskTree();
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The program's setting of the name; PASSWORD_SYNCH_ENABLED is whether passwords are synchronized (pwdSyncAllowed). */
	public String getSystemProperty(String name) throws ITIMUIException {
		SystemProperties settings = SystemProperties.load();
		return "PASSWORD_SYNCH_ENABLED".equals(name) ? String.valueOf(settings.isPwdSyncAllowed()) : settings.getProperty(name);
	}
}
