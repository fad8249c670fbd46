package com.ibm.itim.script.wrappers;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.script.wrappers.fesi.FESIAttributeValueWrapper;
import com.ibm.itim.script.wrappers.ibmjs.IBMJSAttributeValueWrapper;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

/**
 * This WrapperFactory has been instantiated by the WrapperRepository to handle objects of type
 * AttributeValue.
 * 
 * It instantiates an IBMJSAttributeValueWrapper or FESIAttributeValueWrapper object, depending
 * on the interpreter.
 *
 * @see WrapperRepository
 * @see WrapperFactory
 */
public class JSAttributeValueWrapperFactory extends AbstractWrapperFactory {	
	// Loggers and Resource Bundles
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(JSAttributeValueWrapperFactory.class);
	private static final String CLASS_NAME = JSAttributeValueWrapperFactory.class.getName();

	private final static SystemLog msgLogger = SystemLog.getInstance();
	
	//  Error Message Keys
	private static final String BAD_TYPE = "com.ibm.itim.script.wrappers.BAD_TYPE";
	private static final String UNSUPPORTED_INTERPRETER = "com.ibm.itim.script.UNSUPPORTED_INTERPRETER";

	/**
 	 * Wraps objects of type AttributeValue
	 * @param obj is the object to be wrapped.
	 * @param lang the name of the JavaScript interpreter to be used.
	 * @param scope is an InterpreterObject on which the object will be made a property.
	 * @return the ObjectWrapper for the object.
	 */
	public ObjectWrapper wrap(Object obj, String lang, Object scope) {
		AttributeValue value  = null;
		ObjectWrapper wrapper = null;

		// A wrong type is logged as a warning and answered with null rather than an exception. obj
		// must be non-null, because its class name goes into the warning.
		if (obj instanceof AttributeValue) {
			value  = (AttributeValue) obj;
		} else {
			Object[] params = new Object[]{CLASS_NAME, obj.getClass().getName()};
			msgLogger.logWarning(this, "wrap", BAD_TYPE, params);
			traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "wrap", "obj is not an AttributeValue.");
			return null;
		}

		// lang must be non-null and must match exactly, case included. "javascript" selects
		// IBMJSAttributeValueWrapper and "ecmascript" selects FESIAttributeValueWrapper.
		if (lang.equals("javascript")) {
			wrapper =  new IBMJSAttributeValueWrapper(value, lang, scope);
		} else if(lang.equals("ecmascript")) {
			wrapper =  new FESIAttributeValueWrapper(value, lang, scope);
		} else {
			// Any other interpreter name is logged as an error and yields null.
			msgLogger.logError(this, "wrap", UNSUPPORTED_INTERPRETER, new Object[]{lang});
			traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "wrap", "unknown language: " + lang);
			return null;
		}

		return wrapper;
	}

}
