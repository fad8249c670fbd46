/*
 * Turns LDAP entries into person domain objects: an entry with the erPersonItem object class
 * becomes a PersonEntity, one with erBPPersonItem becomes a BusinessPartnerEntity, and any other
 * entry yields null. A profile given at construction is used for every entry. Without one, the
 * profile is looked up per entry from its object classes and cached in profileTable. Each Person
 * is passed to the PersonExtension before it is wrapped.
 */
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.extensions.PersonExtension;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.ldap.LdapUtil;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.result.ObjectFactory;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Map;

class PersonObjectFactory implements ObjectFactory{

	private ObjectProfile objProfile;
	/**
	 * True only when a profile was passed in; the name attribute, profile name and attribute map
	 * then stay fixed.
	 */
	private boolean isProfileSearch;
	private String nameAttribute;
	private Map attrsMap;
	private AttributeValue attr;
	private String profileName;	
	private DistinguishedName tenantDN;
	/**
	 * Caches profiles by the object-class list's toString, so entries with the same classes in the
	 * same order skip ProfileLocator.
	 */
	private Hashtable profileTable;
	private PersonExtension personExtension;
	
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(PersonObjectFactory.class.getName());
	
	public PersonObjectFactory( DistinguishedName tenantDN, ObjectProfile profile , PersonExtension personExtension ){
		this.tenantDN = tenantDN;
		this.objProfile = profile;
		if(profile != null){
			this.isProfileSearch = true;
			this.attrsMap = objProfile.getAttributeMap();
			this.nameAttribute = objProfile.getNameAttribute();
			this.profileName = objProfile.getName();			
		}
		profileTable = new Hashtable();
		this.personExtension = personExtension;
	}
	
	public Object createObject(LDAPObject ldapObj) {
		
		Object returnObject = null;
		String name = "";
		Person person;
		Collection objClasses = ldapObj.getObjectClasses();
		DistinguishedName newDN = new DistinguishedName(ldapObj.getDN());

		// Checked first, so an entry carrying both person classes becomes a PersonEntity.
		if(LdapUtil.containsIgnoreCase(objClasses, "erPersonItem" )) {
			if(!isProfileSearch){
				objProfile = (ObjectProfile) profileTable.get(objClasses.toString());
				if(objProfile == null){		
					objProfile = ProfileLocator.getProfileByClass(tenantDN, "Person", objClasses);
					// A missing profile is not cached, so it is looked up again next time; the
					// entry is still built, with an empty name.
					if(objProfile != null)
						profileTable.put(objClasses.toString(), objProfile);				
					else
						traceLogger.exception(Level.DEBUG_MIN,this,"",null,"Profile Not Found"+objClasses);				
	
				}
				// Cleared for each entry so that a failed lookup leaves nulls instead of the
				// previous entry's profile name and attributes.
				profileName = null;
				attrsMap = null;
				if(objProfile != null){
					nameAttribute = objProfile.getNameAttribute();
					attr = ldapObj.getAttribute(nameAttribute);
					// An entry without the name attribute gets an empty name, not null.
					name = (attr == null) ? "" : attr.getString(); 
					profileName = objProfile.getName();
					attrsMap = objProfile.getAttributeMap();				
				}
			}
			else{			
	    		attr = ldapObj.getAttribute(nameAttribute);
	    		name = (attr == null) ? "" : attr.getString(); 
		}
			person = new Person(newDN, profileName, name, ldapObj.getAttributeValues(), attrsMap);
			personExtension.setExtendedAttributes(person);
			returnObject = new PersonEntity(objProfile, person);
		}
		else
		{
			// Business partner person entries
			if(LdapUtil.containsIgnoreCase(objClasses, "erBPPersonItem" ) ) {
				if(!isProfileSearch){
					objProfile = (ObjectProfile) profileTable.get(objClasses.toString());
					if(objProfile == null){		
						// Same steps as the person branch, but the profile is looked up under the
						// BPPerson category and the result is wrapped as a BusinessPartnerEntity.
						objProfile = ProfileLocator.getProfileByClass(tenantDN, "BPPerson", objClasses);
						if(objProfile != null)
							profileTable.put(objClasses.toString(), objProfile);				
						else
							traceLogger.exception(Level.DEBUG_MIN,this,"",null,"Profile Not Found. "+objClasses);				
		
					}
					profileName = null;
					attrsMap = null;
					if(objProfile != null){
						nameAttribute = objProfile.getNameAttribute();
						attr = ldapObj.getAttribute(nameAttribute);
						name = (attr == null) ? "" : attr.getString(); 
						profileName = objProfile.getName();
						attrsMap = objProfile.getAttributeMap();				
					}
				}
				else{			
		    		attr = ldapObj.getAttribute(nameAttribute);
		    		name = (attr == null) ? "" : attr.getString(); 
			}
				person = new Person(newDN, profileName, name, ldapObj.getAttributeValues(), attrsMap);
				personExtension.setExtendedAttributes(person);
				returnObject = new BusinessPartnerEntity(objProfile,person);
			}
		}		
		// Null when neither object class is present.
		return returnObject;
	}
}
