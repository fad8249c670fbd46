package com.ibm.passwordrules;

import java.io.Serializable;

/**
 * Classes that extend this class represent behavioral password constraints.
 * Such a constraint may enforce a password history or user notification upon a
 * password change, limits on consecutive invalid authentication attempts, the
 * number of concurrent logins, etc. Behavioral constraints examine or apply
 * their constraints when the password is changed
 */
public abstract class BehavioralRule implements Rule, Cloneable,
        Serializable {
    /**
     * cumulate from Rule is not implemented here, so every concrete subclass must supply it.
     */
    private static final long serialVersionUID = 8886669679339952935L;

    // ---------------------------------------------------------------------
    // C O N S T R U C T O R S
    // ---------------------------------------------------------------------
    public BehavioralRule() {
    }

    /**
     * This method is not intended to be overriden by implementing classes.
     * @exception InvalidPasswordException thrown when the validation fails.
     * @param password The password to test.
     */
    public boolean validate(String password, ValidationInfo info)
            throws InvalidPasswordException {
        // Behavioral rules impose nothing on the password text itself, so this check always
        // passes.
        return true;
    }

    /**
     * This method is not intended to be overriden by implementing classes.
     * @exception IncompatibleRulesException thrown when rules are mutually
     *            exclusive.
     * @param rule The rule to join.
     */
    public boolean join(Rule rule) throws IncompatibleRulesException {
        // Returning false tells the caller the rule was not merged; no combination is ever refused
        // here.
        return false;
    }

    /**
     * This method is not intended to be overriden by implementing classes.
     * @param generator The generator that incorporates the constraint.
     */
    public void constrain(PasswordGenerator generator) {
    }

    /**
     * This method is not intended to be overriden by implementing classes.
     * @param password The password to validate.
     */
    public boolean validateSafe(String password, ValidationInfo info) {
        // Any exception, including runtime ones, becomes false, so the reason for a failure is
        // lost to the caller.
        try {
            return validate(password, info);
        }
        catch (Exception e) {
            return false;
        }
    }

    /**
     * This method is intended for compoisite rules only, and should not be
     * overridden by implementing classes.
     */
    public String getParameter() {
        // Each concrete rule exposes its own typed accessor; only composite rules take a generic
        // string parameter.
        throw new RuntimeException(
                "This method in is not valid in the context of this class!\n"
                        + "Each standard rule class has its own method for getting constraining parameter value.");
    }

    /**
     * This method is not intended to be overriden by implementing classes. This
     * method is intended for compoisite rules only.
     * @param parameter -- the parameter value.
     */
    public void setParameter(String parameter) {
        throw new RuntimeException(
                "This method in is not valid in the context of this class!\n"
                        + "Each standard rule class has its own method for setting constraining parameter value.");
    }

}
