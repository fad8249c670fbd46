/*
 * Publishes the entry, service and attributes to person placement rule scripts, read from one
 * interface that must be a person placement rules, service and attributes interface. initialize
 * checks the interface, keeps it under each of the three types, creates the three items and adds
 * them to a list once. getContextItems only resets each item's value from the current interface
 * and returns that same list.
 */
package com.ibm.itim.script.extensions.compat;

import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.remoteservices.script.PersonPlacementRulesScriptInterface;
import com.ibm.itim.script.ContextItem;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.ScriptExtension;
import com.ibm.itim.script.ScriptInterface;
import com.ibm.itim.script.extensions.AttributesScriptInterface;
import com.ibm.itim.script.extensions.ServiceScriptInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds in properties on PersonPlacementRulesScriptInterface
 */
public class PersonPlacementRulesCompatibilityExtension implements ScriptExtension {

    private static final SystemLog msgLogger = SystemLog.getInstance();

    /**
     * Message arguments for the ILLEGAL_ARG warning: the required interfaces and this class's
     * name.
     */
    private static final Object[] params = { "PersonPlacementRulesScriptInterface, ServiceScriptInterface, and AttributesScriptInterface", //$NON-NLS-1$
        "PersonPlacementRulesCompatibilityExtension" }; //$NON-NLS-1$

    private PersonPlacementRulesScriptInterface personSi;

    private ServiceScriptInterface serviceSi;

    private AttributesScriptInterface attributesSi;

    private ContextItem entry;

    private ContextItem service;

    private ContextItem attributes;

    /**
     * Built and filled once in initialize; every getContextItems call returns this instance.
     */
    private List allBeans;

    /**
     * No clear or add: the list already holds entry, service and attributes in that order, so only
     * their values change. Calling before initialize throws NullPointerException on the null
     * fields.
     */
    public List getContextItems() {
        // Person
        entry.setContextObject(personSi.getEntry());
        // Service
        service.setContextObject(serviceSi.getService());
        // Attributes
        attributes.setContextObject(attributesSi.getAttributes());
        return allBeans;
    }

    public void initialize(ScriptInterface si, ScriptContextDAO dao) throws ScriptException,
            IllegalArgumentException {
        // The DAO is checked for null but not stored.
        if (dao == null) {
            throw new IllegalArgumentException("DAO cannot be null."); //$NON-NLS-1$
        }
        // All three tests apply to the same object; if any one fails the else branch rejects it.
        if (si instanceof PersonPlacementRulesScriptInterface
                && si instanceof ServiceScriptInterface
                && si instanceof AttributesScriptInterface) {
            personSi = (PersonPlacementRulesScriptInterface) si;
            serviceSi = (ServiceScriptInterface) si;
            attributesSi = (AttributesScriptInterface) si;
            // Capacity 3 matches the three items added below.
            allBeans = new ArrayList(3);

            entry = ContextItem.createItem("entry"); //$NON-NLS-1$
            allBeans.add(entry);
            service = ContextItem.createItem("service"); //$NON-NLS-1$
            allBeans.add(service);
            // Only ATTRIBUTES uses NonWrappingContextItem; entry and service use ContextItem.
            attributes = NonWrappingContextItem.createItem("ATTRIBUTES"); //$NON-NLS-1$
            allBeans.add(attributes);
        } else {
            // Logs the warning, then throws, leaving the fields unset.
            msgLogger.logWarning(this, "initialize", "com.ibm.itim.script.ILLEGAL_ARG", params); //$NON-NLS-1$ //$NON-NLS-2$
            throw new IllegalArgumentException("Bad ScriptInterface"); //$NON-NLS-1$
        }
    }

}
