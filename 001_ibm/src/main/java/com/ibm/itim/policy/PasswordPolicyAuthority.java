package com.ibm.itim.policy;

import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.passwordrules.IterationsExceededException;
import com.ibm.passwordrules.PasswordGenerator;
import com.ibm.passwordrules.standard.StandardGenerator;

/**
 * Creates passwords for accounts of a service.
 */
public class PasswordPolicyAuthority {

    /**
     * A new password for an account on the service, from the standard generator. The directory
     * keeps no rule definitions with password policies here, so no further rules constrain it.
     */
    public String createPassword(ServiceEntity service) throws IterationsExceededException, PolicyAuthorityException {
        PasswordGenerator generator = new StandardGenerator();
        generator.initialize(null);
        String password = generator.generate();
        if (password == null || password.length() == 0) {
            throw new PolicyAuthorityException("com.ibm.itim.policy.PASSWORD_NOT_GENERATED",
                new Object[] { service.getDistinguishedName() });
        }
        return password;
    }
}
