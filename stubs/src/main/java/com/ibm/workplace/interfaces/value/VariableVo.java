// Stand-in for the collaboration platform's value objects (com.ibm.workplace.interfaces.value).
package com.ibm.workplace.interfaces.value;

public class VariableVo implements java.io.Serializable {
}
