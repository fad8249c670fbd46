package com.ibm.itim.mail;

import java.io.Serializable;
import java.util.Collection;

/**
 * One notification e-mail: the addresses of its recipients, its subject, its text body and its
 * HTML body (either body may be empty).
 */
public class NotificationMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Collection emailAddresses;

    private final String subject;

    private final String message;

    private final String htmlMessage;

    public NotificationMessage(Collection emailAddresses, String subject, String message, String htmlMessage) {
        this.emailAddresses = emailAddresses;
        this.subject = subject;
        this.message = message;
        this.htmlMessage = htmlMessage;
    }

    public Collection getEmailAddresses() {
        return emailAddresses;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public String getHtmlMessage() {
        return htmlMessage;
    }
}
