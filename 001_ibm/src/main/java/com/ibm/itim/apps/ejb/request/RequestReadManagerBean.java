/*
 * Session bean that returns audit action details for an entity. It first checks the caller's
 * authentication object with a PlatformSigner. It then asks the audit provider of the shared
 * AuditLog for the details matching the given action and status.
 */
package com.ibm.itim.apps.ejb.request;

import com.ibm.itim.accesscatalog.ActionDetails;
import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.ejb.home.PlatformSigner;
import com.ibm.itim.auditing.AuditLog;
import com.ibm.itim.auditing.AuditingException;
import com.ibm.itim.common.ejb.SessionBeanBase;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Session ejb performing operations for reading requests
 *
 */
public class RequestReadManagerBean extends SessionBeanBase {

    private static final long serialVersionUID = 5853475381850553234L;

    private static final String CLASS_NAME = RequestReadManagerBean.class.getName();

    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(RequestReadManagerBean.class);

    private static final SystemLog messageLogger = SystemLog.getInstance();

    /**
     * Returns Action Details for a specific entity
     *
     * @param authenticationObject
     * @param entityDN
     * @param action
     * @param status
     * @return the action details, empty if no audit log is available
     * @throws ApplicationException
     */
    public List<ActionDetails> getAuditEventActionDetails(AuthenticationObject authenticationObject,
            DistinguishedName entityDN, RequestAuditData.Action action, RequestAuditData.Status status)
            throws ApplicationException {

        traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "getAuditEventActionDetails", " Entity DN: "
                + entityDN.toString());

        // Verification runs before any audit data is read.
        PlatformSigner signer = new PlatformSigner();

        signer.verify(authenticationObject);
        // Stays an empty list when AuditLog.getInstance() returns null, so callers get no details
        // rather than an error.
        List<ActionDetails> requestAuditData = new ArrayList<ActionDetails>(0);
        AuditLog auditLog = AuditLog.getInstance();
        if (auditLog != null) {
            try {
                requestAuditData = auditLog.getAuditProvider().getAuditEventActionDetails(entityDN, action, status);
            } catch (AuditingException e) {
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getAuditEventActionDetails", e);
                // Auditing failures are rethrown as ApplicationException with the same message ID
                // and tokens, keeping the cause attached.
                throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
            }
        }
        return requestAuditData;
    }
}
