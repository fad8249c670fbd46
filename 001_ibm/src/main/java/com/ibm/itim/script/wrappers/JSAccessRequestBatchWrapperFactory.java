package com.ibm.itim.script.wrappers;

import com.ibm.itim.accesscatalog.workflow.AccessRequestBatch;
import com.ibm.itim.script.wrappers.generic.AccessRequestBatchWrapper;

/**
 * This WrapperFactory handles AccessRequestBatch objects. It instantiates an
 * AccessRequestBatchWrapper object.
 */
public class JSAccessRequestBatchWrapperFactory extends AbstractWrapperFactory {

	/**
 	 * Wraps objects of type AccessRequestBatch
	 * @param obj is the object to be wrapped.
	 * @param lang the name of the JavaScript interpreter to be used.
	 * @param scope is an InterpreterObject on which the object will be made a property.
	 * @return the ObjectWrapper for the object.
	 */
	public ObjectWrapper wrap(Object obj, String lang, Object scope) {
		AccessRequestBatchWrapper wrapper;
		// obj must be an AccessRequestBatch or the cast throws ClassCastException. lang and scope
		// are not used, so every interpreter gets the same wrapper.
		wrapper = new AccessRequestBatchWrapper((AccessRequestBatch)obj);
		return wrapper;
	}

}
