package com.ibm.itim.script.wrappers;

/**
 * <p>
 * This abstract class is the base class for any object wrapper that needs to manage its
 * wrapping behavior via content in foreign script interpreters.  It maintains the store
 * of the object it wraps and implements the dispose method defined in the interface.
 * It also provides a method to register itself with the ObjectWrapperManager.
 * </p>
 * @see ObjectWrapper
 * @see ObjectWrapperManager
 */
public abstract class ObjectWrapperImpl implements ObjectWrapper {
	/**
	 * The actual object we are wrapping
	 */
	protected Object javaObject = null;

	/**
	 * the key used by the ObjectWrapperManager to index this object
	 */
	private String key = null;

	/**
	 * Default Constructor.
	 */
	public ObjectWrapperImpl() {
		javaObject = null;
		key = null;
	}

	/**
	 * If you have an object to be wrapped, construct a reference to it using this
	 * as a starting point for your object wrapper.
	 */
	public ObjectWrapperImpl(Object javaObject) {
		// The key stays null until setKey is called, so dispose removes nothing before then.
		this.javaObject = javaObject;
	}

	/**
	 * <p>
	 * Simply, remove yourself from the ObjectWrapperManager.  Note that
	 * this method should NOT attempt to cause a GC on the wrapped java object.
	 * </p>
	 */
	public void dispose() {
		// With a null key nothing is removed. The wrapped object itself is never released here.
		if (key != null) {
			ObjectWrapperManager.getInstance().remove(key);
		}
	}

	/**
	 * Accessor method for the key.
	 */
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * returns the class name and a stringified version of the underlying object.
	 */
	public String toString() {
		return getClass().getName() + " contained object is:\n" + javaObject.toString();
	}

	/**
	 * Registers this wrapper and its wrapped object with the ObjectWrapperManager.
	 */
	protected void storeItem() {
		// The wrapped object and this wrapper are handed to the manager together. This method sets
		// no key itself.
		ObjectWrapperManager.getInstance().storeItem(javaObject, this);
	}
}
