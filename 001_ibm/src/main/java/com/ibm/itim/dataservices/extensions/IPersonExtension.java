package com.ibm.itim.dataservices.extensions;

import com.ibm.itim.dataservices.model.domain.Person;

import java.util.Collection;

/**
 * A plug-in that computes extension attributes of people (its class is named by the setting
 * person.extension.classname).
 */
public interface IPersonExtension {

    /** The attributes the extension attribute attrName is computed from. */
    public Collection<String> getDependentAttributes(String categoryName, String profileName, String attrName);

    /** The value of the extension attribute attrName of the person. */
    public Object getAttributeValue(Person person, String attrName);
}
