// Stand-in for the portal's map-backed metadata (com.ibm.wps.model.impl.MetaDataImpl).
package com.ibm.wps.model.impl;

import com.ibm.portal.MetaData;
import java.util.Map;

public class MetaDataImpl implements MetaData {
    private final Map values;

    public MetaDataImpl(Map values) {
        this.values = values;
    }

    public Object getValue(String name) {
        return values.get(name);
    }
}
