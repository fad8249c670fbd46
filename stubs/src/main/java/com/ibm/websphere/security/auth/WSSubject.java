// Stands in for the application server's access to the signed-in caller: it hands on the subject
// the host runs the request under (Subject.doAs, as the web container's login does).
package com.ibm.websphere.security.auth;

import com.ibm.websphere.security.WSSecurityException;

import java.security.AccessController;

import javax.security.auth.Subject;

public class WSSubject {
    public static Subject getCallerSubject() throws WSSecurityException {
        return Subject.getSubject(AccessController.getContext());
    }

    public static Subject getRunAsSubject() throws WSSecurityException {
        return Subject.getSubject(AccessController.getContext());
    }
}
