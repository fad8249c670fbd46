/*
 * Keeps one ServiceAttributeParameter per attribute name, in insertion order, and creates
 * parameters the first time a name is asked for.
 */
package com.ibm.itim.dataservices.model.policy;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** The attribute parameters of an entitlement, by attribute name. */
public class ProvisioningParameters implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Map<String, ServiceAttributeParameter> parameters = new LinkedHashMap<String, ServiceAttributeParameter>();

    /** The parameter of the attribute, made when it has none yet. */
    public ServiceAttributeParameter getParameter(String name) {
        ServiceAttributeParameter p = parameters.get(name);
        // A lookup of an unknown name adds a new parameter, so getParameter changes the map, and
        // repeated calls for a name return the same object.
        if (p == null) {
            p = new ServiceAttributeParameter(name);
            parameters.put(name, p);
        }
        return p;
    }

    /**
     * Returns the live map; changes made through it change these parameters.
     */
    public Map<String, ServiceAttributeParameter> getParameterMap() {
        return parameters;
    }

    public Set<ServiceAttributeParameter> getParameterSet() {
        // Returns a new set in insertion order; adding to it leaves the map alone.
        return new LinkedHashSet<ServiceAttributeParameter>(parameters.values());
    }

    public Collection<ServiceAttributeParameter> getParameters() {
        return parameters.values();
    }
}
