/*
 * Gathers the role assignment objects for several targets together with a set of role DNs marked
 * for removal. A new object whose assign-role DN and define-role DN match a held one, ignoring
 * case, is not added; instead its add, replace and remove changes are replayed onto each matching
 * held object. getRoleAssignmentObjects returns the held objects minus those whose assign-role DN
 * is marked for removal. Constructors and setters keep the caller's sets by reference and put an
 * empty HashSet in place of null, so neither field is ever null.
 */
package com.ibm.itim.workflow.model.type;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeChanges;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.RoleAssignmentObject;
import com.ibm.itim.util.xml.objectstream.Importable;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 
 * This class is used to keep and manage multiple target's RoleAssignmentObject and roles to be removed.
 * The different RoleAssignmentObjects that targeting at the same role are merged into one.
 *
 */
public class RoleAssignmentHolder implements Serializable,Importable {

	private static final long serialVersionUID= -6331142347595124049L;
	private Set<RoleAssignmentObject> raObjects = null;
    private Set<DistinguishedName> removeRoleDN = null;
    
    /**
     * Either argument may be null and becomes an empty set; non-null sets are used as given, not
     * copied.
     */
    public RoleAssignmentHolder(Set<RoleAssignmentObject> raObjects, Set<DistinguishedName> roleDNs){
    	if (roleDNs==null){
    		this.removeRoleDN = new HashSet<DistinguishedName>();
    	}else{
    		this.removeRoleDN = roleDNs;
    	}
    	
    	if (raObjects==null){
    		this.raObjects = new HashSet<RoleAssignmentObject>();
    	}else{
    		this.raObjects = raObjects;
    	}
    }
    
    public void addRemovalRoles(Set<DistinguishedName> roleDNs){
    	// Null or empty input is ignored; otherwise the DNs go into the current set, which may be
    	// one the caller supplied.
    	if (roleDNs ==null || roleDNs.isEmpty())
    		return;
    	removeRoleDN.addAll(roleDNs);
    }
    
    public void setRemovalRoles(Set<DistinguishedName> roleDNs){
    	if (roleDNs==null){
    		this.removeRoleDN = new HashSet<DistinguishedName>();
    	}else{
    		this.removeRoleDN = roleDNs;
    	}
    }
    
    public Set<DistinguishedName> getRemovalRoles(){
    	return removeRoleDN;
    }
    
    public void addRoleAssignmentObject(RoleAssignmentObject raObject){
    	boolean isDup = false;
    	
    	if (raObject !=null){
    		
        	// Assign DN "cn=A" and define DN "cn=B" give key "cn=acn=b"; a null assign DN becomes
        	// "null" through String.valueOf, but the define DN must not be null because toString
        	// is called on it.
        	String targetKey = String.valueOf(raObject.getAssignRoleDN()).toLowerCase()
        	+raObject.getDefineRoleDN().toString().toLowerCase();


    		// The loop does not stop at the first match, so every held object with the same key
    		// gets the changes, and the incoming object itself is then dropped.
    		for (RoleAssignmentObject srcRAObj : raObjects){
             	String srcKey = String.valueOf(srcRAObj.getAssignRoleDN()).toLowerCase()
            	+srcRAObj.getDefineRoleDN().toString().toLowerCase();

    			if (srcKey.equals(targetKey)){
    				mergeRoleAssignmentChanges(srcRAObj,raObject);
    				isDup = true;
    			}
    		}
    		
    		if (!isDup)
    			raObjects.add(raObject);    	
    	}
    }
    
    public void setRoleAssignmentObject(Set<RoleAssignmentObject> raObjects){
    	if (raObjects==null){
    		this.raObjects = new HashSet<RoleAssignmentObject>();
    	}else{
    		this.raObjects = raObjects;
    	}
    }
    
    /**
     * Builds a new set on each call, so changes to the result do not touch the held set.
     */
    public Set<RoleAssignmentObject> getRoleAssignmentObjects(){
    	Set<RoleAssignmentObject> curRAObjects = new HashSet<RoleAssignmentObject>();
    	
    	for (RoleAssignmentObject raObj : raObjects){
    		DistinguishedName assignRoleDN = raObj.getAssignRoleDN();
    		boolean isContained = false;
    		// An object with a null assign-role DN is always kept; otherwise it is dropped when
    		// the removal set contains its DN, by that set's equality test.
    		if (assignRoleDN != null && removeRoleDN.contains(assignRoleDN))
    			isContained = true;
    		if (!isContained)
    			curRAObjects.add(raObj);
    	}
    	
    	return curRAObjects;
    }
    
    /**
     * Reads the target's change operations and applies them to source, which is the object kept in
     * the set.
     */
    private void mergeRoleAssignmentChanges(RoleAssignmentObject source, RoleAssignmentObject target) {
        AttributeChanges attributeChanges= target.getChanges();
        Iterator<AttributeChangeOperation> it= attributeChanges.values().iterator();
        while (it.hasNext()) {
            AttributeChangeOperation op= it.next();

            int action= op.getModificationAction();

            // 1 = add, 2 = replace, 3 = remove
            switch (action) {
            	case 1:
            		addRoleAssignmentData(source, op.getChangeData());
            		break;
            	case 2:
            		replaceRoleAssignmentData(source, op.getChangeData());
            		break;
            	case 3:
            		removeRoleAssignmentData(source, op.getChangeData());
            		break;
            }
        }
    }
    
    private void addRoleAssignmentData(RoleAssignmentObject source, Collection<AttributeValue> changeData){
    	for (AttributeValue av : changeData){
    		source.addAttribute(av);
    	}
    }
    
    private void replaceRoleAssignmentData(RoleAssignmentObject source, Collection<AttributeValue> changeData){
    	for (AttributeValue av : changeData){
    		source.setAttribute(av);
    	}
    }
    
    private void removeRoleAssignmentData(RoleAssignmentObject source, Collection<AttributeValue> changeData){
    	for (AttributeValue av : changeData){
    		source.removeAttribute(av);    		
    	}
    }
}
