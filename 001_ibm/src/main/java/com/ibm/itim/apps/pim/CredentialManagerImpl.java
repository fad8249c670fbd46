package com.ibm.itim.apps.pim;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.pim.Credential;
import com.ibm.itim.dataservices.model.pim.CredentialEntity;
import com.ibm.itim.dataservices.model.pim.SharedAccessPolicyEntity;
import com.ibm.itim.dataservices.model.pim.SharedAccessPolicySearch;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.orchestration.AbstractOrchestrationContext;
import com.ibm.itim.orchestration.Orchestrator;
import com.ibm.itim.pim.credstore.SecretDataProviderFactory;
import com.ibm.itim.util.EncryptionManager;

import java.nio.charset.StandardCharsets;

/**
 * The credential vault: credentials kept in the directory for accounts, their passwords in the
 * secret data store, and the shared access policies that entitle to them.
 */
public class CredentialManagerImpl {

    /**
     * Puts the credential in the vault, in the container (the account's container when none is
     * given), tied to the account. With isChangePwd "true" the account's password is changed to
     * the given one through the orchestrator (status 1: the change goes on); else a given
     * password is stored in the vault (status 2: done).
     */
    public int addCredentialToVault(AbstractOrchestrationContext ctx, Credential credential,
            OrganizationalContainerEntity container, Account account, String password, String isChangePwd)
            throws ITIMException {
        if (account != null) {
            credential.setAttribute(new AttributeValue(Credential.CRED_ATTR_ACCOUNT, account.getDistinguishedName().getAsString()));
        }
        DistinguishedName containerDN = container != null ? container.getDistinguishedName()
                : new DistinguishedName(account.getAttribute("erparent").getString());
        CredentialEntity entity = new CredentialEntity(credential);
        entity.add(containerDN);
        if (account != null && "true".equalsIgnoreCase(isChangePwd)) {
            account.setPassword(EncryptionManager.getInstance().encrypt(password.getBytes(StandardCharsets.UTF_8)));
            new Orchestrator(new AccountEntity(account)).executeOperation("changePassword", new Object[] {"false", "0"}, ctx);
            return 1;
        }
        if (password != null && password.length() != 0) {
            new SecretDataProviderFactory().getSecretDataProvider().registerPassword(
                    entity.getDistinguishedName().getAsString(), password.getBytes(StandardCharsets.UTF_8));
        }
        return 2;
    }

    /** Takes the credential out of the vault: its policies' entitlements, its password and its entry. */
    public void deleteCredentialFromVault(CredentialEntity credential) throws ITIMException {
        DistinguishedName dn = credential.getDistinguishedName();
        updateOrRemoveDependentPolicies(dn);
        new CredentialLeaseManagerImpl().removeCredentialLease(dn);
        new SecretDataProviderFactory().getSecretDataProvider().removePassword(dn.getAsString());
        credential.remove();
    }

    /**
     * The shared access policies that entitle to the credential lose that entitlement; a policy
     * left with no entitlement is removed.
     */
    public void updateOrRemoveDependentPolicies(DistinguishedName credentialDN) throws ITIMException {
        SearchResultsIterator it = new SharedAccessPolicySearch().searchByCredentialObject(credentialDN, 0).iterator();
        while (it.hasNext()) {
            SharedAccessPolicyEntity policy = (SharedAccessPolicyEntity) it.next();
            policy.removeEntitlement(credentialDN);
            if (policy.getEntitlements().isEmpty()) {
                policy.remove();
            }
        }
    }

    /** True when the credential's own setting (not the vault's default) makes it exclusive. */
    public boolean isCredentialExplicitlySetToExclusive(Credential credential) {
        AttributeValue useGlobal = credential.getAttribute(Credential.CRED_ATTR_USE_GLOBAL_SETTINGS);
        if (useGlobal != null && Boolean.parseBoolean(useGlobal.getString())) {
            return false;
        }
        AttributeValue mode = credential.getAttribute(Credential.CRED_ATTR_IS_EXCLUSIVE);
        return mode != null && mode.getInt() == Credential.AccessMode.EXCLUSIVE.getValue();
    }
}
