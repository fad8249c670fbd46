package com.ibm.itim.dataservices.result;

import com.ibm.itim.dataservices.ldap.LDAPObject;

/** Makes the program's object (an entity, a value) of a directory entry read by a search. */
public interface ObjectFactory {

    public Object createObject(LDAPObject ldapObj);
}
