/*
 * Holds the data for one provisioning account action: an attribute value map, an ownership type
 * and an optional custom process DN, all null until set. It reports action type 0 through
 * IAccountAction. Being Serializable, it can be stored or sent together with its fields. toString
 * builds a multi-line summary of the three values.
 */
package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.OwnershipType;

import java.io.Serializable;

public class ProvisionAccount implements IAccountAction, Serializable
{

	/**
	 * Changing this value makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = -1959403063017806374L;

	private AttributeValues attributeValues = null; 
    private DistinguishedName customProcessDN = null;     

    private OwnershipType ownershipType = null; 

    /**
     * Set the account ownership type.
     * 
     * @param ownershipType - The account ownership type
     */
	public void setOwnershipType(OwnershipType ownershipType) 
    {
        this.ownershipType = ownershipType;
    }
    
    /**
     * Get the account ownership type.     
     * 
     * @return The ownership type.
     */
    public OwnershipType getOwnershipType() 
    {
        return ownershipType;
    }
    
    /**
     * Sets the attribute value map.
     * 
     * @param attributeValues - The attribute value map.
     */
    public void setAttributeValues(AttributeValues attributeValues)
    {
        this.attributeValues = attributeValues; 
    }
     
    /**
     * Gets the attribute value map.
     * 
     * @return The attribute value map.
     */
    public AttributeValues getAttributeValues()
    {
        return this.attributeValues;
    }

    public int getActionType() {
        // A fixed constant for this class that does not depend on any field.
        return  0;
    }

    public DistinguishedName getCustomProcessDN() {
        return customProcessDN;
    }

    public void setCustomProcessDN(DistinguishedName customProcessDN) {
        this.customProcessDN = customProcessDN;
    }

    public String toString()
    {
        StringBuffer buff = new StringBuffer();
        buff.append("\nProvision account action:");
        buff.append("\nownership type:");
        
        // A null ownership type prints as the text "null", because StringBuffer.append(String)
        // writes that for null.
        String strOwnershipType = ownershipType != null ? ownershipType.getName() : null;
        buff.append(strOwnershipType);
        
        buff.append("\nattribute values: ");
        // Appended through its toString; a null map likewise prints "null".
        buff.append( attributeValues);

        // Unlike the other two fields, the DN line is left out entirely when no DN is set.
        if ( customProcessDN != null )
        {
            buff.append("\ncustom process DN: ");
            buff.append( customProcessDN);
        }
        return buff.toString();
    }
}
