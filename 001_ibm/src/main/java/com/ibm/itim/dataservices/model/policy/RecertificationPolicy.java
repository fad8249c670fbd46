package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.LifecycleRule;
import com.ibm.itim.dataservices.model.LifecycleRuleFactory;
import com.ibm.itim.dataservices.model.ManagableProfile;
import com.ibm.itim.dataservices.model.ObjectProfileOperation;

import java.util.Iterator;
import java.util.Map;

/** The data of a recertification policy: its lifecycle rules (erlifecyclerule) schedule it. */
public class RecertificationPolicy extends DirectoryObject implements ManagableProfile {
    private static final long serialVersionUID = 1L;

    public static final String PROFILE_NAME = "RecertificationPolicy";

    public RecertificationPolicy(DistinguishedName dn, String profileName, String name, AttributeValues attributes, Map attrsMap) {
        super(dn, profileName, name, attributes, attrsMap);
    }

    /** The lifecycle rule of the policy with that ID, null when it has none. */
    public LifecycleRule getRule(long ruleID) {
        AttributeValue av = getAttribute("erlifecyclerule");
        for (Iterator it = av == null ? null : av.getValues().iterator(); it != null && it.hasNext();) {
            LifecycleRule rule = LifecycleRuleFactory.create(it.next().toString());
            if (rule.getID() == ruleID) {
                return rule;
            }
        }
        return null;
    }

    /** The people whose accounts the policy recertifies: "ALL", "PERSON" or "BPPERSON" (eruserclass). */
    public String getUserClass() {
        AttributeValue av = getAttribute("eruserclass");
        return av == null ? null : av.getString();
    }

    /** A policy offers no operations of its own (its rules run recertification). */
    public ObjectProfileOperation getOperation(String operationName) {
        return null;
    }
}
