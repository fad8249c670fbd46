/*
 * Holds a Rule together with the sets of service and account distinguished names it is associated
 * with, so they can be passed as one object.
 */
package com.ibm.passwordrules.standard;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.passwordrules.Rule;

import java.util.HashSet;

/**
 * This class is used to pass information about a password constraint
 * together with the services and accounts it is associated with.
 */
public class PasswordConstraintServiceInfo
{
	private Rule rule;
	private HashSet<DistinguishedName> associatedServices;
	private HashSet<DistinguishedName> associatedAccounts;
	
	/**
	 * Leaves associatedAccounts null, and the no-argument constructor leaves all three fields
	 * null. The getters and setters keep the given sets themselves, not copies.
	 */
	public PasswordConstraintServiceInfo(Rule rule, HashSet<DistinguishedName> associatedServices)
	{
		this.rule = rule;
		this.associatedServices = associatedServices;
	}
	
	public PasswordConstraintServiceInfo()
	{
	}
	
	public Rule getRule() {
		return rule;
	}
	public void setRule(Rule rule) {
		this.rule = rule;
	}
	public HashSet<DistinguishedName> getAssociatedServices() {
		return associatedServices;
	}
	public void setAssociatedServices(
			HashSet<DistinguishedName> associatedServices) {
		this.associatedServices = associatedServices;
	}
	
	public HashSet<DistinguishedName> getAssociatedAccounts() {
		return associatedAccounts;
	}

	public void setAssociatedAccounts(
			HashSet<DistinguishedName> associatedAccounts) {
		this.associatedAccounts = associatedAccounts;
	}
}
