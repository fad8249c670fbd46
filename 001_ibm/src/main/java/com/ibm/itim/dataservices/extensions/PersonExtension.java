package com.ibm.itim.dataservices.extensions;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.ModelException;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Adds extension attributes, computed by a configured plugin class,
 * to person entities.
 */
public class PersonExtension {


    /**
     * The name of this class.
     */
    private static final String CLASSNAME = PersonExtension.class.getName();
    /**
     * The standard logger used for WebSphere messages.
     */
    private static final Logger LOGGER = Logger.getLogger(CLASSNAME);
    /**
     * The ITIM trace logger for this class.
     */
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASSNAME);

    /**
     * The WebSphere and ITIM message ids.
     */
    private static final String MSGID_CANNOT_LOAD_EXTENSION_CLASS = "com.ibm.itim.dataservices.extensions.CANNOT_LOAD_EXTENSION_CLASS";
    private static final String MSGID_EXCEPTION_IN_EXTENSION_CLASS = "com.ibm.itim.dataservices.extensions.EXCEPTION_IN_EXTENSION_CLASS";

    /**
     * The properties file and the keys configuring the extension.
     */
    private static final String PROPERTY_FILE = "enrole.enroleExtensionAttributes";
    /**
     * Keys read from PROPERTY_FILE. Both the class name and a non-empty attribute list are needed
     * for the extension to be enabled.
     */
    private static final String EXTENSION_CLASSNAME = "person.extension.classname";
    private static final String EXTENSION_ATTRIBUTES = "person.extension.attributes";
    private static final String EXTENSION_ATTRIBUTES_ALWAYSINCLUDED = "person.extension.attributes.alwaysIncluded"; 

    /**
     * The name class used to load the extension definition.
     */
    private String extensionClassName;
    /**
     * The attributes handled by the extension.
     */
    private List<String> extensionAttributes = new ArrayList<String>();
    /**
     * Denotes whether extension attributes are always included in any person entity construction.
     */
    private boolean extensionAttrsAlwaysIncluded = false;
    /**
     * The plugin handler for the extension attributes.
     */
    private IPersonExtension plugin;
    /**
     * Denotes whether the extension is correctly configured.
     */
    private boolean isConfigured = false;
    /**
     * The original request attributes passed to setRequestAttributes.
     */
    private Collection<String> originalRequestAttributes = new HashSet<String>();
    /**
     * The list of attributes added by setRequestAttributes.
     * Tracked so that they can be removed from the object later on.
     */
    private Collection<String> addedRequestAttributes = new HashSet<String>();


   /**
    * Creates a PersonExtension class.
    */
    public PersonExtension()
    {
        // The short-circuit means the plugin is loaded only after the properties are valid. If
        // either step fails, both public methods do nothing.
        isConfigured = loadProperties() && loadExtensionClass();
    }

    // --------------------------------------
    //  Public methods
    // --------------------------------------

    /**
     * Conditionally sets the request attributes
     * to include extended attributes (only if the input attributes contain any of the extended
     * attributes handled by the extension).
     * 
     * @param categoryName
     * @param profileName
     * @param requestAttributes
     */
    public void setRequestAttributes( String categoryName, String profileName, Collection<String> requestAttributes )
    {
        // The requested names must be recorded before the loop, because isRequestedAttribute reads
        // them. An empty request makes every extension attribute count as requested.
        if(isConfigured){
            originalRequestAttributes.addAll(requestAttributes);
            Collection<String> dependentAttrs = new HashSet<String>();
            // For each extension attribute, obtain any dependent attributes
            for(String extAttr: extensionAttributes){
                // If extension attributes are always included or a specific request attribute
                if(extensionAttrsAlwaysIncluded || isRequestedAttribute(extAttr)){
                    // A failing plugin, or a null list from it (addAll throws), is logged, and the
                    // loop moves on to the next extension attribute.
                    try{
                        Collection<String> attrList = plugin.getDependentAttributes(
                                (categoryName == null? "*": categoryName),
                                (profileName == null? "*": profileName),
                                extAttr);
                        dependentAttrs.addAll(attrList);
                    }catch(Exception excp){
                        ModelException mexcp = new ModelException(
                                MSGID_EXCEPTION_IN_EXTENSION_CLASS,
                                new Object[]{ extAttr }, excp);
                        LOGGER.log(Level.SEVERE, mexcp.getMessage(), excp);
                        traceLogger.exception(com.ibm.log.Level.DEBUG_MIN, this,
                            "An error occured while getting dependent attributes from "
                            + "the model extension class: " + extAttr, excp);
					}
				}
			}
            // If dependent attributes are non-zero, check for inclusion in the input attributes
            //   and add if not included (and add to the added attributes set)
            for(String dependentAttr: dependentAttrs){
                // Matching ignores case, and added names are stored lowercased. Example: with
                // request {"mail"}, dependents {"Mail", "Manager"} add only "manager".
                boolean found = false;
                for(String requestAttr: requestAttributes){
                    if(requestAttr.equalsIgnoreCase(dependentAttr))
                        found = true;
                }
                
                // Only names missing from the request are tracked, so the names the caller asked
                // for are never removed later.
                if(!found){
                    addedRequestAttributes.add(dependentAttr.toLowerCase());
				}
			}
            // Add any added attributes
            requestAttributes.addAll(addedRequestAttributes);
		}
	}

    /**
     * Given a person entity, sets any extended attributes.
     * 
     * @param person
     */
    public void setExtendedAttributes( Person person )
    {
        // This reuses the request names stored by setRequestAttributes, so that method is expected
        // to run first on the same instance.
        if(isConfigured){
            // For each extension attribute, obtain the extension value and set it the person entity
            for(String extAttr: extensionAttributes){
                // If extension attributes are always included or a specific request attribute
                if(extensionAttrsAlwaysIncluded || isRequestedAttribute(extAttr)){
                    Object extValue = null;
                    try{
                        extValue = plugin.getAttributeValue(person, extAttr);
                    }catch(Exception excp){
                        ModelException mexcp = new ModelException(
                            MSGID_EXCEPTION_IN_EXTENSION_CLASS,
                            new Object[]{ extAttr }, excp);
                        LOGGER.log(Level.SEVERE, mexcp.getMessage(), excp);
                        traceLogger.exception(com.ibm.log.Level.DEBUG_MIN, this,
                            "An error occured while getting an attribute value from "
                            + "the model extension class: " + extAttr, excp);
                        // As in setRequestAttributes, a plugin failure is logged and the loop
                        // moves on to the next extension attribute.
                        continue;
					}
                    // A null value leaves any existing attribute untouched.
                    if(extValue != null){
                        // Single values are wrapped so that the attribute always holds a
                        // collection. Example: "42" becomes {"42"}.
                        if(!(extValue instanceof Collection<?>)){
                            Collection<Object> collec = new HashSet<Object>();
                            collec.add(extValue);
                            extValue = collec;
						}

                        // An existing attribute has its value replaced; otherwise a new attribute
                        // is added.
                        AttributeValue attribute = person.getAttribute(extAttr);
                        if(attribute == null){
                            person.addAttribute(new AttributeValue(extAttr, extValue));
						}else{
                            attribute.setValue((Collection)extValue);
						}
					}
				}
			}
            
            // Remove any previously added attributes that may have been added
            //   during the setRequestAttributes method call.
            for(String addedAttr: addedRequestAttributes){
                // The dependent attributes were fetched only for the plugin's use, so they are
                // removed after all values have been computed.
                person.removeAttribute(addedAttr);
			}
            
            // Cannot distinguish between attributes added for extension and others attributes that may
            //   have been added previously manually, so clear all..
            person.clearChanges();
		}
	}

    // --------------------------------------
    //  Private methods
    // --------------------------------------
    /**
     * Loads the properties associated with this extension.
     * 
     * @return {@code true} if all the properties are found;
     *  {@code false} if any property is missing
     */
    private boolean loadProperties()
    {
        try{
            PropertiesManager propsMgr = PropertiesManager.gInstance();
            // Get the class name for extension
            extensionClassName = propsMgr.getProperty(PROPERTY_FILE, EXTENSION_CLASSNAME);
            // Get the attributes for extension
            String attributes = propsMgr.getProperty(PROPERTY_FILE, EXTENSION_ATTRIBUTES);
            if(attributes != null){
                // Both space and comma separate names. Example: "a, b,c" gives [a, b, c].
                StringTokenizer st = new StringTokenizer(attributes, " ,");
                while(st.hasMoreTokens()){
                    extensionAttributes.add(st.nextToken());
				}
			}
            // Get whether attributes are always included
            String alwaysIncluded = propsMgr.getProperty(PROPERTY_FILE, EXTENSION_ATTRIBUTES_ALWAYSINCLUDED);
            // Boolean.valueOf gives true only for "true", ignoring case. Any other value, or a
            // missing key, means false.
            if(alwaysIncluded != null)
                extensionAttrsAlwaysIncluded = Boolean.valueOf(alwaysIncluded).booleanValue();
		}catch(IOException ioe){
            traceLogger.exception(com.ibm.log.Level.DEBUG_MIN, this,
                "Unable to load attribute extension properties file", ioe);
		}
        
        // Properties configuration is correct only if there is an extension classname and there
        //   are one or more attributes associated with the extension.
        return (this.extensionClassName != null && this.extensionAttributes.size() > 0);
	}

    /**
     * Instantiates the extension class that is referenced
     * by the object.
     * 
     * @return {@code true} if the plugin definition was able to be loaded; {@code false} otherwise.
     */
    private boolean loadExtensionClass()
    {
        boolean loaded = false;
        // The plugin needs a public no-argument constructor and must implement IPersonExtension.
        // Throwable is caught so that a bad class name, a failed cast or a linkage Error all leave
        // plugin null and return false.
        try{
            Class pluginClass = Class.forName(extensionClassName);
            plugin = (IPersonExtension)pluginClass.newInstance();
            loaded = true;
		}catch(Throwable excp){
            ModelException mexcp = new ModelException(
                MSGID_CANNOT_LOAD_EXTENSION_CLASS,
                new Object[]{ extensionClassName }, excp);
            LOGGER.log(Level.SEVERE, mexcp.getMessage(), excp);
            traceLogger.exception(com.ibm.log.Level.DEBUG_MIN, this,
                "Unable to load plugin class definition: " + extensionClassName, excp);
		}

        return loaded;
	}

    /**
     * Checks whether the passed attribute is part of the original input attributes.
     * 
     * @param attrName
     * @return {@code true} if the attribute was requested or no attributes were requested
     */
    private boolean isRequestedAttribute( String attrName )
    {
        // Names are compared ignoring case.
        for(String requestAttr: originalRequestAttributes){
            if(requestAttr.equalsIgnoreCase(attrName))
                return true;
        }
        
        // If no request attributes are obtained,  attribute will be always returned.
        return (originalRequestAttributes.size() == 0);
	}
}   // End of class
