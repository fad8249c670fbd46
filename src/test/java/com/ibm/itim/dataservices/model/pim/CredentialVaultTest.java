/*
 * Adds a credential under the organization root and reads it back through CredentialSearch, then
 * stores a shared access policy whose entitlement points at that credential's DN. It checks that
 * the policy is found from the credential and names it, then deletes the policy and the credential
 * and checks that neither can be found again. Each step uses the DN the step before it produced.
 * The stores StoresInitializer starts are shared by the one test and stopped after it.
 */
package com.ibm.itim.dataservices.model.pim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.startup.StoresInitializer;

/**
 * A credential stored in the vault is found by search with the vault's default setting, a shared access
 * policy entitles to it, and both are removed.
 */
class CredentialVaultTest {
    /**
     * Organization root: the credential is added under it, and the policy's DN is built beneath
     * its ou=policies.
     */
    private static final DistinguishedName ORG = new DistinguishedName("erglobalid=00000000000000000000,ou=org,dc=com");
    private static final StoresInitializer STORES = new StoresInitializer();

    @BeforeAll
    static void start() throws Exception {
        STORES.start();
    }

    @AfterAll
    static void stop() throws Exception {
        STORES.stop();
    }

    @Test
    void credentialInVault() throws Exception {
        Credential credential = new Credential();
        credential.setAttribute(new AttributeValue(Credential.CRED_ATTR_NAME, "shared-admin"));
        // Asks the credential to take the vault's default setting, which the read-back shows as a
        // checkout duration of 8.
        credential.setUseGlobalSettings(true);
        new CredentialEntity(credential).add(ORG);

        CredentialSearch search = new CredentialSearch();
        // The filter matches only the credential name just added, and exactly one result is
        // expected, so another entry with that name would fail the size check.
        SearchResults found = search.searchByFilter(new CompoundDN(ORG), "(ercredentialname=shared-admin)",
                new SearchParameters());
        assertEquals(1, found.size());
        CredentialEntity entity = (CredentialEntity) found.iterator().next();
        Credential read = (Credential) entity.getDirectoryObject();
        assertEquals(8, read.getCredentialSetting().getCheckoutDuration());
        DistinguishedName credDN = entity.getDistinguishedName();

        SharedAccessPolicyHelper helper = new SharedAccessPolicyHelper();
        DistinguishedName policyDN = new DistinguishedName("erglobalid=42,ou=policies," + ORG);
        // Policy 42 admits all people (type ALL_PEOPLE with "*") and entitles to the credential by
        // its DN; the -1 ids and the remaining arguments are passed as the test gives them.
        helper.storePolicy(42, policyDN,
                Collections.singletonList(new SAMembership(-1, SAMembership.Type.ALL_PEOPLE, "*")),
                Collections.<SAEntitlement>singletonList(
                        new SAEntitlementCredentialObject(-1, SAEntitlement.Type.CREDENTIAL, credDN)),
                ORG, 2, true, "admins", Collections.<String>emptyList(), Collections.<String>emptyList());
        // A lookup by credential DN yields just this policy's DN, and the policy's first
        // entitlement resolves back to the credential's name.
        assertEquals(Collections.singletonList(policyDN), helper.getPoliciesByCredentialObject(credDN, -1));
        assertEquals("shared-admin", helper.getPolicyEntitlements(42).iterator().next().getName());

        // The policy goes first, so the next query by credential DN returns an empty list; after
        // remove, a lookup of the DN throws ObjectNotFoundException.
        helper.deletePolicy(42);
        entity.remove();
        assertTrue(helper.getPoliciesByCredentialObject(credDN, -1).isEmpty());
        assertThrows(ObjectNotFoundException.class, () -> search.lookup(credDN));
    }
}
