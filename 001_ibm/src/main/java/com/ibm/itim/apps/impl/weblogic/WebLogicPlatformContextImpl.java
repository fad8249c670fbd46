/*
 * Supplies the WebLogic form of the platform context. The superclass is built with WebLogic's JNDI
 * initial context factory. Privileged actions run under a subject through WebLogic's
 * Security.runAs, and a login helper obtains a subject through JAAS with a URL callback handler.
 */
package com.ibm.itim.apps.impl.weblogic;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.impl.PlatformContextImpl;

import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Hashtable;

import javax.security.auth.Subject;
import javax.security.auth.login.LoginContext;

import weblogic.security.Security;
import weblogic.security.URLCallbackHandler;

public class WebLogicPlatformContextImpl extends PlatformContextImpl {
    private static final long serialVersionUID = 8309205329639517205L;

    private static final String WLLOGIN = "WLLOGIN";
    
    private static final String UNSUCCESSFUL_LOGIN_TO_APPSERVER="com.ibm.itim.apps.impl.weblogic.WebLogicPlatformContextImpl.UNSUCCESSFUL_LOGIN_TO_APPSERVER";
    
    public WebLogicPlatformContextImpl(Long contextID, Hashtable env, String url)
    throws ApplicationException {
    
    super(contextID, env, url, "weblogic.jndi.WLInitialContextFactory"); //$NON-NLS-1$
    }

    @Override
    public Object doAs(Subject subject, PrivilegedExceptionAction action)
    throws PrivilegedActionException {
try {
// A null subject, or one with no principals, runs the action directly under the caller's current
// identity.
if ((subject != null) && (subject.getPrincipals().size() > 0)) {
    return Security.runAs(subject, action);
} else {
    return action.run();
}
} catch (Exception e) {
// An action's own PrivilegedActionException is rethrown as is so it is not wrapped twice; any
// other exception becomes the cause of a new one.
if (e instanceof PrivilegedActionException) { 
    throw (PrivilegedActionException)e;
}
throw new PrivilegedActionException(e);
}
}

private Subject getSubject(String principal, String credentials, String url)
throws ApplicationException {
URLCallbackHandler handler = new URLCallbackHandler(principal,
                                    credentials,
                                    url);
LoginContext lc;
try {
// Login uses the JAAS configuration entry named by WLLOGIN; any failure, including a rejected
// login, surfaces as an ApplicationException with the message key.
lc = new LoginContext(WLLOGIN,handler);
lc.login();
} catch (Exception e) {
throw new ApplicationException(UNSUCCESSFUL_LOGIN_TO_APPSERVER,e);
}
return lc.getSubject();
}

@Override
public Subject getSubject() throws ApplicationException {
return null;
}

public String getRealm() {
// no realm set
return null;
}
}
