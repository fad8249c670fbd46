package com.ibm.itim.script.wrappers.generic;

import com.ibm.itim.script.ScriptException;

/**
 * Script wrapper of the ExtendedPerson bean: a person, created with new ExtendedPerson(dn).
 */
public class ExtendedPersonWrapper extends PersonWrapper {

    public ExtendedPersonWrapper() {
        super();
    }

    public ExtendedPersonWrapper(String dn) throws ScriptException {
        super(dn);
    }
}
