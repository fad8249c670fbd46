// Stand-in for the collaboration platform's value objects (com.ibm.workplace.interfaces.value): a domain object described for a template.
package com.ibm.workplace.interfaces.value;

public class InstanceDescriptionVo implements java.io.Serializable {
    private String objectData;
    private VariableVo[] variables;
    private ContainedObjVo[] containedObjs;

    public void setObjectData(String objectData) {
        this.objectData = objectData;
    }

    public String getObjectData() {
        return objectData;
    }

    public void setVariables(VariableVo[] variables) {
        this.variables = variables;
    }

    public void setContainedObjs(ContainedObjVo[] containedObjs) {
        this.containedObjs = containedObjs;
    }
}
