package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/** The data of a person in the directory. */
public class Person extends DirectoryObject {
    private static final long serialVersionUID = 1L;

    public static final String PERSON_ATTR_NAME = "cn";
    public static final String PERSON_ATTR_EMAIL = "mail";
    public static final String PERSON_ATTR_ROLE = "erroles";
    public static final String PERSON_ATTR_SUPERVISOR = "ersupervisor";
    public static final String PERSON_ATTR_SHAREDSECRET = "ersharedsecret";
    static final String PERSON_ATTR_SYNCHPASSWORD = "ersynchpassword";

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

    /** Replaces the person's roles (erroles) with the roles given. */
    public void setRoles(Collection<DistinguishedName> roles) {
        Collection names = new ArrayList();
        for (DistinguishedName dn : roles) {
            names.add(dn.getAsString());
        }
        setAttribute(new AttributeValue(PERSON_ATTR_ROLE, names));
    }

    /** Adds the role to the person's roles (erroles). */
    public void addRole(DistinguishedName role) {
        addAttributeValues(new AttributeValue(PERSON_ATTR_ROLE, role.getAsString()));
    }

    /** The person's locale (erlocale, as "language_COUNTRY"), null when none is set. */
    public Locale getLocale() {
        AttributeValue av = getAttribute("erlocale");
        if (av == null) {
            return null;
        }
        String[] parts = av.getString().split("[_-]");
        return new Locale(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : "");
    }

    /** The person's synchronized password (ersynchpassword), as stored: encrypted. */
    public byte[] getSynchPassword() {
        AttributeValue av = getAttribute(PERSON_ATTR_SYNCHPASSWORD);
        return av == null ? null : av.getBytes();
    }

    public void setSynchPassword(byte[] password) {
        setAttribute(new AttributeValue(PERSON_ATTR_SYNCHPASSWORD, password));
    }

    /** The person's shared secret (the attribute the profile maps ersharedsecret to), as stored; null when none is set. */
    public String getSharedSecret() {
        AttributeValue av = getMappedAttributes().get(PERSON_ATTR_SHAREDSECRET);
        return av == null ? null : av.getString();
    }

    /** The person's global ID (erglobalid), null when not yet given. */
    public String getGlobalId() {
        AttributeValue av = getAttribute("erglobalid");
        return av == null ? null : av.getString();
    }
}
