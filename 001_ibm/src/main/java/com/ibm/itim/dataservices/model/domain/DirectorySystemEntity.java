package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;

import com.ibm.itim.common.AttributeValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/** A tenant of the directory. */
public class DirectorySystemEntity extends OrganizationalContainerEntity {
    private static final long serialVersionUID = 1L;
    /** The tenant's setting (in erproperties, as the console's challenge-response settings keep it) of the administrator's questions, one a line. */
    private static final String CHALLENGE_QUESTIONS = "challenge.questions=";

    static final ObjectProfile PROFILE = new ObjectProfile("Tenant", "Tenant", "erTenant", "ou", new HashMap(), "ou");

    static {
        ProfileLocator.registerProfile(PROFILE);
    }

    public DirectorySystemEntity(DirectorySystem dirSystem) {
        super(PROFILE, dirSystem);
    }

    /** Writes the changes made to the given data of this tenant to its entry. */
    public void update(DirectorySystem dirSystem) throws ModelCommunicationException, ObjectNotFoundException {
        new DirectorySystemEntity(dirSystem).update();
    }

    /** The tenant's workflow configuration ("ou=workflowconfig,ou=itim" below the tenant). */
    public WorkflowConfigurationEntity getWorkflowConfigurationEntity() throws ModelCommunicationException,
            ObjectNotFoundException {
        DistinguishedName dn = new DistinguishedName("ou=workflowconfig,ou=itim," + getDistinguishedName().getAsString());
        return (WorkflowConfigurationEntity) new DirectoryObjectSearch() {
            Object config() throws ModelCommunicationException, ObjectNotFoundException {
                return read(dn, entry -> new WorkflowConfigurationEntity(new WorkflowConfiguration(dn, entry
                        .getAttributeValues())));
            }
        }.config();
    }

    /** The tenant's mail templates: the notification templates of its workflow configuration. */
    public WorkflowConfigurationEntity getMailTemplateConfigurationEntity() throws ModelCommunicationException,
            ObjectNotFoundException {
        return getWorkflowConfigurationEntity();
    }

    /** The administrator's challenge questions of the tenant. */
    public Collection getChallenges() throws ModelCommunicationException, ObjectNotFoundException {
        AttributeValue av = getDirectoryObject().getAttribute("erproperties");
        if (av != null) {
            for (Object v : av.getValues()) {
                String s = String.valueOf(v);
                if (s.startsWith(CHALLENGE_QUESTIONS)) {
                    return new ArrayList<String>(Arrays.asList(s.substring(CHALLENGE_QUESTIONS.length()).split("\n")));
                }
            }
        }
        return new ArrayList<String>();
    }

    /** Sets the administrator's challenge questions of the tenant and writes them to its entry. */
    public void setChallenges(Collection challenges) throws ModelCommunicationException, ObjectNotFoundException {
        List<Object> values = new ArrayList<Object>();
        AttributeValue av = getDirectoryObject().getAttribute("erproperties");
        if (av != null) {
            for (Object v : av.getValues()) {
                if (!String.valueOf(v).startsWith(CHALLENGE_QUESTIONS)) {
                    values.add(v);
                }
            }
        }
        StringBuilder b = new StringBuilder();
        for (Object q : challenges) {
            b.append(b.length() == 0 ? "" : "\n").append(q);
        }
        if (b.length() > 0) {
            values.add(CHALLENGE_QUESTIONS + b);
        }
        getDirectoryObject().setAttribute(new AttributeValue("erproperties", values));
        update();
    }
}
