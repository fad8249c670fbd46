// Stand-in for the member manager's identifier (com.ibm.websphere.wmm.datatype.MemberIdentifier).
package com.ibm.websphere.wmm.datatype;

public interface MemberIdentifier {
    String getMemberUniqueId();
}
