/*
 * Builds a directory-search selection control. Its query, listener and value labels are all driven
 * by the Input entries of the form element's first SearchFilter. createListener reads the UI
 * flags, then calls createSearchRequest, which fills the shared fields (display and source
 * attributes, object class, extra filter, context base) and composes the LDAP filter and scope.
 * The value-resolution path reads those same fields afterwards. resolveValue labels each value
 * from a display.data input or from Select options. If neither gives a label, resolveFilterValue
 * runs a second directory search. generateFilter is the common step that combines the
 * object-class, configured and contextual filter parts.
 */
package com.ibm.itim.ui.customizer.widgets;

import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.jaas.spi.PlatformPrincipal;
import com.ibm.itim.common.formModel.TextUtility;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.util.LdapFilterHelper;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.DirectoryObject;
import com.ibm.itim.ui.api.ObjectProfile;
import com.ibm.itim.ui.api.SearchRequest;
import com.ibm.itim.ui.api.SystemSearch;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.listeners.DirectoryFilterSearchControlListener;
import com.ibm.itim.ui.customizer.listeners.DirectorySearchControlListener;
import com.ibm.itim.ui.customizer.xmlschema.beans.FormElement;
import com.ibm.itim.ui.customizer.xmlschema.beans.Input;
import com.ibm.itim.ui.customizer.xmlschema.beans.Option;
import com.ibm.itim.ui.customizer.xmlschema.beans.SearchFilter;
import com.ibm.itim.ui.customizer.xmlschema.beans.Select;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.security.auth.Subject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class CustomSearchFilter extends CustomSearchControl {
    private static final String copyright = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	private static final Logger LOGGER = Logger.getLogger( CustomSearchFilter.class.getPackage().getName());
	private static final String UNDEFINED = "";
	
	private SearchRequest searchRequest;
	/**
	 * Attribute read from search results to label a value; it is also the sort attribute of the
	 * search request.
	 */
	private String displayAttribute;
	/**
	 * Attribute that a stored value is matched against when resolveFilterValue looks up its label;
	 * "dn" switches to matching by entry ID.
	 */
	private String sourceAttribute;
	private String secondaryDisplayAttribute;
	/**
	 * Read from the "objectClass." input by both createSearchRequest and createSelectBox, and
	 * reused in every filter generateFilter builds.
	 */
	private String objectClass;
	/**
	 * Held per instance and holds the category from this control's most recent lookup.
	 */
	private String searchFilterCategory = UNDEFINED;
	private String extraFilter;
    private String searchFilter;
	private String contextBaseDN;
	private String delimiter;
	/**
	 * Splits one stored value into several source-attribute values; createListener turns a missing
	 * setting into an empty string.
	 */
	private String sourceAttributeDelimiter;
	private boolean showQuery = false;
    private HttpSession session_;

	/**
	 * Filled only when the base is "global", from the logged-in principal's authentication object.
	 */
	private DistinguishedName tenantDN=null;
	
	private static final String SERVICE_FOLDER="ou=services";
	private static final String CONTEXT_BASE="contextual";
	private static final String GLOBAL_BASE="global";
    private static final String DN_ATTRIB="dn";
	
	public CustomSearchFilter(FormElement formElement, HttpServletRequest request, boolean resizeOnOverflow) {
	    super(formElement, request, resizeOnOverflow);
	}
	
	protected SearchRequest createSearchRequest(FormElement formElement) {
        // Starts with the GLOBAL category and a filter of objectClass plus the configured filter.
        // The base setting then decides the scope: "global" scopes to the principal's tenant DN,
        // and "contextual" adds a filter or a context DN depending on the context base. For
        // example, objectClass "person" and filter "(cn=a*)" with no base give
        // "(&(objectClass=person)(cn=a*))".
        SearchRequest sr = AbstractITIMManagerFactory.getFactory().createSearchRequest();
        SearchFilter filter = formElement.getSearchFilter(0);

        // The "attribute." prefix does not match "secondaryAttribute." inputs, because
        // findSearchFilterAttrValue compares name prefixes.
        displayAttribute = findSearchFilterAttrValue(filter, "attribute");
        sr.setSortAttribute(displayAttribute);
        secondaryDisplayAttribute= findSearchFilterAttrValue(filter, "secondaryAttribute");
        
        //Set the base category to GLOBAL by default.
        //Later we add filter to match the context based on passed in base.
        sr.setCategory(GLOBAL_BASE);
        String base = findSearchFilterAttrValue(filter, "base");
        contextBaseDN = findSearchFilterAttrValue(filter, "contextbase");
        extraFilter = findSearchFilterAttrValue(filter, "filter");
        objectClass = findSearchFilterAttrValue(filter, "objectClass"); 
        if (objectClass != null && objectClass.trim().length() > 0) {
            searchFilterCategory = getSearchCategoryByObjectClass(objectClass);	                      
        }   
	    searchFilter = generateFilter(objectClass, extraFilter, null);
        
		//A global base searches under the tenant DN of the logged-in principal
		if(GLOBAL_BASE.equals(base))
		{
		    
		    // Copies the inherited session into session_, because the JAAS subject stored under
		    // "jaas.subject" is read from it.
		    session_ = session;
			Subject subject = (Subject) session_.getAttribute("jaas.subject");
			PlatformPrincipal principal = PlatformPrincipal.getPrincipal(subject);
			AuthenticationObject authObj=null;
			if(principal!=null) authObj = principal.getAuthenticationObject();
	
			// The tenant DN becomes both contextBaseDN, which resolveFilterValue reuses later, and
			// the request's context DN.
			tenantDN=(DistinguishedName)authObj.getProperty("tenant_dn");
			contextBaseDN=tenantDN.toString();
			sr.setContextDN(contextBaseDN);
		} 
        else if (CONTEXT_BASE.equals(base) && contextBaseDN != null) {
        	// The service-folder test is case-insensitive, so "ou=Services,o=org" counts as a
        	// service folder. Outside service folders, entries are matched by their erParent
        	// attribute instead of by a context DN.
        	if (contextBaseDN.toLowerCase().indexOf(SERVICE_FOLDER)==-1)
        	{
                searchFilter = generateFilter(objectClass, extraFilter, getContextualSearchFilter(contextBaseDN));
        	}
			else
			{
				// Inside a service folder, Account-category objects are matched on their erservice
				// attribute equal to the context DN. Any other category is scoped by setting the
				// context DN on the request.
				if(objectClass!=null && objectClass.trim().length()>0 && 
						searchFilterCategory.equals("Account"))
				{
					String accountByServiceContextFilter=getAccountSearchByServiceContextFilter(contextBaseDN);		
                    searchFilter = generateFilter(objectClass, extraFilter, accountByServiceContextFilter);
				}
				else
				{
                    searchFilter = generateFilter(objectClass, extraFilter, null);			
				    sr.setContextDN(contextBaseDN); 
				}	
			}  
        }
		LOGGER.finest("GENERATED FILTER IS:"+searchFilter);
		sr.setSearchFilter(searchFilter);
		sourceAttribute = findSearchFilterAttrValue(filter, "sourceAttribute");
		boolean isPaginateResults=true;
		// Boolean.valueOf returns true only for "true", ignoring case, so a missing
		// "paginateResults." input turns paging off.
		String paginateResults = findSearchFilterAttrValue(filter, "paginateResults");
        isPaginateResults = Boolean.valueOf(paginateResults);
        sr.setPager(isPaginateResults);
		return sr;
	}	

	private String getAccountSearchByServiceContextFilter(String serviceDN) {
		// Builds "(erservice=<serviceDN>)" from the DN as passed.
		String serviceFilter="(erservice="+serviceDN+")";
		return serviceFilter;
	}

	private String getContextualSearchFilter(String erParent) {
		// A null or empty parent yields UNDEFINED, which generateFilter then treats as an absent
		// part.
		String contextBaseDNFilter = UNDEFINED;
		if (null != erParent && 0 != erParent.length()) {	
			contextBaseDNFilter ="(erParent=" + erParent + ")";
		}
		return contextBaseDNFilter;
	}
	

	 
    /**
     * Looks up the object profile for the class and returns its category. A null profile or a
     * lookup error gives UNDEFINED, so the "Account" branch in createSearchRequest is not taken.
     */
    private String  getSearchCategoryByObjectClass(String objectClass)
    {
        SystemSearch sysSearch = AbstractITIMManagerFactory.getFactory().getSystemSearch(session);
        try
        {
           ObjectProfile profile = sysSearch.getObjectProfileByClass(objectClass);
           if(profile==null) return UNDEFINED;
           return profile.getCategory();
        }
        catch(ITIMUIException e)
        {
            LOGGER.log(Level.WARNING, e.getMessage(),e);
            return UNDEFINED;
        }
    }
    
	
	protected String generateFilter(String objectClass, String filterPart1, String filterPart2) {
		String objectClassFilter = UNDEFINED;
        // validfilter ends up as the number of non-blank parts. It starts at 2, gains 1 for an
        // object class, and loses 1 for each extra part that is blank or exactly equal to the
        // object-class filter. With objectClass "person", part1 "(objectClass=person)" and part2
        // "(erParent=x)", the count is 3-1 = 2, giving "(&(objectClass=person)(erParent=x))". A
        // single surviving part is returned without the "(&...)" wrapper.
        int validfilter = 2;
		if (objectClass != null && objectClass.length() != 0) {
			objectClassFilter = "(objectClass=" + objectClass + ")";
            validfilter++;
		}
        if (filterPart1 == null || filterPart1.trim().length() == 0 || objectClassFilter.equals(filterPart1)) {
            filterPart1 = UNDEFINED;
            validfilter--;
        }
        if (filterPart2 == null || filterPart2.trim().length() == 0 || objectClassFilter.equals(filterPart2)) {
            filterPart2 = UNDEFINED;
            validfilter--;
        }
        if (validfilter == 0) {
            return UNDEFINED;
        } else {
            if (validfilter == 1) {
                return objectClassFilter + filterPart1 + filterPart2;
            }
        }
		return "(&" + objectClassFilter + filterPart1 + filterPart2 + ")";
	}	
	
    protected WSelectionBox createSelectBox(FormElement formElement, HttpServletRequest request) {
		
		SearchFilter filter = formElement.getSearchFilter(0);
		// Sets objectClass and searchFilterCategory from the first search filter before the
		// superclass builds the box.
		objectClass = findSearchFilterAttrValue(filter, "objectClass");
		//Set searchFilterCategory 
		if (objectClass != null && objectClass.trim().length() > 0) {
		    searchFilterCategory = getSearchCategoryByObjectClass(objectClass);	                      
	    }
		return super.createSelectBox(formElement, request);
	}

    protected ITIMListener createListener(String currentUrl) {
		// The flow is fixed: the "showQueryUI." flag is read first, then createSearchRequest fills
		// the shared fields, then the delimiters are read. The listener receives the request and
		// those values. Multi-valued controls bind the listener to selectBox and single-valued
		// ones to textEntry, and only the query-UI variant also receives objectClass.
		SearchFilter filter = formElement.getSearchFilter(0);
	 	String showQueryStr = findSearchFilterAttrValue(filter, "showQueryUI");
		if(showQueryStr!=null && showQueryStr.equalsIgnoreCase("true") )
			showQuery = true;

		searchRequest = createSearchRequest(formElement); 
		delimiter = findSearchFilterAttrValue(filter, "delimiter");
		sourceAttributeDelimiter = findSearchFilterAttrValue(filter, "sourceAttributeDelimiter");
        // Normalized to an empty string so later delimiter checks can rely on a non-null value.
        if (sourceAttributeDelimiter == null) {
            sourceAttributeDelimiter = "";
        }
        if (showQuery) {
			return isMulti ? (ITIMListener) new DirectoryFilterSearchControlListener(selectBox, url, searchRequest.getSortAttribute(), formElement.getLabel(), sourceAttribute, searchRequest,objectClass, delimiter, sourceAttributeDelimiter, secondaryDisplayAttribute) 
			               : (ITIMListener) new DirectoryFilterSearchControlListener(textEntry, url, searchRequest.getSortAttribute(), formElement.getLabel(), sourceAttribute, searchRequest,objectClass, delimiter, sourceAttributeDelimiter, secondaryDisplayAttribute);				 
        } else {
    		return isMulti ? (ITIMListener) new DirectorySearchControlListener(selectBox, url, searchRequest.getSortAttribute(), formElement.getLabel(), sourceAttribute, searchRequest, delimiter, sourceAttributeDelimiter,secondaryDisplayAttribute)
    			           : (ITIMListener) new DirectorySearchControlListener(textEntry, url, searchRequest.getSortAttribute(), formElement.getLabel(), sourceAttribute, searchRequest, delimiter, sourceAttributeDelimiter, secondaryDisplayAttribute);
        }
	}
	
	protected String findSearchFilterAttrValue(SearchFilter sf, String attrName) {
		// Returns the value of the first Input whose name starts with attrName plus a dot, such as
		// "base.x" for "base". It returns null when none matches.
		for (int i = 0; i < sf.getInputCount(); i++) {
			Input input = sf.getInput(i);
			String name = input.getName();
			if (name != null && name.startsWith(attrName + ".")) {
				return input.getValue();
			}
		}
		return null;
	}
	
	protected void loadListModel(String[] values, DefaultExtendedListModel listModel) {
		// Adds an entry to the model for each submitted value. A value equal to some Option's
		// label becomes a DisplayableValue built from that option's value, with the label
		// attached. Every other value is resolved through resolveValue, using a map of options
		// keyed by option value. Without a Select nothing is added.
		if (values.length == 0) {
			// nothing to do
			return;
		}
		
        if (listModel == null) {
            listModel = new DefaultExtendedListModel();
        }
		
		// convert the array into something easier to manage
		List<String> allValues = new ArrayList<String>(Arrays.asList(values));
		
		// get a hashtable of all of the select items
		ConcurrentHashMap<String, Option> h = new ConcurrentHashMap<String, Option>();
		// All options are put into h, not only those whose labels matched, so resolveValue can
		// look up the remaining values by option value.
		SearchFilter searchFilter = formElement.getSearchFilter(0);
		if (searchFilter.getSelectCount() <= 0) {
			// nothing to do
			return;
		}
		
		Select select = searchFilter.getSelect(0);
		DisplayableValue<String> dv = null;
		int optionCount = select.getOptionCount();
		if (optionCount != 0) {
			for (int i = 0; i < optionCount; i++) {
				Option option = select.getOption(i);
				String value = option.getValue();
				String label = option.getElementValue();
				h.put(value, option);
				
				// look through the list of entities and update any that were defined in Option List value attribute
				if (allValues.contains(label)) {
					dv = new DisplayableValue<String>(value, value);
					if (label != null && !label.equals("")) {
						dv.setLabel(label);					
					}
					listModel.addElement(dv);
					// remove drops only the first occurrence of the label, so a duplicated value
					// still reaches resolveValue for its second copy.
					allValues.remove(label);
				}
			}
		}
		

		int size = allValues.size();
		// find the "FROM" query in the search filter
		int selectCount = searchFilter.getSelectCount();
		Select getSelect = searchFilter.getSelect(0);
		// add the values that were not pre-defined
		for (int i=0; i < size; i++) {
			// flag true tells resolveValue to use the passed search filter, select and option map
			// instead of reading them again from the form element.
			listModel.addElement(resolveValue(allValues.get(i), true, h, searchFilter, selectCount, getSelect, optionCount));
		}
	}

	protected DisplayableValue resolveValue(String dn) {
		// flag false with null arguments makes resolveValue read the search filter itself and scan
		// options linearly.
		return resolveValue(dn, false, null, null, 0, null, 0);
	}

	protected DisplayableValue resolveValue(String dn, boolean flag, ConcurrentHashMap<String, Option> h, SearchFilter searchFilter, int selectCount, Select select,int optionCount) {
		// The label comes from one of three sources. For a single-valued control it comes from the
		// first "display.data." input. For a multi-valued control it comes from the Option whose
		// value equals dn, found via h when given or by scanning the options otherwise. If neither
		// gives a label, resolveFilterValue performs a directory lookup.
		DisplayableValue dv = super.resolveValue(dn);
		if (!flag) {
			searchFilter = formElement.getSearchFilter(0);
		}
		boolean gotLabel = false;
		if (!isMulti) {
			for (int i = 0; i < searchFilter.getInputCount(); i++) {
				Input input = searchFilter.getInput(i);
				String name = input.getAttributeValue("name");
				if (name != null && name.startsWith("display.data.")) {  
				    String value = searchFilter.getInput(i).getAttributeValue("value");
				    // When a text entry exists, the display.data label is applied only if the
				    // entry's current value equals the escaped resolved value, so a label
				    // configured for one value is not attached to a different one.
				    if (value != null && value.length() != 0) {
                        //if dv val is null we have nothing more to do
                        if (dv.getValue() != null) {

                            if (textEntry != null) {
                                String escapeDVValue = TextUtility.escapeSpecialCharacters(dv.getValue().toString(), true);
                                DisplayableValue thisText = (DisplayableValue)textEntry.getTextValue();
                                String oldValue = thisText.getValue().toString();
                                if ((oldValue != null) && (oldValue.equals(escapeDVValue))) {
                                    dv.setLabel(value);
                                    gotLabel = true;
                                } // if oldValue
                            } // if textEntry
                            else {
                                dv.setLabel(value);
                                gotLabel = true;
                            }
                        } //if dv.getValue
				    } //if value=..
				    // Only the first display.data input is considered, even when its value is
				    // empty.
				    break;
                } // if name.startswith...
			} //for
		} else {
			if (!flag) {
				selectCount = searchFilter.getSelectCount();
			}
			// find the "FROM" query in the search filter
			if (searchFilter.getSelectCount() > 0) {
				if (!flag) {
					select = searchFilter.getSelect(0);
					optionCount = select.getOptionCount();
				}
                if (h == null) {
    				for (int i=0; i < optionCount; i++) {
    					Option option = select.getOption(i);
    					String value = option.getValue();
    					if (dn.equals(value)) {
    						String label = option.getElementValue();
    						if (label != null && label.length() != 0) {
    							dv.setLabel(label);
    							gotLabel = true;
    						}
    						break;
    					}
    				}
				} else {
					if (h.containsKey(dn)) {
						Option option = h.get(dn);
						String label = option.getElementValue();
						if (label != null && label.length() != 0) {
							dv.setLabel(label);
							gotLabel = true;
						}						
					}					
				}
			}
		}
		// Fallback path: resolveFilterValue returns either a looked-up display attribute or the
		// value itself.
		if (!gotLabel) {
			//LDAP Call at resolve value
			String label = resolveFilterValue(dn);
			dv.setLabel(label);
		}
		return dv;
	}
	
 	
	private String resolveFilterValue(String value) {
		
		// Searches only when the value is non-blank and either the display attribute differs from
		// the source attribute, or the value contains the source delimiter. Otherwise the value
		// already is its label and comes back unchanged. An empty result or a search error also
		// returns the value unchanged.
		if (value != null && value.trim().length() > 0 &&
						(!displayAttribute.equalsIgnoreCase(sourceAttribute) ||
							(sourceAttributeDelimiter != null && !sourceAttributeDelimiter.equals("") && value.indexOf(sourceAttributeDelimiter) != -1)) ) {
				
		    SearchRequest sr = AbstractITIMManagerFactory.getFactory().createSearchRequest();
		    List result;
		    sr.setCategory(GLOBAL_BASE);
		    sr.setContextDN(contextBaseDN);
		    String valueAttrFilter = UNDEFINED;
            // if the source attribute is DN, then there is no other sourceAttributeDilimaeter
		    if (!DN_ATTRIB.equalsIgnoreCase(sourceAttribute)) {
    			// For a non-DN source attribute, the value becomes an equality filter on that
    			// attribute, split into several terms when a delimiter is configured. For "dn",
    			// valueAttrFilter stays UNDEFINED and generateFilter drops it.
    			if (sourceAttributeDelimiter!= null && !sourceAttributeDelimiter.equals("")) {
    				valueAttrFilter = removeSourceDelimiterAndFormFilter(value);	
                }
                else {
                    valueAttrFilter = "("+ sourceAttribute +"="+ LdapFilterHelper.escapeSpecialCharactersForLDAPSearchFilter(value) +")";
                }
            }
            
            String filter = generateFilter(objectClass, extraFilter, valueAttrFilter);
			sr.setSearchFilter(filter);
			SystemSearch sysSearch = AbstractITIMManagerFactory.getFactory().getSystemSearch(session);
			try
			{
			    result = sysSearch.searchDirectory(sr);
			    if(result == null || result.isEmpty()) return value;

			    DirectoryObject dirObj;
			    //match the DN against the ids of the results
			    if (DN_ATTRIB.equalsIgnoreCase(sourceAttribute)) {
			        // DN matching compares each result's ID with the value, ignoring case, and
			        // takes the display attribute of the first match. If no ID matches, the
			        // original value is returned.
			        Iterator ie = result.iterator();
			        while (ie.hasNext()) {
			            dirObj = (DirectoryObject) ie.next();
	                    if (value.equalsIgnoreCase(dirObj.getId())) {
	                            value = dirObj.getAttributeValue(displayAttribute);
	                                    break;
	                    }
			        }	                    
			    } else {
                    // For other source attributes the search filter already selects the entry, so
                    // the first result's display attribute is used.
                    dirObj=(DirectoryObject)result.get(0);                
                    value=dirObj.getAttributeValue(displayAttribute);
                }
                return value;
			}
		 	catch(ITIMUIException e)
		 	{
		 	    LOGGER.log(Level.WARNING, e.getMessage(),e);
		 	    return value;
		 	}
		}
		return value;
	}
	private String removeSourceDelimiterAndFormFilter(String value) {
		
		if (sourceAttributeDelimiter!= null && !sourceAttributeDelimiter.equals("")) {
			// Pattern.quote makes the delimiter literal and empty pieces are dropped. With source
			// attribute "uid" and delimiter "|", "a|b" gives "(&(uid=a)(uid=b))", "a|" gives
			// "(uid=a)", and a value made only of delimiters gives "(uid=)". Each piece is escaped
			// with LdapFilterHelper before being placed in the filter.
			String[] values = value.split(Pattern.quote(sourceAttributeDelimiter));
			List<String> valueList = new ArrayList<String>();
			StringBuffer buff = new StringBuffer();
			for (int i = 0; i < values.length; i++) {
					if (!values[i].equals(UNDEFINED))
						valueList.add(values[i]);					
			}
            if (valueList.size() > 1) {
                buff.append("(&");
                Iterator it = valueList.iterator();
                while (it.hasNext()) {
                    String val = (String) it.next();
                    buff.append("(" + sourceAttribute + "=" + LdapFilterHelper.escapeSpecialCharactersForLDAPSearchFilter(val) + ")");
                }
                buff.append(")");
            } else {
                if (valueList.size() == 1) {
                    buff.append("(" + sourceAttribute + "="
                            + LdapFilterHelper.escapeSpecialCharactersForLDAPSearchFilter(valueList.iterator().next()) + ")");
                } else {
                    buff.append("(" + sourceAttribute + "=)");
                }
            }
			return buff.toString();	
		}
		// Without a delimiter, the whole escaped value forms one equality term.
		return "("+ sourceAttribute +"="+ LdapFilterHelper.escapeSpecialCharactersForLDAPSearchFilter(value) +")";
	}

}
