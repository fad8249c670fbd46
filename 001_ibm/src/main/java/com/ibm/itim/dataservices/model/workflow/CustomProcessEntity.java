/*
 * Wraps a directory object as a workflow-definition entity under one shared profile: category
 * Workflow, object class erWorkflowDefinition, named by ername, with erglobalid as its last
 * argument. The static block registers that profile with ProfileLocator when the class is first
 * initialized.
 */
package com.ibm.itim.dataservices.model.workflow;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;

import java.util.HashMap;

/** A workflow process definition of an organization (an erWorkflowDefinition entry in its "ou=workflow"). */
public class CustomProcessEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    static final ObjectProfile PROFILE = new ObjectProfile("Workflow", "CustomProcess", "erWorkflowDefinition",
            "ername", new HashMap(), "erglobalid");

    static {
        ProfileLocator.registerProfile(PROFILE);
    }

    public CustomProcessEntity(DirectoryObject process) {
        super(PROFILE, process);
    }
}
