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

	/** The account of the id (its distinguished name). */
	public Account getAccountById(String id) throws ITIMUIException {
		try {
			return new Account(new com.ibm.itim.dataservices.model.domain.AccountSearch().lookup(new DistinguishedName(id)));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The accounts on the service whose user id matches. */
	public List searchAccountsByUserId(String userId, Service service) throws ITIMUIException {
		return search("(&" + FilterFactory.create("eruid", userId) + FilterFactory.create("erservice", service.getId()) + ")");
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
		return search("(&" + f + FilterFactory.create("erservice", service.getId()) + ")");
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

	/** The accounts whose ownership type stands for the account category. */
	public List searchAccountsByCategory(String accountCategoryName) throws ITIMUIException {
		List<Account> accounts = new java.util.ArrayList<Account>();
		for (OwnershipType type : ownershipTypes()) {
			if (type.getCategory() != null && type.getCategory().getName().equalsIgnoreCase(accountCategoryName)) {
				accounts.addAll(searchAccountsByOwnershipType(type.getName()));
			}
		}
		return accounts;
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

	/** The account form of services of the type (the form of its account class), empty of values. */
	public String getAccountXML(java.util.Locale locale, ServiceType serviceType, Service service) throws ITIMUIException {
		return formXml(serviceType.getServiceProfile().getAccountClass(), null);
	}

	/** The account form of the account's service type, holding the account's values. */
	public String getAccountXML(java.util.Locale locale, Account account, java.util.HashMap permissions) throws ITIMUIException {
		return formXml(account.getService().getServiceType(false).getServiceProfile().getAccountClass(), account);
	}

	/** The form (template) of the object class, each "data." element given the entry's values (none for null). */
	private static String formXml(String formClass, DirectoryObject values) throws ITIMUIException {
		try {
			com.ibm.itim.common.AttributeValue xml = new com.ibm.itim.dataservices.model.form.FormTemplateSearch().searchByName(
					ItimSystem.tenant(), new com.ibm.itim.dataservices.model.form.BaseSearchContext(formClass))
					.getDirectoryObject().getAttribute("erxml");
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

	private List<Account> search(String filter) throws ITIMUIException {
		try {
			return ItimSystem.list(new com.ibm.itim.dataservices.model.domain.AccountSearch().searchByFilter(ItimSystem.tenant(),
					filter, new SearchParameters()), o -> new Account((AccountEntity) o));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}
}
