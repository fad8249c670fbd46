package com.ibm.itim.apps.util;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeChanges;
import com.ibm.itim.common.AttributeValue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Helpers the application beans share over directory objects.
 */
public class DataHelper {

    /**
     * The attributes a change list touches, by lower-case name: one AttributeValue per attribute
     * holding every value the changes carry for it.
     */
    public static Map<String, AttributeValue> getChangeAttributes(AttributeChanges changes) {
        Map<String, AttributeValue> attrs = new HashMap<String, AttributeValue>();
        if (changes == null) return attrs;
        for (AttributeChangeOperation op : changes.values()) {
            if (op.getChangeData() == null) continue;
            for (Iterator it = op.getChangeData().iterator(); it.hasNext();) {
                AttributeValue av = (AttributeValue) it.next();
                String key = av.getName().toLowerCase();
                AttributeValue merged = attrs.get(key);
                if (merged == null) {
                    merged = new AttributeValue();
                    merged.setName(av.getName());
                    attrs.put(key, merged);
                }
                if (av.getValues() != null) merged.addValues(av.getValues());
            }
        }
        return attrs;
    }
}
