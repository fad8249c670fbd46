package com.ibm.passwordrules.standard;

import java.io.Serializable;

/**
 * The password rules that apply to a password (of a service, or combined for several), as the
 * password manager gives them to the console and the access request checks, which hand them on.
 */
public class PasswordRulesInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
