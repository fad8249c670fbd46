package com.ibm.itim.dataservices.model;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Map;

/**
 * A category of entries (Person, Account, Global, ...) as its erObjectCategory entry holds it: its
 * name (erType), its lifecycle operations and rules, and the attribute changes to write to the entry.
 */
public class ObjectProfileCategory implements ManagableProfile {
    private final DistinguishedName dn;
    private final String name;
    private final Collection operations;
    private final Collection rules;
    private DistinguishedName tenantDN;
    private final Map changes = new Hashtable();

    public ObjectProfileCategory(DistinguishedName dn, String name, Collection operations, Collection rules) {
        this.dn = dn;
        this.name = name;
        this.operations = operations;
        this.rules = rules;
    }

    public String getName() {
        return name;
    }

    public Collection<ObjectProfileOperation> getOperations() {
        return operations;
    }

    public ObjectProfileOperation getOperation(String operationName) {
        return ObjectProfile.find(operations, operationName);
    }

    /** The lifecycle rule of the category with that ID, null when it has none. */
    public LifecycleRule getRule(long ruleID) {
        return ObjectProfile.find(rules, ruleID);
    }

    public void setTenantDN(DistinguishedName tenantDN) {
        this.tenantDN = tenantDN;
    }

    /** The changes (AttributeChangeOperation by attribute name) not yet written to the entry. */
    public Map getChanges() {
        return changes;
    }
}
