/*
 * Holds one policy grant for a single account attribute value: which policy and service it came
 * from, their priorities, the ownership type, and how the value is to be treated. Integer codes
 * for the entitlement kind and value kind are mapped to the nested enums at construction, and the
 * regular-expression flag is derived from the value kind at that moment only.
 */
package com.ibm.itim.accesscatalog.entitlement;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AccountAttributeEntitlement
implements Serializable
{
  public AccountAttributeEntitlement(
      long policyID, long se_id, String policyDN, String serviceDN,
      int policyPriority, int sePriority, String ownershipType,
      String attrName, String attrValue, int entitlementType, int valueType)
  {
    this.policyID = policyID;
    this.se_id = se_id;
    this.policyDN = policyDN;
    this.serviceDN = serviceDN;
    this.policyPriority = policyPriority;
    this.sePriority = sePriority;
    this.ownershipType = ownershipType;
    this.attrName = attrName;
    this.attrValue = attrValue;
    // fromInt yields null for a code outside the enum, so an unknown code leaves entitlementType
    // or valueType null rather than failing.
    this.entitlementType = AttributeEntitlementTypes.fromInt(entitlementType);
    this.valueType = AttributeValueTypes.fromInt(valueType);
    // Example: valueType 20 maps to REGULAR, so isRegEx is true; 30 maps to CONSTANT and 99 to
    // null, both giving false. Later calls to setValueType do not update this flag.
    this.isRegEx = (this.valueType == AttributeValueTypes.REGULAR);
  }
  
  public AccountAttributeEntitlement()
  {
  }
  
  public long getPolicyID()
  {
    return policyID;
  }
  
  public void setPolicyID(long policyID)
  {
    this.policyID = policyID;
  }
  
  public long getSe_id()
  {
    return se_id;
  }

  public void setSe_id(long se_id)
  {
    this.se_id = se_id;
  }

  public String getPolicyDN()
  {
    return policyDN;
  }
  
  public void setPolicyDN(String policyDN)
  {
    this.policyDN = policyDN;
  }
  
  public String getServiceDN()
  {
    return serviceDN;
  }
  
  public void setServiceDN(String serviceDN)
  {
    this.serviceDN = serviceDN;
  }

  public int getPolicyPriority()
  {
    return policyPriority;
  }

  public void setPolicyPriority(int policyPriority)
  {
    this.policyPriority = policyPriority;
  }

  public int getSePriority()
  {
    return sePriority;
  }

  public void setSePriority(int sePriority)
  {
    this.sePriority = sePriority;
  }

  public String getOwnershipType()
  {
    return ownershipType;
  }

  public void setOwnershipType(String ownershipType)
  {
    this.ownershipType = ownershipType;
  }

  public String getAttrName()
  {
    return attrName;
  }
  
  public void setAttrName(String attrName)
  {
    this.attrName = attrName;
  }
  
  public String getAttrValue()
  {
    return attrValue;
  }
  
  public void setAttrValue(String attrValue)
  {
    this.attrValue = attrValue;
  }
  
  public AttributeEntitlementTypes getEntitlementType()
  {
    return entitlementType;
  }
  
  public void setEntitlementType(AttributeEntitlementTypes entitlementType)
  {
    this.entitlementType = entitlementType;
  }
  
  public boolean isRegEx()
  {
    return isRegEx;
  }
  
  /**
   * Sets the flag on its own; it is not checked against valueType.
   */
  public void setRegEx(boolean isRegEx)
  {
    this.isRegEx = isRegEx;
  }
  
  public AttributeValueTypes getValueType()
  {
    return valueType;
  }
  
  public void setValueType(AttributeValueTypes valueType)
  {
    this.valueType = valueType;
  }
  
  /**
   * Each constant carries a fixed integer code (10, 20, 30, 40) used when values arrive as
   * integers; value() and fromInt convert in both directions.
   */
  public static enum AttributeValueTypes
  {
    SCRIPT(10),
    REGULAR(20),
    CONSTANT(30),
    NULL(40);
    
    private int value;
    private static final Map<Integer, AttributeValueTypes> intToTypeMap = new HashMap<Integer, AttributeValueTypes>();
    
    static {
      // Runs after all constants are built, filling the code lookup once per class load; two
      // constants sharing a code would leave only the later one in the map.
      for(AttributeValueTypes option : AttributeValueTypes.values()) {
          intToTypeMap.put(option.value, option);
      }
    }
    
    AttributeValueTypes(int value) {
      this.value = value;
    }
    
    public int value() { return value; }
    
    public static AttributeValueTypes fromInt(int i)
    {
      AttributeValueTypes type = intToTypeMap.get(Integer.valueOf(i));
      if(type == null) {
        return null;
      }
      return type;
    }
  }
  
  /**
   * Entitlement kinds coded 0 to 3; AccountAttributeEntitlements filters on these to split values
   * into default, mandatory, allowed and excluded sets.
   */
  public static enum AttributeEntitlementTypes
  {
    EXCLUDED(0),
    ALLOWED(1),
    DEFAULT(2),
    MANDATORY(3);
    
    private int value;
    private static final Map<Integer, AttributeEntitlementTypes> intToTypeMap = new HashMap<Integer, AttributeEntitlementTypes>();
    
    static {
      for(AttributeEntitlementTypes option : AttributeEntitlementTypes.values()) {
          intToTypeMap.put(option.value, option);
      }
    }
    
    AttributeEntitlementTypes(int value) {
      this.value = value;
    }
    
    public int value() { return value; }
    
    public static AttributeEntitlementTypes fromInt(int i)
    {
      AttributeEntitlementTypes type = intToTypeMap.get(Integer.valueOf(i));
      if(type == null) {
        return null;
      }
      return type;
    }
  };
  
  private long policyID = 0;
  private long se_id = 0;
  private String policyDN = null;
  private String serviceDN = null;
  private int policyPriority = 0;
  private int sePriority = 0;
  private String ownershipType = null;
  private String attrName = null;
  private String attrValue = null;
  /**
   * A no-argument instance starts as a DEFAULT entitlement with REGULAR value type, while isRegEx
   * stays false until set explicitly.
   */
  private AttributeEntitlementTypes entitlementType = AttributeEntitlementTypes.DEFAULT;
  private AttributeValueTypes valueType = AttributeValueTypes.REGULAR;
  private boolean isRegEx = false;
  
  /**
   * Fixed stream version so serialized instances remain readable as long as this value is kept.
   */
  private static final long serialVersionUID = 7464654131812446232L;
}
