package com.ibm.itim.ui.customizer.builders.text;

import com.ibm.itim.dataservices.util.LdapFilterHelper;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.DirectoryObject;
import com.ibm.itim.ui.api.SearchRequest;
import com.ibm.itim.ui.api.SystemSearch;
import com.ibm.itim.ui.customizer.xmlschema.beans.FormElement;
import com.ibm.itim.ui.customizer.xmlschema.beans.Input;
import com.ibm.itim.ui.customizer.xmlschema.beans.SearchFilter;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.servlet.http.HttpSession;

/**
 * SearchFilterTextBuilder is a builder object responsible for converting the dn
 * formatted erSearchFilter into the proper display object
 */
public class SearchFilterTextBuilder extends InnerTableTextBuilder {

	static final public String COPYRIGHT =

	"Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005, 2009 The "
			+ "source code for this program is not published or otherwise divested of its trade secrets, "
			+ "irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * the internal logger
	 */
	private static final Logger LOGGER = Logger
			.getLogger(SearchFilterTextBuilder.class.getPackage().getName());

	private String sourceAttribute;

	private String secondaryAttribute;

	private String attribute;

	private String extraFilter;

	private String objectClass;

	/**
	 * The dn attribute
	 */
	private static final String DN_ATTRIB = "dn";

	private String sourceAttributeDelimiter;

	/**
	 * Creates a new instance of SearchFilterTextBuilder
	 *
	 * @param formElement
	 *            the form element
	 * @param session
	 *            the server session
	 */
	public SearchFilterTextBuilder(FormElement formElement,
			HttpSession session) {
		this.formElement = formElement;
		this.session = session;
	}

	/**
	 * Builds the configured text representation of the raw form value, including
	 * the html properly formatted inner table. Translates LDAPDN to configured
	 * *ToValue attributes.
	 *
	 * @param rawValue
	 *            contains the raw text form data, one list element for each
	 *            element of a multi-valued attribute. Might be null or empty.
	 * @return the built text, formatted as HTML.
	 * @see TextBuilder#build(List)
	 */
	public String build(List rawValue) {
		// A null list becomes empty, so the lookup loop runs zero times and only the DN resolution
		// and formatting steps below run.
		if (rawValue == null)
			rawValue = new ArrayList();
		
		// This call also refreshes attribute, extraFilter, objectClass, sourceAttribute and
		// sourceAttributeDelimiter from the form element, so it must run before the checks below
		// read those fields.
		sr = createSearchRequest(this.formElement);
		if (sourceAttribute != null && sourceAttribute.length() > 0
				&& attribute != null && attribute.length() > 0) {
			// Directory lookups happen only when the value must be mapped to another attribute, or
			// when values may hold several delimited parts. Otherwise the raw values pass straight
			// to DN resolution.
			if (!sourceAttribute.equals(attribute)
					|| (sourceAttributeDelimiter != null && !(sourceAttributeDelimiter.equals("")))) {
				SystemSearch search = AbstractITIMManagerFactory.getFactory()
						.getSystemSearch(this.session);

				loop:
				for (int i = 0; i < rawValue.size(); i++) {
					// When the source and display attributes are the same, only values containing
					// the delimiter are looked up. A value without it is kept unchanged.
					if (!sourceAttribute.equals(attribute)
							|| (sourceAttributeDelimiter != null && !(sourceAttributeDelimiter.equals(""))
							&& ((String) rawValue.get(i)).indexOf(sourceAttributeDelimiter) != -1)) {
						String generatedFilter = generateFilter(objectClass,
								extraFilter, (String) rawValue.get(i));
						LOGGER.finest("GENERATED FILTER IS:" + generatedFilter);
						sr.setSearchFilter(generatedFilter);
						List directoryObjects = null;
						// A failed search leaves directoryObjects null, so this value keeps its
						// raw form.
						try {
							directoryObjects = search.searchDirectory(sr);
						} catch (ITIMUIException e) {
							//ignore
						}
						if (directoryObjects != null
								&& directoryObjects.size() > 0) {
							DirectoryObject dirObj = null;
							String value = null;
							// For a dn source, generateFilter adds no term for the value itself.
							// The matching entry is therefore found here by comparing each entry
							// id to the raw value, ignoring case.
							if (DN_ATTRIB.equalsIgnoreCase(sourceAttribute)) {
								DirectoryObject directoryObject = null;
								for (Iterator ie = directoryObjects.iterator(); ie
										.hasNext();) {
									directoryObject = (DirectoryObject) ie
											.next();
									if (((String) rawValue.get(i))
											.equalsIgnoreCase(directoryObject
													.getId())) {
										dirObj = directoryObject;
										value = dirObj
												.getAttributeValue(attribute);
										if (value != null && value.length() > 0)
											rawValue.set(i, value);
										continue loop;
									}
								}
								// no entry with a matching dn: keep the raw value
								continue loop;
							}

							// For other source attributes the first result is used. The request
							// sorts on the display attribute.
							DirectoryObject directoryObject = (DirectoryObject) directoryObjects
									.get(0);
							value = directoryObject
									.getAttributeValue(this.attribute);
							if (value != null && value.length() > 0) {
								rawValue.set(i, value);
							} // end if

						} // end if directoryObjects != null &&
						// directoryObjects.size() > 0
					}
				} // end for loop
			}
		}

		// Every value is resolved here, whether or not it was looked up above.
		rawValue = AbstractITIMManagerFactory.getFactory().resolveDNStrings(rawValue, session);
		return super.build(rawValue);
	}

	/**
	 * Builds a raw map of the configured text representation of the raw form
	 * value. Translates LDAPDN to configured *ToValue attributes.
	 *
	 * @param rawValue
	 *            contains the raw text form data, one list element for each
	 *            element of a multi-valued attribute. Might be null or empty.
	 * @return a map from each raw value to its display value.
	 * @see TextBuilder#buildRaw(List)
	 */
	public HashMap<String, String> buildRaw(List rawValue) {

		HashMap<String, String> valMap = new HashMap<String, String>();

		List processedRawValue = new ArrayList();

		List keys = new ArrayList();

		if (rawValue == null)
			rawValue = new ArrayList();

		sr = this.createSearchRequest(this.formElement);
		if (sourceAttribute != null && sourceAttribute.length() > 0
				&& attribute != null && attribute.length() > 0) {
			if (!sourceAttribute.equals(attribute)
					|| (sourceAttributeDelimiter != null && !(sourceAttributeDelimiter.equals("")))) {
				SystemSearch search = AbstractITIMManagerFactory.getFactory()
						.getSystemSearch(this.session);

				loop:
				for (int i = 0; i < rawValue.size(); i++) {
					// Keys record each value before any replacement, so the map goes from the
					// original value to its display value.
					keys.add(rawValue.get(i).toString());
					if (!sourceAttribute.equals(attribute)
							|| (sourceAttributeDelimiter != null && !(sourceAttributeDelimiter.equals(""))
							&& ((String) rawValue.get(i)).indexOf(sourceAttributeDelimiter) != -1)) {
						String generatedFilter = this.generateFilter(
								this.objectClass, this.extraFilter,
								(String) rawValue.get(i));
						LOGGER.finest("GENERATED FILTER IS:" + generatedFilter);
						sr.setSearchFilter(generatedFilter);
						List directoryObjects = null;
						try {
							directoryObjects = search.searchDirectory(sr);
						} catch (ITIMUIException e) {
							//ignore
						}
						if (directoryObjects != null
								&& directoryObjects.size() > 0) {
							DirectoryObject dirObj = null;
							String value = null;
							if (DN_ATTRIB.equalsIgnoreCase(sourceAttribute)) {
								DirectoryObject directoryObject = null;
								for (Iterator ie = directoryObjects.iterator(); ie
										.hasNext();) {
									directoryObject = (DirectoryObject) ie
											.next();
									if (((String) rawValue.get(i))
											.equalsIgnoreCase(directoryObject
													.getId())) {
										dirObj = directoryObject;
										value = dirObj
												.getAttributeValue(attribute);
										if (value != null && value.length() > 0)
											rawValue.set(i, value);
										continue loop;
									}
								}
								// no entry with a matching dn: keep the raw value
								continue loop;
							}

							DirectoryObject directoryObject = (DirectoryObject) directoryObjects
									.get(0);
							value = directoryObject
									.getAttributeValue(this.attribute);
							if (value != null && value.length() > 0) {
								rawValue.set(i, value);
							} // end if

						} // end if directoryObjects != null &&
						// directoryObjects.size() > 0
					}
				} // end for loop
			}
		}

		processedRawValue = AbstractITIMManagerFactory.getFactory().resolveDNStrings(rawValue, session);

		// keys stays empty when no lookup ran. In that case rawValue was never changed and its
		// values serve as the keys.
		if (keys.isEmpty()) {
			for (int i = 0; i < rawValue.size(); i++) {
				// This relies on resolveDNStrings returning one entry per input, in the same
				// order. If keys repeat, the later entry wins.
				valMap.put(rawValue.get(i).toString(), processedRawValue
						.get(i).toString());
			}
		} else {
			for (int i = 0; i < keys.size(); i++) {
				valMap.put(keys.get(i).toString(),
						processedRawValue.get(i).toString());
			}
		}

		return valMap;
	}

	/**
	 * Generates the LDAP search filter from the object class, the extra filter
	 * and the source attribute value.
	 */
	protected String generateFilter(String objectClass, String extraFilter,
			String sourceAttributeValue) {
		String finalFilterStr = null;
		ArrayList finalFilter = new ArrayList();
		if (objectClass != null && objectClass.length() > 0) {
			finalFilter.add("(objectClass=" + objectClass + ")");
		}
		if (extraFilter != null && extraFilter.length() > 0) {
			finalFilter.add(extraFilter);
		}
		// A dn source adds no value term; build picks the entry by id after the search.
		if (sourceAttribute != null && sourceAttribute.length() > 0
				&& !DN_ATTRIB.equalsIgnoreCase(sourceAttribute)) {
			if (sourceAttributeDelimiter != null && !(sourceAttributeDelimiter.equals(""))) {
				// Example with sourceAttribute "uid", objectClass "person", extraFilter "(ou=x)"
				// and value "a": the result is "(&(objectClass=person)(ou=x)(uid=a))".
				finalFilter.add(removeSourceDelimiterAndFormFilter(sourceAttributeDelimiter, sourceAttributeValue));
			} else {
				finalFilter.add("(" + sourceAttribute + "="
						+ LdapFilterHelper.escapeSpecialCharactersForLDAPSearchFilter(sourceAttributeValue) + ")");
			}
		}

		//If one filter then simply use it
		int filterLength = finalFilter.size();
		switch (filterLength) {
		case 0:
			// With no parts at all the filter matches every entry.
			finalFilterStr = "(objectclass=*)";
			break;
		case 1:
			// A single part is used as it stands, without an "(&...)" wrapper.
			finalFilterStr = (String) finalFilter.iterator().next();
			break;
		default:
			// If more than one then do LDAP /\ between all
			Iterator itr = finalFilter.iterator();
			finalFilterStr = new String();
			StringBuffer temp = new StringBuffer(finalFilterStr);
			temp.append("(&");
			while (itr.hasNext()) {
				temp.append((String) itr.next());
			}
			temp.append(")");
			finalFilterStr = temp.toString();
		}
		return finalFilterStr;
	}

	protected SearchRequest createSearchRequest(FormElement formElement) {

		SearchRequest sr = AbstractITIMManagerFactory.getFactory()
				.createSearchRequest();
		// Only the first search filter of the form element is read.
		SearchFilter filter = formElement.getSearchFilter(0);
		attribute = findSearchFilterAttrValue(filter, "attribute");
		sr.setSortAttribute(attribute);
		sr.setCategory("global");

		String base = findSearchFilterAttrValue(filter, "base");
		String contextBaseDN = findSearchFilterAttrValue(filter, "contextbase");
		// The context DN is set only when base is exactly "contextual"; any other base leaves the
		// request without one.
		if (base != null) {
			if (base.equals("contextual")) {
				sr.setContextDN(contextBaseDN);
			}

		}

		extraFilter = findSearchFilterAttrValue(filter, "filter");
		objectClass = findSearchFilterAttrValue(filter, "objectClass");
		sourceAttribute = findSearchFilterAttrValue(filter, "sourceAttribute");
		sourceAttributeDelimiter = findSearchFilterAttrValue(filter, "sourceAttributeDelimiter");		

		return sr;

	}

	/**
	 * Finds the given attribute value in the given schema.
	 *
	 * @param sf
	 *            the search filter
	 * @param attrName
	 *            the name of the attribute to find
	 *
	 * @return the value for that attribute, or null if not found
	 */
	protected String findSearchFilterAttrValue(SearchFilter sf,
			String attrName) {
		for (int i = 0; i < sf.getInputCount(); i++) {
			Input input = (Input) sf.getInput(i);
			String name = input.getName();
			// Matching is by the prefix attrName + ".", and is case-sensitive. "base" matches
			// "base.x" but not "baseX", and the first matching input wins.
			if ((name != null) && (name.startsWith(attrName + ".")))
				return input.getValue();
		}
		return null;
	}

	private String removeSourceDelimiterAndFormFilter(String sourceAttributeDelimiter,
			String value) {
		
		if (sourceAttributeDelimiter != null && !sourceAttributeDelimiter.equals("")) {
			// Pattern.quote makes the delimiter literal, so "|" or "." split as plain text.
			// Example: with ";", "a;;b" splits to "a", "", "b".
			String[] values = value.split(Pattern.quote(sourceAttributeDelimiter));
			List<String> valueList = new ArrayList<String>();
			StringBuffer buff = new StringBuffer();
			for (int i=0; i<values.length; i++) {
				// Empty pieces are dropped. Continuing the example, the filter becomes
				// "(&(uid=a)(uid=b))": every part must match the same entry.
				if (!(values[i].equals(""))) {
					valueList.add(values[i]);
				}
			}
			
			if (valueList.size()>1) {
				buff.append("(&");
				for (Iterator it = valueList.iterator(); it.hasNext(); ) {
					String val = (String)it.next();
					buff.append("(" + sourceAttribute + "=" + LdapFilterHelper.escapeSpecialCharactersForLDAPSearchFilter(val) + ")");
				}
				buff.append(")");
			} else if (valueList.size() == 1) {
				buff.append("(" + sourceAttribute + "=" + LdapFilterHelper.escapeSpecialCharactersForLDAPSearchFilter(valueList.iterator().next()) + ")");
			} else {
				// A value with no non-empty parts, such as "" or ";;", yields an empty-value term
				// like "(uid=)".
				buff.append("(" + sourceAttribute + "=)");
			}
			return buff.toString();
			
		}
		return "(" + sourceAttribute + "=" + LdapFilterHelper.escapeSpecialCharactersForLDAPSearchFilter(value) + ")";
	}

	/**
	 * the formElement to build for
	 */
	private FormElement formElement;
	/**
	 * the request used to execute the search filter
	 */
	private SearchRequest sr;
	/**
	 * the session under which the searches are run
	 */
	private HttpSession session;

}
