/*
 * Renames single attributes between ITIM and directory names, comparing names without regard to
 * case. It uses two lower-cased lookup tables built from {ITIM name, resource name} pairs. A pair
 * with a null ITIM name goes only into the inverse table, mapped to null, so `unmap` drops that
 * attribute even though `isUnmappedName` reports it as known. A pair with a null resource name
 * does the same in the forward direction. When two pairs share a name, the later pair overwrites
 * the earlier one in that table.
 */
package com.ibm.itim.remoteservices.provider.feedx.transform;

import com.ibm.itim.common.AttributeValue;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * AttributeValue name mapping service provider transformer, built from an array
 * of ITIM to resource name pairs.
 * Two maps are built, one for ITIM to resource and one for resource to ITIM attributes - 
 * both keys and values are lower case.
 */
public class AttributeValueNameMapping implements AttributeValueMapping {
    private Map nameMap;
    private Map inverseNameMap;
    
    public AttributeValueNameMapping(String[][] attributeNameMapping) {
        nameMap = new HashMap(attributeNameMapping.length);
        inverseNameMap = new HashMap(attributeNameMapping.length);
        for ( int i=0; i<attributeNameMapping.length; i++ )
        {
            String key = attributeNameMapping[i][0];
            if ( key != null )
            {
                key = key.toLowerCase();
            }
            String value = attributeNameMapping[i][1];
            if ( value != null )
            {
                value = value.toLowerCase();
            }
            if ( key != null )
            {
                nameMap.put(key, value);
            }
            if ( value != null )
            {
                inverseNameMap.put(value, key);
            }
        }
    }
    
    public AttributeValue map(AttributeValue value) {
        if( nameMap == null ) return null;
        String name = (String)nameMap.get(value.getName().toLowerCase());
        // The result keeps the original values but takes the lower-cased target name, so
        // "sAMAccountName" unmaps to its ITIM name in lower case.
        return name == null ? null : new AttributeValue(name, value.getValues());
    }
    
    public AttributeValue unmap(AttributeValue value) {
        if( inverseNameMap == null ) return null;
        String name = (String)inverseNameMap.get(value.getName().toLowerCase());
        return name == null ? null : new AttributeValue(name, value.getValues());
    }

    public boolean isMappedName(String name) {
        return nameMap == null ? false : nameMap.containsKey(name.toLowerCase());
    }
    
    public boolean isUnmappedName(String name) {
        return inverseNameMap == null ? false : inverseNameMap.containsKey(name.toLowerCase());
    }

    public Collection getMappedNames() {
        // Returns the map's live key set, so the names come back lower-cased.
        return nameMap.keySet();
    }
    
    public Collection getUnmappedNames() {
        return inverseNameMap.keySet();
    }
}
