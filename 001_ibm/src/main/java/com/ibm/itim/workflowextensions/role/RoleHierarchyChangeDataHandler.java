package com.ibm.itim.workflowextensions.role;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.messaging.MessageSenderLocal;
import com.ibm.itim.messaging.MessageSenderLocalHome;
import com.ibm.itim.messaging.MessagingException;
import com.ibm.itim.partition.IPartitionDataHandler;
import com.ibm.itim.partition.PartitionException;
import com.ibm.itim.partition.PartitionFailureException;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.workflow.engine.ExecutionContext;
import com.ibm.itim.workflowextensions.ExtensionRuntimeException;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

/** Used to send messages for processing a partition of persons
 * when a Role Hierarchy Change activity is being executed.
 * 
 * The DNs of the persons in a received partition are split into
 * lists and placed in messages for later processing.
 */
public class RoleHierarchyChangeDataHandler implements IPartitionDataHandler {

    private static final long serialVersionUID = -5633336151163753094L;

	/** Used for tracing */
    private static final transient PDLogger trace = JLogUtil.getTraceLogger(RoleHierarchyChangeDataHandler.class);

    /** This defines the portion of VBs to enforce when no policies are being
     * processed against each VB in the message.
     */
    private static final int ENFORCEMENT_CHUNK_SIZE_NO_POLICY = 100;
    
    /** This defines the portion of VBs to enforce when policies are being
     * processed against each VB in the message or a large number of persons need
     * additional data removed.
     */
    private static final int ENFORCEMENT_CHUNK_SIZE_POLICY = 25;
    
    /** This will hold the ID of the process being executed. */
	private long processId = 0;
	
	/** This will hold the ID of the activity being executed. */
	private long activityId = 0;
	
	/** Holds the role hierarchy change data for change detection. */
	private RoleHierarchyChanges roleInfo = null;
	
	/** Boolean for if we are processing this VB based upon policy setting. */
	private boolean evaluatePolicy = false;
	
	/** Hold a list of roles that will have certain assignment attribute values removed.
	 * Includes a collection of the roles that are affected by the assignment attributes
	 * provided by the change activity and those that were changed in the hierarchy.
	 */
	private List<DistinguishedName> rolesWithAssignmentData = new ArrayList<DistinguishedName>();
	
    @SuppressWarnings("unused")
    private RoleHierarchyChangeDataHandler() {
		
	}
	
	/**
	 * Create this data handler.
	 * 
	 * @param processId the process ID of the process being executed.
	 * @param activityId the activity ID of the activity being executed.
	 * @param roleHierarchyChanges The role changes in the role hierachy for enforcement checks.
	 * @param evaluatePolicy Boolean - true if policies need evaluation.
	 * @param rolesWithAssignmentData List of roles to be cleaned up.
	 */
	public RoleHierarchyChangeDataHandler(long processId, long activityId, 
	        RoleHierarchyChanges roleHierarchyChanges, boolean evaluatePolicy,
	        List<DistinguishedName> rolesWithAssignmentData) {
		this.processId = processId;
		this.activityId = activityId;
		this.roleInfo = roleHierarchyChanges;
		this.evaluatePolicy = evaluatePolicy;
		this.rolesWithAssignmentData = rolesWithAssignmentData;
		
	}
	 
	public boolean shouldPartitioningContinue() throws PartitionException {
		if(trace.isLoggable(Level.DEBUG_MAX)) {
            trace.entry(Level.DEBUG_MAX, this, "shouldPartitioningContinue");
            trace.exit(Level.DEBUG_MAX, this, "shouldPartitioningContinue", true);
        }

        // Currently always return true - partitioning always continues.
        return true;
	}
	
	/**
     * Go through the received partition of VBs and distribute 
     * them into multiple messages for processing.
	 */
	@SuppressWarnings({ "unchecked", "unused" })
    public void handlePartition(Collection data) throws PartitionException {
        if(trace.isLoggable(Level.DEBUG_MAX)) {
            trace.entry(Level.DEBUG_MAX, this, "handlePartition", data);
        }
		
        ExecutionContext ctx = new ExecutionContext(processId,activityId);
                
		int messageChunkSize = ENFORCEMENT_CHUNK_SIZE_NO_POLICY; //default value.
		
		// rolesWithAssignmentData must be non-null. Smaller chunks are used when each person also
		// needs policy evaluation or assignment cleanup, so each message does less work.
		if (evaluatePolicy || rolesWithAssignmentData.size() > 0){
			messageChunkSize = ENFORCEMENT_CHUNK_SIZE_POLICY;
		}
        
        /* This will hold the outgoing messages. */
	    ArrayList outgoingMessages = new ArrayList(10);
	    int messageCount = 0;
	    
	    // get partitioned data and create message objects
	    for(Iterator dataIt = data.iterator() ; dataIt.hasNext() ; )
	    {
	    	ArrayList userList = new ArrayList(messageChunkSize);
	    	int count = 0;
	    	while (count < messageChunkSize && dataIt.hasNext()){
	    		// Every element must be a PersonEntity. Only its DN goes into the message, and
	    		// EnforceRoleHierarchyChange looks the person up again when it runs.
	    		userList.add(((PersonEntity)dataIt.next()).getDirectoryObject().getDistinguishedName());
	    		count ++;
	    	}
	        // Every message gets the same roleInfo and rolesWithAssignmentData references.
	        EnforceRoleHierarchyChange enforceRoleMsg = new EnforceRoleHierarchyChange(processId, activityId, roleInfo, 
	                userList, evaluatePolicy, rolesWithAssignmentData);
	        // Messages are only collected here and then sent in one call after the loop, so none
	        // is sent if building any of them throws.
	        outgoingMessages.add(enforceRoleMsg);
	        messageCount ++;
	    }
        
        // send the created messages
        sendMessages(outgoingMessages);
        
        if(trace.isLoggable(Level.DEBUG_MID)) {
            StringBuffer sb = new StringBuffer("handlePartition received: ");
            sb.append(data.size());
            sb.append(" persons, and created: ");
            sb.append(messageCount);
            sb.append(" messages.");
            trace.text(Level.DEBUG_MID, this, "handlePartition", sb.toString());
        }
        
        if(trace.isLoggable(Level.DEBUG_MAX)) {
            trace.exit(Level.DEBUG_MAX, this, "handlePartition");
        }
        
	}
	
	/**
	 * Utility method to send messages to a message queue
	 * @param msgs Collection of messages to send.
	 */
	private void sendMessages(Collection msgs)
	{
		MessageSenderLocal sender = null;
        MessageSenderLocalHome senderHome = null;

        try {
            // Naming, create and messaging failures are rethrown as runtime exceptions to the
            // partitioning caller.
            senderHome = (MessageSenderLocalHome)EJBFactory.getLocalHome(
                    "java:comp/env/ejb/MessageSenderLocalHome");

            try {
            	sender = senderHome.create();
                sender.send(msgs);
                // Reached only after send returns. A RemoveException is therefore only traced, and
                // the messages already sent stand.
                sender.remove();
            }
            catch(CreateException e) {
                if(trace.isLoggable(Level.DEBUG_MIN)) {
                    trace.exception(Level.DEBUG_MIN, this, "sendMessages", e);
                }
                throw ExtensionRuntimeException.wrapException(e);
            } catch (RemoveException e) {
				if(trace.isLoggable(Level.DEBUG_MIN)) {
				    trace.exception(Level.DEBUG_MIN, this, "sendMessages", e);
				}
			}
        }
        catch(MessagingException e) {
            if(trace.isLoggable(Level.DEBUG_MIN)) {
                trace.exception(Level.DEBUG_MIN, this, "sendMessages", e);
            }
            throw ExtensionRuntimeException.wrapException(e);
        } catch (NamingException e) {
        	if(trace.isLoggable(Level.DEBUG_MIN)) {
                trace.exception(Level.DEBUG_MIN, this, "sendMessages", e);
            }
            throw ExtensionRuntimeException.wrapException(e);
		}
	}
	
	public void partitioningStarted() throws PartitionFailureException {
		if(trace.isLoggable(Level.DEBUG_MAX)) {
	        trace.entry(Level.DEBUG_MAX, this, "partitionStarted");
	        trace.exit(Level.DEBUG_MAX, this, "partitionStarted");
	    }
		
	}

	public void partitioningCompleted() throws PartitionFailureException {
		if(trace.isLoggable(Level.DEBUG_MAX)) {
	        trace.entry(Level.DEBUG_MAX, this, "partitionCompleted");
	        trace.exit(Level.DEBUG_MAX, this, "partitionCompleted");
	    }
		
	}

	public void partitioningStopped() throws PartitionFailureException {
		if(trace.isLoggable(Level.DEBUG_MAX)) {
	        trace.entry(Level.DEBUG_MAX, this, "partitionStopped");
	        trace.exit(Level.DEBUG_MAX, this, "partitionStopped");
	    }
		
	}

	/**
	 * A partitioning failure is only traced here; nothing is rethrown and no completion is sent.
	 */
	public void partitioningFailed(ITIMException itime)
			throws PartitionFailureException {
		if(trace.isLoggable(Level.DEBUG_MAX)) {
	        trace.entry(Level.DEBUG_MAX, this, "partitionFailed", itime);
	        trace.exit(Level.DEBUG_MAX, this, "partitionFailed");
	    }
		
	}
}//end class.
