// Stands in for the application server's security helper: revoking the single sign-on of a request
// signs its caller out of the web container.
package com.ibm.websphere.security;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class WSSecurityHelper {
    public static void revokeSSOCookies(HttpServletRequest req, HttpServletResponse res) {
        try {
            req.logout();
        } catch (ServletException e) {
            throw new IllegalStateException(e);
        }
    }
}
