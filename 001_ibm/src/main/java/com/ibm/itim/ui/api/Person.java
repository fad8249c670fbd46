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
public class Person extends DirectoryObject {

	public Person(PersonEntity entity) {
		super(entity);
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
	public boolean isDefaultAdmin() throws ITIMUIException {
		String admin = com.ibm.itim.util.ItimSystemUtils.gInstance().getDefaultAdminId();
		try {
			return new com.ibm.itim.dataservices.model.system.SystemUserSearch().searchByFilter(
					new CompoundDN(entity.getDirectoryObject().getTenantDN()), "(&(owner=" + filterValue(getId())
							+ ")(eruid=" + filterValue(admin) + "))", new SearchParameters()).iterator().hasNext();
		} catch (Exception e) {
			throw failure(e);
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

	/** The accounts the person owns. */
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
		return accounts;
	}

	/**
	 * Whether to-do items (work items of the workflow) wait for the person. The server of this
	 * build keeps no work items for participants (its workflow engine has no work-item store), so
	 * none wait for anyone.
	 */
	public boolean hasTodos() throws ITIMUIException {
		return false;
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
}
