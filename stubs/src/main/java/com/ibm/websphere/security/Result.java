// Stands in for the application server's user registry result: a list of names and whether more exist.
package com.ibm.websphere.security;

import java.util.List;

public class Result implements java.io.Serializable {
    private List list;
    private boolean hasMore;

    public void setList(List list) {
        this.list = list;
    }

    public void setHasMore() {
        hasMore = true;
    }

    public String toString() {
        return list + (hasMore ? " (more)" : "");
    }
}
