package com.ibm.itim.remoteservices.ejb.mediation;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.messaging.MessageDestination;
import com.ibm.itim.messaging.MessageObject;
import com.ibm.itim.messaging.MessageReceiver;
import com.ibm.itim.messaging.MessagingException;
import com.ibm.itim.workflowextensions.ExtensionMessage;

import java.io.IOException;

/**
 * 
 * This class serves as the place holder for Extension message that are used
 * for asynchronous calls to the Mediation Server.
 * The handler is initialized with the name of the queue to listen for messages.
 * 
 * 
 * 
 */
public class ExtensionMessageHandler extends MessageDestination implements MessageReceiver {
	private static final long serialVersionUID = -3485316100562048825L;
	/**
	 * The default name of the JMS Queue that is to have ExtensionMessages sent to
	 */
	private static final String DEFAULT_QUEUE_NAME = "remotePendingQueue";

	/**
	 * Resolved once when the class loads, so a changed property takes effect only after a reload.
	 */
	private static String QUEUE_NAME = null;

	/**
	 * Gets the name of the queue used to send asynchronous communications to
	 * the Mediation Server.
	 */
	static {
		try {
			// A missing property or an IOException while reading it both fall back to
			// "remotePendingQueue".
			QUEUE_NAME = PropertiesManager.gInstance().getProperty("enrole", "enrole.messaging.remotePendingQueue");
			if (QUEUE_NAME == null) {
				QUEUE_NAME = DEFAULT_QUEUE_NAME;
			}
		} catch (IOException e) {
			QUEUE_NAME = DEFAULT_QUEUE_NAME;
		}
	}

	public ExtensionMessageHandler() {
		// Every instance listens on the queue name resolved at class load.
		super(QUEUE_NAME);
	}

	/**
	 * Recieve the targeted extension message from the queue and process it.
	 * 
	 * @param mo
	 *			 The ExtensionMessage received by the queue onMessage() handler.
	 */
	public void onMessage(MessageObject mo) {
		((ExtensionMessage) mo).execute();
	}

	/**
	 * This handler is its own receiver.
	 */
	public MessageReceiver getReceiver() throws MessagingException {
		return this;
	}
}
