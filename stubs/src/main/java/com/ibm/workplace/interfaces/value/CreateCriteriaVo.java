// Stand-in for the collaboration platform's value objects (com.ibm.workplace.interfaces.value): what to create.
package com.ibm.workplace.interfaces.value;

public class CreateCriteriaVo implements java.io.Serializable {
    private final String name;
    private final String objectData;

    public CreateCriteriaVo(String name, String objectData) {
        this.name = name;
        this.objectData = objectData;
    }

    public String getName() {
        return name;
    }

    public String getObjectData() {
        return objectData;
    }
}
