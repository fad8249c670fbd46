package com.ibm.itim.mail.messaging;

import com.ibm.itim.mail.NotificationMessage;
import com.ibm.itim.messaging.MessageDestination;
import com.ibm.itim.messaging.MessageObject;
import com.ibm.itim.messaging.MessageReceiver;

/**
 * The message that has a notification mailed: it goes to the mail queue, whose receiver,
 * MailMessageRouter, hands the notification to MailManager.
 */
public class MailMessageContext extends MessageObject {

    private static final long serialVersionUID = 1L;

    private final NotificationMessage message;

    public MailMessageContext(NotificationMessage message) {
        super(new Queue());
        this.message = message;
    }

    public NotificationMessage getMessage() {
        return message;
    }

    /** The mail queue; MailMessageRouter takes its messages. */
    static class Queue extends MessageDestination {

        private static final long serialVersionUID = 1L;

        Queue() {
            super("mailQueue");
        }

        public MessageReceiver getReceiver() {
            return new MailMessageRouter();
        }
    }
}
