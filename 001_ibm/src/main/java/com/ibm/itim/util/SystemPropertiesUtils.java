package com.ibm.itim.util;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.exception.ITIMException;

/**
 * Reads the program's system settings: the "name=value" erproperties values of the default
 * tenant's entry (where the console's system properties keep them).
 */
public class SystemPropertiesUtils {

    /** Whether requests must carry a justification (setting justificationRequired, false when not set). */
    public static boolean isJustificationRequired() {
        try {
            AttributeValue av = new DirectorySystemSearch().lookupDefault().getDirectoryObject().getAttribute("erproperties");
            if (av != null) {
                for (Object v : av.getValues()) {
                    if (v.toString().startsWith("justificationRequired=")) {
                        return Boolean.parseBoolean(v.toString().substring("justificationRequired=".length()));
                    }
                }
            }
        } catch (ITIMException e) {
            // the setting cannot be read: not required
        }
        return false;
    }
}
