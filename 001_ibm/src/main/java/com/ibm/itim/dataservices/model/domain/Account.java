package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/** The data of an account of a person (or an orphan) on a service. */
public class Account extends DirectoryObject {
    private static final long serialVersionUID = 1L;

    /** A new account, not yet in the directory, of no profile yet. */
    public Account() {
        super((String) null);
    }

    public Account(Account other) {
        super(other);
    }

    public Account(String profileName) {
        super(profileName);
    }

    /** A new account of the profile with the attributes given (its name is its eruid). */
    public Account(String profileName, AttributeValues attributes) {
        super(null, profileName, attributes.get("eruid") == null ? null : attributes.get("eruid").getString(),
                attributes, null);
    }

    public Account(DistinguishedName dn, String profileName, String name, AttributeValues attributes, Map attrsMap) {
        super(dn, profileName, name, attributes, attrsMap);
    }

    /** The service the account is on. */
    public DistinguishedName getServiceDN() {
        AttributeValue service = getAttribute("erservice");
        return service == null ? null : new DistinguishedName(service.getString());
    }

    /** The person who owns the account (null for an orphan). */
    public DistinguishedName getOwnerDN() {
        AttributeValue owner = getAttribute("owner");
        return owner == null ? null : new DistinguishedName(owner.getString());
    }

    public String getUserId() {
        AttributeValue uid = getAttribute("eruid");
        return uid == null ? null : uid.getString();
    }

    /** The account's password (erpassword), encrypted; null when it has none. */
    public byte[] getPassword() {
        AttributeValue av = getAttribute("erpassword");
        Object v = av == null ? null : av.getSingleValue();
        return v instanceof byte[] ? (byte[]) v : v == null ? null : v.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Sets the account's password (erpassword), given encrypted. */
    public void setPassword(byte[] encryptedPassword) {
        setAttribute(new AttributeValue("erpassword", encryptedPassword));
    }

    /** The ownership type of the account (eraccountownershiptype), null when none is set. */
    public String getOwnershipType() {
        AttributeValue av = getAttribute("eraccountownershiptype");
        return av == null ? null : av.getString();
    }

    /** Sets the account's compliance (eraccountcompliance). */
    public void setCompliance(int compliance) {
        setAttribute(new AttributeValue("eraccountcompliance", String.valueOf(compliance)));
    }

    /** Whether the account is one of the program's own (an erSystemUser entry). */
    public boolean isEnroleAccount() {
        for (Object c : getObjectClasses()) {
            if ("erSystemUser".equalsIgnoreCase(c.toString())) {
                return true;
            }
        }
        return false;
    }

    /** The account's attributes by name (an AttributeValue each). */
    public Map getRawAttributes() {
        return getAttributes().getMap();
    }

    /**
     * The last recertification action on the account when seen through the access (e.g. CERTIFIED,
     * CERTIFIED_ADMIN); null when never recertified. The status of a group access is kept on its member
     * account (erproperties "recertification.action", as the console's recertification override sets it).
     */
    public String getLastRecertificationAction(String accessId) {
        return getProperty("recertification.action");
    }

    /** When the last recertification action on the account (seen through the access) was taken; null when never. */
    public Date getLastRecertificationActionDate(String accessId) {
        String date = getProperty("recertification.date");
        return date == null ? null : new Date(Long.parseLong(date));
    }

    /** When the account (seen through the access) was last certified: the date of its last action if that certified it. */
    public Date getLastCertifiedDate(String accessId) {
        String action = getLastRecertificationAction(accessId);
        return action != null && action.startsWith("CERTIFIED") ? getLastRecertificationActionDate(accessId) : null;
    }

    /** A setting kept in the account's erproperties values ("name=value"), or null. */
    private String getProperty(String name) {
        AttributeValue av = getAttribute("erproperties");
        for (Object v : av == null ? new ArrayList() : av.getValues()) {
            String s = String.valueOf(v);
            if (s.startsWith(name + "=")) {
                return s.substring(name.length() + 1);
            }
        }
        return null;
    }

    /** When the account's password was last changed (erpasswordlastchanged), null when never. */
    public Date getDatePasswordLastChanged() {
        AttributeValue av = getAttribute("erpasswordlastchanged");
        return av == null || av.isValueEmpty() ? null : av.getDate();
    }

    /** The account's compliance (eraccountcompliance: 0 unknown, 1 compliant, 2 disallowed, 3 non-compliant). */
    public int getCompliance() {
        AttributeValue av = getAttribute("eraccountcompliance");
        return av == null || av.isValueEmpty() ? 0 : av.getInt();
    }

    public static String getComplianceAsString(int compliance) {
        String[] names = { "UNKNOWN", "COMPLIANT", "DISALLOWED", "NON_COMPLIANT" };
        return compliance >= 0 && compliance < names.length ? names[compliance] : String.valueOf(compliance);
    }

    /** The account's status (eraccountstatus: 0 active, 1 suspended). */
    public int getStatus() {
        AttributeValue av = getAttribute("eraccountstatus");
        return av == null || av.isValueEmpty() ? 0 : av.getInt();
    }

    /** Whether a recertification of an access is recorded on the account. */
    public boolean isAnyAccessRecertificationDataPresent() {
        return getProperty("recertification.action") != null;
    }

    /** Drops the recorded recertification of the accesses (kept once on the account for all of them). */
    public void cleanAccessRecertificationAttributes(String[] accessIds) {
        AttributeValue av = getAttribute("erproperties");
        if (av == null || accessIds.length == 0) {
            return;
        }
        java.util.List<Object> kept = new ArrayList<Object>();
        for (Object v : av.getValues()) {
            if (!String.valueOf(v).startsWith("recertification.")) {
                kept.add(v);
            }
        }
        setAttribute(new AttributeValue("erproperties", kept));
    }

    /** The names the account's attributes are mapped to (none here: each attribute keeps its name). */
    public Map<String, String> getMapAttributeNames() {
        return new java.util.HashMap<String, String>();
    }
}
