package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.List;

/** The console's search of the organization tree (over the server's OrganizationalContainerSearch). */
public class OrgContainerSearch {

	OrgContainerSearch() {
	}

	/** The organization at the root of the tree. */
	public BusinessUnit getRootBusinessUnit() throws ITIMUIException {
		try {
			List<BusinessUnit> orgs = ItimSystem.list(new OrganizationalContainerSearch().searchByFilter(ItimSystem.tenant(),
					"(objectclass=erOrganizationItem)", new SearchParameters()), o -> new BusinessUnit((DirectoryObjectEntity) o));
			if (orgs.isEmpty()) {
				throw new ITIMUIException("ERROR_INTERNAL");
			}
			return orgs.get(0);
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The container of the id (its distinguished name). */
	public BusinessUnit findBusinessUnitById(String id) throws ITIMUIException {
		try {
			return new BusinessUnit(new OrganizationalContainerSearch().lookup(new DistinguishedName(id)));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}
}
