// Stand-in for the collaboration platform's value objects (com.ibm.workplace.security.ac.value): kinds of protected resource.
package com.ibm.workplace.security.ac.value;

public class ResourceTypeVo implements java.io.Serializable {
    public static final ResourceTypeVo UNKNOWN = new ResourceTypeVo();
}
