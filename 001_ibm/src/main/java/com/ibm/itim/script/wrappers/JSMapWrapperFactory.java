package com.ibm.itim.script.wrappers;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.script.wrappers.fesi.FESIMapWrapper;
import com.ibm.itim.script.wrappers.ibmjs.IBMJSMapWrapper;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Map;

/**
 * <p>
 * This WrapperFactory has been instantiated by the WrapperRepository to handle objects implementing the
 * Map interface.  It instantiates an IBMJSMapWrapper or FESIMapWrapper object, depending on the
 * interpreter.
 * </p>
 *
 * @see WrapperRepository
 * @see WrapperFactory
 * @see IBMJSMapWrapper
 * @see FESIMapWrapper
 */
public class JSMapWrapperFactory extends AbstractWrapperFactory {
	// Loggers and Resource Bundles
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(JSMapWrapperFactory.class);
	private static final String CLASS_NAME = JSMapWrapperFactory.class.getName();

	private final static SystemLog msgLogger = SystemLog.getInstance();

	//  Error Message Keys
	private static final String BAD_TYPE = "com.ibm.itim.script.wrappers.BAD_TYPE";
	private static final String UNSUPPORTED_INTERPRETER = "com.ibm.itim.script.UNSUPPORTED_INTERPRETER";
	
	/**
	 * <p>
	 * Wraps any object that implements Map
	 * </p>
	 * @param obj is the object to be wrapped.  It must implement Map.
	 * @param lang the id of the JavaScript interpreter used by this
	 * wrapper.
	 * @param scope is an InterpreterObject to act as the scope (parent object) for any
	 * JH_ property added by this wrapper.
	 * @return the wrapper for the object.
	 */
	public ObjectWrapper wrap(Object obj, String lang, Object scope) {
		Map map;
		ObjectWrapper wrapper = null;

		// Any Map implementation is accepted. Other types are logged as a warning and answered
		// with null. obj must be non-null, because its class name is logged.
		if (obj instanceof Map) {
			map = (Map)obj;
		} else {
			// create a message.
			Object[] params = new Object[]{CLASS_NAME, obj.getClass().getName()};
			msgLogger.logWarning(this, "wrap", BAD_TYPE, params);
			traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "wrap", "obj is not a Map.");
			return null;
		}

		// lang must be non-null and must match exactly, case included. "javascript" selects
		// IBMJSMapWrapper and "ecmascript" selects FESIMapWrapper.
		if (lang.equals("javascript")) {
			wrapper =  new IBMJSMapWrapper(map, lang, scope);
		} else if(lang.equals("ecmascript")) {
			wrapper =  new FESIMapWrapper(map, lang, scope);
		} else {
			// create a message
			msgLogger.logError(this, "wrap", UNSUPPORTED_INTERPRETER, new Object[]{lang});
			traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "wrap", "unknown language: " + lang);
			// Any other interpreter name is logged as an error and yields null.
			return null;
		}

		return wrapper;
	}

}
