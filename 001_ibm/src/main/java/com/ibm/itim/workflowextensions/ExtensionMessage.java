package com.ibm.itim.workflowextensions;

import com.ibm.itim.messaging.MessageCompletionListener;
import com.ibm.itim.messaging.MessageDispatcher;
import com.ibm.itim.messaging.MessageObject;
import com.ibm.itim.messaging.MessageSenderBean;
import com.ibm.itim.messaging.MessagingException;
import com.ibm.itim.remoteservices.ejb.mediation.ExtensionMessageHandler;

/**
 * A message an extension sends to carry on its work apart from the process step that started it;
 * the extension message handler (on the remote pending queue) runs execute().
 */
public abstract class ExtensionMessage extends MessageObject {
	private static final long serialVersionUID = 1L;

	public ExtensionMessage() {
		this(false);
	}

	/** fromWorkflow: sent from within a process step; all messages here take the same in-process queue. */
	public ExtensionMessage(boolean fromWorkflow) {
		super(new ExtensionMessageHandler());
	}

	public abstract void execute();

	/**
	 * Sends this message to the extension message handler's queue; when sent while a message is
	 * handled, once that message's work has been written (as a transactional queue would).
	 */
	public void send() {
		try {
			MessageDispatcher.registerListener(new MessageCompletionListener() {
				public void beforeCompletion() {
				}

				public void afterCompletion(int status) {
					if (status == 0)
						sendNow();
				}
			});
		} catch (IllegalStateException notInMessage) {
			sendNow();
		}
	}

	private void sendNow() {
		try {
			new MessageSenderBean().send(this);
		} catch (MessagingException e) {
			throw ExtensionRuntimeException.wrapException(e);
		}
	}
}
