package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.List;

/** A person as the manager of others: the people whose manager attribute names the person. */
public class Manager extends Person {

	public Manager(PersonEntity entity) {
		super(entity);
	}

	/** The people the person manages. */
	public List getSubordinates() throws ITIMUIException {
		try {
			return ItimSystem.list(new com.ibm.itim.dataservices.model.domain.PersonSearch().searchByFilter(
					new CompoundDN(entity.getDirectoryObject().getTenantDN()), "(manager=" + filterValue(getId()) + ")",
					new SearchParameters()), o -> new Person((PersonEntity) o));
		} catch (Exception e) {
			throw failure(e);
		}
	}
}
