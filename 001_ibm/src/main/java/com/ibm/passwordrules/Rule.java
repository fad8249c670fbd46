package com.ibm.passwordrules;

/**
 * Defines services required by all password rules. Rules will simply test a
 * password on validate method and various generators will have different ways
 * to compose passwords based on the constraints defined by one or more rules.
 * @see CompositeRule
 * @see ValidationInfo
 * @see InvalidPasswordException
 * @see com.ibm.passwordrules.standard
 */
public interface Rule {

    // ---------------------------------------------------------------------
    // M E T H O D S
    // ---------------------------------------------------------------------
    /**
     * Returns true if this password conforms to the rule's constraints
     * otherwise it throws an {@code InvalidPasswordException}.
     * @param password The password to test.
     * @param info Object holding additional runtime info that may be used to
     *        validate the password.
     * @see com.ibm.passwordrules.InvalidPasswordException
     * @exception InvalidPasswordException The specific password rule violation
     *            that occured. Any subclass of this may be thrown.
     */
    public boolean validate(String password, ValidationInfo info)
            throws InvalidPasswordException;

    /**
     * Dose not throw an exception but returns false if password doesn't conform
     * to the rule's constraints.
     * @param password The password to test.
     * @param info Object holding additional runtime info that may be used to
     *        validate the password.
     */
    public boolean validateSafe(String password, ValidationInfo info);

    /**
     * Incorporates the rule's constraints in the specified
     * {@code PasswordGenerator}.
     * @param generator The generator that incorporates the rule's constraints
     * @see PasswordGenerator
     */
    public void constrain(PasswordGenerator generator);

    /**
     * Attempts to join the specific rule to this one.
     * @return true if the join was successful
     * @exception IncompatibleRulesException If the two rules are incompatible
     *            This rule must be thrown! For example, a minimumum digit count
     *            of 2 is not compatible with a maximum length of 1. Instead of
     *            throwing an exception, one might return false from this method
     *            to tell the caller to throw an exception. For example, caller
     *            may be able to construct a better exception message.
     * @param rule Rule to join
     */
    public boolean join(Rule rule) throws IncompatibleRulesException;

    /**
     * Adds the specified rule to this one thus cumulating values. This apply to
     * lengths constraints and for example.
     * @return true if the cumulation was successful
     * @exception IncompatibleRulesException If the two rules are incompatible.
     *            This rule must be thrown!
     * @param rule Rule to cumulate
     */
    public boolean cumulate(Rule rule) throws IncompatibleRulesException;

    /**
     * Generic string parameter used by composite rules. The standard rule base classes throw
     * RuntimeException from both accessors, since each standard rule has its own typed getters and
     * setters.
     */
    public String getParameter();

    public void setParameter(String parameter);
}
