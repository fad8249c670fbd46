// Stand-in for the collaboration platform's value objects (com.ibm.workplace.security.ac.value): a protected resource with a new unique id.
package com.ibm.workplace.security.ac.value;

import com.ibm.workplace.security.ac.exception.AccessControlDataException;
import java.util.UUID;

public class ResourceVo implements java.io.Serializable {
    private final ResourceTypeVo type;
    private final GuidVo guid = new GuidVo("_" + UUID.randomUUID().toString().replace("-", ""));

    private ResourceVo(ResourceTypeVo type) {
        this.type = type;
    }

    public static Factory getFactory() {
        return new Factory();
    }

    public GuidVo getGuidVo() {
        return guid;
    }

    public static class Factory {
        public ResourceVo create(ResourceTypeVo type) throws AccessControlDataException {
            return new ResourceVo(type);
        }
    }

    public static class GuidVo implements java.io.Serializable {
        private final String guid;

        GuidVo(String guid) {
            this.guid = guid;
        }

        public String getGuid() {
            return guid;
        }
    }
}
