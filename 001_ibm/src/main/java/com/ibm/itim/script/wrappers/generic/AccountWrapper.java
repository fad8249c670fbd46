/*
 * Wraps an account for scripts, made from a directory object, from its entity, or from a DN found
 * through an account search.
 */
package com.ibm.itim.script.wrappers.generic;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.script.ScriptException;

/**
 * Script wrapper for a account; scripts create one with new Account(dn).
 */
public class AccountWrapper extends DirectoryObjectWrapper {

    public AccountWrapper() {
        super();
    }

    /**
     * Finds the DN with an AccountSearch and starts the wrapper from the result; it is the only
     * constructor that declares ScriptException.
     */
    public AccountWrapper(String dn) throws ScriptException {
        super();
        init(lookup(new AccountSearch(), dn));
    }

    public AccountWrapper(DirectoryObject account) {
        super(account);
    }

    public AccountWrapper(DirectoryObjectEntity accountEntity) {
        super(accountEntity);
    }
}
