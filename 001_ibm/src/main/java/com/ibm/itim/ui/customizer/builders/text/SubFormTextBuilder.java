/*
 * Picks a formatter by matching the subform class name without regard to case, in both build and
 * buildRaw. Each raw string is parsed through the manager factory into a SAP role, a SAP UMD
 * mapping or a RACF group, then reduced to HTML-escaped display text. build passes the reduced
 * list to the inner-table builder of the superclass, while buildRaw returns a map from each raw
 * string to its display text. A class name that matches none of the branches falls through to the
 * superclass, so the raw values are used as they are.
 */
package com.ibm.itim.ui.customizer.builders.text;

import com.ibm.itim.remoteservices.provider.racf.RACFGroup;
import com.ibm.itim.remoteservices.provider.sap.SAPRole;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.PeopleToolsEmail;
import com.ibm.itim.ui.api.SAPUMDMapping;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.subform.PeopleToolsView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

/**
 *
 * SubFormTextBuilder is a builder object responsible for converting the java
 * serialized subform attribute into the proper display object
 */
public class SubFormTextBuilder extends InnerTableTextBuilder
{
    /**
     * the internal logger
     */
    private final static Logger LOGGER = Logger.getLogger(SubFormTextBuilder.class.getPackage().getName());

    /**
     * @param subFormClass 
     *            the class of the subform
     * @param locale
     *            the client's locale
     */
    public SubFormTextBuilder(String subFormClass, Locale locale)
    {
        // subFormClass must not be null, because build and buildRaw call equalsIgnoreCase on it
        // and would throw NullPointerException.
        LOGGER.finest("SUBFORM:" + subFormClass);
        this.subFormClass = subFormClass;
        this.locale = locale;
    }

    /**
     * Builds the configured text representation of the raw form value,
     * including the html properly formatted inner table.
     * 
     * @param rawValue list of string value.
     * @return the subform specific value
     * @see TextBuilder#build(List)
     */
    public String build(List rawValue)
    {
        // A null input becomes an empty list, so the chosen formatter's loop runs zero times and
        // the superclass receives an empty list.
        if(rawValue == null) rawValue = new ArrayList();
        // Each comparison ignores case, so "ERSAPROLELIST" also selects the SAP formatter; the
        // first match returns at once.
        if(subFormClass.equalsIgnoreCase("erSAProleList"))
        {
            return super.build(buildSAP(rawValue));
        }
        if(subFormClass.equalsIgnoreCase("erracfgrp"))
        {
            return super.build(buildRACF(rawValue));
        }
        // "erpt84account" shares the RACF formatter, so its values are parsed as RACF groups.
        if(subFormClass.equalsIgnoreCase("erpt84account"))
        {
            return super.build(buildRACF(rawValue));
        }
        if(subFormClass.equalsIgnoreCase("erep6umdsystemaliaslist"))
        {
            return super.build(buildSAPUMD(rawValue));
        }
        // For an unmatched class the raw strings reach the inner table without any parsing.
        return super.build(rawValue);
    }
    /**
     * Builds a map from each raw form value to its subform specific value.
     * 
     * @param rawValue list of string value.
     * @return the subform specific raw value
     * @see TextBuilder#buildRaw(List)
     */
    public HashMap<String, String> buildRaw(List rawValue)
    {
        if(rawValue == null) rawValue = new ArrayList();
        // The dispatch here mirrors build branch for branch; a new subform class needs an entry in
        // both methods or the two outputs will disagree.
        if(subFormClass.equalsIgnoreCase("erSAProleList"))
        {
            return buildRawSAP(rawValue);
        }
        if(subFormClass.equalsIgnoreCase("erracfgrp"))
        {
        	return buildRawRACF(rawValue);
        }
        if(subFormClass.equalsIgnoreCase("erpt84account"))
        {
        	return buildRawRACF(rawValue);
        }
        if(subFormClass.equalsIgnoreCase("erep6umdsystemaliaslist"))
        {
        	return buildRawSAPUMD(rawValue);
        }
        // An unmatched class gets the superclass raw map, built from the unparsed values.
        return super.buildRaw(rawValue);
    }
    /**
     * Formats each role as "name start - end", for example a role named "A&B" with no end date
     * yields "A&amp;B " plus the start date plus " - ".
     */
    public List buildSAP(List rawValue)
    {
        List adjustedList = new ArrayList();
        String sapRoleName;
        String endDate;
        for (int i = 0; i < rawValue.size(); ++i)
        {
            String formattedRole = (String) rawValue.get(i);
            SAPRole sapRole = AbstractITIMManagerFactory.getFactory().createSAPRole(formattedRole);
            // MEDIUM date style in the client locale; the same formatter serves the start and end
            // dates of this role.
            java.text.DateFormat df = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM, locale);
            // The name is escaped because the text ends up in HTML; a null name becomes an empty
            // string.
            sapRoleName = sapRole.getName() != null ? purgeXMLSpecialChars(sapRole.getName()) : "";
            endDate = sapRole.getEndDate() != null ? df.format(sapRole.getEndDate()) : "";
            // The start date is formatted directly, so each parsed role must carry one; only the
            // end date may be absent.
            adjustedList.add(sapRoleName + " " + df.format(sapRole.getStartDate()) + " - " + endDate);
        }
    
        return adjustedList;
    }
    
    /**
     * Produces the same display text as buildSAP, keyed by the raw role string, so duplicate raw
     * strings collapse to a single map entry.
     */
    public HashMap<String, String> buildRawSAP(List rawValue)
    {
    	HashMap<String, String> valMap = new HashMap<String, String>();
        String sapRoleName;
        String endDate;
        for (int i = 0; i < rawValue.size(); ++i)
        {
            String formattedRole = (String) rawValue.get(i);
            SAPRole sapRole = AbstractITIMManagerFactory.getFactory().createSAPRole(formattedRole);
            java.text.DateFormat df = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM, locale);
            sapRoleName = sapRole.getName() != null ? purgeXMLSpecialChars(sapRole.getName()) : "";
            endDate = sapRole.getEndDate() != null ? df.format(sapRole.getEndDate()) : "";
            valMap.put(formattedRole, sapRoleName + " " + df.format(sapRole.getStartDate()) + " - " + endDate);
        }
    
        return valMap;
    }

    /**
     * Formats each mapping as "alias - user", for example alias "PRD" and user "u1" give "PRD -
     * u1"; a null part becomes empty, leaving "PRD - ".
     */
    public List buildSAPUMD(List rawValue)
    {
        List adjustedList = new ArrayList();
        String systemAlias;
        String username;
        for (int i = 0; i < rawValue.size(); ++i)
        {
            String formattedMapping = (String) rawValue.get(i);
            SAPUMDMapping sapMapping = AbstractITIMManagerFactory.getFactory().createSAPUMDMapping(formattedMapping);
            // Both parts are escaped separately so that the " - " separator is added as plain text
            // after escaping.
            systemAlias = sapMapping.getSystemAlias() != null ? purgeXMLSpecialChars(sapMapping.getSystemAlias()) : "";
            username = sapMapping.getUsername() != null ? purgeXMLSpecialChars(sapMapping.getUsername()) : "";
            adjustedList.add(systemAlias + " - " + username);
        }
    
        return adjustedList;
    }
    
    /**
     * Raw variant of buildSAPUMD: the map key is the unparsed mapping string and the value is the
     * escaped "alias - user" text.
     */
    public HashMap<String, String> buildRawSAPUMD(List rawValue)
    {
    	HashMap<String, String> valMap = new HashMap<String, String>();
        String systemAlias;
        String username;
        for (int i = 0; i < rawValue.size(); ++i)
        {
            String formattedMapping = (String) rawValue.get(i);
            SAPUMDMapping sapMapping = AbstractITIMManagerFactory.getFactory().createSAPUMDMapping(formattedMapping);
            systemAlias = sapMapping.getSystemAlias() != null ? purgeXMLSpecialChars(sapMapping.getSystemAlias()) : "";
            username = sapMapping.getUsername() != null ? purgeXMLSpecialChars(sapMapping.getUsername()) : "";
            valMap.put(formattedMapping, systemAlias + " - " + username);
        }
    
        return valMap;
    }
    
    /**
     * Groups are parsed with the client locale; a group whose name is null is skipped, so the
     * returned list can be shorter than the input.
     */
    public List buildRACF(List rawValue)
    {
        List adjustedList = new ArrayList();
        String xmlGroup;
        for (int i = 0; i < rawValue.size(); i++)
        {
            xmlGroup = (String) rawValue.get(i);
            RACFGroup racfGroup = AbstractITIMManagerFactory.getFactory().createRACFGroup(xmlGroup, locale);
            if(racfGroup.getName() != null)
            {
                adjustedList.add(purgeXMLSpecialChars(racfGroup.getName()));
            }
        }
        return adjustedList;
    }
    
    /**
     * As in buildRACF, a group with a null name gets no map entry, so the map may have fewer keys
     * than there are raw values.
     */
    public HashMap<String, String> buildRawRACF(List rawValue)
    {
    	HashMap<String, String> valMap = new HashMap<String, String>();
        String xmlGroup;
        for (int i = 0; i < rawValue.size(); i++)
        {
            xmlGroup = (String) rawValue.get(i);
            RACFGroup racfGroup = AbstractITIMManagerFactory.getFactory().createRACFGroup(xmlGroup, locale);
            if(racfGroup.getName() != null)
            {
                valMap.put(xmlGroup, purgeXMLSpecialChars(racfGroup.getName()));
            }
        }
        return valMap;
    }

    /**
     * Builds "type: address" lines, where the type label comes from PeopleToolsView in the client
     * locale and is escaped like the address.
     */
    public List buildPeopleTools(List rawValue)
    {
        List adjustedList = new ArrayList();
        for (int i = 0; i < rawValue.size(); ++i)
        {
            String formattedEmail = (String) rawValue.get(i);
            PeopleToolsEmail email = AbstractITIMManagerFactory.getFactory().createPeopleToolsEmail(formattedEmail);
            int emailType = email.getEmailType();
            String emailTypeString = purgeXMLSpecialChars(PeopleToolsView.getEmailTypeString(emailType, locale));
            String emailAddress = email.getEmailAddress();
            boolean isPrimary = email.isPrimary();
            if(emailAddress != null){
            	emailAddress = purgeXMLSpecialChars(emailAddress);
            } else {
            	// A null address still yields a line, "type: " with nothing after the colon.
            	emailAddress = "";
            }
            
            NLSUtils.getOrientation(locale);
            //Bold the primary email
            if(isPrimary)
            {
                // The <B> tags are added after escaping, so they stay markup while the type and
                // address text stay literal.
                adjustedList.add("<B>" + emailTypeString + ": " + emailAddress + "</B>");
            }
            else if(!isPrimary)
            {
                adjustedList.add(emailTypeString + ": " + emailAddress);
            }
        }
    
        return adjustedList;
    }
    
    /**
     * Unlike buildPeopleTools, this variant adds no bold marker, so a primary address looks the
     * same as any other in the map values.
     */
    public HashMap<String, String> buildRawPeopleTools(List rawValue)
    {
        HashMap<String, String> valMap = new HashMap<String, String>();
        
        for (int i = 0; i < rawValue.size(); ++i)
        {
            String formattedEmail = (String) rawValue.get(i);
            PeopleToolsEmail email = AbstractITIMManagerFactory.getFactory().createPeopleToolsEmail(formattedEmail);
            int emailType = email.getEmailType();
            String emailTypeString = purgeXMLSpecialChars(PeopleToolsView.getEmailTypeString(emailType, locale));
            String emailAddress = email.getEmailAddress();
            boolean isPrimary = email.isPrimary();
            if(emailAddress != null){
            	emailAddress = purgeXMLSpecialChars(emailAddress);
            } else {
            	emailAddress = "";
            }
            
            NLSUtils.getOrientation(locale);
            
            // Keyed by the raw email string; two identical raw strings produce one entry.
            valMap.put(formattedEmail, emailTypeString + ": " + emailAddress);
            
        }
    
        return valMap;
    }


    /**
     * Name of the subform class, for this type of text builder
     */
    private String subFormClass;

    /**
     * Locale of the client
     */
    private Locale locale;

}
