package com.ibm.itim.sdo.store.itim.xpath;

import com.ibm.itim.sdo.xpath.XPathEvaluationException;
import com.ibm.itim.sdo.xpath.XPathException;
import com.ibm.itim.sdo.xpath.XPathLiteralPredicate;
import com.ibm.itim.sdo.xpath.XPathLocationPredicate;
import com.ibm.itim.sdo.xpath.XPathPredicate;
import com.ibm.itim.sdo.xpath.XPathPredicateVisitor;

/**
 * Composes an RFC2254 LDAP search filter for a DataObject query Xpath.
 * XPathPredicates are limited to those that support comparison of property
 * Xpaths to literal Xpaths e.g. <tt>value = @firstName</tt>. No predicate
 * expressions based on node position are allowed.
 */
public class RFC2254PredicateVisitor implements XPathPredicateVisitor {

	private StringBuffer filter = new StringBuffer();

	public String getFilter() {
		return filter.toString();
	}

	public void visitAnd(XPathPredicate left, XPathPredicate right)
			throws XPathException {
		filter.append("(&");
		left.visit(this);
		right.visit(this);
		filter.append(")");
	}

	public void visitOr(XPathPredicate left, XPathPredicate right)
			throws XPathException {
		filter.append("(|");
		left.visit(this);
		right.visit(this);
		filter.append(")");
	}

	public void visitEquals(XPathPredicate left, XPathPredicate right)
			throws XPathException {
		filter.append("(");
		left.visit(this); // location
		filter.append("=");
		right.visit(this); // literal
		filter.append(")");
	}

	public void visitNotEquals(XPathPredicate left, XPathPredicate right)
			throws XPathException {
		filter.append("(!(");
		left.visit(this); // location
		filter.append("=");
		right.visit(this); // literal
		filter.append("))");
	}

	public void visitIndex(XPathPredicate index) throws XPathException {
		throw new XPathEvaluationException(
				"Indexes not supported on RFC2254 filters");
	}

	public void visitLocation(XPathPredicate predicate) throws XPathException {
		XPathLocationPredicate location = (XPathLocationPredicate)predicate;

		filter.append(location.toString());
	}

	public void visitLiteral(XPathPredicate literal) throws XPathException {
		XPathLiteralPredicate l = (XPathLiteralPredicate)literal;
		filter.append(escapeFilterValue(String.valueOf(l.getLiteral())));
	}

	private static String escapeFilterValue(String value) {
		StringBuffer escaped = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '\\':
				escaped.append("\\5c");
				break;
			case '*':
				escaped.append("\\2a");
				break;
			case '(':
				escaped.append("\\28");
				break;
			case ')':
				escaped.append("\\29");
				break;
			case '\u0000':
				escaped.append("\\00");
				break;
			default:
				escaped.append(c);
			}
		}
		return escaped.toString();
	}

	public String toString() {
		return filter.toString();
	}
}
