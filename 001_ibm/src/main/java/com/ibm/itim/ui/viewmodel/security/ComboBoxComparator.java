package com.ibm.itim.ui.viewmodel.security;

import java.util.Comparator;
import java.util.logging.Logger;

/**
 * Comparator for combo box entries in ViewObject type
 * 
 */
public class ComboBoxComparator
        implements Comparator {
    
	/** copyright statement */
	public static final String COPYRIGHT = 
			"Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 " +
			"The source code for this program is not published or otherwise divested " +
			"of its trade secrets, irrespective of what has been deposited with the " +
			"U.S. Copyright Office.";

    private static final Logger LOGGER = Logger.getLogger(ComboBoxComparator.class.getPackage().getName());

    public ComboBoxComparator() {
        super();
    }

    
    /**
     * Compares two combo box entries of Permissions type.
     * 
     * Entries are compared by their permission labels, which sorts them
     * in the following order:
     *   - Deny
     *   - Grant
     *   - None 
     *     
     * @param _o1  String containing an integer, representing a permission setting
     * @param _o2  String containing an integer, representing a permission setting
     * 
     * @return int   negative, zero, or positive, depending on whether 1st value is `less than', `equal', or 
     *               `greater than' the 2nd
     * 
     * @see java.util.Comparator#compare(java.lang.Object,
     *      java.lang.Object)
     */
    @Override
    public int compare(Object _o1, Object _o2) {
        
    	// get string values for each object
        int integer1 = new Integer(_o1.toString()).intValue();
    	// Both arguments must print as decimal integers, or the Integer constructor throws
    	// NumberFormatException. The labels are then compared alphabetically, so DENY (2) sorts
    	// before GRANT (1), which sorts before NONE (0).
    	String label1 = getPermissionLabel(integer1);
    	
        int integer2 = new Integer(_o2.toString()).intValue();
    	String label2 = getPermissionLabel(integer2);

    	// compare the string values
        int result = label1.compareTo(label2);
    	
        return result;
    	
    }

    /**
     * Map the integer into a collection sortable string.
     * 
     * @param value
     * @return a string for sorting
     */
    private String getPermissionLabel(int value) {
    	
    	// Any value other than 0, 1 or 2 keeps this empty label. It sorts before all three known
    	// labels, and two different unknown values compare as equal.
    	String label = "";
    	
        switch (value) {
        
        case 0 :
        	label = "NONE";
        	break;
        	
        case 1  :
        	label = "GRANT";
        	break;
        	
        case 2  :
        	label = "DENY";
        	break;
        }        
    	
        return label;
    }   
    
    /**
     * The shared instance of this comparator.
     */
    public static final Comparator STATIC_INSTANCE = new ComboBoxComparator();


}
