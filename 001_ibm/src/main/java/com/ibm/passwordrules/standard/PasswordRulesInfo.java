package com.ibm.passwordrules.standard;

import java.io.Serializable;

/**
 * The password rules that apply to a password (of a service, or combined for several), as the
 * password manager gives them to the console and the access request checks, which hand them on.
 */
public class PasswordRulesInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The rules a password must meet (all of them). */
    private final java.util.List<com.ibm.passwordrules.Rule> rules = new java.util.ArrayList<com.ibm.passwordrules.Rule>();

    public PasswordRulesInfo() {
    }

    public PasswordRulesInfo(java.util.Collection<com.ibm.passwordrules.Rule> rules) {
        this.rules.addAll(rules);
    }

    public java.util.List<com.ibm.passwordrules.Rule> getRules() {
        return rules;
    }
}
