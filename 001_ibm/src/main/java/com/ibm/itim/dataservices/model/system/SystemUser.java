package com.ibm.itim.dataservices.model.system;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Map;

/** The data of a user of the program itself (its own account). */
public class SystemUser extends DirectoryObject {
    private static final long serialVersionUID = 1L;
    public static final String PROFILE_NAME = "SystemUser";

    public SystemUser(String profileName) {
        super(profileName);
    }

    public SystemUser(DistinguishedName dn, String profileName, String name, AttributeValues attributes, Map attrsMap) {
        super(dn, profileName, name, attributes, attrsMap);
    }

    /** The hash of the user's password (erpassword); a text value holds it in Base64. */
    public byte[] getPassword() {
        AttributeValue av = getAttribute("erpassword");
        Object v = av == null ? null : av.getSingleValue();
        return v instanceof String ? Base64.getDecoder().decode((String) v) : (byte[]) v;
    }

    /** The names of the system roles (groups) the user is a member of (erroles). */
    public Collection<DistinguishedName> getRoles() {
        Collection<DistinguishedName> roles = new ArrayList<DistinguishedName>();
        AttributeValue av = getAttribute("erroles");
        if (av != null) {
            for (Object role : av.getValues()) {
                roles.add(new DistinguishedName(role.toString()));
            }
        }
        return roles;
    }

    /** The status of the user's account (eraccountstatus): 0 active, else suspended; 0 when unset. */
    public int getStatus() {
        AttributeValue av = getAttribute("eraccountstatus");
        return av == null ? 0 : Integer.parseInt(av.getString().trim());
    }

    /** Whether the user has delegated its work (has erdelegate values). */
    public boolean isDelegated() {
        AttributeValue av = getAttribute(SystemUserEntity.ATTR_DELEGATE);
        return av != null && !av.getValues().isEmpty();
    }
}
