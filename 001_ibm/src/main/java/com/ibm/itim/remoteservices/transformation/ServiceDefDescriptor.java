package com.ibm.itim.remoteservices.transformation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * This class encapsulates all the data contained in an ITIM service.def file that is used by ITIM to support
 * both the service based integration model and the adapter based integration model.
 *
 */
public class ServiceDefDescriptor implements ServiceDefConstants {

	private Map<String, String> parameters;
	private Map<String, String> properties;
	private Map<String, String> protocolMap;
	private Collection<ServiceDefOperation> operationDescriptors;
	private Map<String, AttributeMapping> profileAttributesMap;
	private Map<String, GroupDefinition> groupDefinitions;
	private String complexAttributeHandlerClassName;
	private Collection<String> complexAttributeNames;
	
	public ServiceDefDescriptor() {
		parameters = new HashMap<String, String>(12);
		properties = new HashMap<String, String>(10);
		protocolMap = new HashMap<String, String>(10);
		operationDescriptors = new ArrayList<ServiceDefOperation>(10);
		// Left null until a map is added; the getter substitutes an empty map.
		profileAttributesMap = null;
		groupDefinitions = new HashMap<String, GroupDefinition>(10);
		complexAttributeHandlerClassName = null;
		complexAttributeNames = new ArrayList<String>();
	}

	/**
	 * Adds a parameter to the service.def file attribute map.
	 * 
	 * @param parameterName
	 * @param parameterValue
	 */
	public void addParameter(String parameterName, String parameterValue) {
		// A repeated parameter name overwrites the earlier value.
		parameters.put(parameterName, parameterValue);
	}

	/**
	 * Gets a parameter value from the service.def file attribute map.
	 * 
	 * @param parameterName
	 * @return
	 */
	public String getParameter(String parameterName) {
		// Returns null both for an absent name and for a name stored with a null value.
		return parameters.get(parameterName);
	}
	
	/**
	 * Adds a property value pair to the service.def file property map.
	 * 
	 * @param propertyName
	 * @param propertyValue
	 */
	public void addPropertyValue(String propertyName, String propertyValue) {
		properties.put(propertyName, propertyValue);
	}

	/**
	 * Gets the service.def property map.
	 * 
	 * @return
	 */
	public Map<String, String> getProperties() {
		// Returns the live map, so callers' changes alter this descriptor.
		return properties;
	}

	/**
	 * Adds an attribute-entry mapping to the service.def file protocol map.
	 * 
	 * @param attributeName
	 * @param attributeValue
	 */
	public void addProtocolMapValue(String attributeName, String attributeValue) {
		protocolMap.put(attributeName, attributeValue);
	}
	
	/**
	 * Gets the service.def protocol map.
	 * @return
	 */
	public Map<String, String> getProtocolMap() {
		return protocolMap;
	}
	
	/**
	 * Adds an operation descriptor to the service.def file service definition.
	 *  
	 * @param operationDesc
	 */
	public void addOperationDescriptor(ServiceDefOperation operationDesc) {
		operationDescriptors.add(operationDesc);
	}
	
	/**
	 * Gets the defined operation descriptors.
	 * 
	 * @return
	 */
	public Collection<ServiceDefOperation> getOperationDescriptors() {
		// Returns the live list in insertion order; changes by callers alter this descriptor.
		return operationDescriptors;
	}

	/**
	 * Adds a profile attributes map to the service definition.
	 * 
	 * @param profileAttrsMap
	 */
	public void addProfileAttributesMap(Map<String, AttributeMapping> profileAttrsMap) {
		// The caller's map is kept by reference, not copied, so later changes to it show through
		// the getter. Passing null brings back the empty-map fallback.
		profileAttributesMap = profileAttrsMap;
	}
	
	/**
	 * Gets the profile attributes map that maps the attribute names used by ITIM's provisioning policies
	 * engine to the attribute names used by ITIM in the classes it maps to managed accounts.  
	 * 
	 * @return
	 */
	public Map<String, AttributeMapping> getProfileAttributesMap() {
		// A null map yields a new empty map on every call, so callers never see null, but entries
		// put into that returned map are lost.
		return (profileAttributesMap != null) ? profileAttributesMap : new HashMap<String, AttributeMapping>(1);
	}
	
	/**
	 * Adds a group definition to the service definition.
	 *
	 * @param groupDefinition
	 */
	public void addGroupDefinition(GroupDefinition groupDefinition) {
		// Groups are keyed by their profile name, so adding a second group with the same name
		// replaces the first. A null group throws NullPointerException here.
		groupDefinitions.put(groupDefinition.getName(), groupDefinition);
	}

	
	/**
	 * Gets the group definitions.
	 * 
	 * @return
	 */
	public Map<String, GroupDefinition> getGroupDefinitions() {
		return groupDefinitions;
	}

	/**
	 * Sets the name of the class that handles complex attribute lookup and update. 
	 * 
	 * @param handlerName
	 */
	public void setComplexAttributeHandlerClassName(String handlerName) {
		complexAttributeHandlerClassName = handlerName;
	}
	
	/**
	 * Adds a complex attribute name to this service. 
	 * 
	 * @param attributeName
	 */
	public void addComplexAttributeName(String attributeName) {
		// Duplicates are kept and insertion order is preserved, which is the order the getter
		// reports.
		complexAttributeNames.add(attributeName);
	}
	
	/**
	 * Gets the name of the class that handles complex attribute lookup and update. */
	public String getComplexAttributeHandlerClassName() {
		return complexAttributeHandlerClassName;
	}
	
	/**
	 * Gets an ordered collection of complex attribute names.
	 * 
	 * @return
	 */
	public Collection<String> getComplexAttributeNames() {
		return complexAttributeNames;
	}
	
	/**
	 * Returns the XML representation of this descriptor; currently always empty.
	 * 
	 * @return
	 */
	public String toXML() {
		StringBuffer xml = new StringBuffer();
		return xml.toString();
	}
	
	/**
	 * This class encapsulates an attribute mapping in the service.def file.
	 */
	public static class AttributeMapping {
		private String name;
		private String mappedName;
		private String profileType;
		
		/**
		 * Package-private, so mappings are only built within this package.
		 */
		AttributeMapping(String name, String mappedName, String profileType) { 
			this.name = name;
			this.mappedName = mappedName;
			this.profileType = profileType;
		}

		public String getName() {
			return name;
		}
		
		public String getMappedName() {
			return mappedName;
		}

		public String getProfileType() {
			return profileType;
		}
		
	}
	
	/**
	 * This class encapsulates a group definition in the service.def file.
	 */
	public static class GroupDefinition {		
		private String profileName;
		private String className;
		private String accountAttribute;
		private String rdnAttributeName;
		private Map<String, AttributeMapping> attrsMap;
		private String formLocation;
		private Map<String, String> properties;
		
		GroupDefinition(String profileName, String className, String accountAttribute, 
				String rdnAttributeName, Map<String, AttributeMapping> attrsMap) {
			this.profileName = profileName;
			this.className = className;
			this.accountAttribute = accountAttribute;
			this.rdnAttributeName = rdnAttributeName;
			this.attrsMap = attrsMap;
			formLocation = null;
			properties = new HashMap<String, String>();
		}
		
		GroupDefinition(String profileName, String className, String accountAttribute, 
				String rdnAttributeName, Map<String, AttributeMapping> attrsMap, String formLocation) {
			// Chaining to the five-argument constructor creates the properties map first; only
			// then is the form location set over the null it leaves.
			this(profileName, className, accountAttribute, rdnAttributeName, attrsMap);
			this.formLocation = formLocation;
		}

		public String getName() {
			return profileName;
		}

		public String getClassName() {
			return className;
		}

		public String getAccountAttribute() {
			return accountAttribute;
		}

		public String getRdnAttributeName() {
			return rdnAttributeName;
		}

		public Map<String, AttributeMapping> getAttributesMap() {
			return attrsMap;
		}
		
		public String getFormLocation() {
			return formLocation;
		}
		
		public Map<String, String> getProperties() {
			// There is no setter, so group properties can only be filled by writing into this live
			// map.
			return properties;
		}
	}
	
}
