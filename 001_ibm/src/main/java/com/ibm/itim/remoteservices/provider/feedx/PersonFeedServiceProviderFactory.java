package com.ibm.itim.remoteservices.provider.feedx;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.schema.LDAPSchema;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.remoteservices.provider.ProviderConfigurationException;
import com.ibm.itim.remoteservices.provider.ServiceProvider;
import com.ibm.itim.remoteservices.provider.ServiceProviderFactory;
import com.ibm.itim.remoteservices.provider.ServiceProviderInformation;
import com.ibm.itim.remoteservices.provider.feedx.transform.AttributeValuesMapping;
import com.ibm.itim.remoteservices.provider.feedx.transform.BindingConversion;
import com.ibm.itim.remoteservices.provider.feedx.transform.FilterConversion;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

/**
 * ServiceProvider factory class for service provider objects that implement transformations to/from ITIM Person Feed, Version 1.0.
 */
public abstract class PersonFeedServiceProviderFactory implements ServiceProviderFactory {

    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(PersonFeedServiceProviderFactory.class);
    private static final String CLASS_NAME = PersonFeedServiceProviderFactory.class.getName();

    // Additional service provider property names used by service provider
    // The naming context in the target directory
    private static final String TARGET_NAMING_CTX           = "com.ibm.itim.feed.namingcontext";
    // The target directory attribute to hold ITIM identity
    private static final String NAMING_ATTR                 = "com.ibm.itim.feed.namingattribute";
    // The ITIM Person profile name to use
    private static final String PERSON_PROFILE              = "com.ibm.itim.feed.personprofile";
    // The name of the property file containing resource to itim attribute name mapping
    private static final String ATTRIBUTE_MAPPING_PROPERTY_FILE = "com.ibm.itim.feed.attributemappingfile";
    
    private static final String PERSON_SEARCH_FILTER        = "com.ibm.itim.feed.searchfilter";
    private static final String TARGET_OBJECTCLASS          = "com.ibm.itim.feed.targetobjectclass";
    
    // Default naming context in the target directory
    protected static final String NAMING_CTX = "";
    // Attribute in the target directory used to store ITIM identity
    protected static final String TARGET_NAMING_ATTR = "uid";
    // Default ITIM Person profile name 
    protected static final String DEFAULT_PERSON_PROFILE = "Person";
    // ITIM person object class hierarchy to be used if profile schema retrieval fails
    private static final String[] DEFAULT_ITIM_OBJECTCLASS = 
            new String[] { "top", "ermanageditem", "erpersonitem", "person", "organizationalperson", "inetorgperson" };


    /**
     * Builds the provider from the service properties. The subclass hooks run in a fixed order:
     * default mapping, then binding, attribute, filter and provider creation. Each later hook
     * receives the values settled by the earlier steps.
     */
    public ServiceProvider getServiceProvider(ServiceProviderInformation serviceProviderInfo) throws ProviderConfigurationException {
        Properties props = serviceProviderInfo.getProperties();
        String targetNamingCtx = props.getProperty(TARGET_NAMING_CTX);
        String namingAttribute = props.getProperty(NAMING_ATTR);
        String personProfileName = props.getProperty(PERSON_PROFILE);
        String targetObjectClass = props.getProperty(TARGET_OBJECTCLASS);
        String attributeMappingPropertyFile = props.getProperty(ATTRIBUTE_MAPPING_PROPERTY_FILE);
 
        // Stays null when the target objectclass property is unset, and null is passed on to the
        // attribute and filter conversions.
        String[] targetObjectClasses = null;
        if ( targetObjectClass != null )
        {
            // Parts are not trimmed, so "top, user" yields "top" and " user".
            targetObjectClasses = targetObjectClass.split(",");
        }

        if ( personProfileName == null )
        {
            personProfileName = DEFAULT_PERSON_PROFILE;
        }

        String[] objectClasses = null;

        // The tenant DN selects which tenant's person profile is looked up.
        String tenant_dn = props.getProperty("com.ibm.itim.remoteservices.ResourceProperties.TENANT_DN");
        DistinguishedName tenantDN = new DistinguishedName(tenant_dn);
        ObjectProfile objectProfile = ProfileLocator.getProfileByName(tenantDN,
                personProfileName);
        
        // Any failure while resolving the schema leaves objectClasses null, so the default
        // hierarchy below is used instead of failing provider creation.
        try
        {
            if ( objectProfile != null)
            {
                String customClass = objectProfile.getCustomClass();
                LDAPSchema schema = new LDAPSchema();
                // The order from getParentClasses is reversed before use, and that order is what
                // the attribute mapping later writes as objectclass values.
                List ocs = new ArrayList(schema.getParentClasses(customClass));
                Collections.reverse(ocs);
                objectClasses = (String[])ocs.toArray(new String[ocs.size()]);
            }
        }
        catch( Exception e)     // LDAPSchema exceptions if person profile custom class doesn't exist
        {
            traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "getServiceProvider", "Error retrieving profile schema, will use default objectclass; Exception: " + e.getMessage());
        }

        // Only null triggers the default. An empty parent class list from the schema yields an
        // empty array, which is kept.
        if ( objectClasses == null )
        {
            objectClasses = DEFAULT_ITIM_OBJECTCLASS;
        }
        
        String[][] attributeNameMapping = getAttributeNameMapping(attributeMappingPropertyFile);
        // The subclass default is used when no file is configured, the file cannot be read, or it
        // holds no usable entries.
        if ( attributeNameMapping == null )
        {
        	// No property file or error in reading property file.  Use default mapping.
        	attributeNameMapping = getDefaultAttributeNameMapping();
        }

        // Set the attribute names that this provider supports for filtering; in this
        // case the ITIM side of the pair of mappings.
        if ( attributeNameMapping != null )
        {
            // Entries whose ITIM name is null, from empty values in the mapping file, become null
            // elements here.
            String[] supportedAttributeNames = new String[attributeNameMapping.length];
            for ( int i=0; i<attributeNameMapping.length; i++ )
            {
                supportedAttributeNames[i] = attributeNameMapping[i][0];
            }
            serviceProviderInfo.setSupportedAttributeNames(supportedAttributeNames);
        }
        
        if ( traceLogger.isLoggable(Level.DEBUG_MAX))
        {
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getServiceProvider", 
                "Target Naming Context = " + targetNamingCtx + "\n" +
                "Target objectclasses = " + Arrays.toString(targetObjectClasses) + ";\n" +
                "Naming Attribute = " + namingAttribute + ";\n" + 
                "Attribute Mapping File = " + (attributeMappingPropertyFile == null ? "*none*" : attributeMappingPropertyFile) + ";\n" +
                "ITIM Person profile name \"" + personProfileName + "\", objectclasses=" + Arrays.toString(objectClasses));
        }

        // NAMING_CTX and TARGET_NAMING_ATTR are fixed defaults, while namingAttribute and
        // targetNamingCtx come from the properties and may be null.
        BindingConversion binding = getBindingConversion(
                NAMING_CTX, 
                namingAttribute, 
                targetNamingCtx, 
                TARGET_NAMING_ATTR);

        AttributeValuesMapping attrTransform = getAttributeValuesMapping(
                objectClasses,
                targetObjectClasses,
                targetNamingCtx,
                attributeNameMapping);

        FilterConversion filterTransform = getFilterConversion(targetObjectClasses, attributeNameMapping);

        ServiceProvider sp = createDirectoryServiceProvider(
                serviceProviderInfo, 
                binding,
                attrTransform,
                filterTransform);
        
        return sp;
    }

    /**
     * Reads attribute name mapping properties file, where the resource attribute names are
     * the property names, and the corresponding ITIM mapped names are the values.
     * If an entry in the file has an empty value, the mapped name is null, indicating
     * the resource attribute is not reconciled directly.
     * Comment lines in the file begin with semicolon or '#'.
     * If no property file is specified, or no mappings could be loaded, null is returned. 
     * The mapping entries loaded are used both as schema mapping from resource to ITIM and 
     * from ITIM person profile to resource attribute names.
     * @param attributeMappingPropertyFile
     * @return array of { ITIM name, resource name } pairs, or null
     */
    protected String[][] getAttributeNameMapping( String attributeMappingPropertyFile )
    {
        String[][] attributeNameMapping = null;
        // A blank path counts as no file, for example "  ".
        if ( attributeMappingPropertyFile == null || attributeMappingPropertyFile.trim().length() == 0 )
        {
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getAttributeNameMapping", "No attribute name mapping file specified");
        }
        else
        {
            // Stays empty if loading fails, which makes the method return null rather than a
            // partial mapping.
            Collection mappings = new Vector();
            try
            {
                Properties props = new Properties();
                // try-with-resources closes the stream even when load() throws.
                try (InputStream inStream = new FileInputStream(new File(attributeMappingPropertyFile)))
                {
                    props.load(inStream);
                }
                // Properties enumerates in hash order, so the returned pairs do not follow the
                // order of lines in the file.
                for (Enumeration propNames = props.propertyNames(); propNames.hasMoreElements();)
                {
                    String resourceName = ((String)propNames.nextElement()).trim();
                    // java.util.Properties treats only '#' and '!' lines as comments. A line
                    // starting with ';' is loaded as a key, so it has to be dropped here.
                    if ( resourceName.length() > 0
                      && resourceName.charAt(0) != ';'
                      && resourceName.charAt(0) != '#' )
                    {
                        String itimMappedName = (String)props.get(resourceName);
                        // An empty or whitespace-only value becomes a null ITIM name. The resource
                        // attribute is then known but not returned on unmap.
                        if ( itimMappedName != null && itimMappedName.trim().length() == 0 )
                        {
                            itimMappedName = null;
                        }
                        // Pair order is { ITIM name, resource name }, the reverse of the file's
                        // key=value order.
                        String[] mapEntry = new String[] { itimMappedName, resourceName };
                        
                        mappings.add(mapEntry);
                    }
                }
            }
            catch (IOException e)
            {
                traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "getAttributeNameMapping","Error loading property file \"" + attributeMappingPropertyFile + "\": " + e.getMessage());
            }
            if ( mappings.size() == 0 )
            {
                attributeNameMapping = null;
            }
            else
            {
                traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "getAttributeNameMapping", mappings.size() + "mappings loaded from property file \"" + attributeMappingPropertyFile + "\"");
                attributeNameMapping = (String[][])mappings.toArray(new String[mappings.size()][]);
            }
        }
        return attributeNameMapping;
    }
    
    
    /**
     * Returns the default attribute name mapping structure, used when no mapping
     * could be loaded from a property file.
     */
    protected abstract String[][] getDefaultAttributeNameMapping();

    /**
     * The implementing subclass should provide an instance of this binding interface.
     * The binding interface transforms the directory context of the result entry.
     */
    protected abstract BindingConversion getBindingConversion(
            String namingCtx,
            String namingAttribute,
            String targetNamingCtx,
            String targetNamingAttr
    );

    /**
     * The implementing subclass should provide an instance of this AttributeValues mapping.
     */
    protected abstract AttributeValuesMapping getAttributeValuesMapping(
            String[] objectClass,
            String[] targetObjectClass,
            String targetNamingContext,
            String[][] attributeNameMapping
    );

    /**
     * The implementing class should provide an instance of this filter conversion interface.
     * The filter conversion interface transforms input and output filters to/from the
     * target directory server representation.
     */
    protected abstract FilterConversion getFilterConversion(
            String[] targetObjectClass,
            String[][] attributeNameMapping
    );
    
    /**
     * The implementing subclass should provide an instance of DirectoryServiceProvider customized to 
     * the required directory server target.  The parameters are conversion implementations for
     * directory naming, results attribute transformation and filter transformation.
     * @param info
     * @param binding
     * @param attrTransform
     * @param filterTransform
     */
    protected abstract ServiceProvider createDirectoryServiceProvider(
            ServiceProviderInformation info,
            BindingConversion binding,
            AttributeValuesMapping attrTransform,
            FilterConversion filterTransform
    );
}
