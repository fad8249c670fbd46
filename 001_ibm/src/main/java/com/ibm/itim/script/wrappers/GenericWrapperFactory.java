package com.ibm.itim.script.wrappers;

/**
 * <p>
 * This class is installed to wrap objects that we do not have a specific wrapper factory
 * installed for.  These objects may still be used in support of specific wrapper classes, but
 * in the end, we do not have any custom processing rules for this object type, and so a generic
 * wrapper is used.  Note that the SimpleObjectWrapper will expose no JSH_ Methods.
 * </p>
 */
public class GenericWrapperFactory extends AbstractWrapperFactory {

	/**
	 * This class simply needs to respond to all ObjectWrapper functions, so we extend the base class.
	 */
	private static class SimpleObjectWrapper extends ObjectWrapperImpl {
		public SimpleObjectWrapper(Object obj) {
			// This only holds the reference. Nothing is registered with ObjectWrapperManager here.
			super(obj);
		}
	}


	/*
	 * @see WrapperFactory#wrap
	 */
	public ObjectWrapper wrap(Object obj, String lang, Object param) {
		// No type check or cast is made, so any object is accepted, null included. lang and param
		// are ignored.
		return new SimpleObjectWrapper(obj);
	}
}
