package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** The data of a person in the directory. */
public class Person extends DirectoryObject {
    private static final long serialVersionUID = 1L;

    public static final String PERSON_ATTR_NAME = "cn";
    public static final String PERSON_ATTR_EMAIL = "mail";
    public static final String PERSON_ATTR_ROLE = "erroles";
    public static final String PERSON_ATTR_SUPERVISOR = "ersupervisor";
    public static final String PERSON_ATTR_SHAREDSECRET = "ersharedsecret";

    /** A new person of the profile, not yet in the directory; it carries the class every person does. */
    public Person(String profileName) {
        super(profileName);
        setAttribute(new AttributeValue("objectclass", "erPersonItem"));
    }

    public Person(Person other) {
        super(other);
    }

    public Person(DistinguishedName dn, String profileName, String name, AttributeValues attributes, Map attrsMap) {
        super(dn, profileName, name, attributes, attrsMap);
    }

    /** The names of the roles the person is a member of. */
    public Collection getRoles() {
        Collection roles = new ArrayList();
        AttributeValue av = getAttribute(PERSON_ATTR_ROLE);
        if (av != null) {
            for (Iterator it = av.getValues().iterator(); it.hasNext();) {
                roles.add(new DistinguishedName(it.next().toString()));
            }
        }
        return roles;
    }
}
