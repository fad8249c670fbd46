/*
 * Maps directory object class names to handler and search provider classes listed in the
 * data.synch properties, and builds a new instance of each listed class on every call. The
 * properties load once when the class initializes and are shared by every method; none of the
 * methods shown here changes them. Keys are object class names, or that name with a "search."
 * prefix for search providers, and values are comma-separated class names. Handlers can be looked
 * up from an object profile's category, from directory Attributes, from one objectclass Attribute
 * or from an AttributeValue, and the static methods report which object class is registered at
 * all.
 */
package com.ibm.itim.synchservices;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.LDAPSchemaHelper;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

/**
 * A factory responsible for creating data synch handlers registered for the given object profile
 * handlers are registered in the data.synch properties
 *
 */
public class DataSynchronizationFactory {

    private static final String CLASS_NAME = DataSynchronizationFactory.class.getName();
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(DataSynchronizationFactory.class);

    private static final String DATASYNCH_PROP_FILE_NAME = "data.synch";
    private static final String SEARCH_PROVIDER_PROP_PREFIX = "search.";
    /**
     * Properties lookups match keys exactly and case-sensitively, so an object class spelled with
     * different case than the property key finds no handlers.
     */
    private static Properties dataSynchHandlers = null;

    static {
        // A load failure is only traced at DEBUG_MIN. The class still initializes, and
        // dataSynchHandlers is left empty.
        try {
            dataSynchHandlers = PropertiesManager.gInstance().getProperties(
                    DATASYNCH_PROP_FILE_NAME);
        } catch (final Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "static", e, e.getMessage()
                    + "\nUnable retrieve data synch handlers ...");
            dataSynchHandlers = new Properties();
        }
    }

    public DataSynchronizationFactory() {
    }

    /**
     * returns handlers registered for the given object profile
     *
     * @param objProfile
     * @throws DataSynchronizationException
     */
    @SuppressWarnings("unchecked")
    public Collection<DirectoryObjectSynch> getHandlers(final ObjectProfile objProfile)
            throws DataSynchronizationException {
        final Collection<DirectoryObjectSynch> handlers = new Vector<DirectoryObjectSynch>();

        // The profile category is turned into its object class name, which is the key used here;
        // for example a value "a.B,c.D" yields a new B and then a new D, in that order.
        @SuppressWarnings("rawtypes")
        final String handlerClassNames = (String) dataSynchHandlers.get(LDAPSchemaHelper
                .getEnroleClassByCategory(objProfile.getCategory()));

        /*
         * If we have an available handler class to instantiate,
         * process the entry
         */
        if (handlerClassNames == null || handlerClassNames.isEmpty()) {
            // A missing or empty entry is not an error: the caller gets an empty collection and
            // simply has no handlers to run.
            return handlers;
        } else {
            // The tokenizer skips empty pieces between commas but does not trim spaces, so " a.B"
            // is passed to Class.forName with its space and ends in the class-not-found path.
            final StringTokenizer st = new StringTokenizer(handlerClassNames, ",");
            // Declared outside the loop so the catch block can name the class that failed.
            String handlerClassName = "";

            // One failing class ends the whole call: instances already built are dropped and the
            // caller gets a DataSynchronizationException carrying the original cause.
            try {
                while (st.hasMoreTokens()) {
                    handlerClassName = st.nextToken();
                    final Class handlerClass = Class.forName(handlerClassName);
                    // The class needs a no-argument constructor it can reach; a class that does
                    // not implement DirectoryObjectSynch fails the cast with a ClassCastException,
                    // which none of these catch blocks handles.
                    handlers.add((DirectoryObjectSynch) handlerClass.newInstance());
                }
            } catch (final ClassNotFoundException e) {
                traceLogger.exception(Level.DEBUG_MIN, this, "getHandlers", e, "ClassNotFound:"
                        + handlerClassName);
                throw new DataSynchronizationException("Class not found", null, e);
            } catch (final InstantiationException e) {
                traceLogger.exception(Level.DEBUG_MIN, this, "getHandlers", e);
                throw new DataSynchronizationException("Failed to instantiate class instance",
                        null, e);
            } catch (final IllegalAccessException e) {
                traceLogger.exception(Level.DEBUG_MIN, this, "getHandlers", e);
                throw new DataSynchronizationException(
                        "Not allowed to instantiate class instance", null, e);
            }
            return handlers;
        }
    }

    /**
     * Reads the attribute named "objectclass"; if it is absent the null goes to the next overload,
     * which returns an empty collection.
     */
    public Collection<DirectoryObjectSynch> getHandlers(final Attributes attrs)
            throws DataSynchronizationException {
        final Attribute objectClassAttr = attrs.get("objectclass");
        return getHandlers(objectClassAttr);
    }

    @SuppressWarnings({ "unchecked" })
    public Collection<DirectoryObjectSynch> getHandlers(final Attribute objectClass)
            throws DataSynchronizationException {
        try {
            final Collection<DirectoryObjectSynch> handlers = new Vector<DirectoryObjectSynch>();
            if (objectClass == null) {
                return handlers;
            }
            final NamingEnumeration<?> objectClassNames = objectClass.getAll();

            // Every value of the objectclass attribute is looked up in turn, so an entry with
            // several registered classes gets handlers from all of them in value order, and a
            // handler class listed under two of its object classes is built twice.
            while (objectClassNames.hasMore()) {
                final String className = (String) objectClassNames.next();

                final String handlerClassNames = (String) dataSynchHandlers.get(className);

                /*
                 * If we have an available handler class to instantiate,
                 * process the entry
                 */
                if (handlerClassNames != null) {
                    final StringTokenizer st = new StringTokenizer(handlerClassNames, ",");
                    String handlerClassName = "";

                    try {
                        while (st.hasMoreTokens()) {
                            handlerClassName = st.nextToken();
                            final Class<?> handlerClass = Class.forName(handlerClassName);
                            handlers.add((DirectoryObjectSynch) handlerClass.newInstance());
                        }
                    } catch (final ClassNotFoundException e) {
                        traceLogger.exception(Level.DEBUG_MIN, this, "getHandlers", e,
                                "ClassNotFound:" + handlerClassName);
                        throw new DataSynchronizationException("Class not found", null, e);
                    } catch (final InstantiationException e) {
                        traceLogger.exception(Level.DEBUG_MIN, this, "getHandlers", e);
                        throw new DataSynchronizationException(
                                "Failed to instantiate class instance", null, e);
                    } catch (final IllegalAccessException e) {
                        traceLogger.exception(Level.DEBUG_MIN, this, "getHandlers", e);
                        throw new DataSynchronizationException(
                                "Not allowed to instantiate class instance", null, e);
                    }
                }
            }
            return handlers;
        } catch (final NamingException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "getHandlers", e);
            throw new DataSynchronizationException("Class not found", null, e);
        }
    }

    /**
     * Does the same work as the Attribute overload, but reads the values from an AttributeValue
     * collection, so there is no NamingException path.
     */
    public Collection<DirectoryObjectSynch> getHandlers(final AttributeValue objectClass)
            throws DataSynchronizationException {
        final Collection<DirectoryObjectSynch> handlers = new Vector<DirectoryObjectSynch>();
        if (objectClass == null) {
            return handlers;
        }
        final Collection<String> objectClassNames = objectClass.getValues();
        final Iterator<String> it = objectClassNames.iterator();
        while (it.hasNext()) {
            final String className = it.next();
            final String handlerClassNames = (String) dataSynchHandlers.get(className);

            /*
             * If we have an available handler class to instantiate,
             * process the entry
             */
            if (handlerClassNames != null) {
                final StringTokenizer st = new StringTokenizer(handlerClassNames, ",");
                String handlerClassName = "";

                try {
                    while (st.hasMoreTokens()) {
                        handlerClassName = st.nextToken();
                        final Class handlerClass = Class.forName(handlerClassName);
                        handlers.add((DirectoryObjectSynch) handlerClass.newInstance());
                    }
                } catch (final ClassNotFoundException e) {
                    traceLogger.exception(Level.DEBUG_MIN, this, "getHandlers", e, "ClassNotFound:"
                            + handlerClassName);
                    throw new DataSynchronizationException("Class not found", null, e);
                } catch (final InstantiationException e) {
                    traceLogger.exception(Level.DEBUG_MIN, this, "getHandlers", e);
                    throw new DataSynchronizationException("Failed to instantiate class instance",
                            null, e);
                } catch (final IllegalAccessException e) {
                    traceLogger.exception(Level.DEBUG_MIN, this, "getHandlers", e);
                    throw new DataSynchronizationException(
                            "Not allowed to instantiate class instance", null, e);
                }
            }
        }
        return handlers;
    }

    /**
     * Returns the name of the class registered for datasynch
     *
     * @param attrs
     * @throws DataSynchronizationException
     */
    public static String getClassNameRegisteredForSynch(final Attributes attrs)
            throws DataSynchronizationException {
        // Static, like the overloads it calls, because it reads only the shared properties.
        final Attribute objectClassAttr = attrs.get("objectclass");
        return getClassNameRegisteredForSynch(objectClassAttr);
    }

    /**
     * Returns the name of the class registered for the datasynch, given this an
     * attribute containing a collection of the objectclass attribute
     *
     * @param objectClass
     * @throws DataSynchronizationException
     */
    @SuppressWarnings({ "unchecked" })
    public static String getClassNameRegisteredForSynch(final Attribute objectClass)
            throws DataSynchronizationException {
        // Stays null when the attribute is null or none of its values is a key.
        String className = null;
        if (objectClass == null) {
            return className;
        }

        try {
            final NamingEnumeration objectClassNames = objectClass.getAll();

            while (objectClassNames.hasMore()) {
                final String tmpClassName = (String) objectClassNames.next();

                // Only the presence of the key counts, so a class registered with an empty value
                // still gets its name returned; the first registered value in enumeration order
                // wins.
                if (dataSynchHandlers.containsKey(tmpClassName)) {
                    className = tmpClassName;
                    break;
                }
            }

        } catch (final NamingException e) {
            traceLogger.exception(Level.DEBUG_MIN, null, "getClassNameRegisteredForSynch", e);
            throw new DataSynchronizationException(
                    "Problem resolving className from directory attributes.");
        }

        return className;
    }

    /**
     * Returns the name of the class registered for the datasynch, given this an
     * attribute containing a collection of the objectclass attribute
     *
     * @param objectClass
     * @throws DataSynchronizationException
     */
    public static String getClassNameRegisteredForSynch(final AttributeValue objectClass)
            throws DataSynchronizationException {
        // Unlike the Attribute overload, this loop does not stop at the first match, so the last
        // registered value wins, and it keeps scanning to detect an ersystemuser value.
        String className = null;
        boolean isItimAccount = false;
        if (objectClass == null) {
            return className;
        }

        final Iterator<String> it = objectClass.getValues().iterator();
        while (it.hasNext()) {
            final String tmpClassName = it.next();

            if (dataSynchHandlers.containsKey(tmpClassName)) {
                className = tmpClassName;
            }
            // Compared without regard to case, whereas the registration test above is
            // case-sensitive.
            if (tmpClassName.equalsIgnoreCase("ersystemuser")) {
                isItimAccount = true;
            }

        }

        // For example, values [top, erAccountItem, erSystemUser] where only erAccountItem is
        // registered leave className as erAccountItem with isItimAccount true, so the method
        // returns "erSystemUser" instead.
        if ("erAccountItem".equalsIgnoreCase(className) && isItimAccount) {
            return "erSystemUser";
        }

        return className;
    }

    /**
     * returns search providers registered for the given object profile
     * 
     * @param objProfile
     * @throws DataSynchronizationException
     */
    @SuppressWarnings("unchecked")
    public Collection<DirectoryObjectSearchProvider> getSearchProviders(
            final ObjectProfile objProfile) throws DataSynchronizationException {
        // Returns an empty collection when no "search." entry exists; an empty value also gives an
        // empty collection, because the tokenizer finds no pieces.
        final Collection<DirectoryObjectSearchProvider> handlers = new Vector<DirectoryObjectSearchProvider>();

        @SuppressWarnings("rawtypes")
        final String handlerClassNames = (String) dataSynchHandlers.get(SEARCH_PROVIDER_PROP_PREFIX
                + LDAPSchemaHelper.getEnroleClassByCategory(objProfile.getCategory()));

        // A missing entry gives an empty collection.
        if (handlerClassNames == null) {
            return handlers;
        }
        final StringTokenizer st = new StringTokenizer(handlerClassNames, ",");
        String handlerClassName = "";

        try {
            while (st.hasMoreTokens()) {
                handlerClassName = st.nextToken();
                final Class handlerClass = Class.forName(handlerClassName);
                // The same rules as for handlers apply: a no-argument constructor is needed, and a
                // class that is not a DirectoryObjectSearchProvider causes an uncaught
                // ClassCastException.
                handlers.add((DirectoryObjectSearchProvider) handlerClass.newInstance());
            }
        } catch (final ClassNotFoundException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "getSearchProviders", e, "ClassNotFound:"
                    + handlerClassName);
            throw new DataSynchronizationException("Class not found", null, e);
        } catch (final InstantiationException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "getSearchProviders", e);
            throw new DataSynchronizationException("Failed to instantiate class instance", null, e);
        } catch (final IllegalAccessException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "getSearchProviders", e);
            throw new DataSynchronizationException("Not allowed to instantiate class instance",
                    null, e);
        }
        return handlers;
    }
}
