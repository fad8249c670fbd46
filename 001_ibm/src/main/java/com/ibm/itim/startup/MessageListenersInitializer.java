package com.ibm.itim.startup;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;

import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.ReflectionException;

/**
 * Intent of this class is to take a list of MDB's and pause those
 * listeners on this node.
 * 
 */
public class MessageListenersInitializer {
    
    private static final String CLASS_NAME = "MessageListenersInitializer";
    
    private static final PDLogger trace = JLogUtil.getTraceLogger(MessageListenersInitializer.class);
    
    // The list of listeneres that the configuration doesn't want to start.
    private List<String> deactivateListeners = new Vector<String>();
    
    // key for the list of inactive message listeners
    public final static String INACTIVE_MESSAGE_LISTENER_KEY = "inactiveMessageListeners";
    
    /**
     * Constructor
     * 
     * @param MDBListeners the names of the listeners to pause.
     */
    public MessageListenersInitializer(List<String> MDBListeners) {
        // This keeps the caller's list reference rather than a copy. It must not be null, because
        // start calls size() on it.
        deactivateListeners = MDBListeners;
    }
    
    /**
     * Pauses the J2C message endpoints on this node whose MDB name matches
     * one of the deactivated listeners.
     */
    public void start() {
        if (trace.isLoggable(Level.DEBUG_MAX)) {
            trace.entry(Level.DEBUG_MAX, this, "start");
        }
        
        // If we are in stand by or some MDB listeners need to be put to sleep
        if (ServiceManager.isStandBy() || deactivateListeners.size() > 0) {
            
            // Reached when the server is in standby or at least one listener was named to pause.
            // Otherwise start only traces.
            AdminService as = AdminServiceFactory.getAdminService();
            try {
                String nodeName = as.getNodeName();
                
                // Matches every J2CMessageEndpoint MBean, whatever its node. The node check is
                // done per name below.
                ObjectName queryName = new ObjectName("WebSphere:*,type=J2CMessageEndpoint");
                
                Set<ObjectName> s = as.queryNames(queryName, null);
                
                for (ObjectName objectName : s) {
                    
                    String canonicalName = objectName.getCanonicalName();
                    
                    // Each comma-separated key=value token is checked by its key prefix. The value
                    // is everything after the first '=', e.g. "node=n1" gives "n1".
                    StringTokenizer st = new StringTokenizer(canonicalName, ",");
                    
                    String thisNodeName = null;
                    String mdbName = null;
                    
                    while (st.hasMoreTokens()) {
                        
                        String part = st.nextToken();
                        if (part.startsWith("node")) {
                            thisNodeName = part.substring(part.indexOf("=") + 1);
                        }
                        
                        if (part.startsWith("MessageDrivenBean")) {
                            mdbName = part.substring(part.indexOf("=") + 1);
                        }
                        
                        // Stops scanning tokens once both the node and the MDB name are found.
                        if (mdbName != null && thisNodeName != null) {
                            break;
                        }
                    }
                    
                    if (trace.isLoggable(Level.DEBUG_MIN)) {
                        trace.text(Level.DEBUG_MIN, "com.ibm.itim.startup", "", "name=" + objectName.getCanonicalName());
                    }
                    
                    // thisNodeName may be null if the MessageListener is a singleton in the cluster
                    Object[] params = {};
                    // The pause operation takes no arguments, so both arrays are empty.
                    String[] signatures = {};
                    try {
                        // If the listener is on this node and in the list of dormant listeners
                        // then pause the listener
                        if (thisNodeName != null && thisNodeName.equalsIgnoreCase(nodeName)
                                && listenerNotStartedInStandBy(mdbName)) {
                            // Pauses only endpoints whose node equals this node name, ignoring
                            // case, and whose MDB name contains a listed name. In standby with an
                            // empty list, nothing matches.
                            as.invoke(objectName, "pause", params, signatures);
                        }
                        
                    } catch (ReflectionException e) {
                        
                        // A failed pause is traced and the loop moves on to the next endpoint.
                        trace.exception(Level.DEBUG_MIN, CLASS_NAME, "init", e, "Unable to pause "
                                + objectName.getCanonicalKeyPropertyListString());
                        
                    } catch (MBeanException e) {
                        trace.exception(Level.DEBUG_MIN, CLASS_NAME, "init", e, "Unable to pause "
                                + objectName.getCanonicalKeyPropertyListString());
                        
                    } catch (InstanceNotFoundException e) {
                        trace.exception(Level.DEBUG_MIN, CLASS_NAME, "init", e, "Unable to pause "
                                + objectName.getCanonicalKeyPropertyListString());
                    }
                }
                
            } catch (MalformedObjectNameException e) {
                // Only a malformed query name aborts the whole scan. It is traced, not thrown.
                trace.exception(Level.DEBUG_MIN, CLASS_NAME, "init", e, "Unable to obtain MBeans for J2CMessageEndPoints");
            }
        }
        
        if (trace.isLoggable(Level.DEBUG_MAX)) {
            trace.exit(Level.DEBUG_MAX, this, "start");
        }
    }
    
    /**
     * Endpoints paused in start are not resumed here.
     */
    public void stop() throws ServiceException {
    }
    
    /**
     * Check to see if the passed in mdbName is contained within any of the entries in
     * deactivateListeners list of dormant listeners.
     * @param mdbName
     * @return <code>true</code> if mdbName contains one of the dormant listeners
     */
    private boolean listenerNotStartedInStandBy(String mdbName) {
        // Uses a substring match, so a listed name "Foo" matches both "FooBean" and "MyFooMDB".
        for (String listener : deactivateListeners) {
            if (mdbName.contains(listener)) {
                return true;
            }
        }
        return false;
    }
}
