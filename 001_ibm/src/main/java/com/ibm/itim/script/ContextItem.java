package com.ibm.itim.script;

/**
 * A named object of a script extension, declared to scripts under its name before each evaluation.
 * A constructor item holds a class: scripts get a new instance of it.
 */
public class ContextItem {

    private final String name;

    private Object contextObject;

    protected ContextItem(String name, Object contextObject) {
        this.name = name;
        this.contextObject = contextObject;
    }

    /**
     * An item whose object is set later, with setContextObject.
     */
    public static ContextItem createItem(String name) {
        return new ContextItem(name, null);
    }

    public static ContextItem createItem(String name, Object contextObject) {
        return new ContextItem(name, contextObject);
    }

    public static ContextItem createConstructor(String name, Class type) {
        return new ContextItem(name, type);
    }

    public String getName() {
        return name;
    }

    public Object getContextObject() {
        return contextObject;
    }

    public void setContextObject(Object contextObject) {
        this.contextObject = contextObject;
    }

    /**
     * Whether scripts get the object wrapped by the wrapper factory of its type.
     */
    public boolean isWrapped() {
        return true;
    }
}
