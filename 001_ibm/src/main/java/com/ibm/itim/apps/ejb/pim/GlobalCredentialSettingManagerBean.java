package com.ibm.itim.apps.ejb.pim;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.AuthorizationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.ejb.home.PlatformSigner;
import com.ibm.itim.apps.pim.GlobalCredentialSettingManagerImpl;
import com.ibm.itim.common.ejb.StatelessSessionBeanBase;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.pim.Credential;
import com.ibm.itim.dataservices.model.pim.GlobalCredentialSetting;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.SessionBean;

/**
 * Handles queries into and updates to operations on global credential setting attributes.
 */
public class GlobalCredentialSettingManagerBean extends StatelessSessionBeanBase implements SessionBean {
    /**
     * Identifies the serialized form of this bean; changing it breaks compatibility with instances
     * serialized under the old value.
     */
    static final long serialVersionUID = 3206093459760843363L;

    /**
     * Update the global credential settings for the organization
     * using the values in the provided settings.
     * 
     * @param actorToken
     * @param ouDN
     * @param settings
     * @throws RemoteException
     * @throws ApplicationException
     * @throws AuthorizationException
     */
    public void updateGlobalCredentialSettings(final AuthenticationObject actorToken, final DistinguishedName ouDN,
            final GlobalCredentialSetting settings) throws RemoteException, ApplicationException, AuthorizationException {
        // Used only to label the trace entry when the update fails.
        String methodName = "updateGlobalCredentialSettings";

        PlatformSigner ejbSigner = new PlatformSigner();
        DistinguishedName actor = ejbSigner.verify(actorToken);

        GlobalCredentialSettingManagerImpl mgr = new GlobalCredentialSettingManagerImpl();
        try {
            mgr.updateGlobalCredentialSettings(actor, ouDN, settings);

        } catch (SQLException e) {
            // A checked exception does not by itself roll back the container transaction, so
            // rollback is requested before the SQL failure is rethrown.
            ctx.setRollbackOnly();
            throw traceAndCreateAppException(e, methodName);
        }
    }

    /**
     * Get the GlobalCredentialSetting object initialized with the global credential
     * settings.
     * 
     * @param token
     *            authentication token of the caller
     * @return The GlobalCredentialSetting object containing the global credential settings
     * @throws ApplicationException
     */
    public GlobalCredentialSetting getGlobalCredentialSettings(final AuthenticationObject token) throws RemoteException,
            ApplicationException {
        String methodName = "getGlobalCredentialSettings";

        PlatformSigner ejbSigner = new PlatformSigner();
        // Called only to check the token; the returned DN is not used.
        ejbSigner.verify(token);

        // This default is never returned: the method either replaces it with the manager's result
        // or throws.
        GlobalCredentialSetting gcs = new GlobalCredentialSetting(Credential.AccessMode.EXCLUSIVE, true, 8, false, true, "");

        GlobalCredentialSettingManagerImpl mgr = new GlobalCredentialSettingManagerImpl();
        try {
            gcs = mgr.getGlobalCredentialSettings();
        } catch (SQLException e) {
            ctx.setRollbackOnly();
            throw traceAndCreateAppException(e, methodName);
        }

        return gcs;
    }

    /**
     * Get the GlobalCredentialSetting object for configuration use, looked up
     * for the tenant of the caller's token.
     * 
     * @param token
     * @return the GlobalCredentialSetting object for the caller's tenant
     * @throws RemoteException
     * @throws ApplicationException
     */
    public GlobalCredentialSetting getGlobalCredentialSettingsForConfig(final AuthenticationObject token) throws RemoteException,
            ApplicationException {
        String methodName = "getGlobalCredentialSettingsForConfig";

        PlatformSigner ejbSigner = new PlatformSigner();
        ejbSigner.verify(token);

        // The tenant is read from the token only after it has been verified.
        DistinguishedName tenantDN = token.getTenantDN();

        // As above, this default is always replaced or abandoned by the throw below.
        GlobalCredentialSetting gcs = new GlobalCredentialSetting(Credential.AccessMode.EXCLUSIVE, true, 8, false, true, "");

        GlobalCredentialSettingManagerImpl mgr = new GlobalCredentialSettingManagerImpl();
        try {
            gcs = mgr.getGlobalCredentialSettingsForConfig(tenantDN);
        } catch (SQLException e) {
            ctx.setRollbackOnly();
            throw traceAndCreateAppException(e, methodName);
        }

        return gcs;
    }

    // PRIVATE SUPPORT
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(GlobalCredentialSettingManagerBean.class);

    /**
     * Returns the exception rather than throwing it, so callers write "throw" and the compiler
     * sees that control does not continue.
     */
    private ApplicationException traceAndCreateAppException(final Exception e, final String method) {
        StandardExceptionParameters p = new StandardExceptionParameters(e);
        traceException(method, e, p.getMessage());
        return new ApplicationException(p.getMessageId(), p.getTokens(), e);
    }

    private void traceException(final String method, final Exception e, final String msg) {
        // A null message is traced as an empty string.
        traceLogger.exception(Level.DEBUG_MIN, this, method, e, (msg != null) ? msg : "");
    }
}
