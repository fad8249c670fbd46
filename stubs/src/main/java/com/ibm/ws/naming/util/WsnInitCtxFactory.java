// Stand-in for the application server's naming service (com.ibm.ws.naming.util.WsnInitCtxFactory): an
// in-process JNDI name space shared by every InitialContext made with this factory
// (java.naming.factory.initial); the host binds the data sources and services into it.
package com.ibm.ws.naming.util;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

public class WsnInitCtxFactory implements InitialContextFactory {
    /**
     * One static map backs every context this factory makes, so a binding is seen through all of
     * them, and the environment, such as a provider URL, never changes what is found, unlike the
     * server's factory, which connects to the name server it names.
     */
    private static final Map NAMES = new HashMap();

    public Context getInitialContext(Hashtable environment) {
        return new NameSpace(environment);
    }

    static class NameSpace implements Context {
        private final Hashtable env;

        NameSpace(Hashtable env) {
            this.env = env == null ? new Hashtable() : (Hashtable) env.clone();
        }

        /**
         * Here java:comp/env/x and x are one binding, whereas in the server java:comp/env is each
         * component's own name space of references.
         */
        private static String key(String name) {
            return name.startsWith("java:comp/env/") ? name.substring(14) : name;
        }

        public Object lookup(String name) throws NamingException {
            synchronized (NAMES) {
                if (!NAMES.containsKey(key(name))) throw new NameNotFoundException(name);
                return NAMES.get(key(name));
            }
        }

        public void bind(String name, Object obj) throws NamingException {
            synchronized (NAMES) {
                if (NAMES.containsKey(key(name))) throw new NameAlreadyBoundException(name);
                NAMES.put(key(name), obj);
            }
        }

        public void rebind(String name, Object obj) {
            synchronized (NAMES) {
                NAMES.put(key(name), obj);
            }
        }

        public void unbind(String name) {
            synchronized (NAMES) {
                NAMES.remove(key(name));
            }
        }

        public Object lookup(Name name) throws NamingException {
            return lookup(name.toString());
        }

        public void bind(Name name, Object obj) throws NamingException {
            bind(name.toString(), obj);
        }

        public void rebind(Name name, Object obj) {
            rebind(name.toString(), obj);
        }

        public void unbind(Name name) {
            unbind(name.toString());
        }

        public void rename(Name oldName, Name newName) throws NamingException {
            rename(oldName.toString(), newName.toString());
        }

        public void rename(String oldName, String newName) throws NamingException {
            Object o = lookup(oldName);
            bind(newName, o);
            unbind(oldName);
        }

        /**
         * The name space is flat in this stub: listing and subcontext operations throw, where the
         * server's name space supports them.
         */
        public NamingEnumeration<NameClassPair> list(Name name) throws NamingException {
            throw new OperationNotSupportedException("list");
        }

        public NamingEnumeration<NameClassPair> list(String name) throws NamingException {
            throw new OperationNotSupportedException("list");
        }

        public NamingEnumeration<Binding> listBindings(Name name) throws NamingException {
            throw new OperationNotSupportedException("listBindings");
        }

        public NamingEnumeration<Binding> listBindings(String name) throws NamingException {
            throw new OperationNotSupportedException("listBindings");
        }

        public void destroySubcontext(Name name) throws NamingException {
            throw new OperationNotSupportedException("destroySubcontext");
        }

        public void destroySubcontext(String name) throws NamingException {
            throw new OperationNotSupportedException("destroySubcontext");
        }

        public Context createSubcontext(Name name) throws NamingException {
            throw new OperationNotSupportedException("createSubcontext");
        }

        public Context createSubcontext(String name) throws NamingException {
            throw new OperationNotSupportedException("createSubcontext");
        }

        public Object lookupLink(Name name) throws NamingException {
            return lookup(name);
        }

        public Object lookupLink(String name) throws NamingException {
            return lookup(name);
        }

        public NameParser getNameParser(Name name) {
            return getNameParser("");
        }

        public NameParser getNameParser(String name) {
            return new NameParser() {
                public Name parse(String n) throws NamingException {
                    return new CompositeName(n);
                }
            };
        }

        public Name composeName(Name name, Name prefix) throws NamingException {
            return ((Name) prefix.clone()).addAll(name);
        }

        public String composeName(String name, String prefix) {
            return prefix.length() == 0 ? name : prefix + "/" + name;
        }

        public Object addToEnvironment(String propName, Object propVal) {
            return env.put(propName, propVal);
        }

        public Object removeFromEnvironment(String propName) {
            return env.remove(propName);
        }

        public Hashtable<?, ?> getEnvironment() {
            return (Hashtable) env.clone();
        }

        public void close() {
        }

        public String getNameInNamespace() {
            return "";
        }
    }
}
