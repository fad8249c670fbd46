// Stand-in for the portal's single sign-on token credential (com.ibm.wps.sso).
package com.ibm.wps.sso;

public class LTPATokenCredential {
    private final String token;

    public LTPATokenCredential(String token) {
        this.token = token;
    }

    public String getTokenString() {
        return token;
    }
}
