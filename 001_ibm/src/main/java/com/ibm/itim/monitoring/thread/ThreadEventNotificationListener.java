/*
 * Tracks a stack of in-progress monitored actions for each thread name, and turns the server's
 * thread-hung and thread-clear notifications into log warnings and informational messages. Callers
 * push an action when work starts and pop it when it ends, on the same thread, because both find
 * the stack by the current thread's name. A thread's map entry is removed once its stack empties.
 * On a hang notification the named thread's stack is read under its own lock: a remote request on
 * top is flagged and counted as hung for its service, the thread joins the hung set, and a warning
 * is logged. Popping a flagged request lowers that count again, and a clear notification logs only
 * for threads in the hung set.
 */
package com.ibm.itim.monitoring.thread;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.monitoring.stats.ServiceStatisticsEnum;
import com.ibm.itim.monitoring.stats.ServiceStatisticsModule;
import com.ibm.itim.monitoring.stats.StatisticsModuleFactory;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collections;
import java.util.EmptyStackException;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

import javax.management.Notification;
import javax.management.NotificationListener;

/**
 * Listens for websphere.thread.hung and websphere.thread.clear Notifications from WAS and logs messages related to those events.
 */
public class ThreadEventNotificationListener implements NotificationListener {
    
    private static final String CLASS_NAME = ThreadEventNotificationListener.class.getName();
    private static final PDLogger TRACE = JLogUtil.getTraceLogger(ThreadEventNotificationListener.class);
    private static final SystemLog LOG = SystemLog.getInstance();
    private static final String HANG_CLEARED_MESSAGE = "com.ibm.itim.monitoring.thread.THREAD_HANG_CLEARED";
    private static final String COMBINED_HANG_MESSAGE = "com.ibm.itim.monitoring.thread.ACTIVITY_EXECUTION_REMOTE_REQUEST_HUNG";
    
    //statistics module for incrementing and decrementing hang statistics
    private ServiceStatisticsModule stats  = StatisticsModuleFactory.getServiceModule();
    
    //stack of monitored events. Each thread will have a stack. The key is the thread name. The value is the stack.
    private Map<String, Stack<IMonitoredThreadAction>> eventMap = new ConcurrentHashMap<String, Stack<IMonitoredThreadAction>>();

    //set of threads that are hung.
    private Set<String> hungThreadSet = Collections.synchronizedSet( new HashSet<String>() );
    
    
    /**
     * Not public; the monitoring service in this package creates the listener it registers.
     */
    protected ThreadEventNotificationListener() {
    }
    
    
    
    /**
     * Pushes an event onto a stack that is keyed by thread name.
     * @param event
     */
    protected void push(IMonitoredThreadAction event) {
        
        if (TRACE.isLoggable(Level.DEBUG_MAX)) {
            TRACE.text(Level.DEBUG_MAX, CLASS_NAME, "push", "pushing event: " + event + " from thread " + Thread.currentThread().getName());
        }
        
        // Stack extends Vector, so push synchronizes on the same stack object that pop and the
        // hang handler lock.
        Stack<IMonitoredThreadAction> stack = getStackForCurrentThread(true);
        stack.push(event);
        
    }
    
    
    /**
     * Pops an event from the stack of that is keyed by current thread name.
     */
    protected IMonitoredThreadAction pop() {
        
        try {
            // Passing false returns null for a thread that never pushed, instead of creating an
            // empty stack.
            Stack<IMonitoredThreadAction> stack = getStackForCurrentThread(false);
            if (stack == null) {
                return null;
            }
            IMonitoredThreadAction event;
            // Popping and correcting the statistic share the stack lock, so a concurrent hang
            // notification cannot flag and count this request between the two steps.
            synchronized (stack) {
                event = stack.pop();
                
                if (TRACE.isLoggable(Level.DEBUG_MAX)) {
                    TRACE.text(Level.DEBUG_MAX, CLASS_NAME, "pop", "popped event: " + event + " from thread " + Thread.currentThread().getName());
                }
                
                //it's possible our current thread action may have caused a hang. restore statistics if necessary.
                decrementHungThreadStat(event);
            }
            
            // Dropping an empty stack's entry keeps the map from holding idle threads; a later
            // push creates a fresh stack.
            if (stack.isEmpty()) {
                removeStackForCurrentThread();
            }
            
            
            return event;
        } catch (EmptyStackException ese) {
            //this scenario should never happen
            TRACE.exception(Level.DEBUG_MID, CLASS_NAME, "pop", ese);
            removeStackForCurrentThread();
            return null;
        }
       
    
    }
    
    
    /**
     * @see javax.management.NotificationListener#handleNotification(javax.management.Notification, java.lang.Object)
     */
    public void handleNotification(Notification notif, Object handback) {
    
        if (TRACE.isLoggable(Level.DEBUG_MAX)) {
            TRACE.text(Level.DEBUG_MAX, CLASS_NAME, "handleNotification", "received notification " + notif);
        }
        
        String typeStr = notif.getType();
        // Null when the user data is not a Properties or has no threadName entry; such
        // notifications are ignored.
        String threadName = getThreadName(notif);
        
        if (typeStr != null && threadName != null && typeStr.equals("websphere.thread.hung")) {
            
            if (TRACE.isLoggable(Level.DEBUG_MAX)) {
                TRACE.text(Level.DEBUG_MAX, CLASS_NAME, "handleNotification", "Thread hang event on thread: " + threadName);
            }
            
            // Creates no stack, so a hang on a thread with no recorded actions is not counted, not
            // added to the hung set and not logged.
            Stack<IMonitoredThreadAction> stack = getStack(threadName, false);
            if (stack != null) {
                synchronized (stack) {
                    if (stack.size() > 0) {
                        incrementHungThreadStat(stack);
                        // Only threads that had a hang logged enter the set, so only those get a
                        // cleared message.
                        hungThreadSet.add (threadName);
                        logHungThreadMessage(threadName, stack);
                    }
                }
            }
            
        } else if (typeStr != null && threadName != null && typeStr.equals("websphere.thread.clear")) {
           // Removal reports whether the name was present, so a repeated clear, or a clear for an
           // untracked thread, logs nothing.
           boolean wasRemoved =  hungThreadSet.remove(threadName);
           if (wasRemoved) {
               String[] msgParams = { threadName };
               LOG.logInformation(CLASS_NAME, "handleNotification", HANG_CLEARED_MESSAGE, msgParams);
           }
        }
        
    }
    
    
    private void logHungThreadMessage(String threadName, Stack<IMonitoredThreadAction> stack) {
        
        //toArray returns the stack elements ordered from bottom to top of the stack.
        IMonitoredThreadAction[] array = stack.toArray(new IMonitoredThreadAction[0]);
     
        
        // Example: an activity execution pushed first and a remote request pushed inside it give
        // {ExecuteActivityThreadAction, RemoteRequestThreadAction}. The combined message takes the
        // request's 4 values with the thread name in front (5), then the activity's 6, for 11 in
        // all.
        if (array.length == 2 && array[0] instanceof ExecuteActivityThreadAction && array[1] instanceof RemoteRequestThreadAction) {
            //special case where we have a combined hang scenario of an activity execution hanging or waiting on a remote request
            
            String[] paramsTop = getMessageParams(threadName, array[1]);
            String[] paramsNext = array[0].getMessageParams();
            String[] combinedParams = combineArrays(paramsTop, paramsNext);
            
            LOG.logWarning(CLASS_NAME, "logHungThreadMessage", COMBINED_HANG_MESSAGE, combinedParams);
            
        } else {
            //stack contains a single hung thread action. log a message with that action type.
            IMonitoredThreadAction event = array[0];
            String[] params = getMessageParams(threadName, event);
            LOG.logWarning(CLASS_NAME, "logHungThreadMessage", event.getMessageKey(), params);
        }
    }
    
    private void incrementHungThreadStat(Stack<IMonitoredThreadAction> stack) {
    
        // Only the top action, the most recently started, is considered; an activity execution on
        // top counts nothing.
        IMonitoredThreadAction action = stack.peek();
        
        if (action instanceof RemoteRequestThreadAction) {
            
            RemoteRequestThreadAction remoteAction = (RemoteRequestThreadAction)action;
            remoteAction.setHangSuspect(true);
            stats.incrementCount(ServiceStatisticsEnum.ACTIVE_REQUESTS_HUNG, remoteAction.getService());
        }
            
    }
    
    private void decrementHungThreadStat(IMonitoredThreadAction action) {
        
        if (action instanceof RemoteRequestThreadAction) {
            RemoteRequestThreadAction remoteAction = (RemoteRequestThreadAction)action;
            // Only requests flagged by a hang notification were counted, so only those are
            // decremented.
            if (remoteAction.getHangSuspect()) {
                stats.decrementCount(ServiceStatisticsEnum.ACTIVE_REQUESTS_HUNG, remoteAction.getService());
            }
        }
        
    }
    
    
    private String[] combineArrays(String[] firstParams, String[] secondParams) {
        // Example: arrays of 5 and 6 values give an 11-element array with the first array's values
        // first.
        String[] newParams = new String[firstParams.length + secondParams.length];
        System.arraycopy(firstParams, 0, newParams, 0, firstParams.length);
        System.arraycopy(secondParams, 0, newParams, firstParams.length, secondParams.length);
        return newParams;
    }
    
    private String[] getMessageParams(String threadName, IMonitoredThreadAction event) {
        String[] params = event.getMessageParams();
        // Prepends the thread name, so a remote request's 4 parameters become 5 with the name at
        // index 0.
        String[] newParams = new String[params.length + 1];
        newParams[0] = threadName;
        System.arraycopy(params, 0, newParams, 1, params.length);
        return newParams;
    }
    
    private Stack<IMonitoredThreadAction> getStackForCurrentThread(boolean createStack) {
        Thread t = Thread.currentThread();
        
        return getStack(t.getName(), createStack);
    }
    
    private Stack<IMonitoredThreadAction> getStack(String threadName, boolean createStack) {
        Stack<IMonitoredThreadAction> stack =  eventMap.get(threadName);
        // Only callers passing true, push in practice, create stacks; the hang handler only looks
        // them up.
        if (stack == null && createStack) {
            stack = new Stack<IMonitoredThreadAction>();
            eventMap.put(threadName, stack);
        }
        
        return stack;
    }
    
    private void removeStackForCurrentThread() {
        Thread t = Thread.currentThread();
        // Removing by the current thread's name matches how push and pop look the stack up.
        eventMap.remove(t.getName());
    }
    
    
    private String getThreadName(Notification notif) {
        Object data = notif.getUserData();
        if (data != null && data instanceof Properties) {
           Properties userData = (Properties)data;
           // A threadName value that is not a String fails this cast with ClassCastException.
           String threadName = (String)userData.get("threadName");
           return threadName;
        } else {
            return null;
        }
    } 

}
