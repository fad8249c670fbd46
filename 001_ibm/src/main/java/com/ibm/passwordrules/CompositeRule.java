package com.ibm.passwordrules;

import java.util.Collection;

/**
 * Classes implementing this interface are used to aggregate compatible rules
 * internally as a single unit. Aggregated rules of the same type are restricted
 * or cumulative. For example, several disjoint character restrictions (ie.
 * RestrictedToChars) may be recognized as an intersection of such constraints.
 * 
 * @see Rule
 * @see BehavioralRule
 * @see LexicalRule
 */
public interface CompositeRule extends Rule {

    /**
     * Returns the member rules that this composite validates and constrains as one unit.
     */
    public Collection<Rule> getRules();
}
