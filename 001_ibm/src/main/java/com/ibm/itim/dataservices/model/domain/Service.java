package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/** The data of a service (a managed system whose accounts the program keeps) in the directory. */
public class Service extends DirectoryObject {
    private static final long serialVersionUID = 1L;

    public static final String SERVICE_ATTR_NAME = "erservicename";
    /** The services whose accounts a person needs before getting one on this service. */
    public static final String SERVICE_ATTR_PREREQUISITE = "erprerequisite";
    /** The profile of the program's own service. */
    public static final String SERVICE_ENROLE_PROFILE_NAME = "ITIMService";

    /** A new service, not yet in the directory, of no profile yet. */
    public Service() {
        super((String) null);
    }

    /** A new service of the profile, not yet in the directory; it carries the class every service does. */
    public Service(String profileName) {
        super(profileName);
        setAttribute(new AttributeValue("objectclass", "erServiceItem"));
    }

    public Service(DirectoryObject other) {
        super(other);
    }

    public Service(DistinguishedName dn, String profileName, String name, AttributeValues attributes, Map attrsMap) {
        super(dn, profileName, name, attributes, attrsMap);
    }

    public String getServiceProfileName() {
        return getProfileName();
    }

    /** The service's description (description), null when none is set. */
    public String getDescription() {
        AttributeValue av = getAttribute("description");
        return av == null ? null : av.getString();
    }

    /** Whether this is the program's own service (of the profile ITIMService). */
    public boolean isEnrole() {
        return SERVICE_ENROLE_PROFILE_NAME.equalsIgnoreCase(getProfileName());
    }

    /** Whether the service's accounts are kept by hand (its connection mode, erconnectionmode, is MANUAL). */
    public boolean isManual() {
        AttributeValue av = getAttribute("erconnectionmode");
        return av != null && "MANUAL".equalsIgnoreCase(av.getString());
    }

    /** The service's action on accounts that break policy (ernoncomplianceaction; 4: the tenant's), 0 when unset. */
    public int getNonComplianceAction() {
        AttributeValue av = getAttribute("ernoncomplianceaction");
        return av == null || av.getSingleValue() == null ? 0 : Integer.parseInt(av.getString().trim());
    }

    /**
     * The service's compliance alert options (ServiceHelper: "3" alerts on account changes), kept in erproperties
     * as "alertOptions=<option>,<option>"; null when unset.
     */
    public Collection<String> getAlertOptions() {
        AttributeValue av = getAttribute("erproperties");
        if (av != null) {
            for (Object v : av.getValues()) {
                String s = String.valueOf(v);
                if (s.startsWith("alertOptions=")) {
                    return Arrays.asList(s.substring("alertOptions=".length()).split(","));
                }
            }
        }
        return null;
    }

    /** Whether a reconciliation checks the service's accounts against the policies (erproperties "recon.policycheck", yes unless false). */
    public boolean isCheckingPolicy() {
        AttributeValue av = getAttribute("erproperties");
        return av == null || !av.getValues().contains("recon.policycheck=false");
    }
}
