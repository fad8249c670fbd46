package com.ibm.itim.ui.common;

import java.util.Iterator;
import java.util.Map;

public class FormUtils {

    private static final String copyright = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2006 "
            + "The source code for this program is not published or otherwise divested of its trade secrets, "
            + "irrespective of what has been deposited with the U.S. Copyright Office.";

    private final static String TAG_FORM_ELEMENT = "formElement";
    private final static String FIELD_PASSWORD = "\"data.erpassword\"";
    /**
     * These are exact substring matches. Single quotes or spaces around "=" will not match.
     */
    private final static String WRITE_PERMISSION = "permission=\"w\"";
    private final static String READ_WRITE_PERMISSION = "permission=\"rw\"";

    /**
     * Tells whether a form can be viewed based on the form XML.
     *
     * @param formXml the form XML
     * @return boolean whether or not the form is view-able
     */
    public static boolean isFormViewable(String formXml) {
        // This is a substring test, not an XML parse, so the tag name anywhere in the text counts.
        return (formXml.indexOf(TAG_FORM_ELEMENT) >= 0);
    }

    /**
     * Tells whether a form contains the password field based on the form XML.
     *
     * @param formXml the form XML
     * @return boolean whether or not the form contains the password field
     */
    public static boolean isPasswordFieldOnForm(String formXml) {
        // The quotes are part of the searched text, so only the quoted attribute value matches.
        return (formXml.indexOf(FIELD_PASSWORD) >= 0);
    }

    /**
     * Tells whether a form is read only based on the form XML.
     *
     * @param formXml the form XML
     * @return boolean whether or not the form is read only
     */
    public static boolean isFormReadOnly(String formXml) {
        // if the xml doesn't have the 'permission="rw"' nor the 'permission="w"' attributes,
        // we assume it's a read only form. otherwise, a form wouldn't contain any non-read-only components.
        return formXml.indexOf(WRITE_PERMISSION) < 0 && formXml.indexOf(READ_WRITE_PERMISSION) < 0;
    }
    
    
    /**
     * True as soon as any value equals "r" or "rw". A value of "w" alone, an empty map or
     * non-String values give false.
     */
    public static boolean isFormReadable(Map permissionMap) {
    	boolean readable = false;
    	Iterator it = permissionMap.values().iterator();
    	while (it.hasNext()) {
    		Object permission = it.next();
    		if ("r".equals(permission) || "rw".equals(permission)) {
    			readable = true;
    			break;
    		}
    	}
    	return readable;
    }

}
