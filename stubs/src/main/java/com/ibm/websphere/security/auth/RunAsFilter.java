// Stands in for the application server running a request as its signed-in caller: the request goes
// on under Subject.doAs of a subject holding the caller's principal, where WSSubject finds it; once
// the console filter has built the caller's program subject (kept in the session), under that one, for
// the sign-on it was built for (a new sign-on in the session drops it). As the server keeps a sign-on apart
// from the HTTP session, the container's sign-on goes on in the session the console makes when it drops one.
package com.ibm.websphere.security.auth;

import java.io.IOException;
import java.security.PrivilegedExceptionAction;
import java.security.PrivilegedActionException;

import javax.security.auth.Subject;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

public class RunAsFilter implements Filter {

    public void init(FilterConfig config) {
    }

    public void destroy() {
    }

    public void doFilter(final ServletRequest request, final ServletResponse response, final FilterChain chain)
            throws IOException, ServletException {
        if (((HttpServletRequest) request).getUserPrincipal() == null) {
            chain.doFilter(request, response);
            return;
        }
        java.security.Principal user = ((HttpServletRequest) request).getUserPrincipal();
        javax.servlet.http.HttpSession session = ((HttpServletRequest) request).getSession(false);
        Subject subject = session == null ? null : (Subject) session.getAttribute("jaas.subject");
        if (session != null && session.getAttribute("signon.principal") != user) {
            // a new sign-on in this session (the container hands a new principal): the subject an earlier sign-on of
            // the user left is not this one's, so the console builds (and audits) it again, as for a new session
            session.setAttribute("signon.principal", user);
            if (subject != null && subject.getPrincipals().stream().anyMatch(p -> p.getName().equals(user.getName()))) {
                session.removeAttribute("jaas.subject");
                subject = null;
            }
        }
        if (subject == null || subject.getPrincipals().stream().noneMatch(p -> p.getName().equals(user.getName()))) {
            subject = new Subject();
            subject.getPrincipals().add(user);
        }
        Object signOn = session == null ? null : session.getAttribute("org.eclipse.jetty.security.UserIdentity");
        try {
            Subject.doAs(subject, new PrivilegedExceptionAction<Object>() {
                public Object run() throws IOException, ServletException {
                    chain.doFilter(request, response);
                    return null;
                }
            });
        } catch (PrivilegedActionException e) {
            if (e.getException() instanceof IOException) throw (IOException) e.getException();
            throw (ServletException) e.getException();
        }
        // another user's sign-on in this session: the console filter invalidated it and made a new one
        javax.servlet.http.HttpSession now = ((HttpServletRequest) request).getSession(false);
        if (signOn != null && now != null && now != session) {
            now.setAttribute("org.eclipse.jetty.security.UserIdentity", signOn);
        }
    }
}
