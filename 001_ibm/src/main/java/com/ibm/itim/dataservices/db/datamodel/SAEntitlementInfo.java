/*
 * Carries one entitlement record as a serializable value holder. Each instance records whether the
 * entitlement is a credential or a credential pool, how it is defined, its own id and its policy's
 * id, and the service it targets by name, profile, service name, group and DN. Ids start at
 * ID_NOT_ASSIGNED unless the id-taking constructor or the setters supply them, and string fields
 * start empty. Only setTargetDN reshapes its input; every other setter and constructor stores
 * values exactly as passed.
 */
package com.ibm.itim.dataservices.db.datamodel;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.io.Serializable;

public class SAEntitlementInfo implements Serializable
{
    private static final long serialVersionUID = -1942329882409549797L;

    /**
     * Every constructor except the id-taking one leaves this -1 sentinel in id and policyId, so
     * callers can test for it before using either field.
     */
    public static final long ID_NOT_ASSIGNED = -1;

    public enum Type
    {
        /**
         * getValue returns the int given to each constant. Here it happens to equal the ordinal,
         * but getValue still gives the same code if the constants are reordered.
         */
        CREDENTIAL(0), CREDENTIAL_POOL(1);
        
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

    public enum DefinitionType
    {
        CREDENTIAL_OBJECT(0), CRITERIA(1);
        
        private int deftype;
        
        private DefinitionType(int deftype)
        {
            this.deftype = deftype;
        }
        
        public int getValue()
        {
            return deftype;
        }
    }

    private Type type = Type.CREDENTIAL;

    private DefinitionType definitionType = DefinitionType.CREDENTIAL_OBJECT;

    private long id = ID_NOT_ASSIGNED;

    private long policyId = ID_NOT_ASSIGNED;

    private String name = "";

    private String targetName = "";

    /**
     * Read and written through getServiceType and setServiceType, and filled from the serviceType
     * constructor argument.
     */
    private String serviceProfileName = "";

    private String serviceName = "";

    private String serviceGroup = "";

    /**
     * Stays empty under the three-argument and id-taking constructors.
     */
    private String targetDN = "";

    public SAEntitlementInfo(Type type, DefinitionType defType, String name)
    {
        this.type = type;
        this.definitionType = defType;
        this.name = name;
    }

    public SAEntitlementInfo(Type type, DefinitionType defType, String name,
            String targetName, String serviceType, String serviceName,
            String serviceGroup)
    {
        this.type = type;
        this.definitionType = defType;
        this.name = name;
        this.targetName = targetName;
        this.serviceProfileName = serviceType;
        this.serviceName = serviceName;
        this.serviceGroup = serviceGroup;
    }

    /**
     * Assigns targetDN exactly as given. Only setTargetDN applies the DistinguishedName rewrite.
     */
    public SAEntitlementInfo(Type type, DefinitionType defType, String name, String targetName, 
            String serviceType, String serviceName, String serviceGroup, String targetDN)
    {
        this.type = type;
        this.definitionType = defType;
        this.name = name;
        this.targetName = targetName;
        this.serviceProfileName = serviceType;
        this.serviceName = serviceName;
        this.serviceGroup = serviceGroup;
        this.targetDN = targetDN;
    }
    
    /**
     * Used when the entitlement already has stored ids. The target and service fields keep their
     * empty defaults.
     */
    public SAEntitlementInfo(long id, long policyID, Type type, DefinitionType defType, String name)
    {
        this.id = id;
        this.policyId = policyID;
        this.type = type;
        this.definitionType = defType;
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public Type getType()
    {
        return type;
    }

    public DefinitionType getDefinitionType()
    {
        return definitionType;
    }

    public String getTargetName()
    {
        return targetName;
    }

    public String getServiceType()
    {
        return serviceProfileName;
    }

    public String getServiceName()
    {
        return serviceName;
    }

    public String getServiceGroup()
    {
        return serviceGroup;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setDefinitionType(DefinitionType definitionType) {
        this.definitionType = definitionType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setServiceType(String serviceProfileName) {
        this.serviceProfileName = serviceProfileName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceGroup(String serviceGroup) {
        this.serviceGroup = serviceGroup;
    }

    /**
     * For example, "*" and "" are stored unchanged, and null sets targetDN to null rather than the
     * empty default. Any other text is replaced by the string that DistinguishedName.toString
     * returns.
     */
    public void setTargetDN(String name) 
    {
        // normalize to DN form unless null, wildcard or empty
        if ((name != null) && (!name.equals("*") && !name.equals(""))) {
            DistinguishedName dn = new DistinguishedName(name);
            
            String dnStr = dn.toString();
            this.targetDN = dnStr;
        }
        else {
            this.targetDN = name;
        }
    }

    public String getTargetDN() 
    {
        return targetDN;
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

    public void setId(long eid)
    {
        id = eid;
    }

}
