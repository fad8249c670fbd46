/*
 * Provisioning authority for accounts, giving default values and the grouped attribute
 * entitlements for one named attribute.
 */
package com.ibm.itim.accesscatalog.entitlement;

import com.ibm.itim.common.AttributeValues;

public interface IAccountProvisioningAuthority 
extends IProvisioningAuthority
{
  public AttributeValues getDefaultAttributeValues(String attrName)
  throws ProvisioningAuthorizationException;
  
  public AccountAttributeEntitlements getAttributeEntitlements(String attrName)
  throws ProvisioningAuthorizationException;
}
