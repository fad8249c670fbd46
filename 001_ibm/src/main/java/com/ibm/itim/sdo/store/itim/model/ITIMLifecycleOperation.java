/*
 * Presents a lifecycle operation of a profile with the name, type, description and attributes an
 * export object carries. The type is always lifecycleoperation and the description always null.
 */
package com.ibm.itim.sdo.store.itim.model;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.ObjectProfileOperation;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

/**
 * A lifecycle operation of an entity's profile as an export object; its attributes are the naming
 * values of its definition entry (its erglobalid).
 */
public class ITIMLifecycleOperation {

    private final ObjectProfileOperation operation;

    public ITIMLifecycleOperation(ObjectProfileOperation operation) {
        this.operation = operation;
    }

    public String getName() {
        return operation.getName();
    }

    public String getType() {
        return "lifecycleoperation";
    }

    public String getDescription() {
        return null;
    }

    public AttributeValues getAttributes() throws InvalidNameException {
        AttributeValues values = new AttributeValues();
        // Without a definition entry the attributes are empty.
        if (operation.getDefinitionDN() != null) {
            LdapName dn = new LdapName(operation.getDefinitionDN().getAsString());
            // LdapName numbers RDNs from the right, so the sublist from size minus one holds only
            // the leftmost one: erglobalid=123,ou=x gives attribute erglobalid with value 123,
            // with its type lowercased.
            for (Rdn rdn : dn.getRdns().subList(dn.size() - 1, dn.size())) {
                values.put(new AttributeValue(rdn.getType().toLowerCase(), String.valueOf(rdn.getValue())));
            }
        }
        return values;
    }
}
