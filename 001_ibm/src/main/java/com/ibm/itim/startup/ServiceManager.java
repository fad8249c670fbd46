package com.ibm.itim.startup;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Starts the program's services when the web application starts (registered in web.xml) and stops
 * them when it ends. The settings group "enrole.startup" (enRoleStartup.properties) lists them:
 * "services", the IService classes in the order they start (they stop in the reverse order; each
 * one's init gets these settings); "inactiveMessageListeners", the message listeners paused on this
 * node (MessageListenersInitializer); "standBy", true when this node stands by; "shutdownTrigger",
 * the application server's IShutdownTrigger, if any, whose shutdown notice stops the services.
 */
public class ServiceManager implements ServletContextListener, IShutdownListener {

    private static final String CLASS_NAME = ServiceManager.class.getName();

    private static final PDLogger trace = JLogUtil.getTraceLogger(ServiceManager.class);

    private static final String SETTINGS = "enrole.startup";

    private static boolean standBy = false;

    private Properties settings;

    private final List<IService> services = new ArrayList<IService>();

    private final List<IService> started = new ArrayList<IService>();

    private IShutdownTrigger trigger;

    public static boolean isStandBy() {
        return standBy;
    }

    /**
     * Reads the settings, creates the listed services and initializes them.
     */
    public synchronized void init() throws ServiceException {
        try {
            settings = PropertiesManager.gInstance().getProperties(SETTINGS);
        } catch (IOException e) {
            throw new ServiceException("Failed to read the startup settings", e);
        }
        standBy = Boolean.parseBoolean(settings.getProperty("standBy"));
        services.clear();
        for (String name : list("services")) {
            IService service = (IService) create(name);
            service.init(settings);
            services.add(service);
        }
    }

    /**
     * Starts the services in their order, then pauses the inactive message listeners and
     * registers the shutdown trigger.
     */
    public synchronized void start() throws ServiceException {
        for (IService service : services) {
            if (trace.isLoggable(Level.DEBUG_MIN)) {
                trace.text(Level.DEBUG_MIN, CLASS_NAME, "start", "Starting " + service.getClass().getName());
            }
            service.start();
            started.add(service);
        }
        new MessageListenersInitializer(list(MessageListenersInitializer.INACTIVE_MESSAGE_LISTENER_KEY)).start();
        String triggerClass = settings.getProperty("shutdownTrigger", "").trim();
        if (triggerClass.length() > 0) {
            trigger = (IShutdownTrigger) create(triggerClass);
            trigger.setShutdownListener(this);
            trigger.registerShutdownTrigger(settings);
        }
    }

    /**
     * Stops the started services in the reverse order; a service that fails to stop does not
     * keep the others running.
     */
    public synchronized void stop() {
        if (trigger != null) {
            try {
                trigger.unregisterShutdownTrigger();
            } catch (ServiceException e) {
                trace.exception(Level.DEBUG_MIN, CLASS_NAME, "stop", e);
            }
            trigger = null;
        }
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).stop();
            } catch (ServiceException e) {
                trace.exception(Level.DEBUG_MIN, CLASS_NAME, "stop", e);
            }
        }
        started.clear();
    }

    public void notifyShutdown() {
        stop();
    }

    public void contextInitialized(ServletContextEvent event) {
        try {
            init();
            start();
        } catch (ServiceException e) {
            stop();
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public void contextDestroyed(ServletContextEvent event) {
        stop();
    }

    private List<String> list(String key) {
        List<String> values = new ArrayList<String>();
        for (String value : settings.getProperty(key, "").split(",")) {
            if (value.trim().length() > 0) {
                values.add(value.trim());
            }
        }
        return values;
    }

    private static Object create(String className) throws ServiceException {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new ServiceException("Failed to create " + className, e);
        }
    }
}
