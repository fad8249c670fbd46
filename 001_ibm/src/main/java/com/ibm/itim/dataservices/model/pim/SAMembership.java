package com.ibm.itim.dataservices.model.pim;

import java.io.Serializable;

/**
 * Whom a shared access policy is for: all people, or the members of an organizational role (named by
 * its DN). Two memberships are equal when they are of one type and name (its case aside).
 */
public class SAMembership implements Serializable {
    private static final long serialVersionUID = 1L;

    public enum Type {
        ALL_PEOPLE, ORGANIZATIONAL_ROLE
    }

    private final long id;
    private final Type membershipType;
    private final String membershipName;

    public SAMembership(long id, Type membershipType, String membershipName) {
        this.id = id;
        this.membershipType = membershipType;
        this.membershipName = membershipName;
    }

    public long getId() {
        return id;
    }

    public Type getMembershipType() {
        return membershipType;
    }

    public String getMembershipName() {
        return membershipName;
    }

    public boolean equals(Object o) {
        if (!(o instanceof SAMembership)) {
            return false;
        }
        SAMembership m = (SAMembership) o;
        return membershipType == m.membershipType
                && (membershipName == null ? m.membershipName == null : membershipName.equalsIgnoreCase(m.membershipName));
    }

    public int hashCode() {
        return membershipType.hashCode() ^ (membershipName == null ? 0 : membershipName.toLowerCase().hashCode());
    }
}
