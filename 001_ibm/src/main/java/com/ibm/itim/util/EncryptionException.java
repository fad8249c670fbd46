package com.ibm.itim.util;

import com.ibm.itim.exception.ITIMRuntimeException;

/**
 * A secret could not be encrypted or decrypted, or the keystore could not be read or written.
 */
public class EncryptionException extends ITIMRuntimeException {

    private static final long serialVersionUID = 1L;

    public EncryptionException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }

    public EncryptionException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }
}
