/*
 * Workflow callback that acts only when the event for its request type is auditable. It first has
 * EntityRequestCompletionCallback record the process result and completion time on the request
 * audit data. Then it sleeps for a configured delay and marks the entity audit event with the
 * current time. The delay is read once, at class load, from the auditing properties. It stays at
 * 10000 ms when that read or the parse fails.
 */
package com.ibm.itim.workflowextensions;

import com.ibm.itim.apps.ejb.request.RequestAuditData;
import com.ibm.itim.auditing.AuditLog;
import com.ibm.itim.auditing.AuditingException;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.workflow.model.type.ICallback;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

public class EntityRequestCallback implements ICallback {

    private static final long serialVersionUID = -6560327025533265898L;
    private static final PDLogger TRC = JLogUtil.getTraceLogger(EntityRequestCallback.class);
    private static final SystemLog SYSLOG = SystemLog.getInstance();
    /**
     * Decides both whether the callback is auditable and which records are updated. It must be
     * non-null, because onCallback calls toString on it.
     */
    private RequestAuditData.Type type = null;
    // 10 second delay for edit profile and change password
    private static long EDITPROFILE_OR_CHANGEPASS_DELAY = 10000L;
    static {
        try {
            final PropertiesManager props = PropertiesManager.gInstance();
            // edit profile and change password delay
            final String delay = props.getProperty("enrole.auditing",
                    "isc.auditing.editProfileORchangePass.delay");
            // Long.parseLong throws NumberFormatException for a null or non-numeric value, and the
            // catch below then keeps the default. A value of zero or less is accepted and disables
            // the sleep.
            EDITPROFILE_OR_CHANGEPASS_DELAY = Long.parseLong(delay);

        } catch (final Exception e) {
            TRC.exception(Level.DEBUG_MIN, EntityRequestCallback.class.getName(),
                    "Using default editProfile or changePassword delay (delay=10000 ms)."
                            + e.getLocalizedMessage(), e);

        }

    }

    /**
     * The type is not checked for null here, so a null type only fails later, when onCallback
     * runs.
     */
    public EntityRequestCallback(final RequestAuditData.Type type) {
        this.type = type;

    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.itim.workflow.model.type.ICallback#onCallback(long, java.lang.String,
     * java.lang.String, java.lang.String)
     */
    @Override
    public void onCallback(final long processId, final String processState,
            final String processResult, final String resultSummary) {
        // For a type that is not auditable, nothing is updated at all, not even the request audit
        // data.
        if (AuditLog.isEventAuditable(type.toString())) {

            // Runs synchronously on this thread before the delay, and handles its own
            // AuditingException. The request audit data is therefore written even when the later
            // event update fails.
            final EntityRequestCompletionCallback callback = new EntityRequestCompletionCallback(
                    type);
            // Updates the request audit data status.
            callback.onCallback(processId, processState, processResult, resultSummary);
            // Updates Audit Data.
            try {
                if (EDITPROFILE_OR_CHANGEPASS_DELAY > 0) {
                    // Blocks the calling thread for the whole delay on every auditable callback,
                    // for example 10 seconds with the default.
                    Thread.sleep(EDITPROFILE_OR_CHANGEPASS_DELAY);
                }

                final com.ibm.itim.accesscatalog.audit.AuditHelper auditHelper = new com.ibm.itim.accesscatalog.audit.AuditHelper();
                // The timestamp is taken after the sleep, so it is at least the delay later than
                // the moment the callback began.
                auditHelper.updateEntityAuditEventStatus(processId,
                        new java.util.Date(System.currentTimeMillis()), type);

            } catch (final AuditingException e) {
                // The failure is logged and not rethrown, so onCallback still returns normally to
                // the workflow engine.
                SYSLOG.logError(this, "[onCallback]",
                        "error updating audit event completion time and status");
                TRC.exception(Level.DEBUG_MIN, this,
                        "[onCallback] AuditingException: " + e.getLocalizedMessage(), e);
            } catch (final InterruptedException e) {
                // On interruption the event status update is skipped, an error is logged and the
                // interrupt flag is restored.
                Thread.currentThread().interrupt();
                SYSLOG.logError(this, "[onCallback]",
                        "interrupted before updating audit event completion time and status");
                TRC.exception(Level.DEBUG_MIN, this, "onCallback", e);
            }

        }

    }

}
