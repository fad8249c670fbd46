/*
 * Implements the script evaluator interface only so it can be built from an execution context.
 * Every evaluate, setContextItem and createScriptObject call throws UnsupportedOperationException
 * with one shared message. The constructor stores nothing, and no state is kept between calls.
 */
package com.ibm.itim.workflow.xttl;

import com.ibm.itim.script.ScriptEvaluatorException;
import com.ibm.itim.script.ScriptEvaluatorInterface;
import com.ibm.itim.workflow.engine.ExecutionContext;

import java.util.Map;

/**
 * Workflow script evaluator; every operation is unsupported.
 */
public class WorkflowScriptEvaluator implements ScriptEvaluatorInterface {

	/**
	 * The single message used by all six unsupported operations, so callers see the same text
	 * whichever method they hit.
	 */
	private static final String UNSUPPORTED = "This method is deprecated and not supported.";

	/**
	 * Constructor requires an execution context instance. 
	 */
    public WorkflowScriptEvaluator(ExecutionContext executionContext) {

    }

	/**
     * @throws UnsupportedOperationException always.
     */
    public Object evaluate(String scr, Object[] data, boolean evalAsFunction) throws ScriptEvaluatorException {
    	// ScriptEvaluatorException is declared but not thrown here; the unchecked
    	// UnsupportedOperationException gets past callers that catch only the declared type.
    	throw new UnsupportedOperationException(UNSUPPORTED);
    }

    /**
     * @throws UnsupportedOperationException always.
     */
    public Object evaluate(String scr, Map attributes, boolean evalAsFunction) throws ScriptEvaluatorException {
    	throw new UnsupportedOperationException(UNSUPPORTED);
    }

    /**
     * @throws UnsupportedOperationException always.
     */
    public Object evaluate(String scr, boolean evalAsFunction) throws ScriptEvaluatorException {
    	throw new UnsupportedOperationException(UNSUPPORTED);
    }

	/**
     * @throws UnsupportedOperationException always.
     */
	public void setContextItem(String name, Object item) throws ScriptEvaluatorException {
		throw new UnsupportedOperationException(UNSUPPORTED);
	}

	/**
     * @throws UnsupportedOperationException always.
     */
	public void createScriptObject(String name, Object item) throws ScriptEvaluatorException {
		throw new UnsupportedOperationException(UNSUPPORTED);
	}

	/**
     * @throws UnsupportedOperationException always.
     */
	public void createScriptObject(String name, Map properties) throws ScriptEvaluatorException {
		throw new UnsupportedOperationException(UNSUPPORTED);
	}

}
