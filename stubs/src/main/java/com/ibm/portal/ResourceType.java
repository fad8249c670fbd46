// Stand-in for the portal's resource types (com.ibm.portal.ResourceType): the kinds of principal.
package com.ibm.portal;

public final class ResourceType {
    public static final ResourceType USER = new ResourceType("USER");
    public static final ResourceType USER_GROUP = new ResourceType("USER_GROUP");
    private final String name;

    private ResourceType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
