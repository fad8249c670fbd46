package com.ibm.itim.dataservices.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * What a credential of the vault that has no account in the program says of the service it is for:
 * its name, address (URI), type, aliases and tags, and the business unit it is kept in.
 */
public class ServiceInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String serviceDN;
    private String serviceURI;
    private String serviceName;
    private final DistinguishedName buDN;
    private String serviceType;
    private final Collection<String> serviceAlias = new ArrayList<String>();
    private final Collection<String> serviceTag = new ArrayList<String>();

    public ServiceInfo(String serviceDN, String serviceURI, String serviceName, DistinguishedName buDN) {
        this.serviceDN = serviceDN;
        this.serviceURI = serviceURI;
        this.serviceName = serviceName;
        this.buDN = buDN;
    }

    public String getServiceDN() {
        return serviceDN;
    }

    public String getServiceURI() {
        return serviceURI;
    }

    public String getServiceName() {
        return serviceName;
    }

    public DistinguishedName getBuDN() {
        return buDN;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public Collection<String> getServiceAlias() {
        return serviceAlias;
    }

    public void addServiceAlias(String alias) {
        serviceAlias.add(alias);
    }

    public Collection<String> getServiceTag() {
        return serviceTag;
    }

    public void addServiceTag(String tag) {
        serviceTag.add(tag);
    }

    /** The identifier of the service the information is kept for (its distinguished name), or null. */
    public String getId() {
        return serviceDN;
    }

    /** The service's unique identifier: its address (URI). */
    public String getServiceUID() {
        return serviceURI;
    }

    public void setServiceUID(String uid) {
        this.serviceURI = uid;
    }

    public void setServiceName(String name) {
        this.serviceName = name;
    }

    public void setServiceAlias(Collection<String> aliases) {
        serviceAlias.clear();
        serviceAlias.addAll(aliases);
    }

    public void setServiceTag(Collection<String> tags) {
        serviceTag.clear();
        serviceTag.addAll(tags);
    }
}
