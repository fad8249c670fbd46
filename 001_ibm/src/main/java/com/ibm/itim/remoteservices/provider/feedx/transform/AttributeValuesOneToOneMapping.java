package com.ibm.itim.remoteservices.provider.feedx.transform;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValueIterator;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.ldap.util.DN;
import com.ibm.ldap.util.DNParserFactory;
import com.ibm.ldap.util.DNParserInterface;
import com.ibm.ldap.util.RDN;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Vector;

/**
 This class implements a one-to-one mapping that does <u>not</u> add
 or remove attribute values.  Each attribute is passed through as is,
 or through the optional AttributeValueMapping, which may rename or
 drop it.<br>
 <p>
 If the constructor is passed an objectClass array, unmapping adds an
 attribute "objectclass" with those values; mapping likewise adds the
 targetObjectClass values.  Existing "objectclass" attributes are always
 skipped.
 <p>
 When unmapping, DN valued "manager" and "secretary" values are
 normalized, and when the target objectclasses include inetOrgPerson
 an "erpersonstatus" value is computed from the source entry.
 
 *@ibm-spi-impl
 */
public class AttributeValuesOneToOneMapping implements AttributeValuesMapping
{
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger (AttributeValuesOneToOneMapping.class);
    private static final String CLASS_NAME = AttributeValuesOneToOneMapping.class.getName ();

    private String[] objectClass;
    private String[] targetObjectClass;
    private String targetNamingContext;

    private AttributeValueMapping attributeValueMapping;

    /**
     * Set only by the constructor; when true, unmap always adds an "erpersonstatus" attribute to
     * its result.
     */
    private boolean bProcessINetOrgPersonStatus = false;

    /**
     Construct a one-to-one mapping between connector (OS side) AttributeValues
     and ITIM side AttributeValues.
     <p>
     The passed targetNamingContext is used when unmapping DN valued attributes
     such as "manager" and "secretary".  If such a value is a descendant of the
     naming context, the naming context part is stripped off and the remaining
     leading RDNs become the value.  Otherwise everything up to the first ','
     is taken as the value.
     <p>
     If targetObjectClass includes inetorgperson, the entry status is
     computed as part of the unmapping.
     @param objectClass the array of objectClasses to add on unmapping
     @param targetObjectClass the array of objectClasses to add on mapping
     @param targetNamingContext the naming context used to compute descendant
     locations from the raw OS side values for DN valued attributes.
     @param attributeValueMapping method of mapping individual attribute values
     for specific attributes.
     
     @ibm-api
     */
    public AttributeValuesOneToOneMapping (String[] objectClass, String[] targetObjectClass,
            String targetNamingContext, AttributeValueMapping attributeValueMapping)
    {
        this.objectClass = objectClass;
        this.targetObjectClass = targetObjectClass;
        this.targetNamingContext = targetNamingContext;
        this.attributeValueMapping = attributeValueMapping;

        // Process person status when the target is an inetOrgPerson
        if (targetObjectClass != null)
            for (int i = 0; i < targetObjectClass.length; i++)
            {
                // The match ignores case, and every element must be non-null or construction fails
                // with a NullPointerException.
                if (targetObjectClass[i].equalsIgnoreCase("inetorgperson"))
                {
                    bProcessINetOrgPersonStatus = true;
                    break;
                }
            }
    }

    /**
     Reverse map an entry.  The input argument AttributeValues instance
     contains the entry to reverse map.
     <p>
     Each attribute other than "objectclass" is retained as is, or, if an
     AttributeValueMapping instance was passed to the constructor, its
     unmap method is called to reverse map the attribute and possibly
     remove it.<br>
     <p>
     The objectClass, if any, passed to the constructor is added to the
     result AttributeValues.  Any existing attributes named "objectclass"
     are skipped.
     <p>
     Debug logging is created for each attribute unmapped.
     @param avInput the AttributeValues instance containing the OS side
     entry to reverse map.
     @return the reverse mapped entry
     
     @ibm-spi
     */
    @Override
    public AttributeValues unmap (AttributeValues avInput)
    {
        // buf stays null unless DEBUG_MAX tracing is on. Every append below is guarded by that,
        // and normalizePersonAttr takes a null buffer to mean no logging.
        boolean bDebug = traceLogger.isLoggable (Level.DEBUG_MAX);
        StringBuffer buf = null;
        if (bDebug)
        {
            buf = new StringBuffer (2000);
            buf.append ("Attributes received:").append ('\n');
        }

        AttributeValues result = new AttributeValues ();
        // add Objectclass if specified
        if (objectClass != null)
        {
            // Added before the loop, which skips every incoming "objectclass", so only these
            // configured values are supplied as object classes.
            AttributeValue value = new AttributeValue ("objectclass", Arrays.asList (objectClass));
            result.put (value);
        }

        // Perform one-to-one mapping of each attribute
        for (AttributeValueIterator i = avInput.iterator (); i.hasNext ();)
        {
            AttributeValue valueRaw = (AttributeValue) i.next ();
            AttributeValue valueMapped = null;
            // Skip objectclass
            if (!valueRaw.getName ().equalsIgnoreCase ("objectclass"))
            {
                // A null from the value mapping drops the attribute, and the trace still lists it
                // as not returned.
                valueMapped = attributeValueMapping == null ? valueRaw : attributeValueMapping.unmap (valueRaw);
                if (valueMapped != null)
                    result.put (valueMapped);
                if (bDebug)
                {
                    buf.append (valueRaw.getName ()).append ('=').append (valueRaw.getValueString ());
                    if (valueMapped == null)
                        buf.append (" -- not returned as no mapping");
                    buf.append ('\n');
                }
            }
        }
        if (bDebug)
            buf.append ('\n');

        // Normalize manager/secretary DN values
        normalizePersonAttr (result.get ("manager"), targetNamingContext, buf);
        normalizePersonAttr (result.get ("secretary"), targetNamingContext, buf);

        // only check user status if we're processing an inetorgperson
        if (bProcessINetOrgPersonStatus)
        {
            // Status rules, applied in this order to the raw input entry. Start at 0. An
            // nsaccountlock of "true", in any case, gives 1. A missing userpassword gives 1
            // whatever the lock says. Example: nsaccountlock "false" with userpassword present
            // gives "0", and the same entry without userpassword gives "1".
            int suspendFlag = 0;
            final AttributeValue userPasswordAV = avInput.get ("userpassword");
            final AttributeValue nsAccountLockAV = avInput.get ("nsaccountlock");
            final AttributeValue erPersonStatusAV = avInput.get ("erpersonstatus");

            // IOS user account status is normally defined by a combination of nsAccountLock
            // and user account password.
            // If the account is locked, suspendFlag is true.
            if (nsAccountLockAV != null)
            {
                // does nsaccountlock have a value?
                Object val = nsAccountLockAV.isValueEmpty () ? null : nsAccountLockAV.getSingleValue ();
                // A value that is not a String leaves the flag at 0.
                if (val instanceof String)
                {
                    // does nsaccountlock have a 'true' value to indicate locked?
                    suspendFlag = ((String) val).equalsIgnoreCase ("true") ? 1 : 0;
                }
                else
                    // nsaccountlock account status is logged/traced in the log statement done later
                    suspendFlag = 0;
            }
            // If the password has been cleared to disable the account on IOS
            // the suspendFlag is also true
            if (userPasswordAV == null)
                suspendFlag = 1;

            // A String erpersonstatus overrides both earlier rules with its parsed integer, and
            // any integer is kept, not just 0 or 1. Example: no userpassword but erpersonstatus
            // "0" gives "0". An empty erpersonstatus leaves the earlier result.
            if (erPersonStatusAV != null)
            {
                // does erpersonstatus have a value?
                Object val = erPersonStatusAV.isValueEmpty () ? null : erPersonStatusAV.getSingleValue ();
                if (val instanceof String)
                {
                    // yes, use its numeric value as the status
                    try
                        {suspendFlag = Integer.parseInt ((String) val);}
                    catch (NumberFormatException e)
                    {
                        traceLogger.text (Level.DEBUG_MIN, CLASS_NAME, "unmap",
                                "Exception parsing erPersonStatus Value \"" + val + "\"");
                        // Unparsable text counts as suspended, as does a non-String value below.
                        suspendFlag = 1;
                    }
                }
                else
                    if (val != null)
                    {
                        traceLogger.text (Level.DEBUG_MIN, CLASS_NAME, "unmap",
                                "erPersonStatus value is not a String");
                        suspendFlag = 1;
                    }
                // erPersonStatus account status is logged/traced in the log statement done later
            }

            // Create erPersonStatus attribute with a value that indicates if the
            // user account is actually suspended or not.           
            result.put (new AttributeValue ("erpersonstatus", Integer.toString (suspendFlag)));
            if (traceLogger.isLoggable (Level.DEBUG_MAX))
            {
                String sUserPwd = "userPassword is " + (userPasswordAV == null ? "not " : "") + "present";

                String sAcctLock = "nsAccountLock " + (nsAccountLockAV == null ? "is not present" : nsAccountLockAV
                        .isValueEmpty () ? "has no or empty value" : "= " + nsAccountLockAV.getSingleValue ().toString ());

                String sPersonStatus = erPersonStatusAV != null ? "; erPersonStatus = "
                        + erPersonStatusAV.getString () : "";
                // Only the exact value 1 is reported as Suspended; any other parsed status, such
                // as 2, is reported as Active.
                buf.append ("erPersonStatus = ").append (
                            suspendFlag == 1 ? "Suspended (" : "Active (").append (sUserPwd).append ("; ")
                        .append (sAcctLock).append (sPersonStatus).append (')');
            }
        }

        // The whole trace, including the status details, is written as one DEBUG_MAX entry.
        if (bDebug)
            traceLogger.text (Level.DEBUG_MAX, CLASS_NAME, "unmap", buf.toString ());
        return result;
    }

    /**
     Perform normalization of attribute values for attributes such as "manager" and "secretary"
     that have values that reference other entries in the data store.  A DN value that is
     a descendant of the passed naming context is converted to the RDNs that lead up to
     the naming context.  Otherwise, a value containing a ',' is cut to the part before
     the first ','.
     <p>
     Any other value is left unmodified.
     <p> 
     The passed AttributeValue is modified in place using setSingleValue().
     @param personAttr the person DN reference attribute to modify
     @param targetNamingContext the naming context to strip off, or null
     @param buf the debug buffer, or null
     */
    static void normalizePersonAttr (AttributeValue personAttr, String targetNamingContext, StringBuffer buf)
    {
        // A missing or empty attribute is left alone, and nothing is logged for it.
        if (personAttr == null || personAttr.isValueEmpty ())
            return;
        // Only the single value is examined; a value that is not a String is logged and left
        // unchanged.
        Object val = personAttr.getSingleValue ();
        if (val instanceof String)
        {
            // Set flag indicating if value is normalized - that is, can change input value
            boolean bIsNormalized = false;
            String sVal = (String) val;

            // Try resolving the name/value of the attribute as a descendant of the naming context
            if (targetNamingContext != null)
            {
                // parse DN value and entry naming DN
                DNParserInterface dnParser = DNParserFactory.getDNParser ();
                DN person_dn = dnParser.createDN (sVal);
                DN targetNamingContext_dn = dnParser.createDN (targetNamingContext);

                // If attribute value is a descendant of the naming context, can be normalized
                if (person_dn.getValid () && dnParser.isDescendant (person_dn, targetNamingContext_dn))
                {
                    // Example: with context "ou=people,o=corp", the value
                    // "uid=jdoe,ou=people,o=corp" has 3 RDNs against 2, so leadingSize is 1 and
                    // the value becomes "uid=jdoe".
                    ArrayList dns = person_dn.getRDNList ();
                    // When leadingSize is 0, nothing is stripped here and the comma rule below
                    // applies instead.
                    int namingCtxSize = targetNamingContext_dn.getRDNList ().size ();
                    // number of leading RDNs in the value beyond the target naming context
                    int leadingSize = dns.size () - namingCtxSize;
                    // strip RDNs off leaving descendant part as the normalized value
                    if (leadingSize > 0)
                    {
                        // create a new DN with the values we need
                        DN normalizedPerson_dn = dnParser.createDN ("");
                        for (int i = leadingSize - 1; i >= 0; i--)
                            normalizedPerson_dn = dnParser.addRDNtoDN ((RDN) (dns.get (i)), normalizedPerson_dn);
                        // Set the normalized value
                        personAttr.setSingleValue (normalizedPerson_dn.toString ());
                        bIsNormalized = true;
                    }
                }
                else
                    if (buf != null)
                        buf.append (personAttr.getName ()
                                + " value "
                                + (!person_dn.getValid ()
                                        ? "not a valid DN"
                                        : ("not a descendant of " + targetNamingContext)) + "\n");
            }
            // Fallback for a null context, an invalid or non-descendant DN, or nothing left after
            // stripping. "cn=Boss,ou=x" becomes "cn=Boss", and a value with no ',' stays
            // unchanged.
            if (!bIsNormalized)
            {
                // Take everything up to the first ',' as the target RDN.
                int idx = sVal.indexOf (',');
                if (idx != -1)
                {
                    personAttr.setSingleValue (sVal.substring (0, idx));
                    bIsNormalized = true;
                }
            }

            // log this details for this attribute
            if (buf != null)
            {
                // Logs the value as it was before normalization, then the new value.
                buf.append (personAttr.getName () + " value \"").append (val).append ("\" -> ");
                if (!bIsNormalized)
                    buf.append (">> Unchanged <<");
                else
                    buf.append ("\"").append ((Object) personAttr.getSingleValue ()).append ("\"");
                buf.append ("\n");
            }
        }
        else
            if (buf != null)
                buf.append (personAttr.getName () + " value is not String datatype -- left as-is\n");
    }

    /**
     Map an ITIM side entry into an OS side entry.  The input argument 
     AttributeValues instance contains the entry to map.
     <p>
     Each attribute other than "objectclass" is retained as is, or, if an
     AttributeValueMapping instance was passed to the constructor, its
     map method is called to map the attribute and possibly remove it.<br>
     <p>
     The targetObjectClass(es) passed to the constructor are added to the
     result AttributeValues.
     @param avInput the AttributeValues instance containing the entry to map.
     @return the mapped entry
     
     @ibm-spi
     */
    @Override
    public AttributeValues map (AttributeValues avInput)
    {
        AttributeValues result = new AttributeValues ();
        // add Objectclass if specified
        if (targetObjectClass != null)
        {
            // Same layout as unmap but with targetObjectClass; incoming "objectclass" values are
            // never copied.
            AttributeValue value = new AttributeValue ("objectclass", Arrays.asList (targetObjectClass));
            result.put (value);
        }

        for (AttributeValueIterator i = avInput.iterator (); i.hasNext ();)
        {
            AttributeValue value = i.next ();
            // skip objectclass
            if (!value.getName ().equalsIgnoreCase ("objectclass"))
            {
                // A null from map drops the attribute from the result.
                value = attributeValueMapping == null ? value : attributeValueMapping.map (value);
                if (value != null)
                    result.put (value);
            }
        }
        return result;
    }

    /**
     Pass the request to the AttributeValueMapping instance when one
     was passed in the constructor.  Otherwise, false is returned.
     @return the result of the AttributeValueMapping, or false
     */
    @Override
    public boolean isMappedName (String name)
    {
        return attributeValueMapping == null ? false : attributeValueMapping.isMappedName (name);
    }

    /**
     Pass the request to the AttributeValueMapping instance when one
     was passed in the constructor.  Otherwise, false is returned.
     @return the result of the AttributeValueMapping, or false
     */
    @Override
    public boolean isUnmappedName (String name)
    {
        return attributeValueMapping == null ? false : attributeValueMapping.isUnmappedName (name);
    }

    /**
     Pass the request to the AttributeValueMapping instance when one
     was passed in the constructor.  Otherwise, an empty list is returned.
     @return the list of supported connector attributes in the map
     */
    @Override
    public Collection getMappedNames ()
    {
        return attributeValueMapping == null ? new Vector() : attributeValueMapping.getMappedNames ();
    }

    /**
     Pass the request to the AttributeValueMapping instance when one
     was passed in the constructor.  Otherwise, an empty list is returned.
     @return the list of supported itim attributes in the map
     */
    @Override
    public Collection getUnmappedNames ()
    {
        return attributeValueMapping == null ? new Vector() : attributeValueMapping.getUnmappedNames ();
    }
}
