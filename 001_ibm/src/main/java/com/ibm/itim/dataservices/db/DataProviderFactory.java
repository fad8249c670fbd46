package com.ibm.itim.dataservices.db;

/**
 * Data provider factory. This factory is used to obtain data provider.
 * 
 *
 */
public class DataProviderFactory
{
	/**
	 * Constructor
	 */
	public DataProviderFactory()
	{
	}
	
	/**
	 * 
	 * @return new instance of shared access policy data provider
	 */
	public SharedAccessPolicyDataProvider getSharedAccessPolicyDataProvider()
	{
		// Each call builds a fresh SharedAccessPolicyDAO; nothing is cached or shared between
		// callers.
		return new SharedAccessPolicyDAO();
	}
}
