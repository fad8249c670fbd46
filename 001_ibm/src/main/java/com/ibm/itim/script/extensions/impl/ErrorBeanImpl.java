/*
 * Holds one error message in a plain field; it starts as null and each set replaces the last.
 */
package com.ibm.itim.script.extensions.impl;

import com.ibm.itim.script.extensions.ErrorBean;

/**
 * The error bean of one script evaluation.
 */
public class ErrorBeanImpl implements ErrorBean {

    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String message) {
        errorMessage = message;
    }
}
