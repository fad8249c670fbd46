/*
 * Sends messages through the container's MessageSender local home and checks what their receivers
 * did. For mail, the host and port of a one-connection loopback SMTP server are written into the
 * enrole.mail properties before sending, and the dialog it captures is examined. For migration,
 * the proxy manager reached through the message's EJB handle must get onMessage with the very
 * object sent. smtpSession, also used by NewAccountNotificationTest, runs on a pool thread through
 * CompletableFuture, so it is started before the send and read with a timeout.
 */
package com.ibm.itim.mail.messaging;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.itim.apps.ejb.migration.ExportParameters;
import com.ibm.itim.apps.ejb.migration.MigrationManager;
import com.ibm.itim.apps.ejb.migration.MigrationMessageObject;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.mail.NotificationMessage;
import com.ibm.itim.messaging.MessageObject;
import com.ibm.itim.messaging.MessageSenderLocalHome;
import com.ibm.itim.util.EJBFactory;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import javax.ejb.Handle;
import org.junit.jupiter.api.Test;

/** Messages sent through the messaging layer reach MailMessageRouter and MigrationMessageReceiver and have their effect. */
class MessageReceiversTest {

    /**
     * Looks up the local home by its JNDI name and creates a sender for each message.
     */
    private static void send(MessageObject message) throws Exception {
        ((MessageSenderLocalHome) EJBFactory.getLocalHome("java:comp/env/ejb/MessageSenderLocalHome")).create().send(message);
    }

    @Test
    void mailMessageIsMailedToTheSmtpServerOfTheSettings() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 1 is enough for the single
        // connection.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Properties mail = PropertiesManager.gInstance().getProperties("enrole.mail");
            mail.setProperty("mail.smtp.host", "127.0.0.1");
            mail.setProperty("mail.smtp.port", String.valueOf(server.getLocalPort()));
            // Listening starts on a pool thread before the send, so the mailer's connection is
            // accepted. The future yields only the client's side of the dialog.
            CompletableFuture<String> received = CompletableFuture.supplyAsync(() -> smtpSession(server));

            send(new MailMessageContext(new NotificationMessage(Arrays.asList("ann@example.org", "bob@example.org"),
                    "Account created", "Your account is ready", "<p>Your account is <b>ready</b></p>")));

            // Waits at most 20 seconds. Both recipients must appear as RCPT TO lines, and the HTML
            // part must arrive along with the plain text.
            String dialog = received.get(20, TimeUnit.SECONDS);
            assertTrue(dialog.contains("RCPT TO:<ann@example.org>") && dialog.contains("RCPT TO:<bob@example.org>"), dialog);
            assertTrue(dialog.contains("Subject: Account created"), dialog);
            assertTrue(dialog.contains("Your account is ready") && dialog.contains("<b>ready</b>"), dialog);
        }
    }

    @Test
    void migrationMessageReachesTheManagerItsHandleNames() throws Exception {
        CompletableFuture<Object> delivered = new CompletableFuture<>();
        // Every call returns null; only onMessage is recorded, by completing the future with the
        // message it received.
        MigrationManager manager = (MigrationManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { MigrationManager.class }, (proxy, method, args) -> {
                    if (method.getName().equals("onMessage")) {
                        delivered.complete(args[0]);
                    }
                    return null;
                });
        ExportParameters params = new ExportParameters();
        // The handle's one method returns the proxy, so the receiver reaches the manager only
        // through the handle stored in the parameters.
        params.setEJBHandle((Handle) () -> manager);
        MigrationMessageObject message = new MigrationMessageObject(null, params);

        send(message);

        // assertSame requires the object that was sent, not an equal copy.
        assertSame(message, delivered.get(10, TimeUnit.SECONDS));
    }

    /** A loopback SMTP server for one mail: answers the client and returns the dialog it read. */
    static String smtpSession(ServerSocket server) {
        // Collects only the lines the client sent, one per line, without the server's replies.
        StringBuilder dialog = new StringBuilder();
        try (Socket s = server.accept();
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "US-ASCII"));
                PrintWriter out = new PrintWriter(s.getOutputStream(), true)) {
            // SMTP begins with the server's 220 greeting. The writer's autoflush acts only on
            // println, not print, so each reply is flushed explicitly.
            out.print("220 localhost\r\n");
            out.flush();
            boolean data = false;
            for (String line; (line = in.readLine()) != null;) {
                dialog.append(line).append('\n');
                // Outside the message body, DATA gets 354, QUIT gets 221, and any other command,
                // such as EHLO, MAIL FROM or RCPT TO, gets 250. Inside the body, only the lone dot
                // that ends it is answered, with 250.
                String reply = data ? (line.equals(".") ? "250 queued" : null)
                        : line.startsWith("DATA") ? "354 go on" : line.startsWith("QUIT") ? "221 bye" : "250 ok";
                // Body mode starts after a DATA line and ends at the dot. DATA, then Subject: x,
                // then a dot give replies 354, none and 250, and leave data false again.
                data = data ? !line.equals(".") : line.startsWith("DATA");
                if (reply != null) {
                    out.print(reply + "\r\n");
                    out.flush();
                }
                // The loop ends after answering QUIT, or sooner when the client closes and
                // readLine returns null.
                if (line.startsWith("QUIT")) {
                    break;
                }
            }
        } catch (Exception e) {
            // Wrapping completes the future exceptionally, so received.get throws an
            // ExecutionException with the cause instead of waiting out its timeout.
            throw new IllegalStateException(e);
        }
        return dialog.toString();
    }
}
