package com.ibm.itim.dataservices.extensions.plugins;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.extensions.IPersonExtension;
import com.ibm.itim.dataservices.model.ModelException;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This plugin class is used to create a person attribute at evaluation time using a user-defined rule.
 * The rule is defined in enroleExtensionAttributes properties file and uses this format:<br>
 * 
 * <b>plugin.person.[new attr name] = [text with ${[attr name]} substitutions]</b>
 * e.g.<br>
 * 
 * <b>plugin.person.extension.attribute=${cn} Addtion</b>
 * 
 */
public class PersonExtensionPlugin implements IPersonExtension {
	private static final String CLASSNAME = PersonExtensionPlugin.class.getName();
	private static final Logger LOGGER = Logger.getLogger(CLASSNAME);
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASSNAME);
    
    private static final String MSGID_RULE_DEFINITION_UNDEFINED = "com.ibm.itim.dataservices.extensions.plugin.RULE_DEFINITION_UNDEFINED";
    
    /**
     * The properties file used to define the custom extension attributes 
     */
    private static final String PROPERTY_FILE = "enrole.enroleExtensionAttributes";

    /**
     * Key for property defining comma-separated list of attribute names.
     */
    private static final String EXTENSION_ATTRIBUTES = "person.extension.attributes";
    
    /**
     * Key for enabling partial substitution. If this key is true, then the attribute value will be the
     * partially substituted rule. If this key is false, then the attribute value will be the default value if
     * substituted failed. Default is false.
     */
    private static final String PLUGIN_RETURN_PARTIAL_SUBST = "plugin.returnPartialSubstitutions";

    /**
     * Prefix for the rule property.
     */
    private static final String PLUGIN_RULE_PREFIX = "plugin.person.";
    
    /**
     * Key for the default rule.
     */
    private static final String PLUGIN_DEFAULT_RULE_SUFFIX = ".default";

    /**
     * List of attributes read from properties file defining the new extended attributes.
     */
    private List<String> extensionAttributes = new ArrayList<String>();

    /**
     * Map of the new extended attribute and its rule. Only attributes with valid rules will be used.
     * Key is attribute name, value is rule definition. 
     */
    private Map<String, String> attrRuleMap = new HashMap<String, String>();
    
    /**
     * Map of the new extended attribute and its default rule. Only attributes with valid default rules will be used.
     * Key is attribute name, value is default rule definition. 
     */
    private Map<String, String> attrDefaultRuleMap = new HashMap<String, String>();
    
    /**
     * Flag to return the attribute rule even if some substitutions failed. If false, then the
     * default rule will be used if a substitution failed
     */
    private boolean returnPartialSubst = false;
    
    /**
     * Regular expression matching the ${attr} substitutions in a rule
     */
    private static final String ATTR_SUBST_REGEXP = "\\$\\{.*?\\}";

    /**
     * Constructor to load properties file.
     */
    public PersonExtensionPlugin() {
    	// Properties are read only here, so an instance keeps the rules it found at construction;
    	// later edits to the file need a new instance.
    	loadProperties();
    }
    
    /**
     * Retrieves the entries to be loaded from a mapping file in which this account attribute is defined
     *
     * @param categoryName e.g. Person
     * @param profileName e.g. inetOrgPerson
     * @param attrName the ITIM attribute name defined in the mapping file
     * @return a Collection containing the names of entries to be loaded.
     */
    @Override
    public Collection<String> getDependentAttributes(String categoryName, String profileName, String attrName) {
    	// The rule is parsed again on every call; nothing parsed is kept between calls.
    	String rule = attrRuleMap.get(attrName);
    	String defaultValue = attrDefaultRuleMap.get(attrName); 
    	if (rule != null) {
    		AttributeRule attrRule = new AttributeRule(rule, defaultValue);
    		// Names come back in rule order with repeats, e.g. "${cn}-${cn}" gives [cn, cn].
    		return attrRule.getSubstitutedAttributes();
    	}
    	
		// Attributes without a loaded rule report no dependencies.
		return new HashSet<String>();
    }

	/**
	 * Retrieves the attribute's value from the loaded entry.
	 *
	 * @param person
	 *            the dependent person object mapped from the loaded entry
	 * @param attrName
	 *            the extension attribute name
	 */
	@Override
	public Object getAttributeValue(Person person, String attrName) {
		String rule = attrRuleMap.get(attrName);
		String defaultValue = attrDefaultRuleMap.get(attrName);
		if (rule != null) {
			traceLogger.text(Level.DEBUG_MID, CLASSNAME, "getAttributeValue", "Evaluating attribute '" + attrName + "' rule for " + person.getDistinguishedName());
			AttributeRule attrRule = new AttributeRule(rule, defaultValue);
			// Returns the substituted string, or the default, which is null when no ".default" key
			// was set.
			return attrRule.evaluateRule(person.getMappedAttributes().getMap());
		}
		
		// Unknown attributes and those whose rule key was missing yield null.
		return null;
	}
	
	/**
	 * Load properties for attribute extension.
	 */
	private void loadProperties() {
		// Load list of extended attributes from the properties file
		try {
			PropertiesManager propsMgr = PropertiesManager.gInstance();
			String attributes = propsMgr.getProperty(PROPERTY_FILE, EXTENSION_ATTRIBUTES);
			if (attributes != null) {
				// Spaces and commas both split names and empty tokens are skipped, so "a, b,,c"
				// gives [a, b, c].
				StringTokenizer st = new StringTokenizer(attributes, " ,");
				while (st.hasMoreTokens()) {
					extensionAttributes.add(st.nextToken());
				}
			}
			
			// For each attribute, find the rule property
			for (String extAttr : extensionAttributes) {
				// The key is the prefix plus the name, e.g. "plugin.person.extension.attribute".
				String rule = propsMgr.getProperty(PROPERTY_FILE, PLUGIN_RULE_PREFIX + extAttr);
				if (rule != null) {
					attrRuleMap.put(extAttr, rule);
				} else {
					// A missing rule is logged and the attribute is skipped; loading continues
					// with the remaining names.
					ModelException mexcp = new ModelException(MSGID_RULE_DEFINITION_UNDEFINED, new Object[] { extAttr }, null);
					LOGGER.log(java.util.logging.Level.SEVERE, mexcp.getMessage());
					traceLogger.text(Level.DEBUG_MIN, CLASSNAME, "loadProperties", "Attribute rule definition missing for attribute " + extAttr);
				}
				
				// A default is stored even when the rule is missing, but it is only ever read
				// together with a rule.
				String defaultValue = propsMgr.getProperty(PROPERTY_FILE, PLUGIN_RULE_PREFIX + extAttr + PLUGIN_DEFAULT_RULE_SUFFIX);
				if (defaultValue != null) {
					attrDefaultRuleMap.put(extAttr, defaultValue);
				}
			}
			
			String returnPartial = propsMgr.getProperty(PROPERTY_FILE, PLUGIN_RETURN_PARTIAL_SUBST);
			if (returnPartial != null) {
				// Only "true", in any letter case, turns partial substitution on; any other value
				// turns it off.
				returnPartialSubst = Boolean.valueOf(returnPartial).booleanValue();
			}
		} catch (IOException ioe) {
			// The failure is only traced; entries read before it stay, and attributes not yet read
			// evaluate to null.
			traceLogger.exception(Level.DEBUG_MIN, CLASSNAME, "Unable to load attribute extension properties file", ioe);
		}
	}
	
	/**
	 * Internal class represents a single attribute rule. 
	 */
	class AttributeRule {
		private String rule;
		private String defaultValue;
		private List<String> attrSubstList = new ArrayList<String>();
		
		/**
		 * This method will create a Attribute Rule object which will consist of a list of attributes as defined in a 
		 * rule definition. The attributes in the rule will be delimited by ${}. E.g. ${cn}
		 * 
		 * @param rule the rule definition
		 * @param defaultValue the value used when a substitution fails
		 */
		public AttributeRule(String rule, String defaultValue) {
			this.rule = rule;
			this.defaultValue = defaultValue;
			   
	        // find all occurrences of ${....}, which are attribute definition and save the attributes in the rule
	        Pattern pattern = Pattern.compile(ATTR_SUBST_REGEXP);
	        // The lazy ".*?" stops at the first "}", so "${a} ${b}" yields a and b, not one name
	        // "a} ${b".
	        Matcher matcher = pattern.matcher(rule);
	        
	        while (matcher.find()) {
	        	String attrSubst = matcher.group();
	        	// "${cn}" becomes "cn"; "${}" yields an empty name.
	        	attrSubstList.add(attrSubst.substring(2, attrSubst.length() - 1)); // strip the $ {} symbols
	        }
		}
		
		/**
		 * This method will return all substituted attributes in the rule.
		 * @return the attribute names referenced in the rule
		 */
		public List<String> getSubstitutedAttributes() {
			return attrSubstList; 
		}
		
		/**
		 * This method will perform the attribute substitution on the rule and return the result string.
		 * @param attrMap - a map of attribute name-value pair from the person
		 * @return Rule after attribute substitution
		 */
		public String evaluateRule(Map<String, AttributeValue> attrMap) {
			boolean substFailed = false;
			String result = rule;
			
			// Attributes that appear more than once in the rule are not consolidated; the
			// substitution is done for each occurrence in the list as is.
			for (String attr : attrSubstList) {
				String find = "${" + attr + "}";
				AttributeValue replace = attrMap.get(attr);
				if (replace != null) {
					// String.replace swaps every occurrence, so a repeated name is fully replaced
					// on its first pass and later passes find nothing to replace.
					result = result.replace(find, replace.getString());
				} else {
					// The unresolved "${attr}" stays in the result as literal text.
					substFailed = true;
				}
			}
			
			// The trace shows the substituted text even when the default is returned instead.
			traceLogger.text(Level.DEBUG_MID, CLASSNAME, "evaluateRule", "Attribute rule '" + rule + "' evaluated to '" + result + "'");
			// Example: rule "${cn} Addtion" with cn "Jo" gives "Jo Addtion"; with cn absent it
			// gives the default, or "${cn} Addtion" when partial substitution is on.
			return (!returnPartialSubst && substFailed) ? defaultValue : result;
		}
	}
	
}
