package com.ibm.itim.script.wrappers;

/**
 * <p>
 * This is a convenience class for the many factories needed to wrap objects for Javascript processing.
 * Chances are, when the implementor extends this class, that they will only have to define the 
 * wrap method.
 * </p>
 * @see WrapperFactory
 */
public abstract class AbstractWrapperFactory implements WrapperFactory {

	/**
	 * Returns the specified object.
	 * @see WrapperFactory#getObjectToStore
	 */
	public Object getObjectToStore(Object obj) {
		// The object is stored unchanged. Subclasses override this only when the stored form must
		// differ from what was wrapped.
		return obj;
	}
}
