package com.ibm.itim.remoteservices.provider.feedx.transform;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import javax.naming.ldap.Rdn;

/**
 This implementation of BindingConversion is a simple
 implementation that assumes that the naming attribute
 value forms the single RDN below the naming context
 when converting between the bean DN and the connector DN.<br>
 <p>
 *@ibm-spi-impl
 */
public class FlatBindingConversion implements BindingConversion
{
    private static final PDLogger traceLogger = JLogUtil
            .getTraceLogger (FlatBindingConversion.class);
    private static final String CLASS_NAME = FlatBindingConversion.class
            .getName ();

    private String namingCtx;
    private String targetNamingCtx;
    private String namingAttr;
    private String targetNamingAttr;

    public FlatBindingConversion (String namingCtx, String namingAttr, String targetNamingCtx, String targetNamingAttr)
    {
        this.namingCtx = namingCtx;
        this.namingAttr = namingAttr;
        this.targetNamingCtx = targetNamingCtx;
        this.targetNamingAttr = targetNamingAttr;
    }

    /**
     Assuming that there is only one RDN below
     the naming context, create a name for the
     connector side of the mapping.
     <p>
     *@ibm-spi-impl
     */
    @Override
    public String convert (String namingCtx, AttributeValues attributes)
    {
        // The namingCtx argument is not used; every result is built on the configured
        // targetNamingCtx. Example: "uid" with value "jdoe" and context "ou=people,o=corp" gives
        // "uid=jdoe,ou=people,o=corp". A missing or empty value gives the context alone.
        if (attributes == null)
            return this.targetNamingCtx;
        AttributeValue targetNamingAV = targetNamingAttr == null ? null
                : attributes.get (targetNamingAttr);
        String value = (targetNamingAV == null || targetNamingAV.isValueEmpty ()) ? null
                : targetNamingAV.getString ();
        if (value == null || value.length () <= 0)
            return this.targetNamingCtx;
        return targetNamingAttr + '=' + Rdn.escapeValue (value) + ',' + this.targetNamingCtx;
    }

    /**
     * The targetNamingCtx argument appears only in the trace and exception text.
     */
    @Override
    public String revert (String targetNamingCtx, AttributeValues attributes)
            throws TransformException
    {
        if (attributes == null)
            return this.namingCtx;
        if (namingAttr == null)
            // no naming attribute configured
            return this.namingCtx;
        // A missing or empty naming attribute throws, but a value whose string is empty falls back
        // to the naming context.
        AttributeValue namingAV = attributes.get (namingAttr);
        if (namingAV == null || namingAV.isValueEmpty ())
        {
            traceLogger.text (Level.DEBUG_MIN, CLASS_NAME, "revert",
                              "Naming attribute missing or empty value \"" + namingAttr
                                      + "\" for entry " + targetNamingCtx);
            throw new NamingAttributeMissingException (namingAttr, targetNamingCtx);
        }
        String value = namingAV.getString ();
        if (value == null || value.length () <= 0)
            return this.namingCtx;
        // Escapes DN special characters, so "Doe, John" becomes "Doe\, John" and cannot split the
        // RDN.
        value = Rdn.escapeValue (value);
        // namingCtx must be non-null, and a blank one yields the bare RDN with no trailing comma.
        if (this.namingCtx.trim ().length () == 0)
            return namingAttr + "=" + value;
        return namingAttr + '=' + value + ',' + this.namingCtx;
    }
}
