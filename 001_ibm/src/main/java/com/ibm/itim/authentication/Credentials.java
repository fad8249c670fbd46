package com.ibm.itim.authentication;

import java.util.HashMap;

/** What a user signs on with, by name: principal, key (password), tenant, provider type, ... */
public class Credentials extends HashMap<String, Object> {
    private static final long serialVersionUID = 1L;

    public void setCredential(String name, Object value) {
        put(name, value);
    }

    public Object getCredential(String name) {
        return get(name);
    }
}
