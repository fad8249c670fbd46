package com.ibm.itim.mail.messaging;

import com.ibm.itim.mail.MailManager;
import com.ibm.itim.messaging.MessageObject;
import com.ibm.itim.messaging.MessageReceiver;

/**
 * MailMessageRouter is a MessageReceiver implementation that knows how to handle MailMessageContext objects.
 * 
 * In such an object, MailMessageRouter then retrieves the Message inside and calls MailManager.notify().
 */
public class MailMessageRouter implements MessageReceiver {

	/**
	 * Message objects that are not MailMessageContext are ignored without logging. Only the
	 * wrapped message reaches MailManager.notify.
	 */
	public void onMessage(final MessageObject message) {
		if (message instanceof MailMessageContext) {
			final MailMessageContext msgctx = (MailMessageContext) message;
			MailManager.notify(msgctx.getMessage());
		}
	}
}
