package com.ibm.isim.ui.subforms;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionContext;

/**
 * An HttpSession wrapper that keeps subform attributes in its own store, so that
 * legacy session data is shielded from attributes with the same names in other
 * contexts. Reads fall back to the underlying HttpSession when an attribute is
 * not found locally; session-level properties are delegated to it.
 */
class SubformSession implements HttpSession {
    private HttpSession session;
    private String id;
    private String uniqueId; //The unique id used to create the subform session
    private Hashtable<String, Object> attrs = new Hashtable<String, Object>();

    public SubformSession(String id, HttpSession session) {
        this.id = id;
        this.session = session;
        // Registers itself in the real session under its own key, which is how getSubformSession
        // finds it again.
        this.session.setAttribute(id, this);
    }

    public Object getAttribute(String arg0) {
        Object value = attrs.get(arg0);
        // Local values take priority. Hashtable rejects null, so setAttribute with a null value
        // throws instead of removing.
        if (value == null) {
            value = session.getAttribute(arg0);
        }
        return value;
    }

    public Enumeration getAttributeNames() {
        // Lists local attributes only, not those reachable through the fallback.
        return attrs.keys();
    }

    public long getCreationTime() {
        return session.getCreationTime();
    }

    /**
     * Returns the HTTP session id, not the key this wrapper was registered under.
     */
    public String getId() {
        return session.getId();
    }

    public long getLastAccessedTime() {
        return session.getLastAccessedTime();
    }

    public int getMaxInactiveInterval() {
        return session.getMaxInactiveInterval();
    }

    public ServletContext getServletContext() {
        return session.getServletContext();
    }

    public HttpSessionContext getSessionContext() {
        return session.getSessionContext();
    }

    public Object getValue(String arg0) {
        return getAttribute(arg0);
    }

    public String[] getValueNames() {
        ArrayList<String> list = new ArrayList<String>(attrs.keySet());
        return list.toArray(new String[0]);
    }

    public void invalidate() {
        // Invalidates the whole HTTP session, which ends every subform session stored in it, not
        // just this one.
        session.removeAttribute(id);
        attrs.clear();
        // all subsequent calls to this instance of subform session may return nulls
        session.invalidate();
    }

    public boolean isNew() {
        // subform session objects are never new, it is the HTTP Session that is new.
        return false;
    }

    public void putValue(String arg0, Object arg1) {
        setAttribute(arg0, arg1);
    }

    public void removeAttribute(String arg0) {
        // Removes only the local copy; a fallback attribute with the same name stays visible
        // through getAttribute.
        attrs.remove(arg0);
    }

    public void removeValue(String arg0) {
        removeAttribute(arg0);
    }

    public void setAttribute(String arg0, Object arg1) {
        attrs.put(arg0, arg1);
    }

    public void setMaxInactiveInterval(int arg0) {
        session.setMaxInactiveInterval(arg0);
    }

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}
}
