/*
 * Carries one entitlement's script together with the service DN and attribute name it applies to.
 * The numeric service id is parsed from the DN when the object is built, and values stay null
 * until setValues is called.
 */
package com.ibm.itim.accesscatalog.entitlement;

import java.util.Collection;

public class JSParameter {
    private long seID = 0;

    private String serviceDN = null;

    private String attrName = null;

    private String script = null;

    private Collection<String> values = null;

    private long serviceID = 0;

    public JSParameter(long entitlementID, String serviceDN, String attrName, String js) {
        this.seID = entitlementID;
        this.serviceDN = serviceDN;
        this.attrName = attrName;
        this.script = js;
        // Takes the text between the first '=' and the first ',', so "x=42,y=z" gives 42. A DN
        // with no comma, or with non-numeric text in that spot, makes the constructor throw.
        this.serviceID = new Long(serviceDN.substring(serviceDN.indexOf("=") + 1, serviceDN.indexOf(",")));
    }

    /**
     * @return the values
     */
    public Collection<String> getValues() {
        return values;
    }

    /**
     * @param values the values to set
     */
    public void setValues(Collection<String> values) {
        this.values = values;
    }

    public long getSeID() {
        return seID;
    }

    public String getService() {
        return serviceDN;
    }

    public String getAttrName() {
        return attrName;
    }

    public String getScript() {
        return script;
    }

    public long getServiceId() {
        return this.serviceID;
    }
}
