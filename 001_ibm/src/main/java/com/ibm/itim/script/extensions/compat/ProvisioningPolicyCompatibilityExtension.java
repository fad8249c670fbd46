/*
 * Publishes parameters, reason, subject, service and attributes to provisioning policy scripts,
 * all read from one interface that must implement four interfaces at once. initialize checks the
 * interface, keeps it under each of the four types, creates the five items and adds them to a list
 * in a fixed order. getContextItems never rebuilds the list; it resets each item's value from the
 * current interface and returns the same list.
 */
package com.ibm.itim.script.extensions.compat;

import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.policy.script.ProvisioningPolicyScriptInterface;
import com.ibm.itim.script.ContextItem;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.ScriptExtension;
import com.ibm.itim.script.ScriptInterface;
import com.ibm.itim.script.extensions.AttributesScriptInterface;
import com.ibm.itim.script.extensions.ServiceScriptInterface;
import com.ibm.itim.script.extensions.SubjectScriptInterface;

import java.util.ArrayList;
import java.util.List;

public class ProvisioningPolicyCompatibilityExtension implements ScriptExtension {

    private static final SystemLog msgLogger = SystemLog.getInstance();

    /**
     * Message arguments for the ILLEGAL_ARG warning: the required interfaces and this class's
     * name.
     */
    private static final Object[] params = { "ProvisioningPolicyScriptInterface, SubjectScriptInterface, ServiceScriptInterface, and AttributesScriptInterface", //$NON-NLS-1$
        "ProvisioningPolicyCompatibilityExtension" }; //$NON-NLS-1$

    private ProvisioningPolicyScriptInterface provisioningSi;

    private SubjectScriptInterface subjectSi;

    private ServiceScriptInterface serviceSi;

    private AttributesScriptInterface attributesSi;

    private ContextItem parameters;

    private ContextItem reason;

    private ContextItem subject;

    private ContextItem service;

    private ContextItem attributes;

    /**
     * Built once in initialize; every getContextItems call returns this same instance with its
     * order unchanged.
     */
    private List allBeans;

    /**
     * Refreshes values only, with no clear or add; before initialize the fields are null and this
     * throws NullPointerException.
     */
    public List getContextItems() {
        parameters.setContextObject(provisioningSi.getParameters());
        reason.setContextObject(provisioningSi.getReason());
        // Subject, service and attributes come from the generic views, but all calls here go to
        // the same si object that initialize stored.
        subject.setContextObject(subjectSi.getSubject());
        service.setContextObject(serviceSi.getService());
        attributes.setContextObject(attributesSi.getAttributes());

        return allBeans;
    }

    public void initialize(ScriptInterface si, ScriptContextDAO dao) throws ScriptException,
            IllegalArgumentException {
        // The DAO is checked for null but never stored.
        if (dao == null) {
            throw new IllegalArgumentException("DAO cannot be null."); //$NON-NLS-1$
        }
        // All four tests run on one object; missing any of them takes the else branch.
        if (si instanceof ProvisioningPolicyScriptInterface
                && si instanceof SubjectScriptInterface
                && si instanceof ServiceScriptInterface
                && si instanceof AttributesScriptInterface) {
            provisioningSi = (ProvisioningPolicyScriptInterface) si;
            subjectSi = (SubjectScriptInterface) si;
            serviceSi = (ServiceScriptInterface) si;
            attributesSi = (AttributesScriptInterface) si;
            // Capacity 5 matches the five items added below.
            allBeans = new ArrayList(5);

            // List order follows these adds: parameters, reason, subject, service, ATTRIBUTES;
            // only ATTRIBUTES uses NonWrappingContextItem.
            parameters = ContextItem.createItem("parameters"); //$NON-NLS-1$
            allBeans.add(parameters);
            reason = ContextItem.createItem("reason"); //$NON-NLS-1$
            allBeans.add(reason);
            subject = ContextItem.createItem("subject"); //$NON-NLS-1$
            allBeans.add(subject);
            service = ContextItem.createItem("service"); //$NON-NLS-1$
            allBeans.add(service);
            attributes = NonWrappingContextItem.createItem("ATTRIBUTES"); //$NON-NLS-1$
            allBeans.add(attributes);
        } else {
            // Logs the warning, then throws, leaving the fields unset.
            msgLogger.logWarning(this, "initialize", "com.ibm.itim.script.ILLEGAL_ARG", params); //$NON-NLS-1$ //$NON-NLS-2$
            throw new IllegalArgumentException("Bad ScriptInterface"); //$NON-NLS-1$
        }
    }

}
