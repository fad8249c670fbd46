// Stand-in for the member manager's identifier with its distinguished name
// (com.ibm.websphere.wmm.datatype.BaseMemberIdentifier); type 0 names the member by DN.
package com.ibm.websphere.wmm.datatype;

public interface BaseMemberIdentifier extends MemberIdentifier {
    int getIdentifierType();
    String getMemberDN();
}
