/*
 * Partition handler for expired credential leases. It cuts each partition into chunks of up to
 * MESSAGE_CHUNK_SIZE leases and wraps each chunk's directory objects in a HandleExpiredLease
 * message. All of a partition's messages are then sent in one call through a MessageSenderLocal
 * bean. Each message raises the activity lock on the workflow context built from the process and
 * activity ids given at construction. The partitioning lifecycle methods only trace, and
 * shouldPartitioningContinue returns true.
 */
package com.ibm.itim.workflowextensions;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.pim.CredentialLeaseEntity;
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
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

public class ExpiredLeaseDataHandler implements IPartitionDataHandler {
	private static final long serialVersionUID = -2426680747451875313L;

	private static final transient PDLogger trace = JLogUtil
			.getTraceLogger(ExpiredLeaseDataHandler.class);

	/**
	 * Static, so every constructor may overwrite it from the "pim" property, and the value is
	 * shared by all instances. It stays 50 when the property is absent.
	 */
	private static int MESSAGE_CHUNK_SIZE = 50;

	private long processId = 0;

	private long activityId = 0;


	public ExpiredLeaseDataHandler(long processId, long activityId) {
		this.processId = processId;
		this.activityId = activityId;

		try {
			String prop = PropertiesManager.gInstance().getProperty("pim",
					"sa.checkin.partition.message.chunk.size");

			if (prop != null) {
				// Only IOException is caught, so a non-numeric property value makes the
				// constructor throw NumberFormatException.
				MESSAGE_CHUNK_SIZE = Integer.parseInt(prop);
			}
		} catch (IOException e) {
			// ignore - go with default
		}
	}

	/**
	 * Always allows partitioning to continue.
	 */
	@Override
	public boolean shouldPartitioningContinue() throws PartitionException {
		if (trace.isLoggable(Level.DEBUG_MAX)) {
			trace
					.entry(Level.DEBUG_MAX, this,
							"shouldPartitioningContinue");
			trace.exit(Level.DEBUG_MAX, this,
					"shouldPartitioningContinue", true);
		}
		return true;
	}

	@Override
	public void handlePartition(Collection data) throws PartitionException {
		if (trace.isLoggable(Level.DEBUG_MAX))
			trace.entry(Level.DEBUG_MAX, this, "handlePartition", data);
		// create an execution context for this process
		ExecutionContext ctx = new ExecutionContext(processId, activityId);

		// Copied to a local so that one partition uses a single chunk size throughout, even if
		// another constructor changes the static field meanwhile.
		int messageChunkSize = MESSAGE_CHUNK_SIZE;

		Collection outgoingMessages = new ArrayList(10);

		int messageCount = 0;

		// Example: 120 leases with a chunk size of 50 give chunks of 50, 50 and 20. That makes
		// three messages and three lock increments. An empty partition builds no messages but
		// still calls sendMessages with an empty collection.
		for (Iterator dataIt = data.iterator();dataIt.hasNext();) {
			Collection leaseList = new ArrayList(messageChunkSize);
			for (int count = 0;count < messageChunkSize && dataIt.hasNext(); count++) {
				// Every element must be a CredentialLeaseEntity, or the cast throws
				// ClassCastException.
				CredentialLeaseEntity entity = (CredentialLeaseEntity) dataIt.next();
				DirectoryObject dirObj = entity.getDirectoryObject();
				leaseList.add(dirObj);
			}

			HandleExpiredLease leaseViolationMsg = new HandleExpiredLease(processId,
					activityId, leaseList);

			outgoingMessages.add(leaseViolationMsg);
			messageCount++;
			// There is one increment per queued message, and all of them happen before any message
			// is sent.
			ctx.incrementActivityLock();
		}

		// Sending happens only after every chunk is built. If sending fails, the
		// ExtensionRuntimeException propagates after the lock increments have already been made.
		sendMessages(outgoingMessages);

		if (trace.isLoggable(Level.DEBUG_MID)) {
			StringBuffer sb = new StringBuffer("handlePartition received: ");
			// This is the partition size, whereas messageCount is the number of chunks. For the
			// example above, the message reads 120 leases and 3 messages.
			sb.append(data.size());
			sb.append(" leases processed: ");
			sb.append(messageCount);
			sb.append(" messages.");
			trace.text(Level.DEBUG_MID, this, "handlePartition", sb
					.toString());
		}

		if (trace.isLoggable(Level.DEBUG_MAX))
			trace.exit(Level.DEBUG_MAX, this, "handlePartition");
	}

	/**
	 * Looks up the sender home through JNDI on each call. Create, messaging and naming failures
	 * are traced and rethrown wrapped in ExtensionRuntimeException. A failed remove is only
	 * traced, because by that point the messages have been sent.
	 */
	private void sendMessages(Collection msgs) {
		try {
			MessageSenderLocalHome senderHome = (MessageSenderLocalHome) EJBFactory
					.getLocalHome("java:comp/env/ejb/MessageSenderLocalHome");

			try {
				MessageSenderLocal sender = senderHome.create();
				sender.send(msgs);
				// If send throws, this remove is skipped.
				sender.remove();
			} catch (CreateException e) {
				if (trace.isLoggable(Level.DEBUG_MIN)) {
					trace.exception(Level.DEBUG_MIN, this,
							"sendMessages", e);
				}
				throw ExtensionRuntimeException.wrapException(e);
			} catch (RemoveException e) {
				/*
				 * Failing to remove the message sender is only logged.
				 */
				if (trace.isLoggable(Level.DEBUG_MIN)) {
					trace.exception(Level.DEBUG_MIN, this,
							"sendMessages", e);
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

	@Override
	public void partitioningStarted() throws PartitionFailureException {
		if (trace.isLoggable(Level.DEBUG_MAX)) {
			trace.entry(Level.DEBUG_MAX, this,
					"partitionStarted");
			trace
					.exit(Level.DEBUG_MAX, this,
							"partitionStarted");
		}
	}

	@Override
	public void partitioningCompleted() throws PartitionFailureException {
		if (trace.isLoggable(Level.DEBUG_MAX)) {
			trace.entry(Level.DEBUG_MAX, this,
					"partitionCompleted");
			trace.exit(Level.DEBUG_MAX, this,
					"partitionCompleted");
		}
	}

	@Override
	public void partitioningStopped() throws PartitionFailureException {
		if (trace.isLoggable(Level.DEBUG_MAX)) {
			trace.entry(Level.DEBUG_MAX, this,
					"partitionStopped");
			trace.exit(Level.DEBUG_MAX, this,
					"partitionStopped");
		}
	}

	@Override
	public void partitioningFailed(ITIMException itime)
			throws PartitionFailureException {
		if (trace.isLoggable(Level.DEBUG_MAX)) {
			trace.entry(Level.DEBUG_MAX, this, "partitionFailed", itime);
			trace
					.exit(Level.DEBUG_MAX, this, "partitionFailed");
		}
	}
}
