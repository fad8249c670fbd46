package com.ibm.itim.ui.customizer.builders.text;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.text.Collator;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/**
 * TextBuilder that handles the localization of proxyable names
 *    PER
 *    ACC
 *    SVC
 *    GRP
 *    ROLE (DN values only)
 *    <BR>
 *    No localization for: Directory Names
 */
public class ListTextBuilder extends InnerTableTextBuilder {

    final static private Logger LOGGER = Logger.getLogger(ListTextBuilder.class.getName());
    /**
     * Undefined name type.
     */
    public static final int UNDEFINED = -1;

    /**
     * Person name type constant.
     */
    public static final int PERSON = 0;

    /**
     * Account name type constant.
     */
    public static final int ACCOUNT = 1;

    /**
     * A service name type constant.
     */
    public static final int SERVICE = 2;

    /**
     * Service group name type constant.
     */
    public static final int GROUP = 3;

    /**
     * Role name type constant.
     */
    public static final int ROLE = 4;
    
    
    /**
     * Type of proxyable object 
     * Person, Account, Service, Group, Role
     */
    private int type; 
    
    /**
     * Completed presorted collator
     */
    private Collator collator;
    
    /**
     * Http Session used for API Fwk calls
     */
    private HttpSession session;
    
    /**
     * Factory needed for apiFwk calls
     */
    private AbstractITIMManagerFactory factory;

    /**
     * Construct a ListTextBuilder.
     * @param type type of proxyable object -> Person, Account, Service, Group, Role
     * @param session Http Sesssion used to look up collator & context for special API calls
     */
    public ListTextBuilder(int type, HttpSession session) {
        // session must not be null. The collator comes from the "text.comparator" attribute; if
        // that is absent, the sort in build falls back to natural String ordering.
        this.type = type;
        // This field is separate from the private one in InnerTableTextBuilder. The implicit
        // no-arg super constructor leaves resolveDN false there, so the parent never resolves or
        // sorts again.
        this.session = session;
        this.collator = (Collator)session.getAttribute("text.comparator");
        this.factory = AbstractITIMManagerFactory.getFactory();
    }
    

    /**
     * Builds the localized and sorted values as an HTML inner table.
     * <p>
     * NOTE: If there is a problem getting the display name.
     * The displayName will be set to an empty string.
     * @see com.ibm.itim.ui.customizer.builders.text.InnerTableTextBuilder#build(java.util.List)
     */
    public String build(List rawValue) {
        // The caller's list is changed in place: each element is replaced by its resolved name and
        // the list is then sorted, so it must support set. A null list goes straight to the
        // parent.
        if(rawValue!=null){
            // Localize raw values
            // Sort it
            ListIterator it = rawValue.listIterator();
            while (it.hasNext()) {
                String value = it.next().toString();
                it.set(resolveValue(value));
            }
            // Sorting is done here because the parent sorts only when resolveDN is set.
            Collections.sort(rawValue, collator);
        }
        return super.build(rawValue);
    }
    
    
    
    /**
     * Builds a HashMap with original value as key and replaced/appended value as the value.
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
     *					   if the value type is not a String .
     * @param purge true indicates purge XML special characters 
     *
     * @return a Map with the rawValue as key and apprended value as value.
     */
    public HashMap<String,String> buildRaw(List rawValue, boolean purge) {
        // Keys are the raw values and the values are their resolved names. Each entry costs one
        // lookup, and duplicates collapse to one key.
        HashMap<String,String> valMap = new HashMap<String,String>();
        ListIterator it = rawValue!=null ? rawValue.listIterator() : null;
        String value=null;
        if(rawValue!=null){
            while(it.hasNext()){
                value=it.next().toString();
                if (purge) {
                    valMap.put(value, purgeXMLSpecialChars(resolveValue(value)));
                }else{
                    valMap.put(value, resolveValue(value));
                }
            }
        }
        return valMap;
    }
    
    /**
     * Translate the long name based on the type and value
     * @param value DN of the Person, Account, Service, Group or Role.
     * @return translated long name
     */
    private String resolveValue(String value) {
       // A null lookup result or an unlisted type leaves the value unchanged. ROLE looks up DN
       // values only.
       try {
           switch(type) { 
               case PERSON:
                   Person person = 
                       factory.getPersonSearch(session).
                           getPersonById(value);
                   if (person != null) {
                     value = person.getName();      
                   }
                   break;
               case ACCOUNT:
                   Account account = 
                       factory.getAccountSearch(session).getAccountById(value);
                   if (account != null) {
                     // Accounts display their user id rather than a name.
                     value = account.getUserId();      
                   }
                   
                   break;    
               case SERVICE:
                   Service service = 
                       factory.getServiceSearch(session).getServiceById(value);
                  
                   if (service != null) {
                     value = service.getName();      
                   }
                   break;
               case GROUP:
                   Group group = 
                       factory.getServiceGroupSearch(session).getGroupById(value);
                  
                   if (group != null) {
                     value = group.getName();      
                   }
                   break;
               case ROLE:
                   // Only DN values are looked up; any other value is kept as it is.
                   if ( DistinguishedName.isDN(value) ) {
                       OrgRole role = factory.getOrgRoleSearch(session).getRoleById(value); 
                       if (role != null) {
                           value = role.getName();      
                       }
                   }
                   break;
               default:
                   // Directory names do not need to be localized.
                   break;
           }
       }catch (ITIMUIException e) {
    	   LOGGER.fine(e.getMessage());
    	   if( e.getCause() != null ) {
    	       LOGGER.fine(e.getCause().getMessage());
           }
           // A failed lookup yields an empty string rather than the raw value, so the entry shows
           // blank.
           value = "";
       }
       return value;
    }
}
