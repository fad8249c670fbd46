package com.ibm.itim.authentication;

import com.ibm.itim.exception.ITIMException;

/** Sign-on can't be tried: credentials missing, a provider not configured, the directory not reached. */
public class ConfigurationException extends ITIMException {
    private static final long serialVersionUID = 1L;

    public ConfigurationException(String messageId) {
        super(messageId, null);
    }
}
