// Stands in for the LDAP toolkit's search filter model (com.ibm.ldap.filter): one node of a parsed
// search filter, with the nodes below it and the node above it.
package com.ibm.ldap.filter;

import java.util.List;

public interface ISearchFilterExpression {

	/** The syntax the filter was written in. */
	public enum FilterType { LDAP }

	/** The nodes below this one; the list itself, so adding to it adds operands. */
	public List<ISearchFilterExpression> getChildren();

	/** The node this one is an operand of, or null for the top node. */
	public ISearchFilterExpression getParent();
}
