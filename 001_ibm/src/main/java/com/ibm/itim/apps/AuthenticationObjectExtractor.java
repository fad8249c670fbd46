package com.ibm.itim.apps;

import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.jaas.spi.PlatformPrincipal;

import javax.security.auth.Subject;

/**
 * Takes the signed authentication token out of a signed-in subject.
 */
public class AuthenticationObjectExtractor {

    /** The token of the subject's PlatformPrincipal; an AuthenticationException when it carries none. */
    public static AuthenticationObject getAuthenticationObject(Subject subject) throws ApplicationException {
        PlatformPrincipal principal = PlatformPrincipal.getPrincipal(subject);
        if (principal == null) {
            throw new AuthenticationException("subject carries no authentication token");
        }
        return principal.getAuthenticationObject();
    }
}
