/*
 * Rewrites attribute names inside a search filter string by parsing it into a Filter tree, walking
 * that tree recursively to rename each attribute through a lookup map built from a two-column name
 * array, and turning the edited tree back into a string. The result is ANDed with a match on the
 * last target objectclass. An unknown name, an unknown filter node type or a parse failure is
 * reported as a TransformException carrying the INVALID_FILTER key and the original filter string.
 */
package com.ibm.itim.remoteservices.provider.feedx.transform;

import com.ibm.daml.model.AggregateFilter;
import com.ibm.daml.model.AttributeValueAssertion;
import com.ibm.daml.model.ExtensibleMatch;
import com.ibm.daml.model.Filter;
import com.ibm.daml.model.FilterException;
import com.ibm.daml.model.Present;
import com.ibm.daml.model.SubString;
import com.ibm.daml.model.SubStringFilter;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 This class implements renaming the attributes in a filter
 according to the mapping array passed to the constructor.
 Names not in the mapping cause the filter to be rejected;
 "objectclass" is passed through unchanged.
 <p>
 The converted filter is ANDed with a match on the last target
 objectclass; a null or empty filter is replaced by that match.
 
 *@ibm-spi-impl
 */
public class FilterNamesConversion implements FilterConversion
{
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger (FilterNamesConversion.class);
    private static final String CLASS_NAME = FilterNamesConversion.class.getName ();

    /**
     * Message keys: INVALID_FILTER is used for the exception thrown to callers, and INVALID_NAME
     * for the inner exception that carries the offending name or filter text.
     */
    private static final String INVALID_FILTER = "com.ibm.itim.remoteservices.provider.directory.DirectoryServiceProvider.INVALID_FILTER";
    private static final String INVALID_NAME = "com.ibm.itim.remoteservices.provider.directory.DirectoryServiceProvider.INVALID_NAME_IN_FILTER";

    /**
     * Keys are column 0 of the mapping rows and values are column 1. HashMap lookup is
     * case-sensitive, unlike the objectclass checks, which ignore case.
     */
    private Map<String,String> nameMap;
    private String[] targetObjectClass;

    private FilterNamesConversion ()
    {}

    /**
     * Each row must have at least two entries. Rows with a null key are skipped, and for duplicate
     * keys the later row wins. A row whose column 1 is null behaves like an unknown name, because
     * the lookup then returns null.
     */
    public FilterNamesConversion (String[] targetObjectClass, String[][] attributeNameMapping)
    {
        this.targetObjectClass = targetObjectClass;
        // create the list from the names in the mapping array passed.
        nameMap = new HashMap<String,String>(attributeNameMapping.length);
        for (int i = 0; i < attributeNameMapping.length; i++)
        {
            final String key = attributeNameMapping[i][0];
            final String value = attributeNameMapping[i][1];
            if (key != null)
                nameMap.put (key, value);
        }
    }

    @Override
    public String convert (String filterStr) throws TransformException
    {
        final String METHOD_NAME = "convert";
        // Use the last objectclass in the stored array
        String filterObjectClass = targetObjectClass[targetObjectClass.length - 1];
        // With targetObjectClass {"top","inetOrgPerson"}, a null or empty filter returns
        // "(objectclass=inetOrgPerson)" without any parsing.
        if (filterStr == null || filterStr.length () == 0)
            return "(objectclass=" + filterObjectClass + ")";
        try
        {
            // transformFilterElement renames attributes in place on this tree, so the string
            // generated next reflects the new names; it is then wrapped as
            // "(&(objectclass=X)(...))".
            final Filter filter = Filter.genFilterFromString (filterStr);
            transformFilterElement (filter);
            return "(&(objectclass=" + filterObjectClass + ")("
                    + Filter.genStringFromFilter (filter) + "))";
        }
        catch (UnrecognizedNameException e)
            { traceLogger.exception (Level.DEBUG_MIN, CLASS_NAME, METHOD_NAME, e);
                // Both the name failure and the parse failure map to the same key with the
                // unconverted filter string, keeping the original exception as the cause.
                throw new TransformException (INVALID_FILTER, new Object[] {filterStr}, e); }
        catch (FilterException e)
            { traceLogger.exception (Level.DEBUG_MIN, CLASS_NAME, METHOD_NAME, e);
                throw new TransformException (INVALID_FILTER, new Object[] {filterStr}, e); }
    }

    /**
     * Recurses depth first through aggregate nodes and edits leaf nodes in place. The first name
     * missing from nameMap throws and stops the walk, so the caller never returns a partly renamed
     * filter.
     */
    private void transformFilterElement (final Filter filter) throws UnrecognizedNameException
    {
        if (filter instanceof AggregateFilter)
        {
            AggregateFilter aggFilter = (AggregateFilter) filter;
            for (Iterator i = aggFilter.getFilter ().iterator (); i.hasNext ();)
                transformFilterElement ((Filter) i.next ());
        }
        else
            if (filter instanceof AttributeValueAssertion)
            {
                AttributeValueAssertion avaFilter = (AttributeValueAssertion) filter;
                String name = avaFilter.getAttributeName ();
                // pass objectclass through unchanged
                if (!"objectclass".equalsIgnoreCase (name))
                {
                    // If "uid" is mapped to "eruid", an equality on uid is renamed to eruid; a
                    // name with no row, such as "mail", throws.
                    name = nameMap.get (name);
                    if (name == null)
                        throw new UnrecognizedNameException (INVALID_NAME,
                                                             new Object[] {avaFilter.getAttributeName ()});
                    avaFilter.setAttributeName (name);
                }
            }
            else
                if (filter instanceof ExtensibleMatch)
                {
                    ExtensibleMatch emFilter = (ExtensibleMatch) filter;
                    String type = emFilter.getType ();
                    // An extensible match with no attribute type, or one on objectclass, is left
                    // unchanged instead of rejected.
                    if (type == null || type.length () == 0 || "objectclass".equalsIgnoreCase (type))
                        return;
                    String name = nameMap.get (type);
                    if (name == null)
                        throw new UnrecognizedNameException (INVALID_NAME, new Object[] {type});
                    emFilter.setType (name);
                }
                else
                    if (filter instanceof Present)
                    {// presence filter
                        Present pFilter = (Present) filter;
                        String name = pFilter.getAttributeName ();
                        // pass objectclass through unchanged
                        if (!"objectclass".equalsIgnoreCase (name))
                        {
                            name = nameMap.get (name);
                            if (name == null)
                                throw new UnrecognizedNameException (INVALID_NAME, new Object[] {
                                                                         pFilter.getAttributeName ()});
                            pFilter.setAttributeName (name);
                        }
                    }
                    else
                        if (filter instanceof SubString)
                        {// substring filter
                            SubString ssFilter = (SubString) filter;
                            Collection<SubStringFilter> ssList = ssFilter.getSubStringFilter ();
                            // Every substring component is looked up separately, and objectclass
                            // components are skipped, so one unknown component rejects the whole
                            // filter.
                            for (SubStringFilter ssAttr : ssList)
                            {
                                String name = ssAttr.getAttributeName ();
                                // pass objectclass through unchanged
                                if ("objectclass".equalsIgnoreCase (name))
                                    continue;
                                name = nameMap.get (name);
                                if (name == null)
                                    throw new UnrecognizedNameException (INVALID_NAME, new Object[] {ssAttr
                                            .getAttributeName ()});
                                ssAttr.setAttributeName (name);
                            }
                        }
                        else
                        {
                            // Any node type other than the five handled above is rejected. The
                            // filter text is rendered only for the message; if rendering fails,
                            // the class name is used in its place.
                            String filterStr = null;
                            try
                                {filterStr = Filter.genStringFromFilter (filter);}
                            catch (FilterException e)
                                {filterStr = "Unknown filter class " + filter.getClass ().getName ();}
                            traceLogger.text (Level.DEBUG_MIN, CLASS_NAME, "transformFilterElement",
                                              "Unknown Filter class " + filter.getClass ().getName ()
                                                      + "; Filter \"" + filterStr + "\"");
                            throw new UnrecognizedNameException (INVALID_NAME, new Object[] {filterStr});
                        }
    }
}
