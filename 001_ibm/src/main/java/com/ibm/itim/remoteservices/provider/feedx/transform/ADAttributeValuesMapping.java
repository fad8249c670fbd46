/*
 * Converts whole attribute sets between the directory's AD form and ITIM person form, working one
 * attribute at a time through the wrapped AttributeValueMapping. `unmap` handles the inbound
 * direction. It swaps in the configured ITIM object classes, renames each attribute, and then
 * fixes up the results by normalizing manager and secretary, reducing the account-control number
 * in erpersonstatus to 1 or 0, and deriving sn from cn. `map` handles the outbound direction and
 * does only the object-class swap and renaming. The name queries delegate to the wrapped mapping
 * and report nothing when no mapping was given.
 */
package com.ibm.itim.remoteservices.provider.feedx.transform;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValueIterator;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Arrays;
import java.util.Collection;
import java.util.Vector;

/**
 * AttributeValues mapping transformer interface implementation for 
 * ITIM Person Feed Version 1.0 label and AD Person attributes.
 * 
 */
public class ADAttributeValuesMapping implements AttributeValuesMapping {
    
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(ADAttributeValuesMapping.class);
    private static final String CLASS_NAME = ADAttributeValuesMapping.class.getName();

    /**
     * ITIM object classes that `unmap` writes on every result; when null, the result carries no
     * objectclass.
     */
    private String[] objectClass;
    /**
     * Directory object classes that `map` writes on every result, under the same null rule.
     */
    private String[] targetObjectClass;
    /**
     * Passed to the manager and secretary normalization after unmapping.
     */
    private String targetNamingContext;
    /**
     * When null, `unmap` and `map` copy attributes through under their original names.
     */
    private AttributeValueMapping attributeValueMapping;

    public ADAttributeValuesMapping(    
            String[] objectClass,
            String[] targetObjectClass,
            String targetNamingContext,
            AttributeValueMapping attributeValueMapping
    ) {
        this.objectClass = objectClass;
        this.targetObjectClass = targetObjectClass;
        this.targetNamingContext = targetNamingContext;
        this.attributeValueMapping = attributeValueMapping;
    }
    
    /**
     * Maps AD attributes to ITIM person attributes, normalizing manager and secretary
     * references, deriving the person status from userAccountControl and generating
     * a missing surname from the common name.
     */
    public AttributeValues unmap(AttributeValues input) {
        boolean bDebug = traceLogger.isLoggable(Level.DEBUG_MAX);
        // Stays null unless DEBUG_MAX tracing is on, so every append below is guarded by bDebug.
        StringBuffer buf = null;
        if ( bDebug )
        {
            buf = new StringBuffer(2000);
            buf.append("Attributes received:").append('\n');
        }

        AttributeValues result = new AttributeValues();
        
        // The configured class list is placed first, and incoming objectclass attributes are
        // skipped in the loop, so the directory's own classes never reach the ITIM result.
        if ( objectClass != null ) {
            AttributeValue value = new AttributeValue("objectclass", Arrays.asList(objectClass));
            result.put(value);
        }
        
        AttributeValueIterator i = input.iterator();
        while(i.hasNext()) {
            AttributeValue valueRaw = (AttributeValue)i.next();
            AttributeValue valueMapped = null;
            if( ! valueRaw.getName().equalsIgnoreCase("objectclass") ) {
                // A null from the mapping means the attribute has no ITIM name, so it is dropped
                // and only traced.
                valueMapped = attributeValueMapping == null ? valueRaw : attributeValueMapping.unmap(valueRaw);
                if( valueMapped != null ) {
                    result.put(valueMapped);
                }
                if ( bDebug )
                {
                    buf.append(valueRaw.getName()).append('=').append(valueRaw.getValueString());
                    if ( valueMapped == null )
                    {
                        buf.append(" -- not returned as no mapping");
                    }
                    buf.append('\n');
                }
            }
        }
        if ( bDebug )
        {
            buf.append('\n');
        }
        
        // Runs after renaming, so it looks up the ITIM names rather than the directory ones.
        AttributeValuesOneToOneMapping.normalizePersonAttr(result.get("manager"), targetNamingContext, buf);
        AttributeValuesOneToOneMapping.normalizePersonAttr(result.get("secretary"), targetNamingContext, buf);
        
        AttributeValue personStatus = result.get("erpersonstatus");
        if ( personStatus != null ) {
            // The value is read as an integer bit set; an empty, non-string or non-numeric value
            // leaves suspendFlag at 0 and so yields active status "0".
            Object val = personStatus.isValueEmpty() ? null : personStatus.getSingleValue();
            int suspendFlag = 0;
            if ( val instanceof String ) {
                String sVal = (String)val;
                try
                {
                    suspendFlag = Integer.parseInt(sVal);
                }
                catch( NumberFormatException e) {
                    traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "unmap", "Exception parsing attribute value for userAccountControl: " + sVal);
                }
            }
            else if ( val != null )
            {
                traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "unmap", "Unexpected attribute value type for userAccountControl: " + val.getClass().getName());
            }
            // userAccountControl flag 0x2 marks a disabled account
            if ( (suspendFlag & 0x2) != 0 ) {
                traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "unmap", "userAccountControl value 0x" + Integer.toHexString(suspendFlag) + " -> erPersonStatus=Suspended");
                // The status is written back under the attribute's own name, so its case is kept.
                result.put(new AttributeValue(personStatus.getName(), "1"));
            }
            else {
                result.put(new AttributeValue(personStatus.getName(), "0"));
            }
        }
        
        // The sn (surname) mandatory attribute needs to have a value.  If not available in AD, use last part of CN value.
        AttributeValue sn = result.get("sn");
        if ( sn == null || sn.isValueEmpty() ) {
            AttributeValue cn = result.get("cn");
            if ( cn != null && ! cn.isValueEmpty() ) {
                // Takes the text after the last space, so "Admin Test User" gives sn "User"; a
                // single word such as "Admin" has no space (index -1) and is used whole.
                String str = cn.getString().trim();
                final int lastSpace = str.lastIndexOf(' ');
                if (lastSpace > 0) {
                    str = str.substring(lastSpace + 1);
                }
                sn = new AttributeValue("sn", str);
                result.put(sn);
                if ( bDebug )
                {
                    buf.append('\n').append("[generating missing \"sn\" attribute from \"cn\"] sn=").append(str).append('\n');
                }
            }
        }
        
        if ( bDebug )
        {
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "unmap", buf.toString());
        }
        return result;
    }

    /**
     * Mirrors `unmap` in the outbound direction, with none of the normalization, status or surname
     * fix-ups.
     */
    public AttributeValues map(AttributeValues input) {
        AttributeValues result = new AttributeValues();
        if ( targetObjectClass != null ) {
            AttributeValue value = new AttributeValue("objectclass", Arrays.asList(targetObjectClass));
            result.put(value);
        }
        AttributeValueIterator i = input.iterator();
        while(i.hasNext()) {
            AttributeValue value = (AttributeValue)i.next();
            if( ! value.getName().equalsIgnoreCase("objectclass") ) {
                value = attributeValueMapping == null ? value : attributeValueMapping.map(value);
                if( value != null ) {
                    result.put(value);
                }
            }
        }
        return result;
    }

    public boolean isMappedName(String name) {
        // With no mapping, no name counts as known in either direction.
        return attributeValueMapping == null ? false : attributeValueMapping.isMappedName(name);
    }
    
    public boolean isUnmappedName(String name) {
        return attributeValueMapping == null ? false : attributeValueMapping.isUnmappedName(name);
    }

    public Collection getMappedNames() {
        return attributeValueMapping == null ? new Vector() : attributeValueMapping.getMappedNames();
    }
    
    public Collection getUnmappedNames() {
        return attributeValueMapping == null ? new Vector() : attributeValueMapping.getUnmappedNames();
    }
    
}
