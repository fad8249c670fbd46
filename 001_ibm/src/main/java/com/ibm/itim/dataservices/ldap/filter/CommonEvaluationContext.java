package com.ibm.itim.dataservices.ldap.filter;

import com.ibm.itim.dataservices.ldap.filter.compare.ComparableFactory;

/**
 * An evaluation context that knows, through its comparable factory, the syntax and matching rule
 * of each attribute, so values compare as their syntax says (none: as text, without regard to case).
 */
public abstract class CommonEvaluationContext implements EvaluationContext {
    private ComparableFactory comparableFactory;

    public ComparableFactory getComparableFactory() {
        return comparableFactory;
    }

    public void setComparableFactory(ComparableFactory comparableFactory) {
        this.comparableFactory = comparableFactory;
    }
}
