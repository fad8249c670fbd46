/*
 * Groups a flat list of attribute entitlements by attribute name and answers queries for the
 * values of one entitlement kind per attribute. The constructor builds the name-to-entitlements
 * map once; every query method walks that map and, for each attribute, keeps the values whose
 * entitlement type (and, for the regex queries, regex flag) matches, returning them as
 * AttributeValues.
 */
package com.ibm.itim.accesscatalog.entitlement;

import com.ibm.itim.accesscatalog.entitlement.AccountAttributeEntitlement.AttributeEntitlementTypes;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class AccountAttributeEntitlements
{
  /**
   * Keyed by attribute name; each list keeps the entitlements in the order the input collection
   * produced them, duplicates included.
   */
  private Map<String, Collection<AccountAttributeEntitlement>> attrEntitlementsMap = null;

  public AccountAttributeEntitlements(Collection<AccountAttributeEntitlement> attrEntitlements)
  {
    attrEntitlementsMap = new HashMap<String, Collection<AccountAttributeEntitlement>>();
    
    // A null input leaves the map empty, so every query returns an empty AttributeValues.
    if (attrEntitlements != null) {
      /* Group attribute entitlements on attribute name. */
      for (AccountAttributeEntitlement ent : attrEntitlements) {
        String attrName = ent.getAttrName();
        // HashMap accepts a null key, so entitlements without an attribute name are grouped
        // together under null.
        Collection<AccountAttributeEntitlement> entCol = attrEntitlementsMap.get(attrName);
        if (entCol == null) {
          entCol = new ArrayList<AccountAttributeEntitlement>();
          attrEntitlementsMap.put(attrName, entCol);
        }
        entCol.add(ent);
      }
    }
  }
  
  public AttributeValues getDefaultAttributeValues()
  {
    AttributeValues returnValues = new AttributeValues();
    // Every attribute in the map gets an entry, even when none of its entitlements is DEFAULT, in
    // which case its value list is empty. Attribute order follows the HashMap and is unspecified.
    for (String attrName : attrEntitlementsMap.keySet()) {
      ArrayList<String> attrValues = new ArrayList<String>();
      Collection<AccountAttributeEntitlement> entCol = attrEntitlementsMap.get(attrName);
      for (AccountAttributeEntitlement ent : entCol) {
        if (ent.getEntitlementType() == AttributeEntitlementTypes.DEFAULT)
          attrValues.add(ent.getAttrValue());
      }
      returnValues.put(new AttributeValue(attrName, attrValues));
    }
    return returnValues;
  }
  
  public AttributeValues getMandatoryAttributeValues()
  {
    AttributeValues returnValues = new AttributeValues();
    for (String attrName : attrEntitlementsMap.keySet()) {
      ArrayList<String> attrValues = new ArrayList<String>();
      Collection<AccountAttributeEntitlement> entCol = attrEntitlementsMap.get(attrName);
      for (AccountAttributeEntitlement ent : entCol) {
        // Same pattern as the default query, selecting MANDATORY entries; two policies granting
        // the same value add it twice.
        if (ent.getEntitlementType() == AttributeEntitlementTypes.MANDATORY)
          attrValues.add(ent.getAttrValue());
      }
      returnValues.put(new AttributeValue(attrName, attrValues));
    }
    return returnValues;
  }

  public AttributeValues getAllowedAttributeValues()
  {
    AttributeValues returnValues = new AttributeValues();
    
    /* Iterate on all attributes to which values are allowed. */
    for (String attrName : attrEntitlementsMap.keySet()) {
      /* Get the list of attribute values granted for current attribute. */
      ArrayList<String> allowedValues = new ArrayList<String>();
      ArrayList<String> defaultValues = new ArrayList<String>();
      Collection<AccountAttributeEntitlement> entCol =
          attrEntitlementsMap.get(attrName);
      
      /*
       * Allowed values are those of an ALLOWED or a MANDATORY entitlement.
       * Default values should be added manually at the end to allowed values.
       * Other values are ignored.
       */
      for (AccountAttributeEntitlement ent : entCol) {
        // Example: for one attribute with ALLOWED a, DEFAULT b, MANDATORY c and EXCLUDED d, the
        // list becomes [a, c] here and [a, c, b] after defaults are appended; with only DEFAULT b
        // the attribute is left out of the result entirely.
        if (ent.getEntitlementType() == AttributeEntitlementTypes.ALLOWED
            || ent.getEntitlementType() == AttributeEntitlementTypes.MANDATORY) {
          allowedValues.add(ent.getAttrValue());
        } else if (ent.getEntitlementType() == AttributeEntitlementTypes.DEFAULT) {
          defaultValues.add(ent.getAttrValue());
        }
      }

      /* If there are any allowed values for the current attribute. */
      if (allowedValues.size() > 0) {
        /* Manually add the current default values to the allowed values. */
        allowedValues.addAll(defaultValues);
        
        /* Put current allowed values in the collection to return. */
        returnValues.put(new AttributeValue(attrName, allowedValues));
      }
    }
    
    // Unlike the other queries, attributes with no ALLOWED or MANDATORY value have no entry at all
    // in this result.
    return returnValues;
  }
  
  public AttributeValues getExcludedAttributeValues()
  {
    AttributeValues returnValues = new AttributeValues();
    for (String attrName : attrEntitlementsMap.keySet()) {
      ArrayList<String> attrValues = new ArrayList<String>();
      Collection<AccountAttributeEntitlement> entCol = attrEntitlementsMap.get(attrName);
      for (AccountAttributeEntitlement ent : entCol) {
        if (ent.getEntitlementType() == AttributeEntitlementTypes.EXCLUDED)
          attrValues.add(ent.getAttrValue());
      }
      returnValues.put(new AttributeValue(attrName, attrValues));
    }
    return returnValues;
  }

  public AttributeValues getAllowedRegEx()
  {
    AttributeValues returnValues = new AttributeValues();
    for (String attrName : attrEntitlementsMap.keySet()) {
      ArrayList<String> attrValues = new ArrayList<String>();
      Collection<AccountAttributeEntitlement> entCol = attrEntitlementsMap.get(attrName);
      for (AccountAttributeEntitlement ent : entCol) {
        // Only ALLOWED entries count here; a MANDATORY entry is not returned even when its value
        // is a regular expression. The regex flag comes from the entitlement's isRegEx, not from
        // valueType.
        if (ent.getEntitlementType() == AttributeEntitlementTypes.ALLOWED
         && ent.isRegEx()) {
          attrValues.add(ent.getAttrValue());
        }
      }
      returnValues.put(new AttributeValue(attrName, attrValues));
    }
    return returnValues;
  }
  
  public AttributeValues getExcludedRegEx()
  {
    AttributeValues returnValues = new AttributeValues();
    for (String attrName : attrEntitlementsMap.keySet()) {
      ArrayList<String> attrValues = new ArrayList<String>();
      Collection<AccountAttributeEntitlement> entCol = attrEntitlementsMap.get(attrName);
      for (AccountAttributeEntitlement ent : entCol) {
        // Mirror of getAllowedRegEx for EXCLUDED entries; attributes without any still get an
        // empty entry.
        if (ent.getEntitlementType() == AttributeEntitlementTypes.EXCLUDED
         && ent.isRegEx()) {
          attrValues.add(ent.getAttrValue());
        }
      }
      returnValues.put(new AttributeValue(attrName, attrValues));
    }
    return returnValues;
  }

}
