package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelCreationException;
import com.ibm.itim.dataservices.model.ModelModificationException;
import com.ibm.itim.dataservices.model.ModelRemoveException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The workflow configuration entry of a tenant ("ou=workflowconfig,ou=itim" of the tenant) and the
 * notification templates (erTemplate entries) below it.
 */
public class WorkflowConfigurationEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    private static final ObjectProfile TEMPLATE_PROFILE = new ObjectProfile("NotificationTemplate",
            "NotificationTemplate", NotificationTemplateImpl.OBJECT_CLASS, "ername", new HashMap(), "erglobalid");

    WorkflowConfigurationEntity(WorkflowConfiguration config) {
        super(config);
    }

    public WorkflowConfiguration getConfiguration() {
        return (WorkflowConfiguration) getDirectoryObject();
    }

    /** Writes the settings of config (reminders on or off, their interval) to the entry. */
    public void setConfiguration(WorkflowConfiguration config) throws ModelModificationException {
        DirectoryObject entry = getDirectoryObject();
        entry.setAttribute(new AttributeValue("erenabled", String.valueOf(config.isEnabled())));
        entry.setAttribute(new AttributeValue(WorkflowConfiguration.ATTR_INTERVAL, String.valueOf(config
                .getReminderInterval())));
        try {
            update();
        } catch (ModelCommunicationException | ObjectNotFoundException e) {
            throw new ModelModificationException(e.getMessageId(), e.getTokens(), e);
        }
    }

    /** All the notification templates of the tenant's workflow. */
    public Collection getNotificationTemplates() throws ModelCommunicationException, ObjectNotFoundException {
        return new NotificationTemplateImpl().searchByFilter(getDistinguishedName(), "(objectclass="
                + NotificationTemplateImpl.OBJECT_CLASS + ")");
    }

    public void addNotificationTemplate(NotificationTemplate template) throws ModelCommunicationException,
            ModelCreationException {
        new DirectoryObjectEntity(TEMPLATE_PROFILE, (DirectoryObject) template).add(getDistinguishedName());
    }

    /** Writes the changes made to the template to its entry. */
    public void setNotificationTemplate(NotificationTemplate template) throws ModelModificationException {
        try {
            new DirectoryObjectEntity(TEMPLATE_PROFILE, (DirectoryObject) template).update();
        } catch (ModelCommunicationException | ObjectNotFoundException e) {
            throw new ModelModificationException(e.getMessageId(), e.getTokens(), e);
        }
    }

    /** Removes the templates of the type and name. */
    public void removeNotificationTemplate(int type, String name) throws ModelCommunicationException,
            ModelRemoveException, ObjectNotFoundException {
        for (Iterator it = new NotificationTemplateImpl().searchByName(getDistinguishedName(), type, name).iterator(); it
                .hasNext();) {
            new DirectoryObjectEntity(TEMPLATE_PROFILE, (DirectoryObject) it.next()).remove();
        }
    }

    /** The tenant's mail templates (all the notification templates of its workflow). */
    public Collection getMailTemplates() throws ModelCommunicationException, ObjectNotFoundException {
        return getNotificationTemplates();
    }

    /** Removes the templates of the name. */
    public void removeMailTemplate(String name) throws ModelCommunicationException, ModelRemoveException,
            ObjectNotFoundException {
        for (Iterator it = getNotificationTemplates().iterator(); it.hasNext();) {
            NotificationTemplate template = (NotificationTemplate) it.next();
            if (name.equals(template.getName())) {
                new DirectoryObjectEntity(TEMPLATE_PROFILE, (DirectoryObject) template).remove();
            }
        }
    }

    /** Removes the template of the name. */
    public void removeMailTemplate(DistinguishedName templateDN) throws ModelCommunicationException,
            ModelRemoveException, ObjectNotFoundException {
        new DirectoryObjectEntity(TEMPLATE_PROFILE, (DirectoryObject) new NotificationTemplateImpl().lookup(templateDN))
                .remove();
    }

    /** Writes the template: the changes made to a template read from the directory, or a new one below the configuration. */
    public void modifyMailTemplate(NotificationTemplate template) throws ModelCommunicationException,
            ModelModificationException {
        if (template.getDistinguishedName() != null) {
            setNotificationTemplate(template);
            return;
        }
        try {
            addNotificationTemplate(template);
        } catch (ModelCreationException e) {
            throw new ModelModificationException(e.getMessageId(), e.getTokens(), e);
        }
    }
}
