package com.ibm.itim.messaging;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The program's message queues, in process: a message sent goes to the queue its destination
 * names, where one thread per queue hands the messages, in the order sent, to the destination's
 * receiver. The completion listeners registered while a message is handled are told when its
 * handling ends: before it, and after it with 0 (it succeeded) or 1 (it failed).
 */
public class MessageDispatcher {
    private static final PDLogger trace = JLogUtil.getTraceLogger(MessageDispatcher.class);
    private static final Map<String, ExecutorService> QUEUES = new HashMap<String, ExecutorService>();
    private static final ThreadLocal<List<MessageCompletionListener>> LISTENERS =
            new ThreadLocal<List<MessageCompletionListener>>();

    static void dispatch(final MessageObject message) throws MessagingException {
        MessageDestination destination = message.getDestination();
        if (destination == null) {
            throw new MessagingException("com.ibm.itim.messaging.NO_DESTINATION", new Object[] { message });
        }
        final MessageReceiver receiver = destination.getReceiver();
        queue(destination.getQueueName()).execute(new Runnable() {
            public void run() {
                List<MessageCompletionListener> listeners = new ArrayList<MessageCompletionListener>();
                LISTENERS.set(listeners);
                int status = 0;
                try {
                    receiver.onMessage(message);
                    for (MessageCompletionListener l : listeners) {
                        l.beforeCompletion();
                    }
                } catch (Throwable t) {
                    status = 1;
                    trace.exception(Level.DEBUG_MIN, MessageDispatcher.class.getName(), "dispatch", t);
                } finally {
                    LISTENERS.remove();
                    for (MessageCompletionListener l : listeners) {
                        try { // each listener is told, whatever an earlier one did (a waiting caller is answered by one)
                            l.afterCompletion(status);
                        } catch (Throwable t) {
                            trace.exception(Level.DEBUG_MIN, MessageDispatcher.class.getName(), "dispatch", t);
                        }
                    }
                }
            }
        });
    }

    /** Registers the listener with the handling of the message this thread handles. */
    public static void registerListener(MessageCompletionListener listener) {
        List<MessageCompletionListener> listeners = LISTENERS.get();
        if (listeners == null) {
            throw new IllegalStateException("No message is being handled on this thread");
        }
        listeners.add(listener);
    }

    private static synchronized ExecutorService queue(final String name) {
        ExecutorService queue = QUEUES.get(name);
        if (queue == null) {
            queue = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "queue " + name);
                t.setDaemon(true);
                return t;
            });
            QUEUES.put(name, queue);
        }
        return queue;
    }
}
