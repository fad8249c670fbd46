package com.ibm.itim.script.wrappers;

import com.ibm.itim.dataservices.model.domain.RoleAssignmentObject;
import com.ibm.itim.script.wrappers.generic.RoleAssignmentObjectWrapper;

/**
 * This WrapperFactory handles RoleAssignmentObject objects.
 *
 * It instantiates a RoleAssignmentObjectWrapper object.
 *	
 * 	The following Methods are available:
 * 
 * 	roleAssignmentObject.getParent();
 * 	roleAssignmentObject.getAccount();
 * 	roleAssignmentObject.getRoleAssignmentAttributes();
 * 	roleAssignmentObject.getRoleAssignmentAttributeWithName(String roleName);
 * 	roleAssignmentObject.getAccountWithURI(String accountURI);
 * 
 * @see WrapperRepository
 * @see WrapperFactory
 */
public class JSRAObjectWrapperFactory extends AbstractWrapperFactory {

	/**
	 * Wraps any object that implements RoleAssignmentObject
	 * @param obj is the object to be wrapped.  It must implement RoleAssignmentObject.
	 * @param lang the name of the JavaScript interpreter to be used.
	 * @param scope is an InterpreterObject on which the object will be made a property.
	 * @return the ObjectWrapper for the object.
	 */
	public ObjectWrapper wrap(Object obj, String lang, Object scope) {
		    // There is no type check, so obj must be a RoleAssignmentObject or the cast throws
		    // ClassCastException. A null obj passes the cast. lang and scope are ignored for every
		    // interpreter.
		    return new RoleAssignmentObjectWrapper((RoleAssignmentObject)obj);
	}
}
