package com.ibm.itim.orchestration.lifecycle;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.messaging.MessageDestination;
import com.ibm.itim.messaging.MessageObject;
import com.ibm.itim.messaging.MessageReceiver;

/**
 * The message that has a lifecycle rule run: the rule's ID and the tenant, where the rule is kept
 * (ruleType "CATEGORY_TYPE" with the category name, "PROFILE_TYPE" with the profile name,
 * "RECERT_POLICY_TYPE" with the policy's DN; null for a message of the older form, which names a
 * profile or else a category) and who asks (null: the program itself).
 */
public class LifecycleRuleMessageObject extends MessageObject {
    private static final long serialVersionUID = 1L;

    private final long lifecycleRuleID;
    private final DistinguishedName tenantDN;
    private final String ruleType;
    private final String categoryName;
    private final String profileName;
    private final DistinguishedName policyDN;
    private final DistinguishedName requesterDN;

    public LifecycleRuleMessageObject(long lifecycleRuleID, DistinguishedName tenantDN, String ruleType,
            String categoryName, String profileName, DistinguishedName policyDN, DistinguishedName requesterDN) {
        super(new Queue());
        this.lifecycleRuleID = lifecycleRuleID;
        this.tenantDN = tenantDN;
        this.ruleType = ruleType;
        this.categoryName = categoryName;
        this.profileName = profileName;
        this.policyDN = policyDN;
        this.requesterDN = requesterDN;
    }

    public long getLifecycleRuleID() {
        return lifecycleRuleID;
    }

    public DistinguishedName getTenantDN() {
        return tenantDN;
    }

    public String getRuleType() {
        return ruleType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getProfileName() {
        return profileName;
    }

    public DistinguishedName getPolicyDN() {
        return policyDN;
    }

    public DistinguishedName getRequesterDN() {
        return requesterDN;
    }

    /** The lifecycle rule queue; LifecycleRuleMessageReceiver takes its messages. */
    static class Queue extends MessageDestination {
        private static final long serialVersionUID = 1L;

        Queue() {
            super("lifecycleRuleQueue");
        }

        public MessageReceiver getReceiver() {
            return new LifecycleRuleMessageReceiver();
        }
    }
}
