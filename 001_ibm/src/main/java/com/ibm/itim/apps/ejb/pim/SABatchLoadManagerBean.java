package com.ibm.itim.apps.ejb.pim;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.ejb.home.PlatformSigner;
import com.ibm.itim.apps.pim.SABatchLoadManagerImpl;
import com.ibm.itim.common.ejb.StatelessSessionBeanBase;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Date;

import javax.ejb.SessionBean;

/**
 * Manages shared access batch loads.
 */
public class SABatchLoadManagerBean extends StatelessSessionBeanBase implements SessionBean {
    /**
     * Identifies the serialized form of this bean; changing it breaks compatibility with instances
     * serialized under the old value.
     */
    static final long serialVersionUID = 3206093459760846163L;

    /**
     * Process the specified data to perform a batch load of (shared) account data.
     * 
     * @param actorToken
     *            authentication token for the current user.
     * @param ldifData
     *            The data describing the (shared) accounts to process/load.
     * @param loadName
     *            The name of the load operation.
     * @param effectiveDate
     *            The date which an operation becomes effective.
     * @return The ID of the process started for the batch load.
     * @throws RemoteException
     * @throws ApplicationException
     */
    public long processBatchLoad(final AuthenticationObject actorToken, final byte[] ldifData, final String loadName,
            final Date effectiveDate) throws RemoteException, ApplicationException {
        String methodName = "processBatchLoad";

        PlatformSigner ejbSigner = new PlatformSigner();
        DistinguishedName actor = ejbSigner.verify(actorToken);

        SABatchLoadManagerImpl mgr = new SABatchLoadManagerImpl();
        // The value -1 is never returned, because the method either assigns the manager's result
        // or throws.
        long eventID = -1;
        try {
            eventID = mgr.processBatchLoad(actor, ldifData, loadName, effectiveDate);
        } catch (SQLException e) {
            // Rollback is marked before the throw because the checked ApplicationException does
            // not by itself roll back the transaction, so work done by the load is discarded.
            ctx.setRollbackOnly();
            throw traceAndCreateAppException(e, methodName);
        }

        return eventID;
    }

    // PRIVATE SUPPORT
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(SABatchLoadManagerBean.class);

    private ApplicationException traceAndCreateAppException(final Exception e, final String method) {
        StandardExceptionParameters p = new StandardExceptionParameters(e);
        traceException(method, e, p.getMessage());
        return new ApplicationException(p.getMessageId(), p.getTokens(), e);
    }

    private void traceException(final String method, final Exception e, final String msg) {
        traceLogger.exception(Level.DEBUG_MIN, this, method, e, (msg != null) ? msg : "");
    }
}
