package com.ibm.itim.sdo.xpath;

/**
 * A location path in a predicate (for example a property name); printed as the path.
 */
public class XPathLocationPredicate implements XPathPredicate {

    private final XPathExpression location;

    public XPathLocationPredicate(XPathExpression location) {
        this.location = location;
    }

    public XPathExpression getLocationExpression() {
        return location;
    }

    public void visit(XPathPredicateVisitor visitor) throws XPathException {
        visitor.visitLocation(this);
    }

    public String toString() {
        String path = location.toString();
        return path.startsWith("/") ? path.substring(1) : path;
    }
}
