package com.ibm.itim.apps;

import java.io.Serializable;

/** A request the platform accepted: the id of the process that carries it out, and its status. */
public class Request implements Serializable {

    private static final long serialVersionUID = 1L;

    private final long id;

    private final int status;

    public Request(long id, int status) {
        this.id = id;
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
