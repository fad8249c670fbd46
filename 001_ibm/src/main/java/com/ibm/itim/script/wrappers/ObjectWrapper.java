package com.ibm.itim.script.wrappers;

import com.ibm.itim.script.DisposeListener;

/**
 * <p>
 * This interface defines the methods any Javascript wrapper class must have.  It also extends
 * the interface for DisposeListener, so that wrappers will be notified of a dispose command.
 * As a general rule, if you create a new wrapper that must be notified of a dispose() command,
 * that wrapper should extend ObjectWrapperImpl (or implement ObjectWrapper, if you must).
 * Note that dispose should basically delete any reference handles any wrapper objects have,
 * so that Java GC can do its magic on the underlying objects.
 * </p>
 * @see ObjectWrapperImpl
 */
public interface ObjectWrapper extends DisposeListener {
	void dispose();
	/**
	 * The key is the index under which ObjectWrapperManager holds this wrapper.
	 * ObjectWrapperImpl.dispose removes the wrapper by it.
	 */
	String getKey();
	void setKey(String key);
}
