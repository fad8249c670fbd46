package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;

import com.ibm.itim.common.AttributeValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

/** The data of a provisioning policy. */
public class ProvisioningPolicy extends DirectoryObject {
    private static final long serialVersionUID = 1L;

    public static final String PROFILE_NAME = "ProvisioningPolicy";

    /** Scopes (erscope) over the policy's business unit: its own entries, or its whole subtree. */
    public static final int ONELEVEL_SCOPE = 1;
    public static final int SUBTREE_SCOPE = 2;

    public ProvisioningPolicy() {
        super(PROFILE_NAME);
    }

    public ProvisioningPolicy(DistinguishedName dn, String profileName, String name, AttributeValues attributes, Map attrsMap) {
        super(dn, profileName, name, attributes, attrsMap);
    }

    /** The entitlements kept in the erentitlements values given. */
    public ArrayList<Entitlement> loadEntitlements(Collection values) {
        ArrayList<Entitlement> list = new ArrayList<Entitlement>();
        for (Object v : values) {
            try {
                list.add(Entitlement.load(String.valueOf(v)));
            } catch (Exception e) {
                throw new IllegalArgumentException("erentitlements: " + v, e);
            }
        }
        return list;
    }

    /** The policy's entitlements (erentitlements). */
    public Collection<Entitlement> getEntitlements() {
        AttributeValue av = getAttribute("erentitlements");
        return loadEntitlements(av == null ? new ArrayList() : av.getValues());
    }

    /** The service targets of the entitlements. */
    public Collection<ServiceTarget> getTargets() {
        Collection<ServiceTarget> targets = new LinkedHashSet<ServiceTarget>();
        for (Entitlement e : getEntitlements()) {
            targets.add(e.getTarget());
        }
        return targets;
    }

    /** The priority kept in erproperties ("priority=n", 1 by default); a lower number weighs more. */
    public int getPriority() {
        AttributeValue av = getAttribute("erproperties");
        if (av != null) {
            for (Object v : av.getValues()) {
                if (String.valueOf(v).startsWith("priority=")) {
                    return Integer.parseInt(String.valueOf(v).substring(9).trim());
                }
            }
        }
        return 1;
    }

    /** Off only when erpolicyenabled is "false". */
    public boolean isEnabled() {
        AttributeValue av = getAttribute("erpolicyenabled");
        return av == null || !"false".equalsIgnoreCase(av.getString());
    }

    public boolean isDraft() {
        AttributeValue av = getAttribute("erdraft");
        return av != null && "true".equalsIgnoreCase(av.getString());
    }

    /** erscope, the subtree by default. */
    public int getScope() {
        AttributeValue av = getAttribute("erscope");
        return av == null ? SUBTREE_SCOPE : Integer.parseInt(av.getString().trim());
    }
}
