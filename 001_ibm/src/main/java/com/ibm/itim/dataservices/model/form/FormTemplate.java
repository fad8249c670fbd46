package com.ibm.itim.dataservices.model.form;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ObjectProfile;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Defines a form template profile for a Directory object. 
 * 
 */
public class FormTemplate extends com.ibm.itim.dataservices.model.DirectoryObject
{  
	private static final long serialVersionUID = 6160378801789537123L;

	public static String FORM_TEMPLATE_ATTR_NAME = "erformname";
	public static String FORM_TEMPLATE_ATTR_DEFINITION = "erxml";
	public static String OBJ_PROFILE_ATTR_CUSTOM_CLASS = ObjectProfile.OBJ_PROFILE_ATTR_CUSTOM_CLASS;
	public static final String ERPROPERTIES = "erproperties";
	
	public static String PROFILE_NAME = "FormTemplate";   

    /**
     * Constructor 
     * 
     * @param attrs
     */
    public FormTemplate( AttributeValues attrs ) 
    {
        // Has no DN yet and is always tied to the FormTemplate profile.
        super( null, PROFILE_NAME, "", attrs, null );
    }

    FormTemplate(DistinguishedName dn, AttributeValues attrs)
    {
        super(dn, PROFILE_NAME, "", attrs, null);
    }

    FormTemplate(com.ibm.itim.dataservices.model.DirectoryObject dirObj)
    {
        super(dirObj);
    }	
    
    /**
     * Get the name attribute of the object
     */
    public String getName()
    {
        // The name attribute must be present, since there is no null check here.
        return ( getAttribute( FORM_TEMPLATE_ATTR_NAME )).getString() ;
    }
    
    /**
     * Set the name attribute of the object
     * 
     * @param name
     */
    public void setName(String name)
    {
        setAttribute( new AttributeValue(FORM_TEMPLATE_ATTR_NAME,name) );
    }

    /**
     * Get the custom class attribute of the object
     */
    public String getCustomClass()
    {
        // The custom class attribute must be present, since there is no null check here.
        return ( getAttribute( OBJ_PROFILE_ATTR_CUSTOM_CLASS )).getString() ;
    }
    
    /**
     * Set the custom class attribute of the object
     * 
     * @param profile
     */
    public void setCustomClass(String profile)
    {
        setAttribute( new AttributeValue(OBJ_PROFILE_ATTR_CUSTOM_CLASS, profile) );
    }	

    /**
     * Get the xml attribute of the object
     */
    public String getXML()
    {
    	AttributeValue av = getAttribute( FORM_TEMPLATE_ATTR_DEFINITION );
    	// A template without an XML attribute gives an empty string, not null.
    	if ( av ==  null )
    	{
    		return "";
    	}
    	
        return av.getString() ;
    }
    
    /**
     * Set the xml attribute of the object
     * 
     * @param xml
     */
    public void setXML(String xml)
    {
        setAttribute( new AttributeValue(FORM_TEMPLATE_ATTR_DEFINITION,xml) );
    }  
    
    /**
     * Set the properties attribute of the object
     * 
     * @param properties
     */
    public void setProperties(Collection<String> properties)
    {
        // The whole collection is stored as one multi-valued attribute.
        setAttribute(new AttributeValue(ERPROPERTIES, properties));
    }

    /**
     * Get the properties attribute of the object
     * 
     * @return collection of properties
     */
    public Collection<String> getProperties()
    {
        // Always a new list, which is empty when the attribute is absent. Each stored value is
        // converted with toString().
        Collection<String> properties = new ArrayList<String>();
        AttributeValue av = getAttribute(ERPROPERTIES);
        if (av != null)
        {
            Collection values = av.getValues();
            for (Object obj : values)
            {
                properties.add(obj.toString());
            }
        }
        return properties;
    }
}
