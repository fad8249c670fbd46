/*
 * Receives a partition dispatch message and hands it to a newly created local partition manager
 * session bean, which handles the next partition. A fresh JNDI lookup and a bean creation happen
 * on every message. Lookup or creation failures are traced and rethrown as unchecked EJB
 * exceptions, so the call does not complete normally.
 */
package com.ibm.itim.partition;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.messaging.MessageObject;
import com.ibm.itim.messaging.MessageReceiver;
import com.ibm.itim.util.EJBFactory;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.naming.NamingException;

public class PartitionMessageReceiver implements MessageReceiver {

	/*
	 * Tracing
	 */
	private static final PDLogger trace = JLogUtil
			.getTraceLogger(PartitionMessageReceiver.class);

	private static final String PARTITION_MANAGER_JNDI = "java:comp/env/ejb/PartitionManagerLocalHome";

	// =========================================================
	// PUBLIC METHODS
	// =========================================================

	//
	// @see com.ibm.itim.messaging.MessageReceiver#onMessage(com.ibm.itim.messaging.MessageObject)
	//
	public void onMessage(MessageObject msg) throws RemoteException {
		if (trace.isLoggable(Level.DEBUG_MAX))
			trace.entry(Level.DEBUG_MAX, this, "onMessage", msg);

		try {
			// get a reference to the PartitionManager EJB
			PartitionManagerLocalHome pmHome = (PartitionManagerLocalHome) EJBFactory
					.getLocalHome(PARTITION_MANAGER_JNDI);
			// A new session bean instance is obtained from the home on each call. The incoming
			// message must be a PartitionDispatchMessage, since any other MessageObject fails the
			// cast below with a ClassCastException.
			PartitionManagerLocal pm = pmHome.create();

			// delegate the original message to the PartitionManager
			pm.handleNextPartition((PartitionDispatchMessage) msg);

		} catch (NamingException ne) {
			// something's wrong
			if (trace.isLoggable(Level.DEBUG_MIN))
				trace.exception(Level.DEBUG_MIN, this, "onMessage", ne,
						"Could not lookup partition manager session bean");

			// force EJB Rollback
			throw new EJBException(ne);

		} catch (CreateException ce) {
			// something's wrong
			if (trace.isLoggable(Level.DEBUG_MIN))
				trace.exception(Level.DEBUG_MIN, this, "onMessage", ce,
						"Could not create partition manager session bean");
			
			// force EJB Rollback
			throw new EJBException(ce);
		}

		// Exit tracing is reached only on success, because both failure paths leave the method by
		// throwing.
		if (trace.isLoggable(Level.DEBUG_MAX))
			trace.exit(Level.DEBUG_MAX, this, "onMessage");

	}

}
