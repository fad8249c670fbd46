package com.ibm.psw.wcc.context;

import com.ibm.psw.uil.util.threadsafe.IUilPropertyChangeSource;

import java.beans.VetoableChangeListener;

/**
 * The interface that must be implemented to bind property change source
 * and property change listeners. Property change listeners and vetoable change listeners
 * can register to IWccPropertyChangeSource to listen for property changes.
 * 
 */
public interface IWccPropertyChangeSource extends IUilPropertyChangeSource {
	
	/**
	 * In WccContext, vetoable listeners are consulted before every change, not only those made
	 * through putVetoable. put, remove and removeVetoable also fire them, and put and remove
	 * swallow the veto. Vetoable listeners run before the value is stored and ordinary property
	 * change listeners only after, so a vetoed change never reaches the latter. Once the context
	 * is destroyed, adding or removing listeners has no effect and hasVetoableListeners returns
	 * false.
	 */
	public final static String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";
	 
	  /**
	   * <P> Add a vetoable change listener. The listener will be invoked when a 
	   * vetoable property is changed. A vetoable property is changed via the 
	   * <code>putVetoable(String key, Object value)</code> method. 
	   * 
	   * @param listener The listener object to be invoked.
 	   * 
	   * @see com.ibm.psw.wcc.context.IWccContext#putVetoable(String, Object)
	   * @see java.beans.VetoableChangeListener
	   */
	  public void addVetoableChangeListener(VetoableChangeListener listener);
  
    
	  /**
	   * Remove a vetoable change listener.
	   *
	   * @param listener The listener object.
	   * 
	   * @see java.beans.VetoableChangeListener
	   */
	  public void removeVetoableChangeListener(VetoableChangeListener listener);
  
    /**
     * Add a vetoable change listener for a specific property. The listener will
     * be invoked only when a vetoable property (the name that matches with the 
     * property name passed in) is changed. A vetoable property is changed via the 
     * <code>putVetoable(String key, Object value)</code> method. 
     *
     * @param propertyName The name of the property in which the listener is
     * concerned. 
     * @param listener The listener object.
     * 
     * @see com.ibm.psw.wcc.context.IWccContext#putVetoable(String, Object)
     * @see java.beans.VetoableChangeListener
     */
	  public void addVetoableChangeListener(String propertyName, VetoableChangeListener listener);

  
    /**
     * Remove a vetoable change listener for a specific property.
     *
     * @param propertyName The name of the property that was listened on.
     * @param listener The listener object.
     * @see java.beans.VetoableChangeListener
     * @see #addVetoableChangeListener(String, VetoableChangeListener)
     */
	  public void removeVetoableChangeListener(String propertyName, VetoableChangeListener listener);

  /**
   * Check if there are any vetoable change listeners registered to the 
   * specified property name.
   * 
   * @return true if there is any change listener registered
   */
  public boolean hasVetoableListeners(String propertyName);
}
