/*
 * Records changes to one role's junior members, added and removed, along with failures while
 * adding, removing or persisting them, and renders everything as XML. The role is given either as
 * a DistinguishedName or as a Role, and getRole returns only the Role form. Every list stays null
 * until its first add. The getters return a new empty list when nothing was added, and otherwise
 * return the internal list itself, so callers who modify it change this object.
 */
package com.ibm.itim.workflowextensions.role;

import com.ibm.itim.common.formModel.TextUtility;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Role;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class RoleHierarchyChanges implements Cloneable, Serializable
{
	private static final long serialVersionUID = 3190219545104278262L;
	/**
	 * Set only by the DN constructor, and read only by toXML as the name when no Role was given.
	 */
	private DistinguishedName roleDN = null;
	private Role senior = null;
	private ArrayList<Role> juniorAdded = null;
	private ArrayList<Role> juniorRemoved = null;
	
    // Error lists to capture any failures
	private ArrayList errorsAdd    = null;
	private ArrayList errorsRemove = null;
	/**
	 * Holds whatever elements persistError receives; appendMembers prints non-Role elements with
	 * String.valueOf.
	 */
	private ArrayList errorsPersist = null;
	
    
    /**
     * Leaves senior null, so getRole returns null for objects built this way.
     */
    public RoleHierarchyChanges( DistinguishedName roleDN )
    {
                                 this.roleDN= roleDN;
    }
    
    
    public   RoleHierarchyChanges( Role seniorRole )
    {
                                   senior = seniorRole;
    }
    
    
    public Role getRole()
    {
    	return senior;
    }
    
    public void addMember( Role member )
    {
        if( juniorAdded==null ){
                                juniorAdded = new ArrayList<>();
        }
                               juniorAdded.add( member );
    }
    
    
    /**
     * Duplicates are kept, and a null collection fails in ArrayList.addAll with a
     * NullPointerException.
     */
    public void addMembers( Collection<Role> members )
    {
        if( juniorAdded==null ){
        	                    juniorAdded = new ArrayList<>();
        }
        					   juniorAdded.addAll( members );
    }
    
    
    /**
     * Returns a list of Role objects representing new roles added as members to the managing Role.
     */
    public List<Role> getRolesAdded()
    {
    	
    	// The empty list is not stored, so anything added to it is lost.
    	if( juniorAdded==null) {
    							return new ArrayList<>();
    	}
    	return juniorAdded;
    }
    
    
    
    public void removeMember( Role member )
    {
        if( juniorRemoved==null ){
                                  juniorRemoved = new ArrayList<>();
        }
                                 juniorRemoved.add( member );
    }
    
    
    
    public void removeMembers( Collection<Role> members )
    {
        if( juniorRemoved==null ){
        	                      juniorRemoved = new ArrayList<>();
        }
        					   juniorRemoved.addAll( members );
    }
    
    
    
    
    /**
     * Returns a list of Role objects representing roles removed as members from the managing Role.
     */
    public  List<Role> getRolesRemoved()
    {
    	if( juniorRemoved==null) {
    		                      return new ArrayList<>();
    	}
    	return juniorRemoved;
    }
     
    
    
    /**
     * The string is listed under the failed-to-add attribute in toXML; removeError does the same
     * for the failed-to-remove attribute.
     */
    public void addError( String role )
    {
        if( errorsAdd==null ){
                              errorsAdd = new ArrayList<>();
        }
                             errorsAdd.add( role );
    }
    
    
    
    
    public void removeError( String role )
    {
        if( errorsRemove==null ){  
                                   errorsRemove = new ArrayList<>();
        }
                                  errorsRemove.add( role );
    }
    
    
    
    public void persistError( Collection col )
    {
    	if( errorsPersist==null ) {
    		                       errorsPersist = new ArrayList<>();       
    	}
    	
    	errorsPersist.addAll( col );
    }
    
    
    /**
     * True as soon as any of the three error lists has at least one entry; member lists do not
     * count.
     */
    public boolean hasErrors()
    {
    	if( errorsAdd != null&& errorsAdd.size()>0 ){
        	                                         return true;
        }
    	if( errorsRemove != null && errorsRemove.size()>0 ){
                                                             return true;
        }
    	if( errorsPersist != null && errorsPersist.size()>0 ) {
    		                                                    return true;
    	}
        
        return false;
    }
    

    public String toString()
    {
        return toXML();
    }
    
    
    /**
     * Writes one Object element containing an Attribute for each non-empty list, in a fixed order:
     * added, removed, add errors, remove errors, persist errors. For example, senior Manager with
     * one added role Clerk gives <Object name="Manager"><Attribute
     * name="role.member.changes.new.members.assigned"
     * type="String"><Scalar>Clerk</Scalar></Attribute></Object>.
     */
    public String toXML()
    {
        StringBuffer xml = new StringBuffer();
        // Falls back to the DN; if both are null, String.valueOf gives "null".
        String roleName = senior != null ? senior.getName() : String.valueOf( roleDN );
        xml.append( "<Object name=\"" );
        xml.append( TextUtility.escapeSpecialCharacters(roleName) );
        xml.append( "\">" );
        
        if( juniorAdded != null && juniorAdded.size()>0 ){
        	                   xml.append( appendMembers( juniorAdded,"role.member.changes.new.members.assigned"));
        }
        if( juniorRemoved != null && juniorRemoved.size()>0 ){
        	                     xml.append( appendMembers( juniorRemoved, "role.member.changes.members.removed"));
        }
  
       if( errorsAdd != null && errorsAdd.size()>0 ){
    	                        xml.append( appendMembers( errorsAdd, "role.member.changes.failed.to.add.members" ) );
        }
       if( errorsRemove != null && errorsRemove.size()>0 ){
    	                         xml.append( appendMembers( errorsRemove, "role.member.changes.failed.to.remove.members" ) );  
        }
       if( errorsPersist != null && errorsPersist.size()>0 ) {
    	                         xml.append( appendMembers( errorsPersist, "role.member.changes.failed.to.persist.members.affected.into.database" ) );
       }
        
        xml.append( "</Object>" );
        return xml.toString();
    }


	/**
	 * Returns one Attribute element with a Scalar per list entry, in list order, and the attribute
	 * name is written as passed.
	 */
	private StringBuffer appendMembers( List list, String name )
	{
		StringBuffer xml = new StringBuffer();
		xml.append( "<Attribute name=\"" );
		xml.append( name );
		xml.append( "\" type=\"String\">" );
		for (Iterator i = list.iterator(); i.hasNext();) {
			xml.append( "<Scalar>" );
			// error lists hold role names as strings, member lists hold Role objects
			Object member = i.next();
			// Member lists hold Role objects, printed by name, while the error lists hold other
			// values, printed with String.valueOf; either way the text is escaped below.
			String memberName = member instanceof Role ? ((Role) member).getName() : String.valueOf( member );
			xml.append( TextUtility.escapeSpecialCharacters( memberName ) );
			xml.append( "</Scalar>" );
		}
		xml.append( "</Attribute>" );
		return xml;
	}

}
