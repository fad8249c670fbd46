package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.result.ObjectFactory;

/**
 * Creates objects for account category search results.
 * 
 */
class AccountCategoryObjectFactory implements ObjectFactory
{
    /** Default constructor */
    public AccountCategoryObjectFactory()
    {}
    

    /**
     * Creates account category objects from the input.
     * 
     * @param ldapObj
     *                    the LDAPObject which contains the data for the object
     *                    to be created.
     * 
     * @return the Object.
     */
    @Override
    public Object createObject(LDAPObject ldapObj)
    {
        // A missing profile name or description becomes an empty string rather than null.
        AttributeValue attr = ldapObj.getAttribute("erobjectprofilename");        
        String name = (attr == null) ? "" : attr.getString();

        // get the description from the object.
        attr = ldapObj.getAttribute("description");        
        String desc = (attr == null) ? "" : attr.getString();
        
        // objects of the ownership type class become OwnershipType instances
        if (ldapObj.getAttribute(Dao.ATTRDEF_OBJCLASS).getValues().contains("erOwnershipType")) {
            // Requires the object class attribute. Only a value equal to erOwnershipType as a
            // collection element gives an OwnershipType; anything else gives an AccountCategory.
            return new OwnershipType(name, desc);
        }
        
        return new AccountCategory(name, desc);
    }
}
