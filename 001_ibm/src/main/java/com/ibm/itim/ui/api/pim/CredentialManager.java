package com.ibm.itim.ui.api.pim;

import com.ibm.itim.authorization.AccessAuthority;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.ServiceInfo;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.apps.pim.CredentialManagerImpl;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch;
import com.ibm.itim.dataservices.model.pim.CredentialEntity;
import com.ibm.itim.dataservices.model.pim.CredentialSearch;
import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.pim.credstore.SecretDataProvider;
import com.ibm.itim.pim.credstore.SecretDataProviderFactory;
import com.ibm.itim.dataservices.model.SearchResultsStatus;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.OwnershipType;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

/** The console's credential vault (over the server's vault: credential entries and the secret data store). */
public class CredentialManager {

	/** The session attribute of the business unit chosen last for a new credential. */
	private static final String DEFAULT_BU = "pim.credential.default_bu";

	private static final String URI = com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_SERVICE_URI;

	private final HttpSession session;

	public CredentialManager(HttpSession session) {
		this.session = session;
	}

	/**
	 * The business units of the type (any when negative) whose name matches the pattern in which
	 * the signed-in user may add a credential; at most sizeLimit of them when it is positive.
	 */
	public List<BusinessUnit> getCredentialBusinessUnits(String pattern, int buType, long sizeLimit) throws ITIMUIException {
		List<BusinessUnit> allowed = new ArrayList<BusinessUnit>();
		try {
			SystemUserEntity user = new SystemUserSearch().lookup(Pim.userDN(session));
			AccessAuthority authority = new AccessAuthority();
			for (Object o : AbstractITIMManagerFactory.getFactory().getOrgContainerSearch(session)
					.searchBusinessUnit(pattern, buType < 0 ? null : Integer.valueOf(buType), null)) {
				BusinessUnit bu = (BusinessUnit) o;
				if (authority.isClassOperationAllowed(user, new OrganizationalContainerSearch().lookup(bu.getDN()),
						"erCredential", "add")) {
					allowed.add(bu);
					if (sizeLimit > 0 && allowed.size() >= sizeLimit) {
						break;
					}
				}
			}
		} catch (Exception e) {
			throw Pim.failure(e);
		}
		return allowed;
	}

	/**
	 * The business unit a new credential goes in first: the one chosen last in the session, else the
	 * signed-in user's own.
	 */
	public BusinessUnit getDefaultBUForCredential() throws ITIMUIException {
		BusinessUnit chosen = (BusinessUnit) session.getAttribute(DEFAULT_BU);
		return chosen != null ? chosen
				: AbstractITIMManagerFactory.getFactory().getSystemInstance(session).getCurrentUsersOrganization();
	}

	public void setDefaultBUForCredential(BusinessUnit bu) {
		session.setAttribute(DEFAULT_BU, bu);
	}

	/**
	 * What the credentials of the vault with no account say of their services, one a service UID,
	 * for the UIDs and names that match the patterns ("*" any text).
	 */
	public Collection<ServiceInfo> getCredentialServiceInfos(String uid, String name) throws ITIMUIException {
		Map<String, ServiceInfo> infos = new LinkedHashMap<String, ServiceInfo>();
		for (CredentialEntity credential : credentials("(&" + FilterFactory.create(URI, uid)
				+ FilterFactory.create(com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_SERVICE_NAME, name) + ")")) {
			ServiceInfo info = credential.getServiceInfo();
			if (!infos.containsKey(info.getServiceUID())) {
				infos.put(info.getServiceUID(), info);
			}
		}
		return infos.values();
	}

	/** The service of the identifier (its distinguished name) as service information, or null. */
	public ServiceInfo getCredentialServiceInfoById(String id) throws ITIMUIException {
		try {
			ServiceEntity service = new ServiceSearch().lookup(new DistinguishedName(id));
			AttributeValue uri = service.getDirectoryObject().getAttribute("erurl");
			AttributeValue parent = service.getDirectoryObject().getAttribute("erparent");
			return new ServiceInfo(id, uri == null ? null : uri.getString(), service.getDirectoryObject().getName(),
					parent == null ? null : new DistinguishedName(parent.getString()));
		} catch (ObjectNotFoundException e) {
			return null;
		} catch (Exception e) {
			throw Pim.failure(e);
		}
	}

	/** Whether a credential of the vault already names the service UID. */
	public boolean isCredentialServiceInfoExisting(String uid) throws ITIMUIException {
		return !credentials(FilterFactory.create(true, URI, uid)).isEmpty();
	}

	/** Whether the signed-in user may change credentials (their service information) in the business unit. */
	public boolean isModifyServiceInfoAllowed(DistinguishedName buDN) throws ITIMUIException {
		try {
			return new AccessAuthority().isClassOperationAllowed(new SystemUserSearch().lookup(Pim.userDN(session)),
					new OrganizationalContainerSearch().lookup(buDN), "erCredential", "modify");
		} catch (Exception e) {
			throw Pim.failure(e);
		}
	}

	/** What the signed-in user may set of the service information of credentials in the business unit. */
	public ServiceInfoAttributeAccess getAttributeAccessForServiceInfo(DistinguishedName buDN) throws ITIMUIException {
		try {
			return new ServiceInfoAttributeAccess(new AccessAuthority().getOperationsAllowedForAttributes(
					new SystemUserSearch().lookup(Pim.userDN(session)), new OrganizationalContainerSearch().lookup(buDN),
					"erCredential"));
		} catch (Exception e) {
			throw Pim.failure(e);
		}
	}

	private static List<CredentialEntity> credentials(String filter) throws ITIMUIException {
		try {
			return Pim.list(new CredentialSearch().searchByFilter(Pim.tenant(), filter, new SearchParameters()),
					o -> (CredentialEntity) o);
		} catch (Exception e) {
			throw Pim.failure(e);
		}
	}

	/**
	 * The credentials of the vault the signed-in user may search whose name matches the account
	 * pattern and whose service name matches the service pattern ("*" any text), in the business
	 * unit (anywhere when null).
	 */
	public List<Credential> searchCredentials(String account, String service, BusinessUnit bu) throws ITIMUIException {
		String filter = FilterFactory.create(com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_NAME, account);
		if (bu != null) {
			filter = "(&" + filter + FilterFactory.create("erparent", bu.getDN().getAsString()) + ")";
		}
		List<Credential> found = new ArrayList<Credential>();
		try {
			SystemUserEntity user = new SystemUserSearch().lookup(Pim.userDN(session));
			AccessAuthority authority = new AccessAuthority();
			for (Credential credential : Pim.list(new CredentialSearch().searchByFilter(Pim.tenant(), filter,
					new SearchParameters()), o -> new Credential((CredentialEntity) o))) {
				String name = credential.getServiceName();
				if (matches(name, service) && authority.isClassOperationAllowed(user,
						new CredentialSearch().lookup(credential.getDN()), "search")) {
					found.add(credential);
				}
			}
		} catch (Exception e) {
			throw Pim.failure(e);
		}
		return found;
	}

	/** What the signed-in user may change of the credential. */
	public CredentialAttributeAccess getAttributeAccess(DistinguishedName credentialDN) throws ITIMUIException {
		try {
			return new CredentialAttributeAccess(new AccessAuthority().getOperationsAllowedForAttributes(
					new SystemUserSearch().lookup(Pim.userDN(session)), new CredentialSearch().lookup(credentialDN)));
		} catch (Exception e) {
			throw Pim.failure(e);
		}
	}

	/**
	 * The accounts not in the vault whose user ID matches the pattern, on a service whose name
	 * matches serviceName and of the ownership type (any when null or empty), individual accounts only when
	 * asked: those a credential can be connected to.
	 */
	public List<Account> searchForAccountsToBeConnected(String userID, String serviceName, String ownershipType,
			boolean includeIndividual) throws ITIMUIException {
		List<Account> found = new ArrayList<Account>();
		for (Object o : AbstractITIMManagerFactory.getFactory().getAccountSearch(session)
				.searchAccountsByFilter(FilterFactory.create("eruid", userID))) {
			Account account = (Account) o;
			OwnershipType type = account.getOwnershipType();
			if (!account.isCredentialInVault() && matches(account.getServiceName(), serviceName)
					&& (ownershipType == null || ownershipType.length() == 0 || type != null && ownershipType.equalsIgnoreCase(type.getName()))
					&& (includeIndividual || type == null || !"Individual".equalsIgnoreCase(type.getName()))) {
				found.add(account);
			}
		}
		return found;
	}

	/**
	 * The accounts not in the vault that can be added to it: user ID, owner's name, business unit
	 * name and service name match their patterns (any when null), of the ownership type (any when
	 * null); the business unit is the owner's (with its sub-units when includeSubUnits).
	 */
	public List<Account> searchForAccountsToBeAddedToVault(String userID, String ownerName, String ownershipType,
			String buName, String serviceName, Boolean includeSubUnits, SearchResultsStatus status) throws ITIMUIException {
		List<Account> found = new ArrayList<Account>();
		for (Account account : searchForAccountsToBeConnected(userID, serviceName, ownershipType, true)) {
			Person owner = account.getOwner();
			if (ownerName != null && (owner == null || !matches(owner.getName(), ownerName))) {
				continue;
			}
			if (buName != null && (owner == null || !inUnit(owner, buName, Boolean.TRUE.equals(includeSubUnits)))) {
				continue;
			}
			found.add(account);
		}
		return found;
	}

	/** Whether the person's business unit (or, with subUnits, one above it) has a name that matches the pattern. */
	private static boolean inUnit(Person person, String pattern, boolean subUnits) throws ITIMUIException {
		for (BusinessUnit bu = person.getBusinessUnit(); bu != null; bu = subUnits ? bu.getParentBusinessUnit() : null) {
			if (matches(bu.getName(), pattern)) {
				return true;
			}
		}
		return false;
	}

	/** Whether the text matches the pattern ("*" any text, case ignored; a null pattern matches all). */
	private static boolean matches(String text, String pattern) {
		String regex = ("\\Q" + (pattern == null ? "*" : pattern).toLowerCase() + "\\E").replace("*", "\\E.*\\Q");
		return (text == null ? "" : text).toLowerCase().matches(regex);
	}

	/**
	 * Puts the account's credential in the vault, in the business unit (the account's when null):
	 * with generate, the account's password is changed to a generated one; else a given password is
	 * kept in the vault.
	 */
	public void addCredential(BusinessUnit bu, com.ibm.itim.dataservices.model.pim.Credential credential,
			DistinguishedName accountDN, boolean generate, byte[] password, Date date, String justification)
			throws ITIMUIException {
		try {
			AccountEntity account = new com.ibm.itim.dataservices.model.domain.AccountSearch().lookup(accountDN);
			String pwd = generate ? new Account(account).getService().generatePassword()
					: password == null ? null : new String(password, StandardCharsets.UTF_8);
			new CredentialManagerImpl().addCredentialToVault(null, credential,
					bu == null ? null : (OrganizationalContainerEntity) new OrganizationalContainerSearch().lookup(bu.getDN()),
					(com.ibm.itim.dataservices.model.domain.Account) account.getDirectoryObject(), pwd,
					Boolean.toString(generate));
		} catch (Exception e) {
			throw Pim.failure(e);
		}
	}

	public void addCredential(com.ibm.itim.dataservices.model.pim.Credential credential, DistinguishedName accountDN,
			boolean generate, Date date, String justification) throws ITIMUIException {
		addCredential(null, credential, accountDN, generate, null, date, justification);
	}

	public void addCredential(com.ibm.itim.dataservices.model.pim.Credential credential, DistinguishedName accountDN,
			byte[] password, Date date, String justification) throws ITIMUIException {
		addCredential(null, credential, accountDN, false, password, date, justification);
	}

	/** Stores the password in the vault for each credential; gives the names of those stored. */
	public Collection<DistinguishedName> registerPassword(List credentialDNs, String password) throws ITIMUIException {
		List<DistinguishedName> done = new ArrayList<DistinguishedName>();
		try {
			SecretDataProvider provider = new SecretDataProviderFactory().getSecretDataProvider();
			for (Object dn : credentialDNs) {
				provider.registerPassword(dn.toString(), password.getBytes(StandardCharsets.UTF_8));
				done.add((DistinguishedName) dn);
			}
		} catch (Exception e) {
			throw Pim.failure(e);
		}
		return done;
	}
}
