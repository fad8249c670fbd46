// Stand-in for the collaboration platform's value objects (com.ibm.workplace.interfaces.value).
package com.ibm.workplace.interfaces.value;

public class ContainedObjVo implements java.io.Serializable {
}
