package com.ibm.itim.dataservices.model.domain;

import java.io.Serializable;

/** The post office settings of a tenant, as the post office keeps them (its callers only pass it on). */
public class POConfiguration implements Serializable {
    private static final long serialVersionUID = 1L;
}
