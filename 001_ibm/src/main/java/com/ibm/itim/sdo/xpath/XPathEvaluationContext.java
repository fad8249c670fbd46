package com.ibm.itim.sdo.xpath;

/**
 * Where an evaluation stands: the object reached and the context it was reached from.
 */
public class XPathEvaluationContext {

    private final Object object;

    private final XPathEvaluationContext parent;

    public XPathEvaluationContext(Object object, XPathEvaluationContext parent) {
        this.object = object;
        this.parent = parent;
    }

    public Object getObject() {
        return object;
    }

    public XPathEvaluationContext getParent() {
        return parent;
    }

    /** A context equals a value (or a context) when the object it reached does: predicates compare a location with a literal. */
    public boolean equals(Object o) {
        Object other = o instanceof XPathEvaluationContext ? ((XPathEvaluationContext) o).object : o;
        return object == null ? other == null : object.equals(other);
    }

    public int hashCode() {
        return object == null ? 0 : object.hashCode();
    }
}
