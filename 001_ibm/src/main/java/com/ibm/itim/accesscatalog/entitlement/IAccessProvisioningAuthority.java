/*
 * Provisioning authority that decides whether its person may receive an access, given either as a
 * catalog item or by distinguished name.
 */
package com.ibm.itim.accesscatalog.entitlement;

import com.ibm.itim.accesscatalog.AccessCatalogItem;
import com.ibm.itim.dataservices.model.DistinguishedName;

public interface IAccessProvisioningAuthority 
extends IProvisioningAuthority
{
  public boolean isAuthorized(AccessCatalogItem access)
  throws ProvisioningAuthorizationException;
  
  public boolean isAuthorized(DistinguishedName accessDN)
  throws ProvisioningAuthorizationException;
}
