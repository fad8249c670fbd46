/*
 * Scheduled work item that, when executed, asks the lease search DAO whether any credential lease
 * has expired and, only if one has, launches the processExpiredLeases operation on the tenant's
 * "Global" category through an Orchestrator under an application orchestration context. The tenant
 * DN comes only from the public constructor and is read back through getTenantDN at execution
 * time. Data-model and orchestration failures are written to the system log and trace log and
 * never rethrown, so a failed run simply ends.
 */
package com.ibm.itim.orchestration.pim;

import com.ibm.itim.dataservices.db.DataModelCommunicationException;
import com.ibm.itim.dataservices.model.CategoryTable;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ManagableProfile;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfileCategory;
import com.ibm.itim.dataservices.synch.CredentialLeaseSearchDAO;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.orchestration.ApplicationOrchestrationContext;
import com.ibm.itim.orchestration.OperationHandle;
import com.ibm.itim.orchestration.OrchestrationException;
import com.ibm.itim.orchestration.Orchestrator;
import com.ibm.itim.workflowextensions.ExtensionMessage;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

public class CredentialLeaseExpirationMessageObject extends ExtensionMessage {

    private static final long serialVersionUID = -7810487084148173031L;

    private static PDLogger TRC = JLogUtil.getTraceLogger(CredentialLeaseExpirationMessageObject.class);
    
    private static final SystemLog SYSLOG = SystemLog.getInstance();

    private DistinguishedName tenantDN;
    
    /**
     * Passes true to the superclass and sets priority 8, but leaves tenantDN null.
     */
    protected CredentialLeaseExpirationMessageObject() {
        super(true);
        super.setPriority( 8 );
    }
    
    /**
     * Uses the default superclass setup and keeps the given tenant DN; no priority is set here.
     */
    public CredentialLeaseExpirationMessageObject(DistinguishedName tenantDN) {
        super();
        this.tenantDN = tenantDN;
    }

    @Override
    public void execute() 
    {
        DistinguishedName tenantDN = getTenantDN();
        
        try {
            
            // check whether there are any leases to expire            
            boolean isAnyLeaseExpired = new CredentialLeaseSearchDAO().isAnyLeaseExpired();
            
            // When no lease has expired, nothing is looked up or launched and execute just
            // returns.
            if ( isAnyLeaseExpired ) {
                // obtain the Global category
                CategoryTable catTbl = CategoryTable.getInstance( tenantDN );
                // The operation runs against the Global category profile rather than against any
                // single entity.
                ObjectProfileCategory globalCategory = catTbl.getCategory( "Global" );
            
                launchProcessExpiredLeases( tenantDN, globalCategory );
            }
        } catch(ModelIntegrityException e) {
            // All three catch blocks log the same way and none rethrows, so execute never
            // propagates these failures.
            SYSLOG.logError( this, "[execute()]", e.getMessageId(), e.getTokens() );
            TRC.exception( Level.DEBUG_MIN, this, "[execute]", e );
        } catch(ObjectNotFoundException e) {
            SYSLOG.logError( this, "[execute()]", e.getMessageId(), e.getTokens() );
            TRC.exception( Level.DEBUG_MIN, this, "[execute]", e );
        } catch(DataModelCommunicationException e) {
            SYSLOG.logError( this, "[execute()]", e.getMessageId(), e.getTokens() );
            TRC.exception( Level.DEBUG_MIN, this, "[execute]", e );
        }

        return;
    }

    /**
     * Use the Orchestrator to launch the process expired leases handler.
     */
    private void launchProcessExpiredLeases(DistinguishedName tenantDN, ManagableProfile profile) 
    {
        try {
            
            // When WorkflowExecutor handles this context, the requester becomes type "P" for this
            // tenant DN.
            ApplicationOrchestrationContext ctx = new ApplicationOrchestrationContext(tenantDN);
            // No operation arguments are passed, since args is null.
            Orchestrator orchestrator = new Orchestrator(profile);    
            // operation arguments
            Object [] args = null;
            // operation call
            OperationHandle handle = orchestrator.executeOperation(CredentialLeaseExpirationConstants.PROCESS_EXPIRED_LEASES_OPERATION, args, ctx);            
                        
            // The level check avoids building the message string when the trace level is off.
            if (TRC.isLoggable(Level.DEBUG_MID))
                TRC.text(Level.DEBUG_MID, this, "[launchProcessExpiredLeases]", "process expired leases handler started: " + handle);
        } catch ( OrchestrationException e ) {
            // An orchestration failure is only logged, so execute still completes normally.
            SYSLOG.logError( this, "[launchProcessExpiredLeases()]", e.getMessageId(), e.getTokens() );
            TRC.exception( Level.DEBUG_MIN, "CredentialLeaseExpirationMessageObject", "[launchProcessExpiredLeases]", e );
        }
    }
    
    /**
     * @return Returns the tenantDN.
     */
    public DistinguishedName getTenantDN() {
        // Returns null for an instance built with the protected constructor.
        return tenantDN;
    }

}
