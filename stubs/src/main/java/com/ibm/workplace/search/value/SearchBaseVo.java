// Stand-in for the collaboration platform's value objects (com.ibm.workplace.search.value): named properties of a search result.
package com.ibm.workplace.search.value;

import java.util.HashMap;
import java.util.Map;

public class SearchBaseVo implements java.io.Serializable {
    private final Map properties = new HashMap();

    public void setProperty(String name, Object value) throws com.ibm.workplace.search.exception.SearchException {
        properties.put(name, value);
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }
}
