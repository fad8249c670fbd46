package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.List;

/**
 * The console's search of accounts (over the server's AccountSearch). A user id searched for is a
 * pattern: "*" stands for any text.
 */
public class AccountSearch {

	AccountSearch() {
	}

	/** The account of the id (its distinguished name), a console account's too. */
	public Account getAccountById(String id) throws ITIMUIException {
		try {
			try {
				return new Account(new com.ibm.itim.dataservices.model.domain.AccountSearch().lookup(new DistinguishedName(id)));
			} catch (com.ibm.itim.dataservices.model.ObjectNotFoundException e) {
				return new ITIMAccount(new SystemUserSearch().lookup(new DistinguishedName(id)));
			}
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The accounts on the service whose user id matches. */
	public List searchAccountsByUserId(String userId, Service service) throws ITIMUIException {
		return withConsoleAccounts("(&" + FilterFactory.create("eruid", userId) + FilterFactory.create("erservice", service.getId()) + ")");
	}

	/** The accounts of the program (its users) whose user id matches. */
	public List searchSystemAccountsByUserId(String userId) throws ITIMUIException {
		try {
			return ItimSystem.list(new SystemUserSearch().searchByFilter(ItimSystem.tenant(), FilterFactory.create("eruid", userId),
					new SearchParameters()), o -> new ITIMAccount((SystemUserEntity) o));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The accounts that nobody owns whose user id matches. */
	public List searchOrphanAccounts(String userId) throws ITIMUIException {
		return search("(&" + FilterFactory.create("eruid", userId) + "(!(owner=*)))");
	}

	/** The accounts that match the LDAP filter. */
	public List searchAccountsByFilter(String filter) throws ITIMUIException {
		return search(filter);
	}

	/** The accounts on the service that match the LDAP filter. */
	public List searchAccountsByFilter(String filter, Service service) throws ITIMUIException {
		String f = filter == null || filter.length() == 0 ? "" : filter.startsWith("(") ? filter : "(" + filter + ")";
		return withConsoleAccounts("(&" + f + FilterFactory.create("erservice", service.getId()) + ")");
	}

	/** The accounts of the ownership type (for the individual type also those that name none). */
	public List searchAccountsByOwnershipType(String ownershipTypeName) throws ITIMUIException {
		String f = FilterFactory.create("eraccountownershiptype", ownershipTypeName);
		for (OwnershipType type : ownershipTypes()) {
			if (type.isIndividual() && type.getName().equalsIgnoreCase(ownershipTypeName)) {
				f = "(|" + f + "(!(eraccountownershiptype=*)))";
			}
		}
		return search(f);
	}

	/** The accounts of the account category (their eraccountcategory, as Change Category writes it). */
	public List searchAccountsByCategory(String accountCategoryName) throws ITIMUIException {
		return search(FilterFactory.create("eraccountcategory", accountCategoryName));
	}

	private static List<OwnershipType> ownershipTypes() throws ITIMUIException {
		List<OwnershipType> types = new java.util.ArrayList<OwnershipType>();
		try {
			for (Object o : new com.ibm.itim.dataservices.model.domain.OwnershipTypeConfiguration(ItimSystem.tenant().first())
					.getOwnershipTypes()) {
				types.add(new OwnershipType((com.ibm.itim.dataservices.model.domain.OwnershipType) o));
			}
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
		return types;
	}

	/** The account form of the service (its own, customized, else its type's: the form of its account class), empty of values. */
	public String getAccountXML(java.util.Locale locale, ServiceType serviceType, Service service) throws ITIMUIException {
		return formXml(accountForm(serviceType, service), null, null);
	}

	/** The account form of the service for a new account of the person, holding the values the person's provisioning policies give it. */
	public String getAccountXML(java.util.Locale locale, Service service, Person person) throws ITIMUIException {
		DirectoryObject values = new Account(DirectoryObject.newEntry("top", "erAccountItem"));
		try {
			com.ibm.itim.policy.dynanalysis.ProvisionAccount provision = com.ibm.itim.policy.dynanalysis.AccountAuthority
					.analyzeEnforcementForNewAccount(service.serviceEntity(), (com.ibm.itim.dataservices.model.domain.PersonEntity) person.entity,
							null, "Individual").getProvisionAction();
			for (java.util.Iterator<com.ibm.itim.common.AttributeValue> it = provision == null ? java.util.Collections.<com.ibm.itim.common.AttributeValue>emptyIterator()
					: provision.getAttributeValues().iterator(); it.hasNext();) {
				values.setAttribute(it.next());
			}
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
		return formXml(accountForm(service.getServiceType(false), service), values, null);
	}

	/**
	 * The account form of the account's service, holding the account's values; each element also gets the caller's
	 * right on its attribute ("rw" or "r"), kept in permissions too.
	 */
	public String getAccountXML(java.util.Locale locale, Account account, java.util.HashMap permissions) throws ITIMUIException {
		return formXml(accountForm(account.getService().getServiceType(false), account.getService()), account, permissions);
	}

	/** The account form of the account class (object class), empty of values. */
	public String getAccountXML(java.util.Locale locale, String accountClass) throws ITIMUIException {
		return formXml(new com.ibm.itim.dataservices.model.form.BaseSearchContext(accountClass), null, null);
	}

	/** The form of the type's account class, within the service's own when the service is stored. */
	private static com.ibm.itim.dataservices.model.form.FormSearchContext accountForm(ServiceType type, Service service) throws ITIMUIException {
		com.ibm.itim.dataservices.model.form.FormSearchContext form = new com.ibm.itim.dataservices.model.form.BaseSearchContext(
				type.getServiceProfile().getAccountClass());
		return service == null || service.getDN() == null ? form : new com.ibm.itim.dataservices.model.form.ServiceInstanceSearchContext(form, service.getDN());
	}

	/** The form (template) of the search context, each "data." element given the entry's values (none for null), and with permissions its right. */
	private static String formXml(com.ibm.itim.dataservices.model.form.FormSearchContext form, DirectoryObject values,
			java.util.Map permissions) throws ITIMUIException {
		try {
			com.ibm.itim.common.AttributeValue xml = new com.ibm.itim.dataservices.model.form.FormTemplateSearch().searchByName(
					ItimSystem.tenant(), form).getDirectoryObject().getAttribute("erxml");
			if (xml == null) {
				throw new ITIMUIException("ERROR_CUSTOM_FORM");
			}
			org.w3c.dom.Document doc = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new org.xml.sax.InputSource(new java.io.StringReader(xml.getString())));
			org.w3c.dom.NodeList elements = doc.getElementsByTagName("formElement");
			for (int i = 0; values != null && i < elements.getLength(); i++) {
				org.w3c.dom.Element element = (org.w3c.dom.Element) elements.item(i);
				String name = element.getAttribute("name").replaceFirst("^multiple\\.", "");
				Object value = name.startsWith("data.") ? values.getAttribute(name.substring(5)) : null;
				if (permissions != null && name.startsWith("data.")) {
					String right = values.isAttributeAllowed(name.substring(5), "w") ? "rw" : "r";
					element.setAttribute("permission", right);
					permissions.put(name.substring(5), right);
				}
				for (Object v : value == null ? new java.util.ArrayList() : ((com.ibm.itim.common.AttributeValue) value).getValues()) {
					element.appendChild(doc.createElement("value")).setTextContent(String.valueOf(v));
				}
			}
			java.io.StringWriter out = new java.io.StringWriter();
			javax.xml.transform.TransformerFactory.newInstance().newTransformer().transform(
					new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(out));
			return out.toString();
		} catch (ITIMUIException e) {
			throw e;
		} catch (com.ibm.itim.dataservices.model.ObjectNotFoundException e) {
			throw new ITIMUIException("ERROR_CUSTOM_FORM", e);
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/**
	 * The accounts on the service whose user id matches, of the ownership type (or, with none,
	 * of the category; any when both are null). Whole entries are read, so the attribute names
	 * are not needed here.
	 */
	public List searchAccountsByUserId(String userId, Service service, String ownershipType, boolean filterContainers,
			String[] attributes) throws ITIMUIException {
		return searchAccountsByUserId(userId, service, ownershipType, filterContainers, attributes, false, null);
	}

	public List searchAccountsByUserId(String userId, Service service, String ownershipType, boolean filterContainers,
			String[] attributes, boolean orphansOnly, String category) throws ITIMUIException {
		return withConsoleAccounts("(&" + FilterFactory.create("eruid", userId) + FilterFactory.create("erservice", service.getId())
				+ ownership(ownershipType, category) + (orphansOnly ? "(!(owner=*))" : "") + ")");
	}

	/** The accounts on the service whose user id matches. */
	public List searchAccountsByUserId(String userId, Service service, boolean filterContainers) throws ITIMUIException {
		return searchAccountsByUserId(userId, service);
	}

	/** The person's accounts whose user id matches, of the ownership type or category (any when null). */
	public List searchAccountsByUserId(String userId, String ownershipType, Person person, Boolean filterContainers,
			String category) throws ITIMUIException {
		return withConsoleAccounts("(&" + FilterFactory.create("eruid", userId) + "(owner=" + DirectoryObject.filterValue(person.getId())
				+ ")" + ownership(ownershipType, category) + ")");
	}

	/** The accounts of the account profile (their object class) whose user id matches. */
	public List searchAccountsByUserId(String userId, String profileName) throws ITIMUIException {
		return search("(&" + FilterFactory.create("eruid", userId) + "(objectclass=" + DirectoryObject.filterValue(profileName) + "))");
	}

	/** The accounts on the service whose owner's name (cn) matches, of the ownership type or category. */
	public List searchAccountsByOwner(String ownerName, Service service, String ownershipType, String[] attributes,
			String category) throws ITIMUIException {
		return byOwner(ownerName, FilterFactory.create("erservice", service.getId()) + ownership(ownershipType, category));
	}

	public List searchAccountsByOwner(String ownerName, Service service) throws ITIMUIException {
		return byOwner(ownerName, FilterFactory.create("erservice", service.getId()));
	}

	/** The person's accounts, when the person's name matches, of the ownership type (any when null). */
	public List searchAccountsByOwner(String ownerName, String ownershipType, Person person) throws ITIMUIException {
		if (!DirectoryObject.matches(person.getName(), ownerName)) {
			return new java.util.ArrayList();
		}
		return withConsoleAccounts("(&(owner=" + DirectoryObject.filterValue(person.getId()) + ")" + ownership(ownershipType, null) + ")");
	}

	/** The accounts of the account profile whose owner's name matches. */
	public List searchAccountsByOwner(String ownerName, String profileName) throws ITIMUIException {
		return byOwner(ownerName, "(objectclass=" + DirectoryObject.filterValue(profileName) + ")");
	}

	/** The accounts on the service that match the LDAP filter. */
	public List searchAccountsByFilter(String filter, Service service, boolean filterContainers) throws ITIMUIException {
		return searchAccountsByFilter(filter, service);
	}

	/** The accounts of the account profile (object class) that match the LDAP filter. */
	public List searchAccountsByFilter(String filter, String profileName) throws ITIMUIException {
		return search("(&" + term(filter) + "(objectclass=" + DirectoryObject.filterValue(profileName) + "))");
	}

	/** The accounts that nobody owns that match the LDAP filter, of the account profile when one is given. */
	public List searchOrphanAccounts(String filter, String profileName) throws ITIMUIException {
		return search("(&" + term(filter) + "(!(owner=*))"
				+ (profileName == null ? "" : "(objectclass=" + DirectoryObject.filterValue(profileName) + ")") + ")");
	}

	/** The accounts that nobody owns on the services whose name matches. */
	public List searchOrphanAccountsByService(String serviceName) throws ITIMUIException {
		StringBuilder services = new StringBuilder();
		for (Object s : new ServiceSearch(null).searchServices(serviceName)) {
			services.append(FilterFactory.create("erservice", ((Service) s).getId()));
		}
		return services.length() == 0 ? new java.util.ArrayList() : search("(&(!(owner=*))(|" + services + "))");
	}

	/** The accounts on the service whose user id matches, of the ownership type (any when null); ownerless ones only when shown. */
	public List searchAccountsByUserId(String userId, Service service, String ownershipType, boolean showOrphans,
			String[] attributes, boolean filterContainers) throws ITIMUIException {
		return withConsoleAccounts("(&" + FilterFactory.create("eruid", userId) + FilterFactory.create("erservice", service.getId())
				+ ownership(ownershipType, null) + (showOrphans ? "" : "(owner=*)") + ")");
	}

	/** The accounts on the service of the ownership type (any when null) whose owner's name matches. */
	public List searchAccountsByOwner(String ownerName, Service service, String ownershipType) throws ITIMUIException {
		return byOwner(ownerName, FilterFactory.create("erservice", service.getId()) + ownership(ownershipType, null));
	}

	/** The program's accounts whose owner's name (cn) matches. */
	public List searchSystemAccountsByOwner(String ownerName) throws ITIMUIException {
		return searchSystemAccountsByOwner(ownerName, null);
	}

	/** The program's accounts whose owner's name matches, owners in the business unit (and below) when one is given. */
	public List searchSystemAccountsByOwner(String ownerName, BusinessUnit org) throws ITIMUIException {
		StringBuilder owners = new StringBuilder();
		for (Object p : new PersonSearch().searchPersonsByProfile(ownerName, org, true)) {
			owners.append(FilterFactory.create("owner", ((Person) p).getId()));
		}
		return owners.length() == 0 ? new java.util.ArrayList() : systemAccounts("(|" + owners + ")", org);
	}

	/** The program's accounts whose user id matches, owned by people of the business unit (and below) when one is given. */
	public List searchSystemAccountsByUserId(String userId, BusinessUnit org) throws ITIMUIException {
		return systemAccounts(FilterFactory.create("eruid", userId), org);
	}

	/**
	 * The accounts whose attribute matches the value: operator "0" (contains) matches the value
	 * anywhere, any other the value as given ("*" any text). Category "SystemUser" searches the
	 * program's accounts, another category the accounts of that profile (object class), null all accounts.
	 */
	public List getAccountsByFilterParameters(String attribute, String operator, String value, String category)
			throws ITIMUIException {
		String v = value == null ? "" : value;
		String f = FilterFactory.create(attribute, "0".equals(operator) ? "*" + v + "*" : v);
		if ("SystemUser".equalsIgnoreCase(category)) {
			try {
				return ItimSystem.list(new SystemUserSearch().searchByFilter(ItimSystem.tenant(), f, new SearchParameters()),
						o -> new ITIMAccount((SystemUserEntity) o));
			} catch (Exception e) {
				throw DirectoryObject.failure(e);
			}
		}
		return search(category == null ? f : "(&" + f + "(objectclass=" + DirectoryObject.filterValue(category) + "))");
	}

	private List systemAccounts(String filter, BusinessUnit org) throws ITIMUIException {
		List<ITIMAccount> accounts;
		try {
			accounts = ItimSystem.list(new SystemUserSearch().searchByFilter(ItimSystem.tenant(), filter, new SearchParameters()),
					o -> new ITIMAccount((SystemUserEntity) o));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
		if (org != null) {
			String below = org.getId().toLowerCase();
			accounts.removeIf(a -> a.getAttributeValue("owner") == null || !a.getAttributeValue("owner").toLowerCase().endsWith(below));
		}
		return accounts;
	}

	private static String term(String filter) {
		return filter == null || filter.length() == 0 ? "(objectclass=*)" : filter.startsWith("(") ? filter : "(" + filter + ")";
	}

	/** The accounts that match the filter owned by people whose name (cn) matches. */
	private List byOwner(String ownerName, String filter) throws ITIMUIException {
		StringBuilder owners = new StringBuilder();
		for (Object p : new PersonSearch().searchPersonsByProfile(ownerName, false)) {
			owners.append("(owner=" + DirectoryObject.filterValue(((Person) p).getId()) + ")");
		}
		return owners.length() == 0 ? new java.util.ArrayList() : withConsoleAccounts("(&" + filter + "(|" + owners + "))");
	}

	/** The filter term of the ownership type (the individual type also takes accounts naming none), else of the category's types. */
	private static String ownership(String ownershipType, String category) throws ITIMUIException {
		if (ownershipType == null && category == null) {
			return "";
		}
		StringBuilder f = new StringBuilder();
		for (OwnershipType type : ownershipTypes()) {
			if (ownershipType != null ? type.getName().equalsIgnoreCase(ownershipType)
					: type.getCategory() != null && type.getCategory().getName().equalsIgnoreCase(category)) {
				f.append(FilterFactory.create("eraccountownershiptype", type.getName()));
				if (type.isIndividual()) {
					f.append("(!(eraccountownershiptype=*))");
				}
			}
		}
		return f.length() == 0 ? FilterFactory.create("eraccountownershiptype", ownershipType == null ? category : ownershipType)
				: "(|" + f + ")";
	}

	/** The accounts that match the filter, the console's own (erSystemUser, below ou=systemUser) among them. */
	private List<Account> withConsoleAccounts(String filter) throws ITIMUIException {
		List<Account> accounts = search(filter);
		try {
			accounts.addAll(ItimSystem.list(new SystemUserSearch().searchByFilter(ItimSystem.tenant(), filter, new SearchParameters()),
					o -> new ITIMAccount((SystemUserEntity) o)));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
		return accounts;
	}

	private List<Account> search(String filter) throws ITIMUIException {
		try {
			return ItimSystem.list(new com.ibm.itim.dataservices.model.domain.AccountSearch().searchByFilter(ItimSystem.tenant(),
					filter, new SearchParameters()), o -> new Account((AccountEntity) o));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}
}
