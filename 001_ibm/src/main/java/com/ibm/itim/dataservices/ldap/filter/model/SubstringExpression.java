package com.ibm.itim.dataservices.ldap.filter.model;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.ldap.filter.CommonEvaluationContext;
import com.ibm.itim.dataservices.ldap.filter.EvaluationContext;
import com.ibm.itim.dataservices.ldap.filter.compare.ComparableFactory;
import com.ibm.itim.dataservices.util.LdapFilterHelper;

import java.util.Collection;
import java.util.Iterator;

import org.apache.regexp.RE;
import org.apache.regexp.RESyntaxException;

/**
 * Evaluates an LDAP substring filter by turning its value into an anchored regular expression and
 * testing each attribute value against it.
 */
public class SubstringExpression extends FilterExpression {

    public static final String STAR     = "*";
    public static final String DOT_STAR = ".*";
    public static final String CARROT   = "^";
    public static final String DOLLAR   = "$";
    
    public SubstringExpression(String name, Object value) {
        super(name, value);
    }

    /**
     * This method simply takes an attribute value, and uses the given substring
     * as a regular expression to match.
     */
    @Override
    public boolean evaluate(EvaluationContext context) throws FilterEvaluationException {
        // A missing attribute never matches, so the filter is false rather than an error.
        AttributeValue attrVal = context.getAttributeValues().get(this.name);
        if (attrVal == null) {
            return false;
        }
        
        // The filter value is not always a string, so force it to one.
        String pattern = "";
        try{
        	pattern = (String)this.value; // This can throw ClassCastException
        } catch (ClassCastException cce) {
        	pattern = this.value.toString();
        }
        // Regular expression operators in the value match themselves.
        pattern = escapeRegExpOperators(pattern);
        // Anchor the pattern at its start and end unless it begins or ends
        // with a wildcard.
        if (!pattern.startsWith(STAR)) {
        	pattern = CARROT + pattern;
        }
        if (!pattern.endsWith(STAR)) {
        	pattern = pattern + DOLLAR;
        }
        // Anchoring runs on the LDAP form, before stars become ".*", so the leading and trailing
        // star checks still see "*". Example: "ab*c" becomes "^ab*c$" and then "^ab.*c$"; "*x"
        // becomes "*x$" and then ".*x$".
        String regExp = convertToRegExp(pattern);
        // Escaping must follow the wildcard conversion: an escaped star becomes a literal "\*"
        // here, and converting afterwards would turn it back into a wildcard.
        regExp = escapeSpecialCharactersForRE(regExp);
        // Runs only after the four escape pairs above are already regular expression escapes.
        regExp = LdapFilterHelper.unescapeUTF8pair(regExp);
        // Here we must determine if case-ignore is an issue
        String equality = "";
        ComparableFactory factory=null;
        if(context instanceof CommonEvaluationContext) {
        	CommonEvaluationContext ctx = (CommonEvaluationContext)context;
        	if (ctx.getComparableFactory()!=null) {	
        		factory = ctx.getComparableFactory();
        		equality = factory.getEqualityFromName(this.name);
        	}	
        }
        // Here is where we determine if the RegExp matching is case sensitive.
        // Only the case-ignore, IA5 case-ignore and object identifier matching
        // rules use case independent matching in the regular expression handling.
        int matchFlags = RE.MATCH_NORMAL; // default is case sensitive
        if (equality.equalsIgnoreCase("caseIgnoreMatch") || equality.equals("2.5.13.2")) { 												//Case Ignore String
        	matchFlags = RE.MATCH_CASEINDEPENDENT;
        } else if (equality.equalsIgnoreCase("caseIgnoreIA5Match") || equality.equals("1.3.6.1.4.1.1466.109.114.2")) { 						//Case Ignore IA5 String
        	matchFlags = RE.MATCH_CASEINDEPENDENT;
        } else if (equality.equalsIgnoreCase("objectIdentifierMatch") || equality.equals("2.5.13.0")) {                       				//OBJECT IDENTIFIER
        	matchFlags = RE.MATCH_CASEINDEPENDENT;
        }
        try {
            // A syntax error in the built expression makes the filter false instead of
            // propagating.
            RE re = new RE(regExp,matchFlags);
            Collection vals = attrVal.getValues();
            if (vals != null) {
              Iterator it = vals.iterator();
              String value = null;
              // True as soon as any one value matches; values that are not strings are matched by
              // their string form.
              while(it.hasNext()) {
                  value = String.valueOf(it.next());
                  if (re.match(value))
                      return true;
              }
            }
        } catch (RESyntaxException rese) {
            // the pattern is not a valid regular expression
            return false;
        }
        
        return false;
    }

    /**
     * Replaces each LDAP wildcard '*' in the pattern with the regular
     * expression '.*'.
     * 
     * @param pattern the substring filter pattern
     * @return the pattern in regular expression form
     */
    public static String convertToRegExp(String pattern) {
        StringBuffer buff  = new StringBuffer();
        // Each star is replaced in turn by recursing on the text after it, so "a*b*c" becomes
        // "a.*b.*c"; a pattern with no star is returned as is.
        int i = pattern.indexOf(STAR);        
        if ( i != -1 ) {        
            String replaceWith = pattern.substring(i,i+1);
            if ( !replaceWith.equals(DOT_STAR) ) {            
                int n = pattern.indexOf(DOT_STAR);
                if (!(n==i)) {
	                if ( i != -1 ) {
	                    buff.append(pattern.substring(0,i));
	                    buff.append(DOT_STAR);
	                    buff.append(convertToRegExp(pattern.substring(i+1)));
	                    return buff.toString();
	                }
                } else { // this pattern is already in regex form, return it unchanged
                	return pattern;
                }
            }
        }
        return pattern;
    }
    
    
    private static String escapeRegExpOperators(String s) {
        StringBuffer buff = new StringBuffer();
        for (int k = 0; k < s.length(); k++) {
            char c = s.charAt(k);
            if (".+?[]{}()|^$".indexOf(c) != -1) {
                buff.append('\\');
            }
            buff.append(c);
        }
        return buff.toString();
    }

    @Override
    public String toString() {
        StringBuffer buff  = new StringBuffer();
        buff.append("(" + name + "=" + value + ")");
        return buff.toString();
    }
    
    /*
     * Here is where we map the Strings into something that can be parsed by the regular expression parser.
     */
    public String escapeSpecialCharactersForRE(String newStr) {
    	// Lower-casing the hex digits first lets one replacement per character handle both "\2A"
    	// and "\2a".
    	newStr = newStr.replace("\\2A","\\2a");
    	newStr = newStr.replace("\\5C","\\5c");
    	// an escaped star becomes a literal star...
    	newStr = newStr.replace("\\2a","\\*");
    	newStr = newStr.replace("\\28","\\(");
    	newStr = newStr.replace("\\29","\\)");
    	// The escaped backslash is rewritten last; done earlier, its output followed by "28", "29"
    	// or "2a" would be read as another escape pair. Example: "\5c28" must end as an escaped
    	// backslash followed by "28".
    	newStr = newStr.replace("\\5c","\\\\");
    	
    	return newStr;
    }

}
