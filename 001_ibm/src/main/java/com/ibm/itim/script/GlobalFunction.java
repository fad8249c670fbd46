package com.ibm.itim.script;

/**
 * A function that scripts call by name; declared as a context item, it is called with the script's
 * arguments as Java objects.
 */
public interface GlobalFunction {
    Object call(Object[] parameters) throws ScriptEvaluationException;
}
