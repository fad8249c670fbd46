// Stand-in for the collaboration platform's authentication helper (com.ibm.workplace.security.auth).
package com.ibm.workplace.security.auth;

import com.ibm.workplace.security.auth.exception.AuthenticationException;
import javax.security.auth.Subject;

public interface AuthenticationHelper {
    Subject getAuthenticatedSubject(int type) throws AuthenticationException;
}
