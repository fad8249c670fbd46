package com.ibm.itim.script.wrappers;

import com.ibm.itim.dataservices.model.domain.RoleAssignmentAttribute;
import com.ibm.itim.script.wrappers.generic.RoleAssignmentAttributeWrapper;

/**
 * This WrapperFactory has been instantiated by the WrapperRepository to handle RoleAssignmentAttribute objects.
 * It instantiates a RoleAssignmentAttributeWrapper object.
 * 
 * The following Methods are available:
 * 	
 * 	roleAssignmentAttribute.getRole();
 * 	roleAssignmentAttribute.getAssignedAttrInfo();
 * 
 * @see WrapperRepository
 * @see WrapperFactory
 */
public class JSRAAttributeWrapperFactory extends AbstractWrapperFactory {
	/**
	 * Wraps any object that implements RoleAssignmentAttribute
	 * @param obj is the object to be wrapped.  It must implement RoleAssignmentAttribute.
	 * @param lang the name of the JavaScript interpreter to be used.
	 * @param scope is an InterpreterObject on which the object will be made a property.
	 * @return the ObjectWrapper for the object.
	 */

	public ObjectWrapper wrap(Object obj, String lang, Object scope) {
		    // There is no type check, so obj must be a RoleAssignmentAttribute or the cast throws
		    // ClassCastException. A null obj passes the cast. lang and scope are ignored.
		    return new RoleAssignmentAttributeWrapper((RoleAssignmentAttribute)obj);
	}
}
