/*
 * Drives a partitioning as a chain of messages. startPartitioning tells the handler and sends the
 * first message. Each handleNextPartition reads up to size items, passes them to the handler, then
 * sends the next message or ends the partitioning. Because the provider rides in every message,
 * its read position carries from one message to the next. Every ending closes the provider before
 * telling the handler it stopped, completed or failed.
 */
package com.ibm.itim.partition;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.messaging.MessageSenderBean;
import com.ibm.itim.messaging.MessagingException;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicLong;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * The partition manager bean: goes through a provider's data set one partition per message on the
 * partition queue. Each message has one partition handled and sends the message of the next; when
 * the data set is through, or the handler says stop, the provider is closed and the handler told.
 * A partition whose handler asks for a retry is handed again, up to MAX_RETRIES times.
 */
public class PartitionManagerBean implements SessionBean {

    private static final long serialVersionUID = 1L;

    private static final PDLogger trace = JLogUtil.getTraceLogger(PartitionManagerBean.class);

    /**
     * Retries counted after the first attempt. They run 0, 1, 2, 3, and a retry exception at 3
     * fails the partitioning, so one partition is tried at most four times.
     */
    private static final int MAX_RETRIES = 3;

    /**
     * Seeded with the clock; each startPartitioning takes the next value.
     */
    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis());

    public void ejbCreate() {
    }

    public long startPartitioning(IPartitionDataProvider provider, IPartitionDataHandler handler, int size)
            throws PartitionFailureException {
        long id = IDS.incrementAndGet();
        // The handler is told before the first message is sent. If sending fails, the exception
        // reaches the caller after partitioningStarted has already run.
        handler.partitioningStarted();
        send(new PartitionDispatchMessage(id, provider, handler, size, null, 0));
        return id;
    }

    public void handleNextPartition(PartitionDispatchMessage message) {
        IPartitionDataProvider provider = message.getProvider();
        IPartitionDataHandler handler = message.getHandler();
        try {
            // Asked on every message, so a handler can stop the partitioning between partitions.
            if (!handler.shouldPartitioningContinue()) {
                provider.close();
                handler.partitioningStopped();
                return;
            }
            Collection data = message.getRetryData();
            // A retry reuses its items, because the provider has already moved past them.
            if (data == null) {
                data = new ArrayList();
                // A size of zero or less reads nothing.
                while (data.size() < message.getSize() && provider.hasNext()) {
                    data.add(provider.next());
                }
            }
            try {
                // An empty partition skips the handler but still goes on to the end check below.
                if (!data.isEmpty()) handler.handlePartition(data);
            } catch (PartitionRetryException e) {
                // Past the limit, the retry exception falls to the outer catch and fails the
                // partitioning.
                if (message.getRetries() >= MAX_RETRIES) throw e;
                trace.exception(Level.DEBUG_MIN, this, "handleNextPartition", e);
                send(new PartitionDispatchMessage(message.getPartitionId(), provider, handler, message.getSize(), data,
                        message.getRetries() + 1));
                return;
            }
            if (provider.hasNext()) {
                // The next partition starts fresh: no retry data and a retry count of zero.
                send(new PartitionDispatchMessage(message.getPartitionId(), provider, handler, message.getSize(), null, 0));
            } else {
                provider.close();
                handler.partitioningCompleted();
            }
        } catch (PartitionException e) {
            // Any PartitionException ends here, including a retry past the limit or a failed send,
            // so this method never throws one.
            trace.exception(Level.DEBUG_MIN, this, "handleNextPartition", e);
            // Closing and the failure notice are guarded separately. The handler is still told
            // when closing fails, and a failing handler is only logged.
            try {
                provider.close();
            } catch (PartitionFailureException closeFailure) {
                trace.exception(Level.DEBUG_MIN, this, "handleNextPartition", closeFailure);
            }
            try {
                handler.partitioningFailed(e);
            } catch (PartitionFailureException handlerFailure) {
                trace.exception(Level.DEBUG_MIN, this, "handleNextPartition", handlerFailure);
            }
        }
    }

    private static void send(PartitionDispatchMessage message) throws PartitionFailureException {
        try {
            new MessageSenderBean().send(message);
        } catch (MessagingException e) {
            // Keeps the messaging error's message id and tokens, with the error as cause.
            throw new PartitionFailureException(e.getMessageId(), e.getTokens(), e);
        }
    }

    public void setSessionContext(SessionContext ctx) {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }
}
