package com.ibm.itim.dataservices.model.domain;

import java.io.Serializable;

/**
 * A type of account ownership ("Individual", "Shared", ...), with the account category it is
 * shown with when it stands for one.
 */
public class OwnershipType implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String name;
    private final String description;
    private final AccountCategory category;

    public OwnershipType(String name, String description) {
        this(name, description, null);
    }

    public OwnershipType(String name, String description, AccountCategory category) {
        this.name = name;
        this.description = description;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public AccountCategory getCategory() {
        return category;
    }

    public boolean isIndividual() {
        return "Individual".equalsIgnoreCase(name);
    }
}
