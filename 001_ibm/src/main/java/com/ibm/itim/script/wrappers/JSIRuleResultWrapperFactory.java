package com.ibm.itim.script.wrappers;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.policy.sod.IRuleResult;
import com.ibm.itim.script.wrappers.generic.IRuleResultWrapper;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

/**
 * <p>
 * This WrapperFactory has been instantiated by the WrapperRepository to handle IRuleResult objects. It instantiates a IRuleResultWrapper object.
 * </p>
 *<p>
 * <ul>
 * The following Methods are available:<br>
 * rr.addOwner(in Person)<br/>
 * rr.getOwners()<br/>
 * rr.getViolationName()<br/>
 * rr.getDescriptions()<br/>
 * rr.setInputAttributes({Map})<br/>
 * rr.getInputAttributes()<br/>
 * <br/>
 *  Note: <br />
 * In order to access the rule policy and rule violation, these "JH_" should be appended to the method names.<br/>
 * rr.getJH_RulePolicy()<br/>
 * <br/>
 * rr.getJH_RuleViolation()<br/>
 * <br/>
 *</ul>
 *</p>
 * @see WrapperRepository
 * @see WrapperFactory
 */
public class JSIRuleResultWrapperFactory implements WrapperFactory {

    private static final PDLogger traceLogger = JLogUtil
            .getTraceLogger(JSIRuleResultWrapperFactory.class);

    private static final String CLASS_NAME = JSIRuleResultWrapperFactory.class
            .getName();

    /*
     * @see WrapperFactory#wrap
     */
    public ObjectWrapper wrap(Object obj, String lang, Object param) {
        
        // Only IRuleResult instances are wrapped, and lang and param are ignored. Anything else,
        // null included, is traced and answered with null instead of an exception.
        if (obj instanceof IRuleResult) {
            return new IRuleResultWrapper((IRuleResult) obj);
        }
        // The null check keeps the trace message itself from failing when obj is null.
        traceLogger
                .text(Level.DEBUG_MIN,
                        CLASS_NAME,
                        "wrap",
                        "IRuleResultWrapperWrapperFactory called to wrap an object that is not a IRuleResult, but a "
                                + (obj == null ? "null" : obj.getClass().getName()) + ".");
        return null;
    }

    /**
     * Returns the specified object.
     * @see WrapperFactory#getObjectToStore
     */
    public Object getObjectToStore(Object obj) {
        // The object is stored as given, with no unwrapping.
        return obj;
        
    }
}
