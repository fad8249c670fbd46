/*
 * Holds one membership entry of a policy as a serializable value: whether it covers all people or
 * one organizational role, the role's name, and its own id and its policy's id. Both constructors
 * force the name to the "*" wildcard when the type is ALL_PEOPLE, whatever name was passed.
 * setMembershipName rewrites a role name through DistinguishedName and leaves null, "*" and empty
 * input as given.
 */
package com.ibm.itim.dataservices.db.datamodel;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.io.Serializable;

public class SAMembershipInfo implements Serializable
{
    private static final long serialVersionUID = -5404738988291440362L;

    public static final long ID_NOT_ASSIGNED = -1;

    public enum Type
    {
        /**
         * The getValue codes start at 2, so they differ from ordinal(): ALL_PEOPLE gives 2, while
         * its ordinal is 0.
         */
        ALL_PEOPLE(2), ORGANIZATIONAL_ROLE(3);

        private int type;
        
        private Type(int type)
        {
            this.type = type;
        }

        public int getValue()
        {
            return type;
        }
    }

    private Type membershipType = Type.ORGANIZATIONAL_ROLE;
    
    public static final String MEMBERSHIP_NAME_ALL_PEOPLE = "*";

    private String membershipName = "";

    private long id = ID_NOT_ASSIGNED;

    /**
     * Has no initializer, so it would start at 0 rather than ID_NOT_ASSIGNED, but both
     * constructors assign it.
     */
    private long policyId;

    /**
     * Sets id and policyId to 0, not ID_NOT_ASSIGNED, so a check against -1 does not flag objects
     * built here. For example, (ALL_PEOPLE, "x") stores the name "*".
     */
    public SAMembershipInfo(Type membershipType, String membershipName)
    {
        this.id = 0;
        this.policyId = 0;
        this.membershipType = membershipType;
        if (membershipType == Type.ALL_PEOPLE)
        {
            this.membershipName = MEMBERSHIP_NAME_ALL_PEOPLE;
        }
        else
        {
            this.membershipName = membershipName;
        }
    }

    public SAMembershipInfo(long id, long policyId, Type membershipType, String membershipName)
    {
        this.id = id;
        this.policyId = policyId;
        this.membershipType = membershipType;
        if (membershipType == Type.ALL_PEOPLE)
        {
            this.membershipName = MEMBERSHIP_NAME_ALL_PEOPLE;
        }
        else
        {
            this.membershipName = membershipName;
        }
    }

    public Type getMembershipType()
    {
        return membershipType;
    }

    /**
     * Changes only the type. Switching to ALL_PEOPLE here does not reset the name to "*", unlike
     * the constructors.
     */
    public void setMembershipType(Type type) 
    {
        this.membershipType = type;
    }

    public void setMembershipName(String name) 
    {
        // normalize to DN form unless null, wildcard or empty
        if ((name != null) && (!name.equals("*") && !name.equals(""))) {
            DistinguishedName dn = new DistinguishedName(name);
            
            String dnStr = dn.toString();
            this.membershipName = dnStr;
        }
        else {
            this.membershipName = name;
        }
    }

    public String getMembershipName()
    {
        return membershipName;
    }

    public long getPolicyId()
    {
        return policyId;
    }

    public void setPolicyId(long pid)
    {
        policyId = pid;
    }

    public long getId()
    {
        return id;
    }

    public void setId(long mid)
    {
        id = mid;
    }

}
