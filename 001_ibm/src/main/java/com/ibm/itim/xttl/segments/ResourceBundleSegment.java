package com.ibm.itim.xttl.segments;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.xttl.exception.TemplateExecuteException;
import com.ibm.itim.xttl.exception.TemplateParseException;
import com.ibm.itim.xttl.util.XhtmlUtil;
import com.ibm.log.Level;

import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.xml.sax.Attributes;

/**
 * Loads the named resource bundle and stores it in the environment under "resource.bundle" for
 * later segments. It writes no text unless the locale is deferred.
 */
public class ResourceBundleSegment implements TemplateSegment {

    /** serial versionUID */
    private static final long serialVersionUID = -5618015355039882040L;

    /** The type of the segment. */
    private static final String TYPE = ResourceBundleSegment.class.getName().substring(
            ResourceBundleSegment.class.getName().lastIndexOf('.') + 1);
    /** Error message indicating that the RB segment does not have a valid name attribute. */
    public static final String ERROR_DURING_TEMPLATE_PARSING_NAME_ATTR_REQUIRED_FOR_RB = "com.ibm.itim.xttl.ERROR_DURING_TEMPLATE_PARSING_NAME_ATTR_REQUIRED_FOR_RB";
    /** The name of the resource bundle segment. */
    public static final String NAME = "RB";
    /** The name of the attribute for this class. */
    public static final String ATTRIBUTE_NAME = "name";
    /** The name of the resource bundle. */
    private final String bundleName;
    /** The attributes of this class in string format. */
    private final String attributes;


    /**
     * Constructs a new ResourceBundleSegment with specified attributes.
     * 
     * @param attributes the attributes that characterize this segment
     * @throws TemplateParseException if the name attribute is missing
     */
    public ResourceBundleSegment(Attributes attributes) throws TemplateParseException
    {
        // The name attribute is required, and parsing fails without it. All attributes are also
        // kept as a string so that toXML can reproduce the element.
        int bundleNameIndex = attributes.getIndex(ATTRIBUTE_NAME);

        if (bundleNameIndex != -1)
        {
            bundleName = attributes.getValue(bundleNameIndex);
            this.attributes = XhtmlUtil.attributesToString(attributes).toString();
        }
        else
        {
            throw new TemplateParseException(ERROR_DURING_TEMPLATE_PARSING_NAME_ATTR_REQUIRED_FOR_RB);
        }
    }


    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.xttl.segments.TemplateSegment#getType()
     */
    public String getType()
    {
        return TYPE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.xttl.segments.TemplateSegment#isLocaleDependent()
     */
    public boolean isLocaleDependent()
    {
        return true;
    }

    /**
     * The resource bundle segment performs no validation of its own.
     * 
     */
    public void validate() throws TemplateParseException {}

    /**
     * Prepare the <code>ResourceBundle</code> for this segment. When the locale is deferred the segment is written
     * back unchanged; otherwise the bundle for the current locale is loaded and stored in the environment.
     * 
     */
    public void execute(StringBuffer output, Map environment, boolean deferredLocale)
    throws TemplateExecuteException
    {
        // isLocaleDependent always returns true here, so the deferred flag alone decides. In the
        // deferred pass the element is written back as XML so the later pass runs it again.
        if (isLocaleDependent() && deferredLocale)
        {
            // leave segment unmodified for deferred i18n parsing phase
            output.append(toXML());
        }
        else
        {
            Locale locale = getLocale(environment);

            // ResourceBundle containing all the messages used during the compilation of the template-
            // this may be specific to the browser initiating the request.
            ResourceBundle bundle = (ResourceBundle) environment.get("resource.bundle");

            // A cached bundle is reused only when its locale equals the current one. For example,
            // a bundle for en is reloaded when the locale is fr.
            if (bundle == null || !bundle.getLocale().equals(locale))
            {
                try
                {
                    // Uses the thread context class loader, so bundles visible to the calling
                    // application can be found.
                    bundle = ResourceBundle.getBundle(bundleName, locale, Thread.currentThread()
                            .getContextClassLoader());
                    environment.put("resource.bundle", bundle);
                }
                catch (MissingResourceException mre)
                {
                    // A missing bundle is only traced at debug level. The environment keeps
                    // whatever bundle it held before, which may be none or one for another locale.
                    JLogUtil.getTraceLogger(ResourceBundleSegment.class.getName()).exception(Level.DEBUG_MIN, this,
                            "Resource bundle: " + bundleName + " could not be found", mre);
                }
            }
        }
    }

    /**
     * Retrieve the locale to use, storing the default locale in the environment when none is set.
     * 
     * @param env the template execution environment.
     * @return the locale to use.
     */
    public Locale getLocale(Map env)
    {
        // If the environment has no "locale", the JVM default is stored there, so later segments
        // in the run use the same locale.
        Locale locale = (Locale) env.get("locale");

        if (locale == null)
        {
            locale = Locale.getDefault();

            env.put("locale", locale);
        }

        return locale;
    }

    /**
     * Returns the name of the resource bundle for this parameter.
     * 
     * @return the name of the resource bundle for this parameter.
     */
    public String getBundleName()
    {
        return bundleName;
    }

    /**
     * Returns a string representation useful for anything except serialization.
     * 
     * @return a string representation useful for anything except serialization.
     */
    public String toString()
    {
        return getType() + "[" + bundleName + "]";
    }

    /**
     * Returns a hash code for the segment based on its bundle name and type.
     * 
     * @return a hash code for the segment based on its bundle name and type.
     */
    public int hashCode()
    {
        int hash = 17;
        // Hash and equality use only the bundle name and type. Two RB elements naming the same
        // bundle are equal even when their other attributes differ.
        hash = 37 * hash + this.getBundleName().hashCode();
        hash = 37 * hash + this.getType().hashCode();
        return hash;
    }

    /**
     * Returns <code>true</code> when:
     * <ul>
     * <li>the type of that object is the same as the type of this object; and
     * <li>the bundle name of this object is the same as that object bundle name
     * </ul>
     * 
     * @return <code>true</code> when the types and bundle names of the two objects are the same.
     */
    public boolean equals(Object that)
    {
        if (that != null && that instanceof ResourceBundleSegment)
        {
            ResourceBundleSegment thatSegment = (ResourceBundleSegment) that;
            return (getType().equals(thatSegment.getType()) && getBundleName().equals(thatSegment.getBundleName()));
        }
        else
        {
            return false;
        }
    }

    /**
     * Returns the name of the segment used to generate XML representation of the segment.
     * 
     * @return the name of the segment used to generate XML representation of the segment.
     */
    public String getName()
    {
        return NAME;
    }

    /**
     * Return an XML representation of a segment that would generate this segment when executed by TemplateParser.
     * 
     * @return an XML representation of a segment that would generate this segment when executed by TemplateParser
     */
    public String toXML()
    {
        StringBuffer xml = new StringBuffer();

        // The stored attribute string is reused, so every original attribute is written back, not
        // only the name.
        xml.append(XhtmlUtil.createInlineElement(getName(), attributes));

        return xml.toString();
    }
}
