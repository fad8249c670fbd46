package com.ibm.itim.policy.dynanalysis;

/**
 * Callers compare these ids as ints, so each value must stay unique and unchanged.
 */
public interface IAccountAction {

	int PROVISION = 0;
	int DEPROVISION = 1;
	int MODIFY = 2;
	int FLAG = 3;
    int UNFLAG = 4;
	int SUSPEND = 5;
	int ALERT = 6;
	int NULL = 7;
	int ERROR = 8;
    int ORPHAN = 9;

	/**
	 * Indicate the type of the action.
	 * 
	 * @return the type id for the action class. This is one of the constant values
	 * 	defined by this interface. 
	 */
	int getActionType();
}
