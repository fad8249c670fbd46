package com.ibm.itim.ui.customizer.builders.text;

import java.util.HashMap;
import java.util.List;

/**
 * Formats string text, putting a comma and a space between the strings.
 *
 */

public class SimpleTextBuilder implements TextBuilder
{
    // list of the special XML characters
    private static final char AMPERSAND = '&';
    private static final char QUOTE = '"';
    private static final char LESSTHAN = '<';
    private static final char GREATERTHAN = '>';
    private static final char APOSTROPHE = '\'';

    /**
     * These are the replacement entity references, one per special character above.
     */
    static final private char[] XML_AMPERSAND = {'&', 'a', 'm', 'p', ';'};
    static final private char[] XML_QUOTE = {'&', 'q', 'u', 'o', 't', ';'};
    static final private char[] XML_LESSTHAN = {'&', 'l', 't', ';'};
    static final private char[] XML_GREATERTHAN = {'&', 'g', 't', ';'};
    static final private char[] XML_APOSTROPHE = {'&', '#', '3', '9', ';'};


    /**
     * Purges a string of XML important special characters by
     * replacing them with their character entity references.
     *
     * @param xmlString XML string that contains special characters
     * @return the purged XML string, with no XML special characters
     */
    public static String purgeXMLSpecialChars(String xmlString)
    {
    	// Each character is replaced once, so one call never double-escapes. Calling it twice
    	// would turn "&amp;" into "&amp;amp;". A null xmlString throws NullPointerException.
    	StringBuffer buff = new StringBuffer();
        for (int i=0;i<xmlString.length();++i)
        {
        	char current=xmlString.charAt(i);
    		switch (current)
            {
                // Example: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
                case APOSTROPHE:
                    buff.append(XML_APOSTROPHE);
                    break;
                case AMPERSAND:
                    buff.append(XML_AMPERSAND);
                    break;
                case LESSTHAN:
                    buff.append(XML_LESSTHAN);
                    break;
                case GREATERTHAN:
                    buff.append(XML_GREATERTHAN);
                    break;
                case QUOTE:
                    buff.append(XML_QUOTE);
                    break;
                default:
                    buff.append(current);
                    break;
            }
        }
        return buff.toString();
    }

    /**
     * @return the built text, formatted as HTML.
     * @see TextBuilder#build(List)
     */
    public String build(List rawValue)
    {
        // The HTML form escapes special characters by default.
        return build(rawValue, true);
    }
    
    /**
     * @return the built text, as raw value
     * @see TextBuilder#buildRaw(List)
     */
    public HashMap<String, String> buildRaw(List rawValue)
    {
        // The raw map keeps unescaped values by default.
        return buildRaw(rawValue, false);
    }

        /**
         * Builds the string representing the raw text form.
         *
         * @param rawValue the raw values to format
         * @param purgeXMLSpecialCharacters purge XML special characters?
         * @return the built text, formatted as HTML.
         */
        public String build(List rawValue, boolean purgeXMLSpecialCharacters)
        {
            if(rawValue == null || rawValue.isEmpty())
                return "";
            else
            {
                StringBuffer buff=new StringBuffer();

                // Add the first value, which never had a separator
                String value0=(String) rawValue.get(0);                
                // Example: "a", "b", "c" gives "a, b, c".
                buff.append(purgeXMLSpecialCharacters ? purgeXMLSpecialChars(value0) : value0);

                // Add the other values
                for(int i=1; i<rawValue.size(); i++)
                    buff.append(", " + (purgeXMLSpecialCharacters? purgeXMLSpecialChars((String) rawValue.get(i)):rawValue.get(i)));

                return buff.toString();
            }
        }
        
        /**
         * Builds the string representing the raw text form.
         *
         * @param rawValue the raw values to format
         * @param purgeXMLSpecialCharacters purge XML special characters?
         * @return the built text, as a map of raw values
         */
        public HashMap<String, String> buildRaw(List rawValue, boolean purgeXMLSpecialCharacters)
        {
            HashMap<String, String> valMap = new HashMap<String, String>();

            if(rawValue == null || rawValue.isEmpty())
                return valMap;
            else
            {
                for(int i=0; i<rawValue.size(); i++){                	
                    // Keys are always the unescaped raw strings. Duplicate values collapse to one
                    // entry.
                    valMap.put(rawValue.get(i).toString(), purgeXMLSpecialCharacters? purgeXMLSpecialChars((String) rawValue.get(i)):rawValue.get(i).toString());
                    }                   

                return valMap;
            }
        }
    
}
