package com.ibm.itim.sdo.xpath;

/**
 * A position in a predicate ([n]): picks the n-th item of a list.
 */
public class XPathIndexPredicate implements XPathPredicate {

    private final int index;

    public XPathIndexPredicate(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void visit(XPathPredicateVisitor visitor) throws XPathException {
        visitor.visitIndex(this);
    }

    public String toString() {
        return String.valueOf(index);
    }
}
