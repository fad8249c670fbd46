/*
 * Exposes an ExecutionContext through the ScriptEvaluator interface. evaluate(String) hands the
 * expression to the context's evaluateScript, and getHostComponentName reads the host component
 * name from the context. Every other interface method throws UnsupportedOperationException, with a
 * message built from the method's name followed by UNSUPPORTED_OP.
 */
package com.ibm.itim.workflow.engine;

import com.ibm.itim.script.DisposeListener;
import com.ibm.itim.script.ScriptCompilationException;
import com.ibm.itim.script.ScriptEvaluator;
import com.ibm.itim.script.ScriptInitializationException;
import com.ibm.itim.script.ScriptInterface;

/**
 * This class provides an adapter for the ExecutionContext that
 * uses it to provide a ScriptEvaluator interface. Only a few 
 * of the ScriptEvaluator methods are implemented; the others
 * throw UnsupportedOperationException.
 *
 */
public class ExecutionContextScriptEvaluatorAdapter implements ScriptEvaluator {

	private static final String CONTEXT_NULL = "ExecutionContext is not allowed to be null.";
	/**
	 * Starts with a space so that the method name can be prepended directly, as in "dispose()"
	 * plus this text.
	 */
	private static final String UNSUPPORTED_OP = " opperation is not supported by ExecutionContextScriptEvaluatorAdapter.";
	
	/**
	 * Assigned only in the constructor, which rejects null, so the two delegating methods can use
	 * it without a null check.
	 */
	private ExecutionContext executionContext;
	
	/**
	 * A null context fails at construction with IllegalArgumentException, rather than later with a
	 * NullPointerException inside evaluate or getHostComponentName.
	 */
	public ExecutionContextScriptEvaluatorAdapter(ExecutionContext context){
		if(context != null){
			this.executionContext = context;
		} else {
			throw new IllegalArgumentException(CONTEXT_NULL);
		}
	}

	/* Unsupported Methods */
	
	public void dispose() {
		throw new UnsupportedOperationException("dispose()" + UNSUPPORTED_OP);
	}

	public void initialize(String script, ScriptInterface parentEvaluator)
			throws ScriptInitializationException {
		throw new UnsupportedOperationException("initialize()" + UNSUPPORTED_OP);
	}

	public boolean isLanguageSupported(String language) {
		throw new UnsupportedOperationException("isLanguageSupported()" + UNSUPPORTED_OP);
	}

	/**
	 * The two-argument form is not supported even though evaluate(String) works; callers that name
	 * a language get an exception rather than having the language ignored.
	 */
	public Object evaluate(String expression, String language)
			throws com.ibm.itim.script.ScriptEvaluationException {
		throw new UnsupportedOperationException("evaluate(String, String)" + UNSUPPORTED_OP);
	}

	public Object compileExpression(String expression)
			throws ScriptCompilationException {
		throw new UnsupportedOperationException("compileExpression()" + UNSUPPORTED_OP);
	}

	public void execute(Object script)
			throws com.ibm.itim.script.ScriptEvaluationException {
		throw new UnsupportedOperationException("execute()" + UNSUPPORTED_OP);
	}

	public Object compileScript(Object script) throws ScriptCompilationException {
		throw new UnsupportedOperationException("compileScript()" + UNSUPPORTED_OP);
	}

	public Object addContextItem(Object contextItem) throws com.ibm.itim.script.ScriptEvaluationException {
		throw new UnsupportedOperationException("addContextItem()" + UNSUPPORTED_OP);
	}

	public Object updateContextItem(String name, Object contextItem)
			throws com.ibm.itim.script.ScriptEvaluationException {
		throw new UnsupportedOperationException("updateContextItem()" + UNSUPPORTED_OP);
	}

	public Object lookupItem(String name) {
		throw new UnsupportedOperationException("lookupItem()" + UNSUPPORTED_OP);
	}

	public void addDisposeListener(DisposeListener listener) {
		throw new UnsupportedOperationException("addDisposeListener()" + UNSUPPORTED_OP);
	}
	
	
	/* Supported Methods */
	public Object evaluate(String expression)
			throws com.ibm.itim.script.ScriptEvaluationException {
		
		// The expression is passed on unchanged, and any ScriptEvaluationException from the
		// context reaches the caller unchanged.
		return this.executionContext.evaluateScript(expression);
	}
	
	public String getHostComponentName() {
		// Answered by the wrapped context, not stored here, so it reflects the context's current
		// value on each call.
		return this.executionContext.getHostComponentName();
	}

}
