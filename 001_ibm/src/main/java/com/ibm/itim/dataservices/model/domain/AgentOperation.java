package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;

/**
 * An operation that a Directory Integrator agent runs for a service profile (an erAgentOperation
 * entry): its name (cn), the operations it serves (erOperationNames), the assembly line it runs
 * (erAssemblyLine) and that line's configuration (erALConfig).
 */
public class AgentOperation extends DirectoryObject {
    private static final long serialVersionUID = 1L;

    AgentOperation(DistinguishedName dn, AttributeValues attributes) {
        super(dn, "AgentOperation", value(attributes.get("cn")), attributes, null);
    }

    public String getConfiguration() {
        return value(getAttribute("erALConfig"));
    }

    public String getAssemblyLine() {
        return value(getAttribute("erAssemblyLine"));
    }

    private static String value(AttributeValue av) {
        return av == null ? null : av.getString();
    }
}
