package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValueIterator;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.common.Badge;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.access.ProvisioningConfiguration;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * Missing attributes fall back to defaults. Name, description, type, icon URI and additional info
 * become empty strings, the option becomes 0, and the owner, tags and badges become null.
 */
class AccessInfoFactory
{
	
	/**
	 * Creates an AccessInfo object from a DirectoryObject.
	 * 
	 * @param doObject the directory object describing the access
	 */
	public AccessInfo create(DirectoryObject doObject) {
		
		// The entry's DN string serves as the AccessInfo id.
		String id = doObject.getDistinguishedName().getAsString();

       Set<String> tags = null;
        
		String name = "";
		int option = 0;
		String desc = "";
		String type = "";
		DistinguishedName dn = null;
		ProvisioningConfiguration po = null;

        String iconURI = null;
        String additionalInfo = null;
        Set<Badge> badges = null;

        name = getAccessName(doObject);
        option = getAccessOption(doObject);
        desc = getAccessDescription(doObject);
        type = getAccessType(doObject);
        dn = getAccessOwner(doObject);
        // A ProvisioningConfiguration is built for every entry, whether or not it holds
        // provisioning attributes.
        po = getProvisioningConfiguration(doObject);
        iconURI = getAccessIconURI(doObject);
        tags = getAccessTags(doObject);
        additionalInfo = getAccessAdditionalInfo(doObject);
        badges = getAccessBadges(doObject);

        // The constructor takes the description before the name, so keep this argument order when
        // adding fields.
        return new AccessInfo(id, desc, name, type, dn, option, po, iconURI, tags,
                additionalInfo, badges);
	}	
	
	
    /**
     * Builds an AttributeChangeOperation containing all attributes of the given access.
     * @param action the modification action to apply to the attributes
     * @param access the access whose attributes make up the change data
     * @return an instance of AttributeChangeOperation
     */
    public AttributeChangeOperation getAttributeChangeOperation(
    		int action, AccessInfo access)
    {
        // Every attribute of the access is copied whatever its value, and the action is passed
        // through unchecked.
        AttributeChangeOperation changeAttr = new AttributeChangeOperation();            
        Collection<AttributeValue> changeAttributes = new Vector<AttributeValue>();
        AttributeValues avs = access.getAttributes(); 
        AttributeValueIterator it = avs.iterator();
        while(it.hasNext())
        {
           AttributeValue av = it.next();
           changeAttributes.add(av);
        }
        changeAttr.setModificationAction(action);  
        changeAttr.setChangeData(changeAttributes);
     
        return changeAttr;
    }
    
    /**
     * Retrieve the access option of this access.
     * 
     * @param doObject - the AUTHORIZATION object reflecting the object
     * @return the access option, or 0 if not found
     */
    private int getAccessOption(final DirectoryObject doObject){
        // A missing attribute and a stored 0 give the same result.
        return getAttributeValueInt(doObject, "eraccessoption");
    }

    /**
     * Retrieve the name of this access.
     * 
     * @return The name of this access.
     */
    private String getAccessName(final DirectoryObject doObject) {
    	AttributeValue av = doObject.getAttribute("eraccessname");
    	if(av != null){
    		return av.getString();
    	}
    	else return "";
    }
    
    /**
     * Retrieve the type of this access. (Access profile name)
     * @param doObject
     * @return The type of this access.
     */
    private String getAccessType(final DirectoryObject doObject){
    	AttributeValue av = doObject.getAttribute("erobjectprofilename");
    	if(av != null){
    		return av.getString();
    	}
    	else return "";
    }

    private String getAccessDescription(final DirectoryObject doObject){
    	AttributeValue av = doObject.getAttribute("eraccessdescription");
    	if(av != null){
    		return av.getString();
    	}
    	else return "";
    }

	/**
	 * Retrieve the owner of the access
	 * 
     * @param doObject - the AUTHORIZATION object reflecting the object
	 * @return the "owner" attribute, or null if not found
	 */
	private DistinguishedName getAccessOwner(final DirectoryObject doObject) {
		AttributeValue av = doObject.getAttribute("owner");
    	if(av != null){
    		// Only the single string value of owner is read and parsed as a DN.
    		return new DistinguishedName(av.getString());
    	}
    	else return null;
	}	
	
	/**
	 * Retrieve the provisioning configuration.
	 * @return The provisioning configuration.
	 */
	private ProvisioningConfiguration getProvisioningConfiguration(final DirectoryObject dirObject) {
		
		// Pass the AUTHORIZATION object reflecting the object to extract
		// the provisioning information from.
		return new ProvisioningConfiguration(dirObject);
	}	

    /**
     * This utility method is called by getAccessOption() when the 
     * attribute value that it should return is an integer
     * 
     * @param doObject - the AUTHORIZATION object reflecting the object
     * @param attrName - a String indicating the MAPPED Access attribute name to look for
     * @return the the MAPPED Access attribute having attrName, or 0 if not found
     */
    private int getAttributeValueInt(DirectoryObject doObject, String attrName){
       
    	AttributeValue value = doObject.getAttribute(attrName);
    	if(value != null)
    	{
            return value.getInt();
    	}
    	
    	return 0;
     }
	/**
     * Retrieve the badges of this access.
	 * @param doObject - the AUTHORIZATION object reflecting the object
	 * @return the set of badges, or null if the attribute is not present
	 */
	private Set<Badge> getAccessBadges(final DirectoryObject doObject)
	{
    	AttributeValue av = doObject.getAttribute("erbadge");
    	// An absent attribute yields null, but a present attribute with no values yields an empty
    	// set, so callers must check for both.
    	Set<Badge> badges = new HashSet<Badge>();

    	if(av != null)
    	{
    		Collection values = av.getValues();
    		if(values != null)
    		{
    			for (Iterator iterator = values.iterator(); iterator.hasNext(); ) 
    			{
    				Object badgeString = iterator.next();
    				// Each value is converted through its toString form.
    				Badge badge = new Badge(badgeString.toString());
    				badges.add(badge);
    				
    			}
    		}
    		return badges;
    	}

    	return null;
	}

	private String getAccessIconURI(DirectoryObject doObject) {
		AttributeValue av = doObject.getAttribute("erimageuri");    	

		if(av != null){
    		return av.getString();
    	}
    	else return "";
	}
	
	private String getAccessAdditionalInfo(DirectoryObject doObject) {
		AttributeValue av = doObject.getAttribute("eradditionalinformation");
		if(av != null){
    		return av.getString();
    	}
    	else return "";
	}
	
	private Set<String> getAccessTags(DirectoryObject doObject) {
		AttributeValue av = doObject.getAttribute("eraccesstag");
		// Same contract as badges: null when absent, a possibly empty set when present. Duplicate
		// tag strings collapse to one.
		Set<String> tags = new HashSet<String>();
		if(av != null){
			Collection values = av.getValues();
			if(values != null){
				for (Iterator iterator = values.iterator(); iterator.hasNext();) {
					Object tag = iterator.next();
					tags.add(tag.toString());
				}
			}
			return tags;
		}
		
		return null;
	}

}
