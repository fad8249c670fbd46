package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.IProfileLocator;
import com.ibm.itim.dataservices.result.ObjectFactory;

/**
 * Builds policy entities from LDAP search results, optionally bound to a tenant.
 */
class SharedAccessPolicyObjectFactory implements ObjectFactory
{
	private DistinguishedName _tenantDN = null;
	private IProfileLocator _profileLocator = null;

	SharedAccessPolicyObjectFactory ()
	{		
	}
		
	SharedAccessPolicyObjectFactory (DistinguishedName tenantDN, IProfileLocator profileLocator)
	{
		_tenantDN = tenantDN;
		_profileLocator = profileLocator;
	}
	
	/**
	 * Create a SharedAccessPolicyEntity from the attributes in an LDAP object.
	 * @param ldapObj The LDAP entry containing scalar attribute names/values
	 * @return A SharedAccessPolicyEntity wrapping the populated policy
	 */
	@Override
	public Object createObject(LDAPObject ldapObj)
	{
		
		DistinguishedName newDN = new DistinguishedName(ldapObj.getDN());
		
		// The policy name is read from erpolicyitemname, and the entry's full attribute map is
		// passed on as well.
		String name = ldapObj.getAttribute("erpolicyitemname").getString();
		
		SharedAccessPolicy policy = new SharedAccessPolicy(newDN,
				name, ldapObj.getAttributeValues());
		
		return getSharedAccessPolicyEntity(policy);
	}	
	
	private SharedAccessPolicyEntity getSharedAccessPolicyEntity (
			SharedAccessPolicy policy)
	{
			
		// The tenant form is used only when both a tenant DN and a profile locator were given. The
		// tenant is also set on the policy itself.
		if (_tenantDN != null && _profileLocator != null)
		{
			policy.setTenantDN(_tenantDN);
			return new SharedAccessPolicyEntity(policy, _tenantDN, _profileLocator);
		}
		
		// no tenant context available; use the single-argument constructor
		return new SharedAccessPolicyEntity (policy);
	}
}
