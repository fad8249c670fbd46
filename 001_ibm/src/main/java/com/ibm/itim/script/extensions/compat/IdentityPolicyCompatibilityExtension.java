/*
 * Publishes six named items for identity policy scripts, read from one script interface that must
 * implement four interfaces at once. initialize checks the interface, keeps it under each of the
 * four types, creates the items and adds them to a list in a fixed order. getContextItems never
 * rebuilds that list; it only resets each item's context object from the current interface values
 * and returns the same list, so it must not be called before initialize.
 */
package com.ibm.itim.script.extensions.compat;

import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.policy.script.IdentityPolicyScriptInterface;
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

public class IdentityPolicyCompatibilityExtension implements ScriptExtension {

    private static final SystemLog msgLogger = SystemLog.getInstance();

    /**
     * Message arguments for the ILLEGAL_ARG warning: the required interfaces and this class's
     * name.
     */
    private static final Object[] params = { "IdentityPolicyScriptInterface, ServiceScriptInterface, SubjectScriptInterface, and AttributesScriptInterface", //$NON-NLS-1$
        "IdentityPolicyCompatibilityExtension" }; //$NON-NLS-1$

    private IdentityPolicyScriptInterface identSi;

    private ServiceScriptInterface serviceSi;

    private SubjectScriptInterface subjectSi;

    private AttributesScriptInterface attrSi;

    /**
     * Built once by initialize; every getContextItems call returns this same instance.
     */
    private List allBeans;

    private ContextItem userClassName;

    private ContextItem ipService;

    private ContextItem person;

    private ContextItem service;

    private ContextItem subject;

    private ContextItem attributes;

    /**
     * No clear or add here: the six items sit in the list from initialize, so each call just
     * refreshes their values. Before initialize the fields are null and this throws
     * NullPointerException.
     */
    public List getContextItems() {
        userClassName.setContextObject(identSi.getUserClassName());
        // SERVICE and PERSON are read through the identity policy view, while service and subject
        // below come from the generic views; all four calls go to the same si object.
        ipService.setContextObject(identSi.getService());
        person.setContextObject(identSi.getSubject());
        service.setContextObject(serviceSi.getService());
        subject.setContextObject(subjectSi.getSubject());
        attributes.setContextObject(attrSi.getAttributes());

        return allBeans;
    }

    public void initialize(ScriptInterface si, ScriptContextDAO dao) throws ScriptException,
            IllegalArgumentException {
        // The DAO is checked for null but not stored.
        if (dao == null) {
            throw new IllegalArgumentException("DAO cannot be null."); //$NON-NLS-1$
        }
        // All four tests run on one object; an interface missing any one of them takes the else
        // branch.
        if (si instanceof IdentityPolicyScriptInterface
                && si instanceof ServiceScriptInterface
                && si instanceof SubjectScriptInterface
                && si instanceof AttributesScriptInterface) {
            identSi = (IdentityPolicyScriptInterface) si;
            serviceSi = (ServiceScriptInterface) si;
            subjectSi = (SubjectScriptInterface) si;
            attrSi = (AttributesScriptInterface) si;
            // Capacity 6 matches the six items added below.
            allBeans = new ArrayList(6);

            // List order follows these adds: USER_CLASS_NAME, SERVICE, PERSON, service, subject,
            // ATTRIBUTES. Upper-case names use NonWrappingContextItem, lower-case ones
            // ContextItem.
            userClassName = NonWrappingContextItem.createItem("USER_CLASS_NAME"); //$NON-NLS-1$
            allBeans.add(userClassName);
            ipService = NonWrappingContextItem.createItem("SERVICE"); //$NON-NLS-1$
            allBeans.add(ipService);
            person = NonWrappingContextItem.createItem("PERSON"); //$NON-NLS-1$
            allBeans.add(person);
            service = ContextItem.createItem("service"); //$NON-NLS-1$
            allBeans.add(service);
            subject = ContextItem.createItem("subject"); //$NON-NLS-1$
            allBeans.add(subject);
            attributes = NonWrappingContextItem.createItem("ATTRIBUTES"); //$NON-NLS-1$
            allBeans.add(attributes);

        } else {
            // Logs the warning before throwing, leaving the fields unset.
            msgLogger.logWarning(this, "initialize", "com.ibm.itim.script.ILLEGAL_ARG", params); //$NON-NLS-1$ //$NON-NLS-2$
            throw new IllegalArgumentException("Bad ScriptInterface"); //$NON-NLS-1$
        }
    }
}
