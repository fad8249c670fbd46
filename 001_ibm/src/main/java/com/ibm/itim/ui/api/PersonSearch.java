package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.ui.exception.ITIMUIException;

/** The console's search of people (over the server's PersonSearch). */
public class PersonSearch {

	PersonSearch() {
	}

	/** The person of the id (its distinguished name). */
	public Person getPersonById(String id) throws ITIMUIException {
		try {
			return new Person(new com.ibm.itim.dataservices.model.domain.PersonSearch().lookup(new DistinguishedName(id)));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}
}
