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
}
