package com.ibm.itim.script.wrappers;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.script.wrappers.generic.DNWrapper;

/**
 * <p>
 * This WrapperFactory has been instantiated by the WrapperRepository to handle DistinguishedName objects. It instantiates a DNWrapper object.
 * <pre>
 * The following Methods are available:
 * 	
 *  dn.getBaseName(); returns the basename
 *  dn.getValue(); returns the back in time value of the dn
 *  dn.getStringValue(); returns the String value of the dn
 *  dn.getDifferenceOptions();
 *  dn.setDifferenceOptions(DistinguishedName.DIFFERENCE_restrictedByBackInTime);
 * 	dn.setDifferenceOptions(DistinguishedName.DIFFERENCE_withinScope);
 * 	dn.getDifferenceOptions();
 *  dn.setUseDifferenceOptions(true);
 * 	dn.setUseDifferenceOptions(false);
 * 	newdn = dn.differenceSet(dn)
 * 	newdn = dn.normalize();
 * 	dn.setDeleted(true);
 * 	dn.setDeleted(false);
 * 	boolean = dn.isDeleted();
 * 	boolean = dn.isNormalized();
 * 	val = dn.getLastPlainTextStringValue();
 * 
 * </pre>
 *
 * @see WrapperRepository
 * @see WrapperFactory
 */
public class JSDNWrapperFactory extends AbstractWrapperFactory {	  
  /**
   * Wraps any object that implements DistinguishedName
   * @param obj is the object to be wrapped.  It must implement DistinguishedName.
   * @param lang the name of the JavaScript interpreter to be used.
   * @param scope is an InterpreterObject on which the object will be made a property.
   * @return the ObjectWrapper for the object.
   */
	public ObjectWrapper wrap(Object obj, String lang, Object scope) {
	    // There is no type check, so obj must be a DistinguishedName or the cast throws
	    // ClassCastException. A null obj passes the cast and is wrapped as null. lang and scope
	    // are ignored, so every interpreter gets the same DNWrapper.
	    return new DNWrapper((DistinguishedName)obj);
	}
}
