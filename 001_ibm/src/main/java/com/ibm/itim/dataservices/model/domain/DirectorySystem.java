package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/** The data of a tenant (the top of a directory tree, "ou=&lt;id&gt;" below the suffix). */
public class DirectorySystem extends OrganizationalContainer {
    private static final long serialVersionUID = 1L;

    public DirectorySystem(DistinguishedName dn, String profileName, String name, AttributeValues attributes, Map attrsMap) {
        super(dn, profileName, name, attributes, attrsMap);
    }

    /** False only when the tenant's erisactive says so. */
    public boolean isActive() {
        AttributeValue av = getAttribute("erisactive");
        return av == null || av.getSingleValue() == null || !"false".equalsIgnoreCase(av.getString());
    }

    /** The tenant's action on accounts that break policy (ernoncomplianceaction), 0 when unset. */
    public int getNonComplianceAction() {
        AttributeValue av = getAttribute("ernoncomplianceaction");
        return av == null || av.getSingleValue() == null ? 0 : Integer.parseInt(av.getString().trim());
    }

    /** Days a password waits for pick-up (0: never expire), 1 when unset. */
    public int getPasswordRetrievalExpirationPeriod() {
        String v = property("passwordRetrievalExpirationPeriod");
        return v == null ? 1 : Integer.parseInt(v.trim());
    }

    /** Whether users may set passwords themselves, true when unset. */
    public boolean isPwdEditAllowed() {
        String v = property("pwdEditAllowed");
        return v == null || Boolean.parseBoolean(v);
    }

    /** Whether a password change goes to all of a user's accounts, true when unset. */
    public boolean isPwdSyncAllowed() {
        String v = property("pwdSyncAllowed");
        return v == null || Boolean.parseBoolean(v);
    }

    /**
     * The tenant's compliance alert options (ServiceHelper: "3" alerts on account changes), kept in erproperties
     * as "alertOptions=<option>,<option>"; null when unset.
     */
    public Collection<String> getAlertOptions() {
        String v = property("alertOptions");
        return v == null ? null : Arrays.asList(v.split(","));
    }

    /** A setting of the tenant, kept (as the console's system settings write it) in erproperties as "name=value"; null when unset. */
    private String property(String name) {
        AttributeValue av = getAttribute("erproperties");
        if (av != null) {
            for (Object v : av.getValues()) {
                String s = String.valueOf(v);
                if (s.startsWith(name + "=")) {
                    return s.substring(name.length() + 1);
                }
            }
        }
        return null;
    }
}
