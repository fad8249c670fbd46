/*
 * Builds a role hierarchy that links CLERK to PAY and defines a rule over APPROVE and PAY with
 * cardinality 1. The rule is expanded with that inheritance, and then two role sets are checked
 * against it. A set is expected to violate the rule when it holds APPROVE plus anything that
 * counts as PAY. The directory is stopped after the test.
 */
package com.ibm.itim.policy.sod;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.ldap.DirectoryStarter;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.policy.SeparationOfDutyRule;
import com.ibm.itim.roleengine.implementation.DefaultRoleModelManager;
import com.ibm.itim.roleengine.implementation.RoleImpl;
import com.ibm.itim.startup.StoresInitializer;

/**
 * A separation of duty rule over the role hierarchy (in H2) is reported violated by roles
 * that break it, not by roles that keep it.
 */
class SeparationOfDutyTest {

    private static final String APPROVE = "erglobalid=1,ou=roles,dc=com";
    private static final String PAY = "erglobalid=2,ou=roles,dc=com";
    private static final String CLERK = "erglobalid=3,ou=roles,dc=com";
    private static final String AUDIT = "erglobalid=4,ou=roles,dc=com";

    @AfterAll
    static void stopDirectory() {
        DirectoryStarter.stop();
    }

    @Test
    void ruleSetWithViolationIsReported() throws Exception {
        new StoresInitializer().start();
        DefaultRoleModelManager roles = new DefaultRoleModelManager();
        // This link is what makes holding CLERK count as holding PAY; without it, the set APPROVE
        // plus CLERK would name only one of the rule's roles.
        roles.addInheritance(new RoleImpl(CLERK), new RoleImpl(PAY));

        // a rule "approve or pay, not both" (cardinality 1)
        AttributeValues values = new AttributeValues();
        values.put(new AttributeValue("ersodroles", Arrays.asList(APPROVE, PAY)));
        values.put(new AttributeValue("ercardinality", "1"));
        SeparationOfDutyRule rule = new SeparationOfDutyRule(
                new DistinguishedName("erglobalid=9,ou=policies,dc=com"), "approve or pay", values);
        // Runs before any RuleResult is built, so that the rule already knows the roles inherited
        // through CLERK when it is checked.
        SODRoleUtil.instance.populateRoleInheritance(rule, true);

        // APPROVE plus CLERK (which counts as PAY) hits 2 of the rule's roles, more than the
        // cardinality of 1, so the rule is violated; CLERK plus AUDIT hits only PAY, so it is
        // kept.
        assertTrue(new RuleResult(rule, Arrays.asList(APPROVE, CLERK)).isViolated());
        assertFalse(new RuleResult(rule, Arrays.asList(CLERK, AUDIT)).isViolated());
    }
}
