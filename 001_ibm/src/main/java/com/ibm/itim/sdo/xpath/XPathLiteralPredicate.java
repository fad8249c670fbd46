/*
 * Holds one constant operand of a predicate; visit passes it to the visitor's visitLiteral, and no
 * evaluation happens here.
 */
package com.ibm.itim.sdo.xpath;

/**
 * A literal value in a predicate.
 */
public class XPathLiteralPredicate implements XPathPredicate {

    private final Object literal;

    public XPathLiteralPredicate(Object literal) {
        this.literal = literal;
    }

    public Object getLiteral() {
        return literal;
    }

    public void visit(XPathPredicateVisitor visitor) throws XPathException {
        visitor.visitLiteral(this);
    }

    public String toString() {
        // Quotes are added for any value, so a literal 5 prints as '5' and a null literal as
        // 'null'.
        return "'" + literal + "'";
    }
}
