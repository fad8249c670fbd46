package com.ibm.itim.remoteservices.provider.sap;

import com.ibm.isim.common.BasicAttributeValue;
import com.ibm.isim.util.complexattribute.ComplexAttributeValue;
import com.ibm.itim.dataservices.model.ComplexAttributeHandler;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ServiceProfile;

import java.util.List;

/**
 * Handles the SAP role complex attribute: converts between its string form and SAPRoleImpl,
 * provides its default sub-attributes and compares two values by id.
 */
public class SAPComplexAttributeHandler extends ComplexAttributeHandler {

    // used in getAttributeValue for SAPRole complex attribute
    private static final String ATTR_SAP_ROLE = "ersapagrname";

    public SAPComplexAttributeHandler(DistinguishedName ddn, String serviceProfileName) {
        super(ddn, serviceProfileName);
    }

    public SAPComplexAttributeHandler(ServiceProfile serviceProfile) {
        super(serviceProfile);
    }

    public ComplexAttributeValue getAttributeValue(String attributeName, String value) {
        // Only the role attribute, matched case-insensitively, is parsed into SAPRoleImpl; any
        // other attribute becomes a plain ComplexAttributeValue.
        if (attributeName.equalsIgnoreCase(ATTR_SAP_ROLE)) {
            return new SAPRoleImpl(value);
        }
        return new ComplexAttributeValue(value, null);
    }

    public String getString(String attributeName, ComplexAttributeValue value) {
        if (value != null) {
            if (attributeName.equalsIgnoreCase(ATTR_SAP_ROLE)) {
                // The role is rebuilt from its id and sub-attributes so that SAPRoleImpl's
                // toString yields the serialized string. A null value returns null.
                return new SAPRoleImpl(value.getId(), value.getSubAttributes()).toString();
            }
            return value.getId();
        }
        return null;
    }

    /**
     * Each call builds a fresh SAPRoleImpl to supply the defaults.
     */
    public List<BasicAttributeValue> getSubAttributeDefaults(String attributeName) {
        // given this is SAPRole - that's all there is - not using parameter passed in.
        return new SAPRoleImpl().getSubAttributes();
    }

    /**
     * Compare 2 string representation for any complex attribute within SAP
     * 
     * @param attributeName - repository attribute name
     * @param value1 - first attribute value to be compared
     * @param value2 - second attribute value to be compared
     * @return boolean - value1 and value2 are equal or not
     */
    public boolean equals(String attributeName, String value1, String value2) {
        ComplexAttributeValue cv1 = this.getAttributeValue(attributeName, value1);
        ComplexAttributeValue cv2 = this.getAttributeValue(attributeName, value2);

        if (cv1 == null && cv2 == null) {
            return true;
        }

        // Equality rests on the id alone. Two null ids are equal, a single null id is not, and
        // sub-attributes are never compared.
        if (cv1 != null && cv2 != null && cv1.getId() == null && cv2.getId() == null) {
            return true;
        }

        if (cv1 != null && cv2 != null && cv1.getId() != null && cv2.getId() != null) {
            if (cv1.getId().equals(cv2.getId())) {
                return true;
            }
        }

        return false;
    }

}
