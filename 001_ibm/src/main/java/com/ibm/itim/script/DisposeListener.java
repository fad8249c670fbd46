package com.ibm.itim.script;

/**
 * Told when the evaluator it was added to is disposed of.
 */
public interface DisposeListener {
    void dispose();
}
