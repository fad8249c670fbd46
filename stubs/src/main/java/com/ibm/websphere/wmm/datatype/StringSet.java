// Stand-in for the member manager's attribute-name set (com.ibm.websphere.wmm.datatype.StringSet).
package com.ibm.websphere.wmm.datatype;

public interface StringSet extends java.util.Set {
}
