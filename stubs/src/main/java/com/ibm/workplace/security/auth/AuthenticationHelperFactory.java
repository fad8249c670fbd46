// Stand-in for the collaboration platform's authentication helper factory (com.ibm.workplace.security.auth):
// the subject is the caller of the current thread (com.ibm.ws.security.core.SecurityContext).
package com.ibm.workplace.security.auth;

import com.ibm.workplace.security.auth.exception.AuthenticationException;
import com.ibm.ws.security.core.SecurityContext;
import java.security.Principal;
import javax.security.auth.Subject;

public class AuthenticationHelperFactory {
    public static AuthenticationHelper getAuthenticationHelper() {
        return new AuthenticationHelper() {
            public Subject getAuthenticatedSubject(int type) throws AuthenticationException {
                final String user = SecurityContext.getUser();
                if (user == null) throw new AuthenticationException(new IllegalStateException("nobody is signed on"));
                Subject s = new Subject();
                s.getPrincipals().add(new Principal() {
                    public String getName() {
                        return user;
                    }
                });
                return s;
            }
        };
    }
}
