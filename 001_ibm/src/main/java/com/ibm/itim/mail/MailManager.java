package com.ibm.itim.mail;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.util.Iterator;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Mails notifications through JavaMail, with the settings of the "enrole.mail" property group
 * (enRoleMail.properties): the SMTP server mail.smtp.host and mail.smtp.port, the sender mail.from.
 */
public class MailManager {

    private static final String CLASS_NAME = MailManager.class.getName();

    private static final PDLogger trace = JLogUtil.getTraceLogger(CLASS_NAME);

    private MailManager() {
    }

    /**
     * Sends the message to each of its addresses: its text body, or, when it has an HTML body,
     * the text and the HTML as alternatives. A message that cannot be sent is traced.
     */
    public static void notify(NotificationMessage message) {
        try {
            MimeMessage mail = new MimeMessage(Session.getInstance(PropertiesManager.gInstance().getProperties("enrole.mail")));
            mail.setFrom();
            for (Iterator it = message.getEmailAddresses().iterator(); it.hasNext();) {
                mail.addRecipients(Message.RecipientType.TO, it.next().toString());
            }
            mail.setSubject(message.getSubject(), "UTF-8");
            String html = message.getHtmlMessage();
            if (html == null || html.trim().length() == 0) {
                mail.setText(message.getMessage(), "UTF-8");
            } else {
                MimeMultipart alternatives = new MimeMultipart("alternative");
                MimeBodyPart text = new MimeBodyPart();
                text.setText(message.getMessage(), "UTF-8");
                alternatives.addBodyPart(text);
                MimeBodyPart htmlPart = new MimeBodyPart();
                htmlPart.setText(html, "UTF-8", "html");
                alternatives.addBodyPart(htmlPart);
                mail.setContent(alternatives);
            }
            Transport.send(mail);
        } catch (MessagingException e) {
            trace.exception(Level.DEBUG_MIN, CLASS_NAME, "notify", e);
        } catch (IOException e) {
            trace.exception(Level.DEBUG_MIN, CLASS_NAME, "notify", e);
        }
    }
}
