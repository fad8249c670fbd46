package com.ibm.itim.dataservices.model.form;

import java.io.Serializable;

/**
 * What a form template is looked up for: a chain of contexts that ends with the base context (the
 * object class of the form); each context before it narrows the form with a property value (for
 * example one service). An exact match finds only the form of the whole chain.
 */
public abstract class FormSearchContext implements Serializable {
    private FormSearchContext parent;
    private boolean exactMatch;

    protected FormSearchContext(FormSearchContext parent) {
        this.parent = parent;
    }

    public FormSearchContext getParent() {
        return parent;
    }

    public void setParent(FormSearchContext parent) {
        this.parent = parent;
    }

    public boolean hasParent() {
        return parent != null;
    }

    public boolean isExactMatch() {
        return exactMatch;
    }

    public void setExactMatch(boolean exactMatch) {
        this.exactMatch = exactMatch;
    }

    /** The value this context adds to the form's name. */
    public abstract String getPropertyValue();
}
