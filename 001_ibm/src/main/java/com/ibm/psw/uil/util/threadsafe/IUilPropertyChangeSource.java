/*
 * Declares listener registration for property changes, either for every property or for one named
 * property, plus a query whether listeners exist for a named property.
 */
package com.ibm.psw.uil.util.threadsafe;

import java.beans.PropertyChangeListener;

/** An object that reports changes of its properties to listeners. */
public interface IUilPropertyChangeSource
{
	public void addPropertyChangeListener(PropertyChangeListener listener);
	public void removePropertyChangeListener(PropertyChangeListener listener);
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener);
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener);
	public boolean hasListeners(String propertyName);
}
