package com.ibm.itim.remoteservices.provider.racf;

import com.ibm.isim.common.BasicAttributeValue;
import com.ibm.isim.util.complexattribute.ComplexAttributeValue;
import com.ibm.itim.dataservices.model.ComplexAttributeHandler;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ServiceProfile;

import java.util.List;
import java.util.Locale;

/**
 * This class provides other services to access RACF complex attributes:
 * <ul>
 * <li>get the attribute value as a ComplexAttributeValue from the string value</li>
 * <li>get the attribute value as a String</li>
 * <li>provide Service Profile defined complex sub attributes</li>
 * <li>determine if 2 complex attribute values are the same. Default implementation compares on id value</li>
 * </ul>
 */
public class RACFComplexAttributeHandler extends ComplexAttributeHandler {

    // used in getAttributeValue for RACFGroup complex attribute
    private static final String ATTR_CONNECT_GROUP = "erracconxml";

    public RACFComplexAttributeHandler(DistinguishedName ddn, String serviceProfileName) {
        super(ddn, serviceProfileName);
    }

    public RACFComplexAttributeHandler(ServiceProfile serviceProfile) {
        super(serviceProfile);
    }

    /**
     * Deserializes the string value of a complex attribute into a ComplexAttributeValue.
     * The connect group attribute is parsed into a RACFGroupImpl.
     * 
     * @param attributeName -
     *            the repository name of the complex attribute
     * @param value -
     *            string value of the complex attribute - typically as defined by the adapter
     * @return
     *         ComplexAttributeValue object representative of the string value
     */
    public ComplexAttributeValue getAttributeValue(String attributeName, String value) {
        // The match is case-insensitive and attributeName must not be null. Only the connect group
        // attribute is parsed into a RACFGroupImpl; every other attribute is wrapped as a plain
        // ComplexAttributeValue.
        if (attributeName.equalsIgnoreCase(ATTR_CONNECT_GROUP)) {
            return new RACFGroupImpl(value, Locale.getDefault());
        }
        return new ComplexAttributeValue(value, null);
    }

    /**
     * 
     * Return the attribute value as a string
     * 
     * For the connect group attribute the value and its sub-attributes are serialized through RACFGroupImpl;
     * for any other attribute the id of the value is returned.
     * 
     * @param attributeName -
     *            the repository name of the complex attribute
     * @param value -
     *            the instance of the complex attribute
     * @return value as attribute string
     */

    public String getString(String attributeName, ComplexAttributeValue value) {
        if (value != null) {
            if (attributeName.equalsIgnoreCase(ATTR_CONNECT_GROUP)) {
                // The id and sub-attributes are rebuilt into a RACFGroupImpl so that its toString
                // gives the serialized form, using the default locale.
                return new RACFGroupImpl(value.getId(), value.getSubAttributes(), Locale.getDefault()).toString();
            }
            return value.getId();
        }
        // A null value yields null, not an empty string.
        return null;
    }

    /**
     * Retrieve the set of sub-attributes
     * associated with the various complex attribute entities in RACF.
     * 
     * @param attributeName -
     *            the attribute repository name
     * @return List
     */

    public List<BasicAttributeValue> getSubAttributeDefaults(String attributeName) {
        // given this is racf - that's all there is - not using parameter passed in.
        return new RACFGroupImpl(Locale.getDefault()).getSubAttributes();
    }

    /**
     * Compare 2 string representation for any complex attribute within racf.
     * 
     * @param attributeName -
     *            repository attribute name
     * @param value1 -
     *            first attribute value to be compared
     * @param value2 -
     *            second attribute value to be compared
     * @return boolean - value1 and value2 are equal or not
     */
    public boolean equals(String attributeName, String value1, String value2) {
        // Both strings go through getAttributeValue, so the comparison follows the same
        // per-attribute parsing. A null attributeName throws here.
        ComplexAttributeValue cv1 = this.getAttributeValue(attributeName, value1);
        ComplexAttributeValue cv2 = this.getAttributeValue(attributeName, value2);

        if (cv1 == null && cv2 == null) {
            return true;
        }

        // Two values whose ids are both null are equal. A null id against a non-null id is
        // unequal, and sub-attributes are never compared.
        if (cv1 != null && cv2 != null && cv1.getId() == null && cv2.getId() == null) {
            return true;
        }

        // Ids compare case-sensitively, so "grp1" and "GRP1" are different.
        if (cv1 != null && cv2 != null && cv1.getId() != null && cv2.getId() != null) {
            if (cv1.getId().equals(cv2.getId())) {
                return true;
            }
        }

        return false;
    }

}
