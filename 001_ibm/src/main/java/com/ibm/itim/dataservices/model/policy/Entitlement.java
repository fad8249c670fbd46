package com.ibm.itim.dataservices.model.policy;

import java.io.Serializable;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * What a provisioning policy grants: accounts (of an ownership type) on the services of a target,
 * authorized (type 0) or required (type 1), with the attribute values the accounts get. A policy
 * keeps each in one erentitlements value:
 * {@code <entitlement id="1" type="0" ownership="Individual"><target>1;service DN</target>
 * <parameter name="attr" enforcement="3" expression="30">value</parameter>...</entitlement>}
 * (one parameter element a value; the target as {@link ServiceTarget} keeps it).
 */
public class Entitlement implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    private String globalID;
    private long type;
    private String ownershipType;
    private EntitlementTarget target;
    private ProvisioningParameters provisioningParameters;
    private String processDN;

    protected Entitlement() {
    }

    public Entitlement(String globalID, long type, String ownershipType, EntitlementTarget target,
            ProvisioningParameters provisioningParameters) {
        this.globalID = globalID;
        this.type = type;
        this.ownershipType = ownershipType;
        this.target = target;
        this.provisioningParameters = provisioningParameters;
    }

    /** Reads an entitlement from its erentitlements value. */
    public static Entitlement load(String value) throws Exception {
        Element e = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(value))).getDocumentElement();
        ProvisioningParameters params = null;
        NodeList list = e.getElementsByTagName("parameter");
        for (int i = 0; i < list.getLength(); i++) {
            Element p = (Element) list.item(i);
            if (params == null) {
                params = new ProvisioningParameters();
            }
            params.getParameter(p.getAttribute("name")).addValue(
                    p.hasAttribute("null") ? null : p.getTextContent(),
                    Integer.parseInt(p.getAttribute("enforcement")), Integer.parseInt(p.getAttribute("expression")));
        }
        String ownership = e.getAttribute("ownership");
        Entitlement entitlement = new Entitlement(e.getAttribute("id"), Long.parseLong(e.getAttribute("type")),
                ownership.length() == 0 ? null : ownership,
                new EntitlementTarget(ServiceTarget.loadFromLDAPString(
                        e.getElementsByTagName("target").item(0).getTextContent())), params);
        entitlement.processDN = e.hasAttribute("process") ? e.getAttribute("process") : null;
        return entitlement;
    }

    public String getGlobalID() {
        return globalID;
    }

    /** 0 authorized, 1 required. */
    public long getType() {
        return type;
    }

    public String getOwnershipType() {
        return ownershipType;
    }

    public EntitlementTarget getEntitlementTarget() {
        return target;
    }

    public ServiceTarget getTarget() {
        return target.getServiceTarget();
    }

    /** The attribute parameters, or null when the entitlement sets none. */
    public ProvisioningParameters getProvisioningParameters() {
        return provisioningParameters;
    }

    /** The DN of the account request workflow the entitlement's accounts are requested with, or null (the default). */
    public String getProcessDN() {
        return processDN;
    }

    public void setProcessDN(String processDN) {
        this.processDN = processDN;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
