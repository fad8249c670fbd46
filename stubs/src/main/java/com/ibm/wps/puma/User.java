// Stand-in for the portal user (com.ibm.wps.puma.User): one person of UserManager's directory,
// also the portlet API's user.
package com.ibm.wps.puma;

public class User extends Principal implements com.ibm.portal.puma.User, org.apache.jetspeed.portlet.User {
    private final String givenName;
    private final String familyName;

    public User(String id, String name, String givenName, String familyName) {
        super(id, name);
        this.givenName = givenName;
        this.familyName = familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getID() {
        return getId();
    }

    /** The groups of UserManager's directory that hold this user. */
    public java.util.List getGroups() {
        return UserManager.getPumaService().getGroups(this);
    }

    public String getUserID() {
        return getName();
    }

    public com.ibm.websphere.wmm.datatype.Member getMember() {
        final com.ibm.websphere.wmm.datatype.MemberIdentifier mid =
                com.ibm.ws.wmm.datatype.impl.MemberIdentifierFactory.getInstance(UserManager.getDN(this), getId());
        return new com.ibm.websphere.wmm.datatype.Member() {
            public com.ibm.websphere.wmm.datatype.MemberIdentifier getMemberIdentifier() {
                return mid;
            }
        };
    }
}
