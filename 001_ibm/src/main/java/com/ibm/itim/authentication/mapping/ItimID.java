package com.ibm.itim.authentication.mapping;

/** A user id of the program, as an ID mapper gives it. */
public class ItimID {
    private final String id;

    public ItimID(String id) {
        this.id = id;
    }

    public String toString() {
        return id;
    }
}
