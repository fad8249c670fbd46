package com.ibm.itim.ui.customizer.builders.text;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import javax.servlet.http.HttpSession;

/**
 * Generates HTML representing a List as a mini table in a single cell.
 */
public class InnerTableTextBuilder extends SimpleTextBuilder {
    
    /**
     * A reference to the HttpServlet session.
     */
    private HttpSession session = null;

    /**
     * Flag used to indicate whether or not values should be DN resolved.
     */
    private boolean resolveDN = false;


    /**
     * Construct an InnerTableTextBuilder that skips DN resolution.
     */
    public InnerTableTextBuilder() {
        // do nothing
    }


    /**
     * Construct an InnerTableTextBuilder that optionally resolves DN 
     * strings, if necessary.
     * @param resolveDN indicates whether or not DN resolution should be performed.
     * @param session the HttpServlet session used by the JSP.
     */
    public InnerTableTextBuilder(boolean resolveDN, HttpSession session) {
        this.session = session;
        this.resolveDN = resolveDN;
    }    

    /**
     * Build a list of values in HTML representation.
     * @param rawValue raw values obtained froma form data: Object ClassCastExceptions may occur 
     *                 if the value type returned is not a String.
     * 
     * @return A String of the list values in a HTML inner table.
     */
    public String build(List rawValue) {
        // A null list is treated as empty. Empty input skips the table and falls back to the
        // parent's rendering.
        if (rawValue == null) {
            rawValue = new ArrayList();
        }
        
        if (rawValue.size() > 0) {
            List resolvedValues = rawValue;
            // Resolution and collation sorting happen only with resolveDN set and a session
            // present; otherwise values keep their input order. When no DN is found,
            // resolvedValues is the caller's list, so the sort reorders it in place.
            if (this.resolveDN && (this.session != null)) {
                resolvedValues = resolveDNStrings(rawValue);
                // session is guaranteed to be non-null when a DN string can be returned.
                Locale locale = (Locale)session.getAttribute("browserLocale");
                Collator collator = Collator.getInstance(locale);
                Collections.sort(resolvedValues, collator);
            }

            StringBuffer buff = new StringBuffer();
            buff.append("<TABLE border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"lyt1\">");
            for (int i = 0; i < resolvedValues.size(); i++) {
                buff.append("<TR><TD class=\"txt\">");
                // Each element must be a String or the cast throws ClassCastException. Values are
                // escaped before they go into the HTML.
                buff.append(purgeXMLSpecialChars((String)resolvedValues.get(i)));
                buff.append("</TD></TR>");
            }
            buff.append("</TABLE>");
            return buff.toString();
        }
        return super.build(rawValue);
    }
    
    /**
     * Builds a HashMap with original value as key and resolved/appended value as value.
     *
     * <p>NOTE: This HashMap is used to encrypt the <b>rawValue</b>
     *          when it is sent to the client. During callback
     *          the client decrypts the value and it is used
     *          to retrieve the data from the HashMap.
     *          The client needs a text value to display, so
     *          the HashMap values are the appended variants
     *          of the raw values.
     *
     * @param rawValue raw values obtained form form data: Object ClassCastExceptions may occur
     *                 if the value type is not a String.
     * @param purge true indicates purge XML special characters
     *
     * @return a Map with the rawValue as key and apprended value as value.
     */
    public HashMap<String,String> buildRaw(List rawValue, boolean purge) {
        HashMap<String,String> valMap = new HashMap<String,String>();
        List resolveList=null;
        if(rawValue!=null){
            
            // The copy gives the resolved side its own iterator. The pairing below assumes the
            // resolved list has one entry per input, in input order.
            resolveList = this.resolveDN ? resolveDNStrings(rawValue) : (List) new ArrayList(rawValue);
            
            ListIterator resolvedListIterator = resolveList.listIterator();
            ListIterator it = rawValue.listIterator();
            // Keys are the raw strings, so duplicate raw values collapse to one entry holding the
            // last resolved value.
            while(it.hasNext()){
                String rawString = it.next().toString();
                String resolvedValue = resolvedListIterator.next().toString();
                if (purge) {
                    valMap.put(rawString, purgeXMLSpecialChars(resolvedValue));
                }else{
                    valMap.put(rawString, resolvedValue);
                }
            }
        }
        return valMap;
    }

    /**
     * Return a HashMap with original value as key and resolved/appended value as value (parameter purge is false).
     * @param rawValue raw values obtained from form data: Object ClassCastExceptions may occur
     *                 if the value type is not a String.
     * @return a Map with the rawValue as key and apprended value as value.
     */    
    public HashMap<String,String> buildRaw(List rawValue) {
        return buildRaw(rawValue,false);
    }    
    
    /**
     * Resolve a list of DN strings into their display values. If there is no
     * session or the list holds no valid DN string, the original list passed as a parameter is returned.
     * <br>
     * @param rawValue A list of String DNs.
     * @return Either the input LIst or a List of resolved DN strings.
     */
    private List resolveDNStrings(List rawValue) {

        // Returns the same list instance when there is no session or no DN, so callers may get
        // their own list back.
        List resolvedList = rawValue;

        if (session != null) {

            AbstractITIMManagerFactory factory;
            boolean isDNString = false;            

            // check for DN strings, verify that the list contains String objects.
            Iterator it = rawValue.iterator();
            // Null and blank entries are skipped and the scan stops at the first valid DN. Any
            // non-String element throws ClassCastException.
            while (it.hasNext()) {
                String value = (String) it.next();

                if (value != null && value.trim().length() != 0) {
                    // if the DN string is a valid DN then set the flag, otherwise no need to
                    // continue checking
                    if (DistinguishedName.isDN(value)) {
                        isDNString = true;
                        break;
                    }
                }
            }

            // when a DN string can be resolved, use the utility class
            if (isDNString) {
                // Once one DN is found, the whole list, including non-DN entries, is passed to the
                // factory.
                factory = AbstractITIMManagerFactory.getFactory();
                resolvedList = 
                    factory.resolveDNStrings(rawValue, session);
            }
        }

        return resolvedList;
    }
    
    

}
