/*
 * Builds directory feed providers that translate between a fixed set of standard person object
 * classes and attribute names and those of a particular target directory. A subclass fixes the
 * target object classes, the target naming attribute and the attribute name pairs through the
 * protected constructor. getServiceProvider() reads the target naming context and the naming
 * attribute from the service properties and combines them into binding, attribute and filter
 * transforms. Each call creates fresh transforms and a new DirectoryServiceProvider, while all of
 * them share the subclass's arrays.
 */
package com.ibm.itim.remoteservices.provider.feedx;

import com.ibm.itim.remoteservices.provider.ProviderConfigurationException;
import com.ibm.itim.remoteservices.provider.ServiceProvider;
import com.ibm.itim.remoteservices.provider.ServiceProviderFactory;
import com.ibm.itim.remoteservices.provider.ServiceProviderInformation;
import com.ibm.itim.remoteservices.provider.feedx.transform.AttributeValueNameMapping;
import com.ibm.itim.remoteservices.provider.feedx.transform.AttributeValuesMapping;
import com.ibm.itim.remoteservices.provider.feedx.transform.AttributeValuesOneToOneMapping;
import com.ibm.itim.remoteservices.provider.feedx.transform.BindingConversion;
import com.ibm.itim.remoteservices.provider.feedx.transform.FilterConversion;
import com.ibm.itim.remoteservices.provider.feedx.transform.FilterNamesConversion;
import com.ibm.itim.remoteservices.provider.feedx.transform.FlatBindingConversion;

/**
 * Provider creation factory.
 * 
 */
public abstract class DirectoryServiceProviderFactory implements ServiceProviderFactory {
    
    /**
     * Service provider configuration parameter. Naming context of the target directory.
     */
    public static final String TARGET_NAMING_CTX = "com.ibm.itim.feed.namingcontext";
    /**
     * Property whose value the binding conversion receives as the naming attribute, next to the
     * target naming attribute supplied by the subclass.
     */
    public static final String NAMING_ATTR = "com.ibm.itim.feed.namingattribute";

	private static final String NAMING_CTX = ""; //$NON-NLS-1$
	/**
	 * Standard object classes passed to the attribute mapping as the counterpart of the subclass's
	 * targetObjectClass.
	 */
	private static final String [] OBJECTCLASS = new String[] {"top",  //$NON-NLS-1$
                                                                "ermanageditem",  //$NON-NLS-1$
                                                                "erpersonitem",  //$NON-NLS-1$
                                                                "person", //$NON-NLS-1$
                                                                "organizationalperson", //$NON-NLS-1$
                                                                "inetorgperson", //$NON-NLS-1$
                                                                "erexpressperson"}; //$NON-NLS-1$

	private String [] targetObjectClass;
	private String targetNamingAttribute;
	private String [][] attributeNameMapping;

    /**
     * Constructor
     */
    private DirectoryServiceProviderFactory(){
    }

    /**
     * The arrays are stored by reference, so later changes a subclass makes to them affect
     * providers created afterwards.
     */
    protected DirectoryServiceProviderFactory(String  [] targetObjectClass, String targetNamingAttribute,
                                              String [][] attributeNameMapping) {
        this.targetObjectClass    = targetObjectClass;
		this.targetNamingAttribute= targetNamingAttribute;
		this.attributeNameMapping = attributeNameMapping;
    }

    /*
     * @see com.ibm.itim.remoteservices.provider.ServiceProviderFactory#getServiceProvider(com.ibm.itim.remoteservices.provider.ServiceProviderInformation)
     */
    public ServiceProvider getServiceProvider(ServiceProviderInformation serviceProviderInfo)
            throws ProviderConfigurationException {

    	// getProperties() must not return null here. A missing property yields null, which is
    	// passed on to the transforms without a check.
    	String targetNamingCtx = serviceProviderInfo.getProperties().getProperty(TARGET_NAMING_CTX);
    	String namingAttribute = serviceProviderInfo.getProperties().getProperty(NAMING_ATTR);
    
        final BindingConversion bindingTransform =
    		new FlatBindingConversion(NAMING_CTX, namingAttribute, targetNamingCtx, targetNamingAttribute);

        final AttributeValuesMapping attrTransform =
    		new AttributeValuesOneToOneMapping(OBJECTCLASS, targetObjectClass , targetNamingCtx,
    			                               new AttributeValueNameMapping(attributeNameMapping));

		// Likewise, we need to transform a particular search filter endpoint-specific name.
		// This is used by DirectoryServiceProvider.search().

		final FilterConversion filterTransform = new FilterNamesConversion(targetObjectClass, attributeNameMapping);

        // The filter transform uses the same target object classes and attribute name pairs as the
        // attribute mapping, so search filters are converted with the same names applied to
        // returned entries.
        return new DirectoryServiceProvider(serviceProviderInfo, bindingTransform,
                                            attrTransform, filterTransform);
        
    }

}
