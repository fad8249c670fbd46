package com.ibm.itim.dataservices.model.domain;

import java.io.Serializable;

/** A category of individually owned accounts (kept below the "Individual" ownership type). */
public class AccountCategory implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String name;
    private final String description;

    public AccountCategory(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
