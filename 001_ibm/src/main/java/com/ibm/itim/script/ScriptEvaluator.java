package com.ibm.itim.script;

/**
 * Evaluates scripts for a host component with the context items of the extensions registered for
 * it. Made by ScriptEvaluatorFactory; initialize first, dispose when done.
 */
public interface ScriptEvaluator extends ScriptContextDAO {

    void initialize(String hostComponentName, ScriptInterface scriptInterface) throws ScriptInitializationException;

    Object evaluate(String expression) throws ScriptEvaluationException;

    String getHostComponentName();

    void dispose();
}
