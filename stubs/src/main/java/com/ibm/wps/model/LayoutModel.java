// Stand-in for the portal's page layout model (com.ibm.wps.model): pages (compositions) hold
// containers, a container holds components (portlet windows) in order, and each component shows
// a portlet entity. Kept in memory; the host builds the pages.
package com.ibm.wps.model;

import com.ibm.wps.util.ObjectID;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LayoutModel {
    private static final LayoutModel INSTANCE = new LayoutModel();
    /** composition -> (container -> list of components) */
    private final Map pages = new HashMap();
    private final Map portlets = new HashMap();
    private int next;

    public static LayoutModel getInstance() {
        return INSTANCE;
    }

    /** The page's containers, in order (the first is the page's own layered container). */
    public synchronized Map getPage(ObjectID composition) {
        Map page = (Map) pages.get(composition);
        if (page == null) pages.put(composition, page = new LinkedHashMap());
        return page;
    }

    /** The components of a container, in order; the list may be changed. */
    public synchronized List getComponents(ObjectID composition, ObjectID container) {
        Map page = getPage(composition);
        List l = (List) page.get(container);
        if (l == null) page.put(container, l = new ArrayList());
        return l;
    }

    /** The page whose containers include this one, or null. */
    public synchronized ObjectID getCompositionOf(ObjectID container) {
        for (Object e : pages.entrySet()) {
            Map.Entry en = (Map.Entry) e;
            if (((Map) en.getValue()).containsKey(container)) return (ObjectID) en.getKey();
        }
        return null;
    }

    public synchronized ObjectID createComponent(ObjectID portlet) {
        ObjectID id = ObjectID.read("component_" + (++next));
        portlets.put(id, portlet);
        return id;
    }

    public synchronized void setPortlet(ObjectID component, ObjectID portlet) {
        portlets.put(component, portlet);
    }

    public synchronized ObjectID getPortlet(ObjectID component) {
        return (ObjectID) portlets.get(component);
    }
}
