// Stands in for the LDAP toolkit's search filter model (com.ibm.ldap.filter): what the two kinds
// of node share, their filter type, operands and parent.
package com.ibm.ldap.filter;

import java.util.ArrayList;
import java.util.List;

abstract class SearchFilterExpression implements ISearchFilterExpression {

	private final FilterType type;
	private final List<ISearchFilterExpression> children = new ArrayList<ISearchFilterExpression>();
	SearchFilterExpression parent;

	SearchFilterExpression(FilterType type) {
		this.type = type;
	}

	public List<ISearchFilterExpression> getChildren() {
		return children;
	}

	public ISearchFilterExpression getParent() {
		return parent;
	}
}
