/*
 * Strips the "$dn" attribute from every result that the inherited web services search iteration
 * yields, so callers never see it among a result's attribute values.
 */
package com.ibm.itim.remoteservices.provider.webservices.itdi;

import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.remoteservices.provider.SearchResult;
import com.ibm.itim.remoteservices.provider.SearchResults;
import com.ibm.itim.remoteservices.provider.itdiprovider.servicedef.ServiceXSD;
import com.ibm.itim.remoteservices.provider.webservices.WebservicesSearchResults;

import localhost.ibm.tivoli.services.repository.RepositoryProxy;

public class WebservicesItdiSearchResults extends WebservicesSearchResults implements SearchResults, ServiceXSD
{
	private static final String ATTR_DN = "$dn";

    public WebservicesItdiSearchResults(RepositoryProxy repo, DistinguishedName tenantDN) 
	{
		super(repo, tenantDN);
	}

	/**
	 * Returns null once the parent has no more results. Otherwise it removes "$dn" in place from
	 * the parent's result and returns that same object.
	 */
	public SearchResult next() throws RemoteServicesException 
	{
		SearchResult searchResult = super.next();
		if (searchResult == null) return null;
		AttributeValues avs = searchResult.getAttributeValues();
		if (avs.containsKey(ATTR_DN)) 
		{
			avs.remove(ATTR_DN);
		}
		return searchResult;
	}
}
