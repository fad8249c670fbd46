package com.ibm.itim.apps.ejb.migration;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.messaging.MessageObject;
import com.ibm.itim.messaging.MessageReceiver;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.rmi.RemoteException;

/**
 * Message Receiver that handles dispatching MigrationMessageObject instances to a MigrationManager. On receipt of a
 * MigrationMessageObject, this object determines which migration manager the message was intended for and directs the message to that object.
 * 
 * 
 */

public class MigrationMessageReceiver implements MessageReceiver {

	@Override
	public void onMessage(MessageObject obj) {
		PDLogger traceLogger = JLogUtil.getTraceLogger(this);
		traceLogger.text(Level.DEBUG_MIN, this, "onMessage", "Received message " + obj.toString());

		try {
			if (obj instanceof MigrationMessageObject) {

				MigrationOperationParameters params = ((MigrationMessageObject) obj).getOperationParameters();
				// Get the MigrationManager that handles this operation.

				MigrationManager manager = (MigrationManager) params.getEJBHandle().getEJBObject();
				int numTries = 5;

				// Retry delivery on remote failures, pausing between attempts.
				for (int i = 0; i < numTries; i++) {
					try {
						manager.onMessage(obj);
						return;
					} catch (RemoteException e) {
						if (i == numTries - 1) {
							throw e;
						}
						Thread.sleep(1000);
					}
				}
			}
		} catch (Exception e) {
			traceLogger.exception(Level.ERROR, this, "onMessage", e);

		}

	}
}
