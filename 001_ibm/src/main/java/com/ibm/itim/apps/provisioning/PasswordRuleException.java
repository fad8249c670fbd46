package com.ibm.itim.apps.provisioning;

import com.ibm.itim.apps.ApplicationException;

/**
 * The password rules that apply cannot be combined or read.
 */
public class PasswordRuleException extends ApplicationException {

    private static final long serialVersionUID = 1L;

    public PasswordRuleException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }
}
