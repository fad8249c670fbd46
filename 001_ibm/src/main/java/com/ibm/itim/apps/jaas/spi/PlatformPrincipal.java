/*
 * Wraps a user's authentication token as a JAAS principal named by the token's user id;
 * getPrincipal pulls it back out of a subject, and equality goes by that name alone.
 */
package com.ibm.itim.apps.jaas.spi;

import com.ibm.itim.apps.ejb.home.AuthenticationObject;

import java.io.Serializable;
import java.security.Principal;
import java.util.Iterator;

import javax.security.auth.Subject;

/**
 * The principal a signed-in subject carries: the user's signed authentication token.
 */
public class PlatformPrincipal implements Principal, Serializable {

    private static final long serialVersionUID = 1L;

    private final AuthenticationObject authenticationObject;

    public PlatformPrincipal(AuthenticationObject authenticationObject) {
        this.authenticationObject = authenticationObject;
    }

    /** The subject's PlatformPrincipal, or null when it carries none. */
    public static PlatformPrincipal getPrincipal(Subject subject) {
        if (subject == null) return null;
        // With several such principals in the subject, whichever the set's iterator yields first
        // is returned.
        Iterator<PlatformPrincipal> it = subject.getPrincipals(PlatformPrincipal.class).iterator();
        return it.hasNext() ? it.next() : null;
    }

    public AuthenticationObject getAuthenticationObject() {
        return authenticationObject;
    }

    public String getName() {
        return authenticationObject.getUserId();
    }

    public boolean equals(Object o) {
        // String.valueOf turns a null user id into "null", so principals with null ids compare
        // equal rather than throwing.
        return o instanceof PlatformPrincipal && String.valueOf(getName()).equals(String.valueOf(((PlatformPrincipal) o).getName()));
    }

    public int hashCode() {
        // Hashes the same string that equals compares, keeping both consistent.
        return String.valueOf(getName()).hashCode();
    }
}
