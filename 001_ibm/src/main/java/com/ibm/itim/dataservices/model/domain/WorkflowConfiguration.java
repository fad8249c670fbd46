package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;

/**
 * The workflow settings of a tenant: whether to-do reminders are sent (erenabled) and how often, in
 * days (erreminderinterval). Its entry holds the tenant's workflow notification templates.
 */
public class WorkflowConfiguration extends DirectoryObject {
    private static final long serialVersionUID = 1L;

    static final String ATTR_INTERVAL = "erreminderinterval";

    WorkflowConfiguration(DistinguishedName dn, AttributeValues attributes) {
        super(dn, null, null, attributes, null);
    }

    public boolean isEnabled() {
        AttributeValue av = getAttribute("erenabled");
        return av != null && Boolean.parseBoolean(av.getString());
    }

    public int getReminderInterval() {
        AttributeValue av = getAttribute(ATTR_INTERVAL);
        return av == null ? 0 : Integer.parseInt(av.getString().trim());
    }
}
