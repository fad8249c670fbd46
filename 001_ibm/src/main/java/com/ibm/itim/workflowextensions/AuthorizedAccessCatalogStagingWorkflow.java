/*
 * Fans a staging event out as one asynchronous message per person partition recorded for that
 * event, and reports the outcome to the workflow engine as a ProcessResult. The constructor stores
 * the execution context and reads an optional chunk-size property. processAffectedPeople looks up
 * the event's partitions through StagingPersonPartitionLogDAO and builds one
 * StageAuthorizedAccessCatalog per partition, tagged with the context's process and activity ids.
 * It raises the activity lock once per message and hands the whole batch to sendMessages. The
 * context, set in the constructor or by setContext, must be in place before processAffectedPeople
 * runs, since it is read for the ids and the locking.
 */
package com.ibm.itim.workflowextensions;

import com.ibm.itim.accesscatalog.staging.StagingEventType;
import com.ibm.itim.accesscatalog.staging.dao.StagingPersonPartitionLogDAO;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.messaging.MessageSenderLocal;
import com.ibm.itim.messaging.MessageSenderLocalHome;
import com.ibm.itim.messaging.MessagingException;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.workflow.engine.ExecutionContext;
import com.ibm.itim.workflow.engine.RetryException;
import com.ibm.itim.workflow.model.type.ProcessResult;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

public class AuthorizedAccessCatalogStagingWorkflow {
    private static final PDLogger trace = JLogUtil.getTraceLogger(AuthorizedAccessCatalogStagingWorkflow.class);

    /**
     * Supplies the process id, the activity id and the activity lock counter; setContext can
     * replace it after construction.
     */
    private ExecutionContext ctx = null;

    private int DEFAULT_MESSAGE_CHUNK_SIZE = 1;
    /**
     * Starts at the default of 1; init replaces it when the chunk-size property is set, so a
     * property value of "50" gives 50.
     */
    int messageChunkSize = DEFAULT_MESSAGE_CHUNK_SIZE;

    /**
     * @param ctx execution context of the activity/ flow
     */
    public AuthorizedAccessCatalogStagingWorkflow (ExecutionContext ctx) {
        this.ctx = ctx;
        // The property is read once per instance, at construction, not on each call.
        init();
    }

    /**
     * @param ctx Execution context is needed for locking
     */
    public void setContext(ExecutionContext ctx) {
        this.ctx = ctx;
    }

    /**
     * Method used if eventId is used to investigate for what partitions the messages should be sent
     * @param eventType
     * @param eventId
     * @return {@link com.ibm.itim.workflow.model.type.ProcessResult result}
     * @throws RetryException
     */
    public ProcessResult processAffectedPeople(Integer eventType, Long eventId) throws RetryException{
        // Delegates with a null service, which is passed unchanged into every staging message
        // built for the event.
        return processAffectedPeople(eventType, eventId, null);
    }

    /**
     * Method used if eventId is used to investigate for what partitions the messages should be sent
     * @param eventType
     * @param eventId
     * @param service
     * @return {@link com.ibm.itim.workflow.model.type.ProcessResult result}
     * @throws RetryException
     */
    public ProcessResult processAffectedPeople(Integer eventType, Long eventId, Service service) throws RetryException{
        // These defaults are returned when the event has no partitions: status 2 with summary
        // "SS". Only a non-empty partition list switches them to status 1 and summary "PE".
        int resultStatus = 2;
        String resultSummary = "SS";
        boolean success = false;
        List<Long> personPartitions = null;

        try {
            StagingPersonPartitionLogDAO dao = new StagingPersonPartitionLogDAO();
            // The partition list must not be null, because isEmpty is called on it directly.
            personPartitions = dao.getPartitions(eventId);

            ArrayList <StageAuthorizedAccessCatalog> outgoingMessages =
                new ArrayList<StageAuthorizedAccessCatalog>();
            // One message per partition; each one holds a lock on the activity
            int messageCount = 0;
            if (!personPartitions.isEmpty()) {
                for (Iterator<Long> ite = personPartitions.iterator(); ite.hasNext();) {
                    StageAuthorizedAccessCatalog stagingMsg =
                        new StageAuthorizedAccessCatalog(ctx.getProcessId(), ctx.getActivityId(),
                                                                    ite.next(), StagingEventType.getValue(eventType), service);
                    outgoingMessages.add(stagingMsg);
                    messageCount++;
                    // The lock count rises in step with the messages, so three partitions give
                    // three increments and three messages. The increments happen before sending,
                    // so a failure in sendMessages leaves them already applied.
                    ctx.incrementActivityLock();
                }

                // All the messages go out in a single send call rather than one call per
                // partition.
                sendMessages(outgoingMessages);
                resultSummary = "PE";
                resultStatus = 1;

                if(trace.isLoggable(Level.DEBUG_MID)) {
                    StringBuffer sb = new StringBuffer("person partition logs: ");
                    sb.append(personPartitions.size()).append(" # of jms messages sent: ");
                    sb.append(messageCount);
                    trace.text(Level.DEBUG_MID, this,"handlePartition", sb.toString());
                }
            }

        } catch (ITIMException e) {
            // An ITIMException from the DAO or from building the messages does not propagate;
            // ExceptionUtil.constructResult turns it into the returned result.
            return ExceptionUtil.constructResult(e);
        } 

        success = true;
        return new ProcessResult(resultStatus, resultSummary);
    }

    protected void init() {
        try {
            String prop = PropertiesManager.gInstance().getProperty("enrole", "authorized.accesscatalog.staging.workflow.message.chunk.size");
            // A missing property keeps the default. A non-numeric value makes parseInt throw
            // NumberFormatException, which this catch for IOException does not handle.
            if(prop != null) messageChunkSize = Integer.parseInt(prop);
        } catch (IOException e) {
            // Nothing to do, run with defaults
        }      
    }

    /**
     * Looks up the local message sender home through JNDI, creates a sender, sends the collection
     * and then removes the sender. Lookup, creation and send failures are traced at DEBUG_MIN and
     * rethrown wrapped; the wrapper must be unchecked, since the method declares no exceptions.
     */
    private void sendMessages( Collection msgs ) {
    	try {
    		//Get message sender
    		MessageSenderLocalHome senderHome = (MessageSenderLocalHome) EJBFactory.getLocalHome( "java:comp/env/ejb/MessageSenderLocalHome" );
    		try {
    			MessageSenderLocal sender = senderHome.create();
    			sender.send( msgs );//sends messages
    			sender.remove();
    		} catch (CreateException e) {
    			if (trace.isLoggable(Level.DEBUG_MIN)) {
    				trace.exception(Level.DEBUG_MIN, this, "sendMessages", e);
    			}
    			throw ExtensionRuntimeException.wrapException(e);            
    		} catch (RemoveException e) {
    			// A failure to remove the sender is only traced and not rethrown, because the
    			// messages were already sent by then.
    			if (trace.isLoggable(Level.DEBUG_MIN)) {
    				trace.exception(Level.DEBUG_MIN, this, "sendMessages", e);
    			}
    		}
    	} catch (MessagingException e) {
    		if (trace.isLoggable(Level.DEBUG_MIN)) {
    			trace.exception(Level.DEBUG_MIN, this, "sendMessages", e);
    		}
    		throw ExtensionRuntimeException.wrapException(e);
    	} catch (NamingException e) {
    		if (trace.isLoggable(Level.DEBUG_MIN)) {
    			trace.exception(Level.DEBUG_MIN, this, "sendMessages", e);
    		}
    		throw ExtensionRuntimeException.wrapException(e);
    	}
    }    
}
