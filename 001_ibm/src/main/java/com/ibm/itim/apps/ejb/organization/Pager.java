package com.ibm.itim.apps.ejb.organization;

import java.io.Serializable;
import java.util.Collection;

/**
 * Base of the pagers over search results: the page size, the number of page links shown at once
 * (a page set), and the results of the current page set.
 */
public abstract class Pager implements Serializable {

    private static final long serialVersionUID = 1L;

    private int pageSize;

    private int pageLinks;

    private Collection pageSetBase;

    public Pager(Collection pageSetBase) {
        this.pageSetBase = pageSetBase;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageLinks() {
        return pageLinks;
    }

    public void setPageLinks(int pageLinks) {
        this.pageLinks = pageLinks;
    }

    public void setPageSetBase(Collection pageSetBase) {
        this.pageSetBase = pageSetBase;
    }
}
