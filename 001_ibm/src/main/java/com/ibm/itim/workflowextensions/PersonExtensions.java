package com.ibm.itim.workflowextensions;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.policy.ProvisioningPolicyAuthority;
import com.ibm.itim.workflow.engine.ExecutionContext;
import com.ibm.itim.workflow.engine.RetryException;
import com.ibm.itim.workflowextensions.role.RoleHierarchyChanges;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Extension operations on a person run by workflow activities and messages. */
public class PersonExtensions {

    public static final String COMPLIANCE_LABEL = "accountCompliance";

    private final ExecutionContext ctx;

    // true when run by a message for many people: the changes are not audited to the activity
    private boolean isBackground = false;

    public PersonExtensions(ExecutionContext ctx) {
        this.ctx = ctx;
    }

    public void setIsBackground(boolean isBackground) {
        this.isBackground = isBackground;
    }

    public void enforcePolicyForPerson(Person person) throws RetryException {
        enforcePolicyForPerson(person, null);
    }

    /**
     * Marks each account the person owns compliant (1) when the provisioning policies for the person
     * (their roles as they stand now, after any role hierarchy change) entitle them to its service,
     * and disallowed (2) when none does.
     */
    public void enforcePolicyForPerson(Person person, RoleHierarchyChanges changes) throws RetryException {
        try {
            PersonEntity owner = new PersonEntity(person);
            Set policies = ProvisioningPolicyAuthority.findGoverningPolicies(owner);
            List<String> changed = new ArrayList<String>();
            for (Object o : new AccountSearch().searchByOwner(person.getDistinguishedName())) {
                AccountEntity entity = (AccountEntity) o;
                Account account = (Account) entity.getDirectoryObject();
                int compliance = ProvisioningPolicyAuthority.getEntitlement(entity.getService(), owner, policies) != null ? 1 : 2;
                AttributeValue current = account.getAttribute("eraccountcompliance");
                if (current == null || !String.valueOf(compliance).equals(current.getString())) {
                    account.setCompliance(compliance);
                    entity.update();
                    changed.add(entity.getDistinguishedName().getAsString() + "=" + compliance);
                }
            }
            if (!isBackground && ctx != null && !changed.isEmpty()) {
                ctx.auditActivityData(COMPLIANCE_LABEL, changed);
            }
        } catch (ITIMException e) {
            throw new RetryException(e);
        }
    }
}
