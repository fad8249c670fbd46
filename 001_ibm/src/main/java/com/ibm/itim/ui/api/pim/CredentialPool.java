package com.ibm.itim.ui.api.pim;

import com.ibm.itim.apps.pim.CredentialPoolManagerImpl;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.domain.RoleSearch;
import com.ibm.itim.dataservices.model.pim.CredentialPoolEntity;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.DirectoryObject;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpSession;

/**
 * A credential pool as the console shows it: the server's pool entry (the groups of a service whose
 * accounts are shared), with its owners (owner: people and roles) and the signed-in user who works on it.
 */
public class CredentialPool extends DirectoryObject {
	private static final long serialVersionUID = 1L;

	private final DistinguishedName userDN;

	CredentialPool(DirectoryObjectEntity entity, DistinguishedName userDN) {
		super(entity);
		this.userDN = userDN;
	}

	/** A new pool (written by the pool's submit), for the session's signed-in user. */
	public CredentialPool(HttpSession session) throws ITIMUIException {
		this(new CredentialPoolEntity(new com.ibm.itim.dataservices.model.pim.CredentialPool(
				new com.ibm.itim.common.AttributeValues())), Pim.userDN(session));
	}

	private static DirectoryObjectEntity lookup(String dn) throws ITIMUIException {
		try {
			return new DirectoryObjectSearch().lookup(new DistinguishedName(dn));
		} catch (Exception e) {
			throw Pim.failure(e);
		}
	}

	/** The business unit the pool lies in. */
	public BusinessUnit getBusinessUnit() throws ITIMUIException {
		String parent = getAttributeValue("erparent");
		return parent == null ? null : new BusinessUnit(lookup(parent));
	}

	public String getBusinessUnitName() throws ITIMUIException {
		BusinessUnit bu = getBusinessUnit();
		return bu == null ? "" : bu.getName();
	}

	/** The service whose groups the pool holds. */
	public Service getService() throws ITIMUIException {
		String service = getAttributeValue("erservice");
		return service == null ? null : new Service(lookup(service));
	}

	public String getServiceName() throws ITIMUIException {
		Service service = getService();
		return service == null ? "" : service.getName();
	}

	/** The groups of the service the pool holds. */
	public Collection<Group> getGroups() throws ITIMUIException {
		List<Group> groups = new ArrayList<Group>();
		for (String dn : values("erpoolgroups")) {
			groups.add(new Group(lookup(dn)));
		}
		return groups;
	}

	/** The people among the pool's owners. */
	public Collection<Person> getOwnerUsers() throws ITIMUIException {
		List<Person> owners = new ArrayList<Person>();
		for (String dn : values("owner")) {
			try { // the search of people finds only people
				owners.add(new Person(new PersonSearch().lookup(new DistinguishedName(dn))));
			} catch (ObjectNotFoundException e) {
				// a role
			} catch (Exception e) {
				throw Pim.failure(e);
			}
		}
		return owners;
	}

	/** The roles among the pool's owners. */
	public Collection<OrgRole> getOwnerRoles() throws ITIMUIException {
		List<OrgRole> owners = new ArrayList<OrgRole>();
		for (String dn : values("owner")) {
			try { // the search of roles finds only roles
				owners.add(new OrgRole(new RoleSearch().lookup(new DistinguishedName(dn))));
			} catch (ObjectNotFoundException e) {
				// a person
			} catch (Exception e) {
				throw Pim.failure(e);
			}
		}
		return owners;
	}

	private List<String> values(String attr) {
		List<String> values = new ArrayList<String>();
		AttributeValue av = getRawAttributeValue(attr);
		if (av != null) {
			for (Object v : av.getValues()) {
				values.add(v.toString());
			}
		}
		return values;
	}

	/**
	 * Writes the pool (a new one is added in the business unit) with its name, description, service,
	 * owners (people and roles) and groups; the server checks the user may.
	 */
	public void save(String name, String description, Service service, BusinessUnit bu, Collection<Person> users,
			Collection<OrgRole> roles, Collection<Group> groups) throws ITIMUIException {
		List<String> owners = new ArrayList<String>();
		for (Person p : users == null ? new ArrayList<Person>() : users) { // a page without owners or groups holds none
			owners.add(p.getDN().getAsString());
		}
		for (OrgRole r : roles == null ? new ArrayList<OrgRole>() : roles) {
			owners.add(r.getDN().getAsString());
		}
		List<String> groupDNs = new ArrayList<String>();
		for (Group g : groups == null ? new ArrayList<Group>() : groups) {
			groupDNs.add(g.getDN().getAsString());
		}
		setAttribute(com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_NAME, name);
		setAttribute("description", description == null || description.length() == 0 ? null : description);
		setAttribute("owner", owners.isEmpty() ? null : owners);
		setAttribute("erpoolgroups", groupDNs.isEmpty() ? null : groupDNs);
		setAttribute("erservice", service.getDN().getAsString());
		com.ibm.itim.dataservices.model.pim.CredentialPool pool = (com.ibm.itim.dataservices.model.pim.CredentialPool) entity
				.getDirectoryObject();
		try {
			if (getDN() == null) {
				entity = lookup(new CredentialPoolManagerImpl().addCredentialPool(userDN, service.getDN(), bu.getDN(), pool)
						.getAsString());
			} else {
				new CredentialPoolManagerImpl().updateCredentialPool(userDN, pool);
			}
		} catch (Exception e) {
			throw Pim.failure(e);
		}
	}

	/** Removes the pool (the server checks the user may). */
	public void delete() throws ITIMUIException {
		try {
			new CredentialPoolManagerImpl().deleteCredentialPool(userDN, getDN());
		} catch (Exception e) {
			throw Pim.failure(e);
		}
	}

	/** What the signed-in user may change of the pool. */
	public CredentialPoolAttributeAccess getAttributeAccess() throws ITIMUIException {
		try {
			return new CredentialPoolAttributeAccess(new CredentialPoolManagerImpl().getAttributeRightsForView(userDN,
					getDN(), null, null));
		} catch (Exception e) {
			throw Pim.failure(e);
		}
	}

	/** What the signed-in user may set on a new pool of the service in the business unit. */
	public CredentialPoolAttributeAccess getAttributeAccess(BusinessUnit bu, Service service) throws ITIMUIException {
		try {
			return new CredentialPoolAttributeAccess(new CredentialPoolManagerImpl().getAttributeRightsForView(userDN,
					null, bu.getDN(), service.getDN()));
		} catch (Exception e) {
			throw Pim.failure(e);
		}
	}

	/** Whether the signed-in user may add a pool of the service in the business unit. */
	public boolean isAddAllowed(BusinessUnit bu, Service service) throws ITIMUIException {
		try {
			return new CredentialPoolManagerImpl().isAddAllowed(userDN, bu.getDN(), service.getDN());
		} catch (Exception e) {
			throw Pim.failure(e);
		}
	}

	/** A pool read from the server's result (an entity or the pool itself). */
	static CredentialPool of(Object found, DistinguishedName userDN) {
		return new CredentialPool(found instanceof DirectoryObjectEntity ? (DirectoryObjectEntity) found
				: new CredentialPoolEntity((com.ibm.itim.dataservices.model.pim.CredentialPool) found), userDN);
	}
}
