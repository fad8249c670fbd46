package com.ibm.itim.common.ejb;

import com.ibm.ejs.container.EJSContainer;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Properties;

import javax.naming.NamingException;

/**
 * The deployment of the program's session beans: for each JNDI name that ejbDeployment.properties
 * lists, deploys the bean in the EJB container and binds the home it gives under that name in the
 * naming service. A value names the home interface and the bean class, then the bean's generated
 * remote wrapper if it has one; or, for a bean with generated home classes, the home wrapper, the
 * home bean, the remote wrapper and the bean class.
 */
public class EJBDeployer {

    private static final PDLogger trace = JLogUtil.getTraceLogger(EJBDeployer.class);

    private static final String SETTINGS = "ejbDeployment.properties";

    private static boolean deployed;

    private EJBDeployer() {
    }

    /** Deploys the beans once; a bean whose classes are not in this program is left out, with a trace. */
    public static synchronized void deploy() throws NamingException {
        if (deployed) return;
        Properties settings = new Properties();
        try (InputStream in = EJBDeployer.class.getClassLoader().getResourceAsStream(SETTINGS)) {
            if (in == null) throw new NamingException(SETTINGS + " not found");
            settings.load(in);
        } catch (IOException e) {
            NamingException ne = new NamingException(SETTINGS);
            ne.setRootCause(e);
            throw ne;
        }
        EJSContainer container = new EJSContainer();
        javax.naming.Context naming = com.ibm.itim.util.InitialContextFactory.getInitialContext();
        try {
            for (Iterator it = settings.stringPropertyNames().iterator(); it.hasNext();) {
                String name = (String) it.next();
                String[] c = settings.getProperty(name).trim().split("[\\s,]+");
                try {
                    Object home = c.length == 4
                            ? container.deploy(load(c[0]), load(c[1]), load(c[2]), load(c[3]))
                            : container.deploy(load(c[0]), load(c[1]), c.length > 2 ? load(c[2]) : null);
                    for (int slash = name.indexOf('/'); slash > 0; slash = name.indexOf('/', slash + 1)) {
                        try {
                            // a host's name space (the web container's) may not have the contexts yet
                            naming.createSubcontext(name.substring(0, slash));
                        } catch (NamingException e) {
                            // already there, or the name space takes compound names as they are
                        }
                    }
                    naming.rebind(name, home);
                } catch (Exception e) {
                    trace.exception(Level.DEBUG_MIN, EJBDeployer.class.getName(), "deploy", e, name);
                }
            }
        } finally {
            naming.close();
        }
        deployed = true;
    }

    private static Class load(String name) throws ClassNotFoundException {
        return Class.forName(name, true, EJBDeployer.class.getClassLoader());
    }
}
