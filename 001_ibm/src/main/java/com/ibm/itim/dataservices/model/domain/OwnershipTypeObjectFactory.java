package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.result.ObjectFactory;

class OwnershipTypeObjectFactory implements ObjectFactory
{

    public OwnershipTypeObjectFactory()
    {
    }

    /**
     * Make an OwnershipType or Category object.
     * 
     * @param ldapObj
     *            the directory entry to convert
     * @return an OwnershipType for erOwnershipType entries, otherwise an AccountCategory
     */
    @Override
    public Object createObject(LDAPObject ldapObj)
    {
        // A missing name or description becomes an empty string rather than null.
        AttributeValue attr = ldapObj.getAttribute("erobjectprofilename");
        String name = attr == null ? "" : attr.getString();
        attr = ldapObj.getAttribute("description");
        String desc = attr == null ? "" : attr.getString();

        // An "erOwnershipType" value in any letter case marks a type; every other entry becomes an
        // AccountCategory.
        for (Object value : ldapObj.getAttribute(Dao.ATTRDEF_OBJCLASS) //
                        .getValues())
        {
            if ("erOwnershipType".equalsIgnoreCase(String.valueOf(value)))
            {
                return new OwnershipType(name, desc);
            }
        }
        return new AccountCategory(name, desc);
    }

}
