/*
 * Yields the value of a service DN's leftmost RDN as the form search's property value.
 */
package com.ibm.itim.dataservices.model.form;

import com.ibm.itim.dataservices.model.DistinguishedName;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;

/** Narrows a form search to one service: its value is the service's global ID (its first name value). */
public class ServiceInstanceSearchContext extends FormSearchContext {
    private static final long serialVersionUID = 1L;

    private final DistinguishedName serviceDN;

    public ServiceInstanceSearchContext(FormSearchContext parent, DistinguishedName serviceDN) {
        super(parent);
        this.serviceDN = serviceDN;
    }

    public DistinguishedName getServiceDN() {
        return serviceDN;
    }

    public String getPropertyValue() {
        try {
            // LdapName counts RDNs from the right, so size() - 1 is the leftmost: for
            // "erglobalid=123,ou=services,o=org" size is 3, getRdn(2) is erglobalid=123 and the
            // result is "123". A DN that does not parse becomes an IllegalArgumentException
            // holding its text.
            LdapName name = new LdapName(serviceDN.getAsString());
            return String.valueOf(name.getRdn(name.size() - 1).getValue());
        } catch (InvalidNameException e) {
            throw new IllegalArgumentException(serviceDN.getAsString(), e);
        }
    }
}
