/*
 * Turns one directory entry into a SearchResult by copying its attributes into AttributeValues and
 * adding its object classes as one more attribute.
 */
package com.ibm.itim.remoteservices.provider.directory;

import com.ibm.directory.Attribute;
import com.ibm.directory.Entry;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.remoteservices.provider.SearchResult;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Converts the entries a managed service sends into the search results the program reads.
 */
class AgentDataConverter {

    /**
     * Each attribute's values are copied into a new list. The object classes are then put in as an
     * attribute named objectclass, so readers of the attribute values see them. The result's own
     * object class collection is the entry's collection itself.
     */
    SearchResult createSearchResult(Entry entry) {
        AttributeValues values = new AttributeValues();
        for (Iterator it = entry.getAttributes().iterator(); it.hasNext();) {
            Attribute attr = (Attribute) it.next();
            AttributeValue value = new AttributeValue();
            value.setName(attr.getName());
            value.setValues(new ArrayList(attr.getValues()));
            values.put(value);
        }
        AttributeValue objectClasses = new AttributeValue();
        objectClasses.setName("objectclass");
        objectClasses.setValues(new ArrayList(entry.getObjectClasses()));
        values.put(objectClasses);
        return new SearchResult(entry.getDN(), entry.getObjectClasses(), values);
    }
}
