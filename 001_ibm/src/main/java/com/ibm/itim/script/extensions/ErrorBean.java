package com.ibm.itim.script.extensions;

import com.ibm.itim.script.ExtensionBean;

/**
 * The error bean of scripts: a script sets the message of an error it met, and reads it back.
 */
public interface ErrorBean extends ExtensionBean {

    String getErrorMessage();

    void setErrorMessage(String message);
}
