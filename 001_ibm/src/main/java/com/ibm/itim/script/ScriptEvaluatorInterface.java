package com.ibm.itim.script;

/**
 * The earlier evaluator of template scripts, kept for the classes that still implement it.
 */
public interface ScriptEvaluatorInterface {
}
