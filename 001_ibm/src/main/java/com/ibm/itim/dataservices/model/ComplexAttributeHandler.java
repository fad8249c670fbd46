package com.ibm.itim.dataservices.model;

import com.ibm.isim.common.BasicAttributeValue;
import com.ibm.isim.util.complexattribute.ComplexAttributeValue;
import com.ibm.itim.dataservices.util.ComplexAttributeHandlerFactory;

import java.util.Collection;
import java.util.List;

/**
 * Wrapper class for com.ibm.isim.util.complexattribute.ComplexAttributeHandler.
 * This class used for maintaining compatible between com.ibm.isim.util.complexattribute.ComplexAttributeHandler
 * and com.ibm.itim.dataservices.model.ComplexAttributeHandler
 * 
 */
public class ComplexAttributeHandler {
    /**
     * Set only by the ServiceProfile constructor. When present, the getAttributeValue methods use
     * it in preference to tenantDN and svcProfileName.
     */
    ServiceProfile svcProfile;

    String svcProfileName;

    DistinguishedName tenantDN;

    /**
     * Constructs the ComplexAttributeHandler.
     */
    public ComplexAttributeHandler(ServiceProfile svcProfile) {
        this.svcProfile = svcProfile;
    }

    /**
     * Leaves svcProfile null, so the getAttributeValue methods resolve their handler from this
     * tenant DN and profile name.
     */
    public ComplexAttributeHandler(DistinguishedName tenantDN, String serviceProfileName) {
        this.svcProfileName = serviceProfileName;
        this.tenantDN = tenantDN;
    }

    /**
     * Returns the complex attribute value.
     * 
     * @param attrName attribute name
     * @param attributeValueString attribute value as string.
     */
    public ComplexAttributeValue getAttributeValue(String attrName, String attributeValueString) {
        // The handler is looked up from the factory on every call; this class keeps none of its
        // own.
        ComplexAttributeHandlerFactory handleFactory = ComplexAttributeHandlerFactory.getInstance();

        // Here the tenant DN comes from the profile itself, and the tenantDN field is ignored.
        if (this.svcProfile != null) {
            return handleFactory.getComplexAttributeHandler(this.svcProfile.getTenantDN(), this.svcProfile).getAttributeValue(attrName, attributeValueString);
        } else {
            return handleFactory.getComplexAttributeHandler(tenantDN, this.svcProfileName).getAttributeValue(attrName, attributeValueString);
        }
    }

    /**
     * Returns the complex attribute value.
     * 
     * @param attrName attribute name
     * @param subAttributes list of sub attributes.
     */
    public ComplexAttributeValue getAttributeValue(String attrName, List<BasicAttributeValue> subAttributes) {
        ComplexAttributeHandlerFactory handleFactory = ComplexAttributeHandlerFactory.getInstance();

        if (this.svcProfile != null) {
            return handleFactory.getComplexAttributeHandler(this.svcProfile.getTenantDN(), this.svcProfile).getAttributeValue(attrName, subAttributes);
        } else {
            return handleFactory.getComplexAttributeHandler(tenantDN, this.svcProfileName).getAttributeValue(attrName, subAttributes);
        }
    }

    /**
     * Returns the string.
     */
    public String getString(String attrName, ComplexAttributeValue value) {
        ComplexAttributeHandlerFactory handleFactory = ComplexAttributeHandlerFactory.getInstance();
        // Uses svcProfile when set, otherwise tenantDN and svcProfileName, as do the methods below.
        return getHandler(handleFactory).getString(attrName, value);
    }

    /**
     * Returns the default values of each sub attribute for attribute
     * <code>attrName</code>.
     */
    public List<BasicAttributeValue> getSubAttributeDefaults(String attrName) {
        ComplexAttributeHandlerFactory handleFactory = ComplexAttributeHandlerFactory.getInstance();
        return getHandler(handleFactory).getSubAttributeDefaults(attrName);
    }

    /**
     * Compares given complex attribute values.
     */
    public boolean equals(String attrName, String value1, String value2) {
        ComplexAttributeHandlerFactory handleFactory = ComplexAttributeHandlerFactory.getInstance();
        return getHandler(handleFactory).equals(attrName, value1, value2);
    }

    /**
     * Checks the validity of the attribute value.
     */
    public boolean isValid(String attrName, String attrValueString) {
        ComplexAttributeHandlerFactory handleFactory = ComplexAttributeHandlerFactory.getInstance();
        return getHandler(handleFactory).isValid(attrName, attrValueString);
    }

    /**
     * Checks whether a valueToCheck is existing in the Collection of Values.
     */
    public boolean hasValue(String attrName, Collection<Object> values, String valueToCheck) {
        ComplexAttributeHandlerFactory handleFactory = ComplexAttributeHandlerFactory.getInstance();
        // Fetched once and reused for every element compared.
        com.ibm.isim.util.complexattribute.ComplexAttributeHandler handler = getHandler(handleFactory);

        // Returns on the first element the handler considers equal. An empty collection gives
        // false, and a null element throws NullPointerException at toString.
        for (Object value : values) {
            if (handler.equals(attrName, value.toString(), valueToCheck)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the string for the attribute.
     */
    public String normalize(String attrName, String attributeValueAsString) {
        ComplexAttributeHandlerFactory handleFactory = ComplexAttributeHandlerFactory.getInstance();
        com.ibm.isim.util.complexattribute.ComplexAttributeHandler handler = getHandler(handleFactory);
        String normalizeValue = null;
        // Parses the string into a ComplexAttributeValue and formats it back. The result is the
        // handler's string form of the parsed value rather than the input text.
        normalizeValue = handler.getString(attrName, handler.getAttributeValue(attrName,
            attributeValueAsString));
        return normalizeValue;
    }

    private com.ibm.isim.util.complexattribute.ComplexAttributeHandler getHandler(ComplexAttributeHandlerFactory handleFactory) {
        if (this.svcProfile != null) {
            return handleFactory.getComplexAttributeHandler(this.svcProfile.getTenantDN(), this.svcProfile);
        }
        return handleFactory.getComplexAttributeHandler(tenantDN, this.svcProfileName);
    }

}
