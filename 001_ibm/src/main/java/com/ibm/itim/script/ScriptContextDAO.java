package com.ibm.itim.script;

/**
 * What extensions and their beans see of the evaluator they run in.
 */
public interface ScriptContextDAO {

    /**
     * Wraps an object for the scripts of this evaluator, as the declared items are wrapped.
     *
     * @return the object scripts get
     */
    Object addContextItem(Object contextItem) throws ScriptEvaluationException;

    /**
     * The Java object of the context item of that name, or null.
     */
    Object lookupItem(String name);

    void addDisposeListener(DisposeListener listener);
}
