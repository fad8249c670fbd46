package com.ibm.itim.policy;

import com.ibm.itim.accesscatalog.utils.PasswordActions;
import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.passwordrules.IterationsExceededException;

/**
 * Creates passwords for accounts of a service.
 */
public class PasswordPolicyAuthority {

    /**
     * A new password for an account on the service, from the standard generator constrained by the
     * rules of the password policy that governs the service, and passing them.
     */
    public String createPassword(ServiceEntity service) throws IterationsExceededException, PolicyAuthorityException {
        try {
            return new PasswordActions().generatePassword(service);
        } catch (ApplicationException e) {
            throw new PolicyAuthorityException(e.getMessageId(), e.getTokens());
        }
    }
}
