package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.List;

/** The console's search of services (over the server's ServiceSearch). */
public class ServiceSearch {

	ServiceSearch() {
	}

	/** The service of the id (its distinguished name). */
	public Service getServiceById(String id) throws ITIMUIException {
		try {
			return new Service(new com.ibm.itim.dataservices.model.domain.ServiceSearch().lookup(new DistinguishedName(id)));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/**
	 * The services whose name matches ("*" stands for any text) of the type (any when empty) in the
	 * business unit (the whole tenant when null), with its sub-units or not.
	 */
	public List searchServices(String name, String serviceTypeName, BusinessUnit businessUnit, boolean includeSubUnits)
			throws ITIMUIException {
		CompoundDN context = ItimSystem.tenant();
		SearchParameters params = new SearchParameters();
		if (businessUnit != null) {
			context.append(businessUnit.getDN());
			if (!includeSubUnits) {
				params.setScope(SearchParameters.ONELEVEL_SCOPE);
			}
		}
		String filter = FilterFactory.create(com.ibm.itim.dataservices.model.domain.Service.SERVICE_ATTR_NAME, name);
		com.ibm.itim.dataservices.model.domain.ServiceSearch search = new com.ibm.itim.dataservices.model.domain.ServiceSearch();
		try {
			return ItimSystem.list(serviceTypeName == null || serviceTypeName.length() == 0
					? search.searchByFilter(context, filter, params) : search.searchByFilter(context, serviceTypeName, filter, params),
					o -> new Service((DirectoryObjectEntity) o));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}
}
