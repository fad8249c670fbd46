package com.ibm.itim.accesscatalog;

/**
 * What a request for access obliges the requester to settle before it is submitted (an account
 * to create, or to pick); required when the requester must act.
 */
public interface IAccessRequestObligation {

	public boolean isActionRequired();

	public void setActionRequired(boolean actionRequired);
}
