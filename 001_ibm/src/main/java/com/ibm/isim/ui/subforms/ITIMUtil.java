package com.ibm.isim.ui.subforms;

import com.ibm.itim.accesscatalog.AccessCatalogItem;
import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.AuthenticationObjectExtractor;
import com.ibm.itim.apps.PlatformContext;
import com.ibm.itim.apps.ejb.accesscatalog.AccessCatalogManager;
import com.ibm.itim.apps.ejb.accesscatalog.AccessCatalogManagerHome;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.ejb.organization.PersonManager;
import com.ibm.itim.apps.ejb.organization.PersonManagerHome;
import com.ibm.itim.apps.impl.PlatformContextImpl;
import com.ibm.itim.apps.impl.PlatformContextImplManager;
import com.ibm.itim.apps.util.AuthenticationUtil;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.util.ServerCallUtils;
import com.ibm.itim.webclient.util.ITIMPlatformContext;
import com.ibm.websphere.security.WSSecurityException;
import com.ibm.websphere.security.auth.WSSubject;

import java.rmi.RemoteException;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Map;

import javax.security.auth.Subject;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class ITIMUtil {

	/**
	 * Derives a fresh authentication object from the WAS caller subject on every call. Nothing is
	 * cached.
	 */
	private static AuthenticationObject getAuthenticationObject ( )
			throws RemoteException, ApplicationException {

		// JAAS Subject used to invoke ITIM, derived from the WAS caller subject
		Subject itimSubject = AuthenticationUtil.getInstance ( )
				.getITIMSubject ( ITIMUtil.getWASSubject ( ), ITIMPlatformContext.getInstance ( ) );

		// AuthenticationObject passed as first argument to the ITIM calls below
		AuthenticationObject auth = AuthenticationObjectExtractor
				.getAuthenticationObject ( itimSubject );
		return auth;
	}

	/**
	 * Retrieve the DN of the current ITIM account for the logged in user.
	 *
	 * @throws RemoteException
	 * @throws ApplicationException
	 */
	public static DistinguishedName getCurrentItimAccountDn() throws RemoteException, ApplicationException {

		AuthenticationObject auth = getAuthenticationObject();

		// A null object is reported as RemoteException, and a user_dn that is not a
		// DistinguishedName as ApplicationException.
		if (auth != null) {
			Object dn = auth.getProperty("user_dn");
			if (dn instanceof DistinguishedName) {
				return (DistinguishedName) dn;
			} else {
				throw new ApplicationException("FAILURE looking up Current Itim Account Dn");
			}
		} else {
			throw new RemoteException("Connection failure while looking up Current Itim Account Dn");
		}
	}

	/**
	 *
	 * Retrieve an access catalog item
	 *
	 * @throws RemoteException
	 * @throws ApplicationException
	 */
	public static AccessCatalogItem lookupAccessCatalogItem(long accessId) throws RemoteException, ApplicationException {
		return getAccessCatalogManager().lookupAccessCatalogItem(getAuthenticationObject(), accessId);
	}

	/**
	 *
	 * Returns an instance of an access catalog manager
	 *
	 * @throws RemoteException
	 * @throws ApplicationException
	 */
	public static AccessCatalogManager getAccessCatalogManager() throws RemoteException, ApplicationException {

		try {
			// The home lookup and create() run inside platform.doAs with the caller's subject. A
			// checked exception from run() arrives wrapped in PrivilegedActionException, including
			// a RemoteException from create(). It is unwrapped and rethrown as
			// ApplicationException carrying the root message and cause.
			final PlatformContextImpl platform = PlatformContextImplManager.getInstance().get(
					ITIMPlatformContext.getInstance().getID());
			Subject subject = getWASSubject();
			AccessCatalogManager accessCatalogManager = (AccessCatalogManager)
					platform.doAs(subject, new PrivilegedExceptionAction()
					{
						@Override
						public Object run() throws Exception
						{
							AccessCatalogManagerHome accessCatalogHome =
									(AccessCatalogManagerHome)
									platform.getEJBCache().getHome("enroleejb.AccessCatalogManagerHome",
											com.ibm.itim.apps.ejb.accesscatalog.AccessCatalogManagerHome.class);

							return accessCatalogHome.create();
						}
					});
			return accessCatalogManager;
		} catch (PrivilegedActionException pea) {
			Exception root = pea.getException();
			throw new ApplicationException(root.getMessage(), root);
		}
	}


	/**
	 *
	 * Returns an instance of an person manager
	 *
	 * @throws RemoteException
	 * @throws ApplicationException
	 */
	public static PersonManager getPersonManager() throws RemoteException, ApplicationException {

		try {
			// Same pattern as getAccessCatalogManager. Any exception thrown in run() reaches the
			// caller as ApplicationException.
			final PlatformContextImpl platform = PlatformContextImplManager.getInstance().get(
					ITIMPlatformContext.getInstance().getID());
			Subject subject = getWASSubject();
			PersonManager personManager = (PersonManager)
					platform.doAs(subject, new PrivilegedExceptionAction()
					{
						@Override
						public Object run() throws Exception
						{
							PersonManagerHome personManagerHome =
									(PersonManagerHome)
									platform.getEJBCache().getHome("enroleejb.PersonManagerHome",
											com.ibm.itim.apps.ejb.organization.PersonManagerHome.class);

							return personManagerHome.create();
						}
					});
			return personManager;
		} catch (PrivilegedActionException pea) {
			Exception root = pea.getException();
			throw new ApplicationException(root.getMessage(), root);
		}
	}


	/**
	 * Converts WSSecurityException so callers handle only ApplicationException.
	 */
	public static Subject getWASSubject() throws ApplicationException {

		try {
			return WSSubject.getCallerSubject();
		} catch (WSSecurityException e) {
			throw new ApplicationException(e.getMessage(), e);
		}
	}

	/**
	 * Return permission details for an attribute on an account based on the field's value in the account's Service profile (Schema)
	 * @param serviceDN - service DN
	 * @param requesteeDN - object that we are looking at
	 * @param attribute - attribute name, optionally prefixed and separated by "."
	 * @return "w" if writable, "r" if only readable, null if no permission is found
	 * @throws RemoteException
	 * @throws ApplicationException
	 */
	public static String retrieveAccountFieldPermission(String serviceDN, String requesteeDN, String attribute)
			throws RemoteException, ApplicationException {

		// Get permissions of the current user for this service.
		String permission = null;
		Map<String, String> permissions = ITIMUtil.getAccessCatalogManager().getAttributePermissions(ITIMUtil.getAuthenticationObject(), requesteeDN, serviceDN, null);
		// The attribute must not be null. The key is the text after the first ".": "x.mail" gives
		// "mail", "a.b.c" gives "b.c". With no dot, indexOf is -1 and the whole name is kept.
		int index = attribute.indexOf(".");
		String dataName = attribute.substring(index + 1);
		String perm = permissions.get(dataName);
		// check if null
		if (perm != null) {
			// Any value containing w or W counts as writable. Any other present value, even an
			// empty one, counts as readable. An absent key returns null.
			if (perm.contains("w") || perm.contains("W"))
				permission = "w";
			else
				permission = "r";
		}

		return permission;

	}

	/**
	 * Return permission details for an attribute on a person based on the field's value in the person's profile (Schema)
	 * @param personDN - person that we are looking at
	 * @param attribute - attribute name, optionally prefixed and separated by "."
	 * @return "w" if writable, "r" if only readable, null if no permission is found
	 * @throws RemoteException
	 * @throws ApplicationException
	 */
	public static String retrievePersonFieldPermission(String personDN, String attribute)
			throws RemoteException, ApplicationException {

		// Get permissions of the current user for this person.
		String permission = null;

		Map<String, String> permissions = ITIMUtil.getPersonManager().getAttributeRights(ITIMUtil.getAuthenticationObject(),
				new DistinguishedName(personDN));

		// Same key and permission rules as retrieveAccountFieldPermission.
		int index = attribute.indexOf(".");
		String dataName = attribute.substring(index + 1);
		String perm = permissions.get(dataName);
		// check if null
		if (perm != null) {
			if (perm.contains("w") || perm.contains("W"))
				permission = "w";
			else
				permission = "r";
		}

		return permission;

	}

	/**
	 * 
	 * Restore the user session to the ISIM call
	 * 
	 * @param request
	 * @param session
	 * @param m_factory
	 * @throws WSSecurityException
	 * @throws RemoteException
	 * @throws ApplicationException
	 * @throws ITIMUIException
	 */
	public static void fixITIMSession(ServletRequest request, HttpSession session, AbstractITIMManagerFactory m_factory) throws WSSecurityException, RemoteException, ApplicationException, ITIMUIException {

		Subject subject = WSSubject.getCallerSubject();
		PlatformContext platform = ServerCallUtils.getPlatformContext(session);
		Subject itimSubject = null;
		// This uses the session's platform context, not the ITIMPlatformContext instance used by
		// getAuthenticationObject.
		itimSubject = AuthenticationUtil.getInstance().getITIMSubject(subject,
				platform);

		String clientIP = ServerCallUtils.getForwardedForValues(((HttpServletRequest) request).getHeader("Forwarded"));
		// When a value is found in the Forwarded header it is stored instead of the direct peer
		// address.
		if (clientIP != null) {
			session.setAttribute("login.src.address", clientIP);
		} else {
			session.setAttribute("login.src.address", request.getRemoteAddr());
		}
		// The port is stored as a String, not an Integer.
		session.setAttribute("login.dst.port", Integer.toString(request.getServerPort()));
		ItimSystem itimSystem = m_factory.getSystemInstance(session);
		ServerCallUtils.setSessionStateForLoggedInUser(session, itimSystem, itimSubject);

	}

}
