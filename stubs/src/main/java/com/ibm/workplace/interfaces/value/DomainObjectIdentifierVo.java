// Stand-in for the collaboration platform's value objects (com.ibm.workplace.interfaces.value): names a domain object by its path (id) and name.
package com.ibm.workplace.interfaces.value;

public class DomainObjectIdentifierVo implements java.io.Serializable {
    private final String path;
    private final String name;

    public DomainObjectIdentifierVo(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }
}
