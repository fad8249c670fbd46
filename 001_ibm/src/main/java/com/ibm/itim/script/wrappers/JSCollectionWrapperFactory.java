package com.ibm.itim.script.wrappers;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.script.wrappers.fesi.FESICollectionWrapper;
import com.ibm.itim.script.wrappers.ibmjs.IBMJSCollectionWrapper;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;

/**
 * <p>
 * This WrapperFactory has been instantiated by the WrapperRepository to handle objects implementing the
 * Collection interface.  It instantiates an IBMJSCollectionWrapper or FESICollectionWrapper object,
 * depending on the interpreter.
 * </p>
 *
 * @see WrapperRepository
 * @see WrapperFactory
 * @see IBMJSCollectionWrapper
 * @see FESICollectionWrapper
 */
public class JSCollectionWrapperFactory extends AbstractWrapperFactory {
	// Loggers and Resource Bundles
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(JSCollectionWrapperFactory.class);
	private static final String CLASS_NAME = JSCollectionWrapperFactory.class.getName();

	private final static SystemLog msgLogger = SystemLog.getInstance();

	//  Error Message Keys
	private static final String BAD_TYPE = "com.ibm.itim.script.wrappers.BAD_TYPE";
	private static final String UNSUPPORTED_INTERPRETER = "com.ibm.itim.script.UNSUPPORTED_INTERPRETER";


	/**
	 * <p>
	 * Wraps any object that implements Collection
	 * </p>
	 * @param obj is the object to be wrapped.  It must implement Collection.
	 * @param lang the id of the JavaScript interpreter used by this
	 * wrapper.
	 * @param scope is an InterpreterObject to act as the scope (parent object) for any
	 * JH_ property added by this wrapper.
	 * @return the wrapper for the object.
	 */
	public ObjectWrapper wrap(Object obj, String lang, Object scope) {
		Collection col;
		ObjectWrapper wrapper = null;

		// Any Collection implementation is accepted. Other types are logged as a warning and
		// answered with null. obj must be non-null, because its class name is logged.
		if (obj instanceof Collection) {
			col = (Collection)obj;
		} else {
			// create a message
			Object[] params = new Object[]{CLASS_NAME, obj.getClass().getName()};
			msgLogger.logWarning(this, "wrap", BAD_TYPE, params);
			traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "wrap", "obj is not a Collection.");
			return null;
		}

		// note that you must use ecmascript when requesting fesi.
		if (lang.equals("javascript")) {
			// This is reached only when lang is exactly "javascript". lang must be non-null, and
			// the match is case-sensitive.
			wrapper =  new IBMJSCollectionWrapper(col, lang, scope);
		} else if(lang.equals("ecmascript")) {
			// Only the exact name "ecmascript" gives FESICollectionWrapper.
			wrapper =  new FESICollectionWrapper(col, lang, scope);
		} else {
			// create a message
			msgLogger.logError(this, "wrap", UNSUPPORTED_INTERPRETER, new Object[]{lang});
			traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "wrap", "unknown language: " + lang);
			// Any other interpreter name, after the error is logged, yields null instead of an
			// exception.
			return null;
		}

		return wrapper;
	}

}
